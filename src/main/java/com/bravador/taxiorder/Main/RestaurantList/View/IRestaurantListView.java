/*
 * Callbacks the restaurant list screen offers its presenter: delivery of results, the two progress
 * indicators, error reporting with an optional cause, and the news headlines.
 */
package com.bravador.taxiorder.Main.RestaurantList.View;

import com.bravador.taxiorder.Models.DeliveryListResponse.News;
import com.bravador.taxiorder.Models.RestaurantListResponse.Restaurant;

import java.util.List;

public interface IRestaurantListView {
     void OnRestaurantListResponse(List<Restaurant> restaurantList);
     void OnSearchRestaurantListResponse(List<Restaurant> restaurantList);
     void setupUI();
     void showProgressDialog();
     void hideProgressDialog();
     void showLoadMoreProgress();
     void hideLoadMoreProgress();
     void getErrorMessage(String message,Throwable t);

     void setNews(List<News> newsList);

}
