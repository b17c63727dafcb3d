/*
 * Loads intro content for a language through the authentication service and reports to an
 * IIntroListView. Progress is shown before the call and hidden on every callback. A 2xx reply with
 * status true delivers the body, status false passes the body's msg, a non-2xx reply passes the
 * HTTP message, and a transport failure passes the Throwable.
 */
package com.bravador.taxiorder.Authentication.Intro;

import android.util.Log;

import com.bravador.taxiorder.Authentication.Intro.IntroResponse.IntroResponse;
import com.bravador.taxiorder.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntroPresenter {

    private static final String TAG = "IntroPresenter";
    IIntroListView mView;

    public IntroPresenter(IIntroListView mView) {
        this.mView = mView;
    }


    public void getIntro(String lang) {

        mView.showProgressDialog();
        Call<IntroResponse> call = ApiUtils.getAuthenticationService().getIntro(lang);

        call.enqueue(new Callback<IntroResponse>() {
            @Override
            public void onResponse(Call<IntroResponse> call, Response<IntroResponse> response) {
                Log.v(TAG, "Requesting Restaurant List Response Arrived ");
                mView.hideProgressDialog();
                response.raw().request().url();
                if (response.isSuccessful()) {

                    if (response.body().getStatus() )
                        mView.onIntroResponse(response.body());
                    else mView.getErrorMessage(response.body().getMsg(), null);
                } // Code is in the 200 range
                else mView.getErrorMessage(response.message(), null);

            }

            @Override
            public void onFailure(Call<IntroResponse> call, Throwable t) {
                mView.hideProgressDialog();
                // Passing t lets the view route it to ParentClass.handleException instead of
                // showing t.getMessage() in a toast.
                mView.getErrorMessage(t.getMessage(), t);
            }
        });
    }

}
