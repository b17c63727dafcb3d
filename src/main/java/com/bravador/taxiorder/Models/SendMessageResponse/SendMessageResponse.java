/*
 * Reply to sending a chat message, carrying only the status flag and the msg text.
 */
package com.bravador.taxiorder.Models.SendMessageResponse;

import com.google.gson.annotations.SerializedName;

public class SendMessageResponse {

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
