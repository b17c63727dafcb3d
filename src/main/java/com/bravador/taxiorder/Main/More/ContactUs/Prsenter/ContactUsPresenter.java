package com.bravador.taxiorder.Main.More.ContactUs.Prsenter;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.bravador.taxiorder.Main.MainNetwork;
import com.bravador.taxiorder.Main.More.ContactUs.View.ContactUsFragment;
import com.bravador.taxiorder.Models.ContactUsResponse.ContactUsResponse;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Remote.ApiUtils;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedPrefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a contact message for the signed-in user. It controls the fragment's loading dialog,
 * toasts and navigation.
 */
public class ContactUsPresenter implements ContactUsPresenterInterface {
    private ContactUsFragment context;
    private MainNetwork HomeNetwork;
    String userToken;

    public ContactUsPresenter(ContactUsFragment context) {
        this.context = context;
        HomeNetwork = ApiUtils.getMainNetwork();
        // The token is read once, when the presenter is built. A login change after that is not
        // reflected in later sends.
        userToken = "Bearer " + SharedPrefManager.getInstance(this.context.getActivity()).getUserData().getToken();
    }

    @Override
    public void Send(String Msg) {
        // ShowProgress creates LoadingDialog, and both callbacks dismiss it, so this call must
        // come before enqueue.
        context.ShowProgress();
        // Localization is read on each send, so a language change made while the screen is open is
        // used.
        String localization= ParentClass.getLocalization(context.getContext());
        HomeNetwork.ContactUs(localization,userToken,Msg).enqueue(new Callback<ContactUsResponse>() {
            @Override
            public void onResponse(Call<ContactUsResponse> call, Response<ContactUsResponse> response) {
                // only the body is logged; the raw response carries the Authorization header
                Log.e("responseContactUs", new Gson().toJson(response.body()));
                // A screen that was left before the reply (its dialog went with it) is not touched.
                if (context.getContext() == null) return;
                context.LoadingDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus()) {
                        Toast.makeText(context.getContext(), context.getString(R.string.messageSentSuccefully), Toast.LENGTH_SHORT).show();
                        // On success the form closes by popping the back stack, unless the app is in
                        // the background (its state is saved); then the form stays.
                        if (!context.isStateSaved()) context.getFragmentManager().popBackStack();
                    } else {
                        Toast.makeText(context.getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context.getActivity(), response.message(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<ContactUsResponse> call, Throwable t) {
                ParentClass.handleException(context.getActivity(), t);
                context.LoadingDialog.dismiss();
            }
        });


    }

}
