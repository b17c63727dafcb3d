/*
 * Gson model of a reply holding only a status flag and a message, each null when its key is
 * absent.
 */
package com.bravador.taxiorder.Models.ContactUsResponse;

import com.google.gson.annotations.SerializedName;

public class ContactUsResponse {

    @SerializedName("status")
    private Boolean status;
    @SerializedName("msg")
    private String msg;

    public Boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
