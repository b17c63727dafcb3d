/*
 * Top-level reply for one order's details: status, msg and the order Data, each null when the
 * server leaves the key out.
 */
package com.bravador.taxiorder.Models.OderDetails;

import com.google.gson.annotations.SerializedName;

public class OrderDetails {

    @SerializedName("status")
    private Boolean status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private Data data;

    public Boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }
}
