/*
 * Top-level Gson model of the delivery list reply: the payload under "data", a "status" flag and a
 * "msg" text.
 */
package com.bravador.taxiorder.Models.DeliveryListResponse;

import com.google.gson.annotations.SerializedName;

public class DeliveryListResponse {

    @SerializedName("data")
    private Data mData;
    /**
     * Boxed, so a reply without "status" leaves it null; callers that unbox it must check for null
     * first.
     */
    @SerializedName("status")
    private Boolean mStatus;

    @SerializedName("msg")
    private String msg;

    public Data getData() {
        return mData;
    }

    public void setData(Data data) {
        mData = data;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
