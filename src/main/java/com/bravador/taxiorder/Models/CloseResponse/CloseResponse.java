/*
 * Gson model of a reply with status and message; isStatus returns the boxed Boolean, which is null
 * if status is absent.
 */
package com.bravador.taxiorder.Models.CloseResponse;

import com.google.gson.annotations.SerializedName;

public class CloseResponse {

    @SerializedName("status")
    private Boolean status;
    @SerializedName("msg")
    private String msg;

    public Boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
