/*
 * Gson model of a reply with a string data field; status is a primitive, so an absent key reads as
 * false rather than null.
 */
package com.bravador.taxiorder.Models;

import com.google.gson.annotations.SerializedName;

public class GeneralResponse {

    @SerializedName("status")
    private boolean status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private String data;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
