/*
 * Gson model of a delivery profile reply: a status flag, a message and a DeliveryData object, each
 * null when its key is absent.
 */
package com.bravador.taxiorder.Models.DeliveryProfileResponse;

import com.google.gson.annotations.SerializedName;

public class DeliveryProfileResponse {

    @SerializedName("status")
    private Boolean status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DeliveryData data;

    public Boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DeliveryData getData() {
        return data;
    }
}
