/*
 * Fetches a page of nearby restaurants, optionally filtered by search text, and passes the result
 * back to the view it was built with. Each call first shows a progress indicator, then queues an
 * asynchronous network request for the page held in the shared Paginate object. On a successful
 * answer that same Paginate is advanced and its total updated, so the caller's next call asks for
 * a later page; the restaurants and news go to the view. Each of the three error cases ends in the
 * view's getErrorMessage, with a throwable only when the request itself failed.
 */
package com.bravador.taxiorder.Main.RestaurantList.Presenter;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.bravador.taxiorder.Main.RestaurantList.View.IRestaurantListView;
import com.bravador.taxiorder.Models.Paginate;
import com.bravador.taxiorder.Models.RestaurantListResponse.RestaurantListResponse;
import com.bravador.taxiorder.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RestaurantListPresenter implements IRestaurantList {
    /**
     * The view that receives every progress, result and error call; it is set once, in the
     * constructor.
     */
    IRestaurantListView mView;
    private static final String TAG = "RestaurantListPresenter";
    public RestaurantListPresenter(IRestaurantListView mView) {
        Log.v(TAG,"Restaurant List Presenter created");
        this.mView = mView;
    }

    @Override
    public void getRestaurantList(String token, String language, LatLng latLng, Paginate paginate, boolean loadMoreData) {
        Log.v(TAG,"Requesting Restaurant List Data for location with lat: "+latLng.latitude+" ,lng : "+latLng.longitude);
        // A first page uses the full-screen loader, while a further page uses the small load-more
        // spinner, so the list stays visible while more rows are fetched.
        if (!loadMoreData) {
            mView.showProgressDialog();
        } else {
            mView.showLoadMoreProgress();
        }


        // The page number is read here, before the answer arrives, and is advanced only on
        // success, so a failed page is requested again on the next call.
        ApiUtils.getMainNetwork().getRestaurantList(token, language,paginate.getCurrentPage(),latLng.latitude,latLng.longitude)
                .enqueue(new Callback<RestaurantListResponse>() {
                    @Override
                    public void onResponse(Call<RestaurantListResponse> call, Response<RestaurantListResponse> response) {
                        Log.v(TAG,"Requesting Restaurant List Response Arrived ");

                        response.raw().request().url();

                        // There are two error levels: an HTTP failure reports the transport
                        // message, while a successful answer whose body status is false reports
                        // the server's own msg.
                        if (response.isSuccessful()) {
                            if(response.body().getStatus()) {
                                // The Paginate is advanced only here, on a true status, so the
                                // fragment's scroll listener and location observer ask for a later
                                // page next time and compare against the new total.
                                paginate.increasePage();
                                paginate.setTotal(response.body().getData().getRestaurants().getPaginate().getTotal());
                                mView.OnRestaurantListResponse(response.body().getData().getRestaurants().getRestaurants());
                                mView.setNews(response.body().getData().getmNews());

                            }else {
                                mView.getErrorMessage(response.body().getMsg(),null);
                            }
                        } else {
                            mView.getErrorMessage(response.message(),null);
                        }
                    }

                    @Override
                    public void onFailure(Call<RestaurantListResponse> call, Throwable t) {

                        Log.v(TAG,"Restaurant List Response Exception");
                        // Passing the throwable lets the view handle a failed request differently
                        // from a plain error message.
                        mView.getErrorMessage(t.getMessage(),t);

                    }
                });


    }

    @Override
    public void searchRestaurant( String token, String language,LatLng latLng, Paginate paginate, boolean loadMoreData,String searchText) {
        Log.v(TAG,"Requesting Search for Restaurant List Data for location with lat: "+latLng.latitude+" ,lng : "+latLng.longitude);
        if (!loadMoreData) {
            mView.showProgressDialog();
        } else {
            mView.showLoadMoreProgress();
        }
        // Same flow as getRestaurantList with the search text added. Results also come back
        // through OnRestaurantListResponse, so the view appends them like any other page.
        ApiUtils.getMainNetwork().searchForRestaurantList(token, language,paginate.getCurrentPage(),latLng.latitude,latLng.longitude,searchText)
                .enqueue(new Callback<RestaurantListResponse>() {
                    @Override
                    public void onResponse(Call<RestaurantListResponse> call, Response<RestaurantListResponse> response) {
                        Log.v(TAG,"Searched Restaurant List Response Arrived ");


                        response.raw().request().url();

                        if (response.isSuccessful()) {
                            if(response.body().getStatus()) {
                                paginate.increasePage();
                                paginate.setTotal(response.body().getData().getRestaurants().getPaginate().getTotal());
                                // Here the news is set before the rows, the reverse of the order
                                // in getRestaurantList.
                                mView.setNews(response.body().getData().getmNews());
                                mView.OnRestaurantListResponse(response.body().getData().getRestaurants().getRestaurants());

                            }else {
                                mView.getErrorMessage(response.body().getMsg(),null);
                            }
                        } else {
                            mView.getErrorMessage(response.message(),null);
                        }
                    }

                    @Override
                    public void onFailure(Call<RestaurantListResponse> call, Throwable t) {
                        Log.v(TAG,"Restaurant List Searched  Response Exception");
                        mView.getErrorMessage(t.getMessage(),t);
                    }
                });

    }


}
