/*
 * User reply holding status, msg and the user Data; status is a primitive, so a missing key reads
 * as false.
 */
package com.bravador.taxiorder.Models.UserResponse;

import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("status")
    private boolean status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private Data data;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }
}
