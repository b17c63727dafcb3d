/*
 * Callbacks the presenter uses to drive the profile screen: show and hide loading, deliver profile
 * data, or report an error with a message and, for transport failures, the throwable.
 */
package com.bravador.taxiorder.Main.DeliveryList.DeliveryProfile.View;

import com.bravador.taxiorder.Models.DeliveryProfileResponse.DeliveryData;

public interface IDeliveryProfileView {
    void OnDeliveryProfileResponse(DeliveryData deliveryProfile);
    void setupUI();
    void showProgressDialog();
    void hideProgressDialog();
    void getErrorMessage(String message, Throwable t);
}
