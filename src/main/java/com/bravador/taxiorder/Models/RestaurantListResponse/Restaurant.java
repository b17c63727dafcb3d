/*
 * One restaurant in a list: an integer id, a name, an image string and the distance, kept as the
 * text the server sends rather than a number.
 */
package com.bravador.taxiorder.Models.RestaurantListResponse;

import com.google.gson.annotations.SerializedName;

public class Restaurant {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("distance")
    private String distance;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDistance() {
        return distance;
    }
}
