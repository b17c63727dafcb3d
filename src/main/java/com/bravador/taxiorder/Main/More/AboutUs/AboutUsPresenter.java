/*
 * Loads the About Us text for a language over the network and hands the result to a view.
 * getAboutUs shows the view's loading state and then queues the request. The callback passes on
 * the data when the server reports success. It passes an error message instead when the server
 * reports failure, the HTTP status is not successful, or the call fails.
 */
package com.bravador.taxiorder.Main.More.AboutUs;

import android.util.Log;

import com.bravador.taxiorder.Models.AboutAndTermsResponse;
import com.bravador.taxiorder.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutUsPresenter implements IAboutUs
{

    private static final String TAG = "AboutUsPresenter";
    IAboutUsView mView;

    public AboutUsPresenter(IAboutUsView aboutUsFragment)
    {
        Log.v(TAG,"About Us Presenter created");
        mView = aboutUsFragment;
    }


    @Override
    public void getAboutUs(String language)
    {
        Log.v(TAG,"Requesting About Us Data");

        mView.showProgressDialog();

        ApiUtils.getMainNetwork().getAbout(language).enqueue(new Callback<AboutAndTermsResponse>()
        {
            @Override
            public void onResponse(Call<AboutAndTermsResponse> call, Response<AboutAndTermsResponse> response)
            {
                Log.v(TAG,"About Us Response Arrived");

                if (response.isSuccessful())
                {
                    // A successful HTTP reply can still carry status false, and then the server's
                    // msg is shown instead of data.
                    if (response.body().getStatus())
                    {
                        mView.OnAboutUsResponse(response.body().getData());
                    }
                    else
                    {
                        mView.getErrorMessage(response.body().getMsg(),null);
                    }

                }else {
                    // For an unsuccessful reply, response.message() gives the HTTP status text.
                    mView.getErrorMessage(response.message(),null);
                }

            }

            @Override
            public void onFailure(Call<AboutAndTermsResponse> call, Throwable t)
            {
                Log.v(TAG,"About Us Response Exception");

                mView.getErrorMessage(t.getMessage(),t);
            }
        });

    }
}
