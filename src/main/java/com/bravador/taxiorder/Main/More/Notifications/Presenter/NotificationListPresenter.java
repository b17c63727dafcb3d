/*
 * Runs the notification screen's two network calls and reports their results to the view.
 * getNotificationList shows either the full or the load-more progress, asks for the page held in
 * the caller's Paginate, and on a successful body with a true status advances that page and stores
 * the server's total before handing the items to the view. rateDriver sends a rating for an order
 * and reports success as true. In both calls an HTTP error, a false status and a transport failure
 * all end in getErrorMessage, carrying either a message or the throwable.
 */
package com.bravador.taxiorder.Main.More.Notifications.Presenter;

import android.util.Log;

import com.bravador.taxiorder.Main.More.Notifications.View.INotificationListView;
import com.bravador.taxiorder.Models.GeneralResponse;
import com.bravador.taxiorder.Models.NotificationsListResponse.NotificationsListResponse;
import com.bravador.taxiorder.Models.Paginate;
import com.bravador.taxiorder.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationListPresenter implements INotificationList{
    private static final String TAG = "NotificationListPresent";
    INotificationListView mView;

    public NotificationListPresenter(INotificationListView view){
        Log.v(TAG, "Notification List Presenter created");
        this.mView = view;
    }

    @Override
    public void getNotificationList(String token, String lang, final Paginate paginate, boolean loadMore) {
        Log.v(TAG, "Requesting Notification List");
        // loadMore only chooses which progress indicator appears; the page requested is always
        // paginate's current page.
        if (loadMore) mView.showLoadMoreProgress();
        else mView.showProgressDialog();

        ApiUtils.getMainNetwork()
                .getNotificationList(token, lang, paginate.getCurrentPage())
                .enqueue(new Callback<NotificationsListResponse>() {
                    @Override
                    public void onResponse(Call<NotificationsListResponse> call, Response<NotificationsListResponse> response) {
                        Log.v(TAG, "Notification List response arrived");
                        // isSuccessful covers 2xx codes; any other code sends the HTTP reason text
                        // from response.message() to the view as the error.
                        if (response.isSuccessful()){
                            // A 2xx reply can still carry status false, in which case the server's
                            // msg is shown and no items are delivered.
                            if (response.body().getStatus()){
                                // The Paginate object belongs to the caller, so advancing it here
                                // changes the page its next request asks for; the page moves only
                                // after a successful load, so a failed load repeats the same page.
                                paginate.increasePage();
                                paginate.setTotal(response.body().getData().getPaginate().getTotal());
                                mView.OnNotificationListResponse(response.body().getData().getNotificationList());
                            }
                            else mView.getErrorMessage(response.body().getMsg(), null);
                        }
                        else mView.getErrorMessage(response.message(), null);
                    }

                    @Override
                    public void onFailure(Call<NotificationsListResponse> call, Throwable t) {
                        Log.v(TAG, "Notification list response exception");
                        // Transport failures pass a null message with the throwable, so the view
                        // must accept either argument being null.
                        mView.getErrorMessage(null, t);
                    }
                });
    }

    @Override
    public void rateDriver(String token, String lang, int order_id, double rate) {
        Log.v(TAG, "Requesting Notification delivery rating");
        ApiUtils.getMainNetwork()
                .rateDelivery(token, lang, order_id, rate)
                .enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        Log.v(TAG, "Notification delivery rating response arrived");
                        if (response.isSuccessful()){
                            if (response.body().isStatus()){
                                // Success is reported as true; every failure reaches the view only
                                // through getErrorMessage.
                                mView.OnRatingResponse(true);
                            }
                            else mView.getErrorMessage(response.body().getMsg(), null);
                        }
                        else mView.getErrorMessage(response.message(), null);
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        Log.v(TAG, "Notification delivery rating response exception");
                        mView.getErrorMessage(null, t);
                    }
                });
    }
}
