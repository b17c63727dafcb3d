/*
 * Gson model for the restaurant list payload: "restaurants" maps to a ResturantData object and
 * "news" to the same News type the delivery list uses. The accessors for news are named getmNews
 * and setmNews.
 */
package com.bravador.taxiorder.Models.RestaurantListResponse;

import com.google.gson.annotations.SerializedName;
import com.bravador.taxiorder.Models.DeliveryListResponse.News;

import java.util.List;

public class Data {

    @SerializedName("restaurants")
    private ResturantData restaurants;

    @SerializedName("news")
    private List<News> mNews;

    public List<News> getmNews() {
        return mNews;
    }

    public void setmNews(List<News> mNews) {
        this.mNews = mNews;
    }

    public ResturantData getRestaurants() {
        return restaurants;
    }

    public void setRestaurants(ResturantData restaurants) {
        this.restaurants = restaurants;
    }
}
