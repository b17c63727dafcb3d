/*
 * One page of restaurants: the shared Paginate from "paginate" and the Restaurant list from
 * "restaurants", each null if its key is absent.
 */
package com.bravador.taxiorder.Models.RestaurantListResponse;

import com.bravador.taxiorder.Models.Paginate;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResturantData {

    @SerializedName("paginate")
    private Paginate mPaginate;
    @SerializedName("restaurants")
    private List<Restaurant> mRestaurants;

    public Paginate getPaginate() {
        return mPaginate;
    }

    public List<Restaurant> getRestaurants() {
        return mRestaurants;
    }
}
