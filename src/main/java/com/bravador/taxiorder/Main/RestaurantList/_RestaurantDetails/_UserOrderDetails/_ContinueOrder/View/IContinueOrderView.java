/*
 * Callbacks the presenter uses to drive the order screen's dialogs, errors and final result.
 */
package com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails._UserOrderDetails._ContinueOrder.View;

public interface IContinueOrderView {
    void showProgressDialog();
    void hideProgressDialog();
    void getErrorMessage(String error, Throwable throwable);
    void onSubmitOrderResponse(boolean status);
    void setupUI();

}
