/*
 * Callbacks the presenter uses to drive the list screen: appending provider rows, setting news,
 * toggling the full-screen and load-more indicators, and reporting errors, with a throwable only
 * when a call itself failed.
 */
package com.bravador.taxiorder.Main.DeliveryList.View;

import com.bravador.taxiorder.Models.DeliveryListResponse.News;
import com.bravador.taxiorder.Models.DeliveryListResponse.Provider;

import java.util.List;

public interface IDeliveryListView
{
    void setupUI();
    void OnDeliveryListResponse(List<Provider> deliveryList);
    void getErrorMessage(String msg , Throwable throwable);
    void showProgressDialog();
    void hideProgressDialog();
    void setNews(List<News> newsList);

    void showLoadMoreProgress();
    void hideLoadMoreProgress();
}
