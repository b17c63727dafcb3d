/*
 * Defines the callbacks the requests screen offers: toggling the loading, empty and
 * connection-problem overlays, building the list, receiving a page of orders to show or append,
 * and navigation.
 */
package com.bravador.taxiorder.Main.MyRequests.View;

import com.bravador.taxiorder.Models.OrdersResponse.Order;
import com.bravador.taxiorder.Models.OrdersResponse.Paginate;

import java.util.List;

public interface MyRequestsView {
    void ShowProgress();

    void DismissProgress();

    void ShowConnectionProplem();

    void DismissConnectionProplem();

    void OpenMyRequestPage(String message);

    void SetUpUi(List<Order> ordersList);

    void OnMyRequestsCome(List<Order> ordersList, Paginate paginate,boolean Append);

    void IsInternetAvailable(int page);

    void ShowEmpty();

    void DismissEmpty();
}
