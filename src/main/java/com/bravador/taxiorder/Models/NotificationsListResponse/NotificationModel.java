/*
 * One notification row: its id, the id of the order it refers to, a type, a title and the date
 * text as sent.
 */
package com.bravador.taxiorder.Models.NotificationsListResponse;

import com.google.gson.annotations.SerializedName;

public class NotificationModel {

    @SerializedName("id")
    private int id;
    @SerializedName("order_id")
    private int order_id;
    @SerializedName("type")
    private String type;
    @SerializedName("title")
    private String title;
    @SerializedName("date")
    private String date;

    public int getId() {
        return id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getType() {
        // A missing type returns "", so comparisons with equals need no null check.
        return type == null ? "" : type;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }
}
