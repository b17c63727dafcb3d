/*
 * Gson model for the delivery list payload: a "news" list plus a "providers" object that holds the
 * paginated provider list. Fields stay null when their keys are absent.
 */
package com.bravador.taxiorder.Models.DeliveryListResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("news")
    private List<News> mNews;
    @SerializedName("providers")
    private Providers mProviders;

    public List<News> getNews() {
        return mNews;
    }

    public void setNews(List<News> news) {
        mNews = news;
    }

    public Providers getProviders() {
        return mProviders;
    }

    public void setProviders(Providers providers) {
        mProviders = providers;
    }

}
