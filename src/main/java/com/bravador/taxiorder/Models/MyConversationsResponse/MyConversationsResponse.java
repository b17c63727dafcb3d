/*
 * Top-level conversations reply: Gson fills status, msg and the nested page Data; status is a
 * Boolean, so it is null when the key is missing.
 */
package com.bravador.taxiorder.Models.MyConversationsResponse;

import com.google.gson.annotations.SerializedName;

public class MyConversationsResponse {

    @SerializedName("status")
    private Boolean status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private Data data;

    public Boolean getStatus() {
        return status;
    }

    public String getmsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }
}
