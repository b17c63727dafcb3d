/*
 * One page of orders: the Order list from "orders" and this package's Paginate from "paginate".
 */
package com.bravador.taxiorder.Models.OrdersResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("orders")
    private List<Order> orders;
    @SerializedName("paginate")
    private Paginate paginate;

    public List<Order> getOrders() {
        return orders;
    }

    public Paginate getPaginate() {
        return paginate;
    }
}
