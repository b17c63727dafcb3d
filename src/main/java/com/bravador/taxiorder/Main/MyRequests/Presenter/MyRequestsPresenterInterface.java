/*
 * Lets the requests fragment ask for one page of the user's orders.
 */
package com.bravador.taxiorder.Main.MyRequests.Presenter;

public interface MyRequestsPresenterInterface {

    void GetMyRequests(int page);
}
