/*
 * Gson model of a reply with a status flag, a message and a list of strings; the fields have no
 * defaults, so any absent key reads back as null.
 */
package com.bravador.taxiorder.Authentication.Intro.IntroResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IntroResponse {

    @SerializedName("status")
    private Boolean status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private List<String> data;

    public Boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
