/*
 * Gson model pairing one page of Provider entries with its paging data. It uses the shared
 * com.bravador.taxiorder.Models.Paginate, unlike BigCarResponse, which has its own Paginate.
 */
package com.bravador.taxiorder.Models.DeliveryListResponse;

import com.google.gson.annotations.SerializedName;
import com.bravador.taxiorder.Models.Paginate;

import java.util.List;

public class Providers {

    @SerializedName("paginate")
    private Paginate mPaginate;
    @SerializedName("providers")
    private List<Provider> mProviders;

    public Paginate getPaginate() {
        return mPaginate;
    }

    public void setPaginate(Paginate paginate) {
        mPaginate = paginate;
    }

    public List<Provider> getProviders() {
        return mProviders;
    }

    public void setProviders(List<Provider> providers) {
        mProviders = providers;
    }

}
