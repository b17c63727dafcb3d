/*
 * Fetches one restaurant's details over the network and reports the outcome to an
 * IRestaurantDetailsView. getRestaurantData first puts the view into its progress state, then
 * enqueues an asynchronous Retrofit call. Its callback passes the data to the view on success and
 * an error message otherwise.
 */
package com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails.Presenter;

import android.util.Log;

import com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails.View.IRestaurantDetailsView;
import com.bravador.taxiorder.Models.RestaurantDetailsResponse.RestaurantDetailsResponse;
import com.bravador.taxiorder.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RestaurantDetailsPresenter implements IRestaurantDetails {

    private static final String TAG = "RestaurantDetailsPresen";
    IRestaurantDetailsView mView;

    public RestaurantDetailsPresenter(IRestaurantDetailsView iRestaurantDetailsView){
        Log.v(TAG,"Restaurant Details Presenter created");
        mView = iRestaurantDetailsView;
    }

    @Override
    public void getRestaurantData(String token, String lang,String id) {
        Log.v(TAG,"Requesting Restaurant Details Data");
        mView.showProgressDialog();
        // The id arrives as text and is parsed here, so a non-numeric id throws
        // NumberFormatException before any request is sent.
        ApiUtils.getMainNetwork().getRestaurantsDetails(token, lang,Integer.parseInt(id)).enqueue(
                new Callback<RestaurantDetailsResponse>() {
            @Override
            public void onResponse(Call<RestaurantDetailsResponse> call, Response<RestaurantDetailsResponse> response) {
                Log.v(TAG,"Restaurant Details Response Arrived ");
                response.raw().request().url();
                // An HTTP success with status true delivers getData, and one with status false
                // reports the body's msg. A non-success HTTP response reports the response
                // message. In all three cases the Throwable is null, so the view shows the text.
                if (response.isSuccessful()){
                    if (response.body().getStatus()){
                        mView.OnRestaurantDetailsResponse(response.body().getData());
                    }else{
                        mView.getErrorMessage(response.body().getMsg(),null);
                    }
                }else{
                    mView.getErrorMessage(response.message(),null);
                }
            }

            @Override
            public void onFailure(Call<RestaurantDetailsResponse> call, Throwable t) {
                Log.v(TAG,"Restaurant Details Response Exception");
                // Only a transport failure passes its Throwable, which lets the view handle it
                // apart from server messages.
                mView.getErrorMessage(t.getMessage(),t);
            }
        });

    }
}
