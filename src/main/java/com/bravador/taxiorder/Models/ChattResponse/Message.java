package com.bravador.taxiorder.Models.ChattResponse;

import com.google.gson.annotations.SerializedName;

/**
 * One chat message, from the message list and from the "ClientProviderMessage" event.
 * created_at is epoch milliseconds; -5 marks a locally added message that is still being sent.
 */
public class Message {

    @SerializedName("message")
    private String message;
    @SerializedName("type")
    private String type;
    @SerializedName("created_at")
    private long createdAt;
    // set on the local copy only, never read from or written to JSON
    private transient boolean messageDateFromHere;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setMessageDateFromHere(boolean messageDateFromHere) {
        this.messageDateFromHere = messageDateFromHere;
    }
}
