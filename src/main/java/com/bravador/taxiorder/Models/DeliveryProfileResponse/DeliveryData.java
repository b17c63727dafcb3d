/*
 * Gson model of a delivery profile; the two image getters turn a missing value into an empty
 * string, while the other getters pass null through.
 */
package com.bravador.taxiorder.Models.DeliveryProfileResponse;

import com.google.gson.annotations.SerializedName;

public class DeliveryData {

    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("location")
    private String location;
    @SerializedName("car_type")
    private String carType;
    @SerializedName("car_model")
    private String carModel;
    @SerializedName("car_image")
    private String carImage;
    @SerializedName("image")
    private String image;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getLocation() {
        return location;
    }

    public String getCarType() {
        return carType;
    }

    public String getCarModel() {
        return carModel;
    }

    /**
     * Returns empty rather than null, so the result can be passed on without a null check.
     */
    public String getCarImage() {
        return carImage == null ? "" : carImage;
    }

    public String getImage() {
        return image == null ? "" : image;
    }
}
