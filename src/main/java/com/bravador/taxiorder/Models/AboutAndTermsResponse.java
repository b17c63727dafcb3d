/*
 * Gson model of a reply whose data is one string, beside the status flag and message; absent keys
 * read back as null.
 */
package com.bravador.taxiorder.Models;

import com.google.gson.annotations.SerializedName;

public class AboutAndTermsResponse {

    @SerializedName("status")
    private Boolean status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private String data;

    public Boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
