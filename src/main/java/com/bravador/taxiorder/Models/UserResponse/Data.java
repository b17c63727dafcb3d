/*
 * The user's profile as Gson reads it: the access token, name, email, phone, image and the Android
 * push token.
 */
package com.bravador.taxiorder.Models.UserResponse;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("token")
    private String token;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    @SerializedName("image")
    private String image;
    @SerializedName("fcm_token_android")
    private String fcmTokenAndroid;

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getImage() {
        // A missing image reads as "", so image loaders get an empty string rather than null.
        return image == null ? "" : image;
    }

    public String getFcmTokenAndroid() {
        return fcmTokenAndroid;
    }

    /**
     * The only setter, so the push token can be replaced on an object already read.
     */
    public void setFcmTokenAndroid(String fcmTokenAndroid) {
        this.fcmTokenAndroid = fcmTokenAndroid;
    }
}
