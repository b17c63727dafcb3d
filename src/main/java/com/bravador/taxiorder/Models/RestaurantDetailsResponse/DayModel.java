/*
 * One working-hours entry: a day name and its time text, both strings as the server sends them.
 */
package com.bravador.taxiorder.Models.RestaurantDetailsResponse;

import com.google.gson.annotations.SerializedName;

public class DayModel {

    @SerializedName("day")
    private String day;
    @SerializedName("time")
    private String time;

    public String getDay() {
        return day;
    }

    public String getTime() {
        return time;
    }
}
