/*
 * Actions the offers screen asks its presenter to perform.
 */
package com.bravador.taxiorder.Main.MyRequests.Offeres.Prsenter;

public interface OfferesPresenterInterface  {
    void GetOfferes(String orderID,int pageNumber);
    void AcceptOffer(String orderId);
}
