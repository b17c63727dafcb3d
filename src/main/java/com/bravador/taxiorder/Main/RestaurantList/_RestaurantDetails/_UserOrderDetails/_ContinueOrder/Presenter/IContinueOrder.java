/*
 * Submits an order at a chosen location; one overload attaches image parts as multipart, while the
 * other sends only the text fields and coordinates.
 */
package com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails._UserOrderDetails._ContinueOrder.Presenter;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import okhttp3.MultipartBody;

public interface IContinueOrder {
  void submitOrder(String token, String lang,String orderId,LatLng latLng
    ,String address,String address_description,String order_description,List<MultipartBody.Part> list);
  void submitOrder(String token, String lang,String orderId,LatLng latLng
    ,String address,String address_description,String order_description);
}
