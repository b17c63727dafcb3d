/*
 * Gson model of the chat payload: a message list plus paging info.
 */
package com.bravador.taxiorder.Models.ChattResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data {

    @SerializedName("messages")
    private List<Message> messages;
    @SerializedName("paginate")
    private Paginate paginate;

    public List<Message> getMessages() {
        // A missing list becomes a stored empty list, so callers never get null and later calls
        // share that list.
        if (messages == null)
            messages = new ArrayList<>();
        return messages;
    }

    public Paginate getPaginate() {
        return paginate;
    }
}
