/*
 * Restaurant details: location and description text, menu entries as strings, and work times as
 * DayModel rows.
 */
package com.bravador.taxiorder.Models.RestaurantDetailsResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RestaurantData {

    @SerializedName("location")
    private String location;
    @SerializedName("description")
    private String description;
    @SerializedName("menus")
    private List<String> menus;
    @SerializedName("work_times")
    private List<DayModel> workTimes;

    public String getLocation() {
        return location;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getMenus() {
        // Both list getters swap a missing list for a stored empty one, so adapters can call
        // size() without a null check.
        if (menus == null)
            menus = new ArrayList<>();
        return menus;
    }

    public List<DayModel> getWorkTimes() {
        if (workTimes == null)
            workTimes = new ArrayList<>();
        return workTimes;
    }
}
