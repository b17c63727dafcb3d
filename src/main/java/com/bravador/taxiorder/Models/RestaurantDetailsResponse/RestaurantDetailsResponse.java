/*
 * Top-level restaurant details reply: status, msg and a RestaurantData under "data", each null
 * when its key is missing.
 */
package com.bravador.taxiorder.Models.RestaurantDetailsResponse;

import com.google.gson.annotations.SerializedName;

public class RestaurantDetailsResponse {

    @SerializedName("status")
    private Boolean status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private RestaurantData data;

    public Boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public RestaurantData getData() {
        return data;
    }
}
