/*
 * Contract for requesting one restaurant's details by token, language and id.
 */
package com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails.Presenter;

public interface IRestaurantDetails {

    void getRestaurantData(String token,String lang,String id);
}
