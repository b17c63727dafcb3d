/*
 * Gson model of one item that carries only a title.
 */
package com.bravador.taxiorder.Models.DeliveryListResponse;

import com.google.gson.annotations.SerializedName;

public class News {

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
