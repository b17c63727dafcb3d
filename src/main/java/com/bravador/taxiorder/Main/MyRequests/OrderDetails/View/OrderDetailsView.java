/*
 * Callbacks that drive the order-details screen: toggling the loading and connection-error views,
 * filling it from one order, and starting the load.
 */
package com.bravador.taxiorder.Main.MyRequests.OrderDetails.View;

import com.bravador.taxiorder.Models.OderDetails.Data;

import java.util.List;

public interface OrderDetailsView {
    void ShowProgress();

    void ShowConnectionProplem();

    void DismissProgress();

    void DismissConnectionProplem();

    void SetUpUi(List<String> images);


    void OnMyRequestsCome(Data order);

    void IsInternetAvailable();
}
