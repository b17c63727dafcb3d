/*
 * Fetches one provider's profile over the network and passes the result or an error to the view.
 * getDeliveryData first shows the view's loading state, then enqueues the Retrofit call. The
 * callback sends a successful body whose status is true to OnDeliveryProfileResponse, and every
 * other outcome to getErrorMessage.
 */
package com.bravador.taxiorder.Main.DeliveryList.DeliveryProfile.Presenter;

import android.util.Log;

import com.bravador.taxiorder.Main.DeliveryList.DeliveryProfile.View.IDeliveryProfileView;
import com.bravador.taxiorder.Models.DeliveryProfileResponse.DeliveryProfileResponse;
import com.bravador.taxiorder.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliveryProfilePresenter implements DeliveryInterface{
    private static final String TAG = "DeliveryProfilePresente";
    IDeliveryProfileView mView;
    public DeliveryProfilePresenter(IDeliveryProfileView view){
           Log.v(TAG,"Delivery Profile Presenter created");
           mView = view;
    }
    @Override
    public void getDeliveryData(String token, String lang, String provider_id) {
        Log.v(TAG,"Requesting Delivery Profile Data for location with lat: ");
          mView.showProgressDialog();
          // provider_id must hold a decimal integer. Integer.parseInt throws NumberFormatException
          // otherwise, and it does so before any request is made.
          ApiUtils.getMainNetwork().getDeliveryProfile(token,lang, Integer.parseInt(provider_id)).enqueue(new Callback<DeliveryProfileResponse>() {
              @Override
              public void onResponse(Call<DeliveryProfileResponse> call, Response<DeliveryProfileResponse> response) {
                  Log.v(TAG,"Delivery Profile Response Arrived ");
                  response.raw().request().url();
                  // An HTTP error passes the HTTP status message. A body whose status is false
                  // passes the server's msg. Both cases give a null throwable, so the view shows
                  // the text.
                  if (response.isSuccessful()){
                      if (response.body().getStatus()){
                          mView.OnDeliveryProfileResponse(response.body().getData());
                      }else{
                          mView.getErrorMessage(response.body().getMsg(),null);
                      }
                  }else{
                      mView.getErrorMessage(response.message(),null);
                  }
              }

              @Override
              public void onFailure(Call<DeliveryProfileResponse> call, Throwable t) {
                  Log.v(TAG,"Delivery Profile Response Exception");
                  // A transport failure passes its Throwable, which lets the view handle it apart
                  // from errors the server reports.
                  mView.getErrorMessage(t.getMessage(),t);

              }
          });
    }
}
