/*
 * View contract for the order-details screen, whose one method builds its UI.
 */
package com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails._UserOrderDetails.View;

public interface IUserOrderDetailsView {
    void setupUI();

}
