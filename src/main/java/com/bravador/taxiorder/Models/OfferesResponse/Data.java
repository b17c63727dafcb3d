/*
 * One page of offers: the Offer list from "offers" and this package's Paginate from "paginate".
 */
package com.bravador.taxiorder.Models.OfferesResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("offers")
    private List<Offer> offers;
    @SerializedName("paginate")
    private Paginate paginate;

    public List<Offer> getOffers() {
        return offers;
    }

    public Paginate getPaginate() {
        return paginate;
    }
}
