/*
 * Full details of one order as Gson reads them: number, status, organization, date, address,
 * description, the provider's name, phone and image, delivery fees, a bill image and a list of
 * order image strings. Three getters guard against missing keys, so screens can use those values
 * directly.
 */
package com.bravador.taxiorder.Models.OderDetails;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data {

    @SerializedName("order_num")
    private int orderNum;
    @SerializedName("status")
    private String status;
    @SerializedName("organization_name")
    private String organizationName;
    @SerializedName("order_date")
    private String orderDate;
    @SerializedName("address")
    private String address;
    @SerializedName("order_description")
    private String orderDescription;
    @SerializedName("provider_name")
    private String providerName;
    @SerializedName("provider_phone")
    private String providerPhone;
    @SerializedName("provider_image")
    private String providerImage;
    @SerializedName("delivery_fees")
    private String deliveryFees;
    @SerializedName("bill_image")
    private String billImage;
    @SerializedName("order_images")
    private List<String> orderImages;

    public int getOrderNum() {
        return orderNum;
    }

    public String getStatus() {
        // A missing status reads as "", so a switch or equals on it cannot throw.
        return status == null ? "" : status;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getAddress() {
        return address;
    }

    public String getOrderDescription() {
        return orderDescription;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getProviderPhone() {
        return providerPhone;
    }

    public String getProviderImage() {
        return providerImage;
    }

    public String getDeliveryFees() {
        return deliveryFees;
    }

    public String getBillImage() {
        // Also "" when absent, letting callers test isEmpty() to decide whether a bill image
        // exists.
        return billImage == null ? "" : billImage;
    }

    public List<String> getOrderImages() {
        // Replaces a missing list with an empty one and stores it, so later calls return that same
        // list.
        if (orderImages == null)
            orderImages = new ArrayList<>();
        return orderImages;
    }
}
