/*
 * One page of conversations: the Chat list under "chats" and the page info under "paginate", each
 * null when its key is absent.
 */
package com.bravador.taxiorder.Models.MyConversationsResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("chats")
    private List<Chat> chats;
    @SerializedName("paginate")
    private Paginate paginate;

    public List<Chat> getChats() {
        return chats;
    }

    public Paginate getPaginate() {
        return paginate;
    }
}
