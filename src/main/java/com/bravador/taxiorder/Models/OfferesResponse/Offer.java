/*
 * One offer as listed: an integer id, a name, an image string and the price, which is kept as text
 * exactly as the server sends it.
 */
package com.bravador.taxiorder.Models.OfferesResponse;

import com.google.gson.annotations.SerializedName;

public class Offer {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("price")
    private String price;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }
}
