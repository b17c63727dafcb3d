/*
 * Fetches the terms text for a language through Retrofit and hands the result to the view. The
 * request is sent with enqueue, so getTermsAndConditions returns at once. The callback later calls
 * OnTermsAndConditionsResponse with the data, or getErrorMessage.
 */
package com.bravador.taxiorder.Main.More.TermsAndCondtions;

import android.util.Log;

import com.bravador.taxiorder.Models.AboutAndTermsResponse;
import com.bravador.taxiorder.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsAndConditionsPresenter implements ITermsAndConditions {
    private static final String TAG = "TermsAndConditionsPrese";
    ITermsAndConditionsView mView;

    public TermsAndConditionsPresenter(ITermsAndConditionsView view) {
        Log.v(TAG, "About Us Presenter created");
        mView = view;
    }

    @Override
    public void getTermsAndConditions(String language) {
        Log.v(TAG, "Requesting Terms And Conditions Data");
        // Loading is shown before the call; the fragment's response and error handlers each hide
        // it again.
        mView.showProgressDialog();
        Call<AboutAndTermsResponse> mCall = ApiUtils.getMainNetwork().getTerms(language);
        mCall.enqueue(new Callback<AboutAndTermsResponse>() {
            @Override
            public void onResponse(Call<AboutAndTermsResponse> call, Response<AboutAndTermsResponse> response) {
                Log.v(TAG, "Terms And Conditions Response Arrived");
                // There are three cases. An HTTP success with status true gives the data, status
                // false gives the server's msg, and a non-success HTTP code gives the response's
                // status message; the last two pass a null throwable.
                if (response.isSuccessful()) {
                    if (response.body().getStatus()) {
                        mView.OnTermsAndConditionsResponse(response.body().getData());
                    } else {
                        mView.getErrorMessage(response.body().getMsg(), null);
                    }
                } else {
                    mView.getErrorMessage(response.message(), null);
                }
            }

            @Override
            public void onFailure(Call<AboutAndTermsResponse> call, Throwable t) {
                Log.v(TAG, "Terms And Conditions Response Exception");
                mView.getErrorMessage(t.getMessage(), t);
            }
        });
    }
}
