/*
 * Reply to opening a chat: status, msg, and under "data" a single Chat object, the same type that
 * conversation lists hold.
 */
package com.bravador.taxiorder.Models.OpenChattResponse;

import com.bravador.taxiorder.Models.MyConversationsResponse.Chat;
import com.google.gson.annotations.SerializedName;

public class OpenChattResponse {

    @SerializedName("status")
    private Boolean status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private Chat data;

    public Boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Chat getData() {
        return data;
    }
}
