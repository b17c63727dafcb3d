/*
 * Sends an order submission to the backend and reports the outcome to a view. Each submitOrder
 * overload shows the view's progress dialog, turns the order id into an int, splits the LatLng
 * into latitude and longitude, and enqueues an asynchronous Retrofit call. The callback then calls
 * exactly one view method: onSubmitOrderResponse(true) when the HTTP call succeeds and the body's
 * status is true, otherwise getErrorMessage with either a text or a Throwable. The two overloads
 * differ only in whether image parts are attached.
 */
package com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails._UserOrderDetails._ContinueOrder.Presenter;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails._UserOrderDetails._ContinueOrder.View.IContinueOrderView;
import com.bravador.taxiorder.Models.SubmitOrderResponse;
import com.bravador.taxiorder.Remote.ApiUtils;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContinueOrderPresenter implements IContinueOrder {

    private static final String TAG = "ContinueOrderPresenter";

    /**
     * Every callback goes to this view; it is set once in the constructor and never replaced.
     */
    IContinueOrderView mView;

    public ContinueOrderPresenter(IContinueOrderView view) {
        Log.v(TAG, "Continue Order Presenter Created");
        mView = view;
    }


    @Override
    public void submitOrder(String token, String lang, String orderId, LatLng latLng, String address, String address_description, String order_description, List<MultipartBody.Part> list) {
        Log.v(TAG, "sending order request");
        mView.showProgressDialog();

        // Integer.parseInt throws NumberFormatException before any request is sent if orderId is
        // not a decimal integer; the fragment passes String.valueOf of a numeric id, so "42"
        // becomes 42.
        ApiUtils.getMainNetwork().submitOrder(token, lang, Integer.parseInt(orderId),
                latLng.latitude, latLng.longitude, address, address_description, order_description, list).enqueue(new Callback<SubmitOrderResponse>() {
            @Override
            public void onResponse(Call<SubmitOrderResponse> call, Response<SubmitOrderResponse> response) {
                Log.v(TAG, "Order request response arrived");
                // There are three outcomes: a 2xx answer with status true is success, a 2xx answer
                // with status false shows the server's msg text, and any other HTTP code shows the
                // response message; in both failure cases the Throwable argument is null.
                if (response.isSuccessful()) {
                    if (response.body().getStatus()) {
                        mView.onSubmitOrderResponse(true);
                    } else {
                        mView.getErrorMessage(response.body().getMsg(), null);
                    }
                } else {
                    mView.getErrorMessage(response.message(), null);
                }
            }

            @Override
            public void onFailure(Call<SubmitOrderResponse> call, Throwable t) {
                Log.v(TAG, "Exception getting submit order request");
                // Network or conversion failures carry no text, only the Throwable, so the view
                // decides how to present them.
                mView.getErrorMessage(null, t);
            }
        });


    }

    @Override
    public void submitOrder(String token, String lang, String orderId, LatLng latLng, String address, String address_description, String order_description) {
        Log.v(TAG, "sending order request");
        mView.showProgressDialog();

        // This is the same request as the overload above but without image parts; the result
        // handling is identical.
        ApiUtils.getMainNetwork().submitOrder(token, lang, Integer.parseInt(orderId),
                latLng.latitude, latLng.longitude, address, address_description, order_description).enqueue(new Callback<SubmitOrderResponse>() {
            @Override
            public void onResponse(Call<SubmitOrderResponse> call, Response<SubmitOrderResponse> response) {
                Log.v(TAG, "Order request response arrived");
                if (response.isSuccessful()) {
                    if (response.body().getStatus()) {
                        mView.onSubmitOrderResponse(true);
                    } else {
                        mView.getErrorMessage(response.body().getMsg(), null);
                    }
                } else {
                    mView.getErrorMessage(response.message(), null);
                }
            }

            @Override
            public void onFailure(Call<SubmitOrderResponse> call, Throwable t) {
                Log.v(TAG, "Exception getting submit order request");
                mView.getErrorMessage(null, t);
            }
        });



    }
}
