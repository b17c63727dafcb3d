/*
 * Lets the screen ask for one order to be loaded by its id.
 */
package com.bravador.taxiorder.Main.MyRequests.OrderDetails.Prsenter;

public interface OrderDetailsPresenterInterface {

    void GetOrderDetais(String id);



}
