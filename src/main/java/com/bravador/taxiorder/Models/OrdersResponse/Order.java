/*
 * One row of the orders list: the integer order number, the date text, the organization name and a
 * status string.
 */
package com.bravador.taxiorder.Models.OrdersResponse;

import com.google.gson.annotations.SerializedName;

public class Order {

    @SerializedName("order_num")
    private int orderNum;
    @SerializedName("order_date")
    private String orderDate;
    @SerializedName("organization_name")
    private String organizationName;
    @SerializedName("status")
    private String status;

    public int getOrderNum() {
        return orderNum;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getStatus() {
        // A missing status becomes "", so status comparisons never meet null.
        return status == null ? "" : status;
    }
}
