/*
 * Requests the presenter offers: load one page of the delivery or big-car list near a location,
 * either as a first load or as a load-more.
 */
package com.bravador.taxiorder.Main.DeliveryList.Presenter;

import com.google.android.gms.maps.model.LatLng;
import com.bravador.taxiorder.Models.Paginate;

public interface IDeliveryList
{
    void getDeliveryList(String token, String lang, LatLng userLocation, Paginate mPaginate, boolean isLoadMore);
    void getBigCarList(String token, String lang, LatLng userLocation, Paginate mPaginate,boolean isLoadMore);
}
