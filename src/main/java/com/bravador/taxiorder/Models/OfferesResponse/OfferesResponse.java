/*
 * Offers reply with only status and the page Data; unlike the other replies it reads no "msg".
 */
package com.bravador.taxiorder.Models.OfferesResponse;

import com.google.gson.annotations.SerializedName;

public class OfferesResponse {

    @SerializedName("status")
    private Boolean status;
    @SerializedName("data")
    private Data data;

    public Boolean getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }
}
