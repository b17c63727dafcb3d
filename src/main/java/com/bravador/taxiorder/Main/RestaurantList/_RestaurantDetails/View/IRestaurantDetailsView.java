/*
 * Callbacks the details presenter uses to show and hide progress, to deliver restaurant data and
 * to report errors, plus setupUI for preparing the screen.
 */
package com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails.View;

import com.bravador.taxiorder.Models.RestaurantDetailsResponse.RestaurantData;

public interface IRestaurantDetailsView {

    void OnRestaurantDetailsResponse(RestaurantData restaurantData);
    void getErrorMessage(String msg, Throwable t);
    void showProgressDialog();
    void hideProgressDialog();
    void setupUI();
}
