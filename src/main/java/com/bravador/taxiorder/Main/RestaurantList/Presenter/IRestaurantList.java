/*
 * Declares the two paged restaurant requests, one plain and one by search text, each taking the
 * auth token, language, location and paging state.
 */
package com.bravador.taxiorder.Main.RestaurantList.Presenter;

import com.google.android.gms.maps.model.LatLng;
import com.bravador.taxiorder.Models.Paginate;

public interface IRestaurantList {

    void getRestaurantList(String token, String language, LatLng latLng, Paginate paginate, boolean loadingMore);
    void searchRestaurant(String token, String language,LatLng latLng, Paginate paginate, boolean loadingMore,String searchText);

 }
