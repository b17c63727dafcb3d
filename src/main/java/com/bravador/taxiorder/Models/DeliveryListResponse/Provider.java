/*
 * Gson model of one provider entry: distance stays the string the server sent, while an absent id
 * reads as 0 and an absent rate as 0.0, since both are primitives.
 */
package com.bravador.taxiorder.Models.DeliveryListResponse;

import com.google.gson.annotations.SerializedName;

public class Provider {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("distance")
    private String distance;
    @SerializedName("rate")
    private double rate;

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

    public double getRate() {
        return rate;
    }
}
