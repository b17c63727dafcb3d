/*
 * Gson model for a page of providers: the "providers" array maps to bigCars and "paginate" to this
 * package's own Paginate type.
 */
package com.bravador.taxiorder.Models.BigCarResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bravador.taxiorder.Models.DeliveryListResponse.Provider;

import java.util.List;

public class Data {

    @SerializedName("providers")
    @Expose
    private List<Provider> bigCars = null;
    /**
     * This is BigCarResponse's own Paginate, not com.bravador.taxiorder.Models.Paginate.
     */
    @SerializedName("paginate")
    @Expose
    private com.bravador.taxiorder.Models.BigCarResponse.Paginate paginate;

    public List<Provider> getBigCars() {
        return bigCars;
    }

    public void setBigCars(List<Provider> bigCars) {
        this.bigCars = bigCars;
    }

    public Paginate getPaginate() {
        return paginate;
    }

    public void setPaginate(Paginate paginate) {
        this.paginate = paginate;
    }
}
