/*
 * One chat conversation as Gson reads it, used both as a row of the conversation list and as the
 * single chat of an open-chat reply; it holds the last message preview and a nested Provider.
 */
package com.bravador.taxiorder.Models.MyConversationsResponse;

import com.bravador.taxiorder.Models.DeliveryListResponse.Provider;
import com.google.gson.annotations.SerializedName;

public class Chat {

    @SerializedName("id")
    private int id;
    @SerializedName("cart_id")
    private int cartId;
    @SerializedName("channel_name")
    private String channel_name;
    @SerializedName("chat_type")
    private String chat_type;
    @SerializedName("last_message")
    private String lastMessage;
    @SerializedName("last_message_time")
    private String lastMessageTime;
    @SerializedName("provider")
    private Provider provider;
    /**
     * Primitive, so an absent "withprovider" key reads as false.
     */
    @SerializedName("withprovider")
    private boolean withprovider;

    public int getId() {
        return id;
    }

    public int getCartId() {
        return cartId;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public String getChat_type() {
        // A missing chat_type comes back as "", so callers can compare it with equals without a
        // null check.
        return chat_type == null ? "" : chat_type;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public String getLastMessageTime() {
        return lastMessageTime;
    }

    public Provider getProvider() {
        return provider;
    }

    public boolean isWithprovider() {
        return withprovider;
    }
}
