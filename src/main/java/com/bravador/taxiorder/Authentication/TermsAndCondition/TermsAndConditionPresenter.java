/*
 * Fetches the terms text for one language from the main network service and puts it in the
 * activity's text view. getTerms shows a non-cancellable waiting dialog and then queues the
 * request. Every callback path dismisses the dialog first. It then shows the text, shows a toast,
 * or passes the failure to ParentClass.handleException.
 */
package com.bravador.taxiorder.Authentication.TermsAndCondition;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.bravador.taxiorder.Models.AboutAndTermsResponse;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Remote.ApiUtils;
import com.bravador.taxiorder.Utilities.ParentClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsAndConditionPresenter {

    TermsAndConditionActivity context;
    Dialog progressDialog;


    public TermsAndConditionPresenter(TermsAndConditionActivity context) {
        this.context = context;
    }

    // get all available Terms
    public void getTerms(String language) {

        // A new dialog is built on every call and stored in the field, which the callbacks read to
        // dismiss it.
        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.view_waiting);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);
        progressDialog.show();

        ApiUtils.getMainNetwork().getTerms(language).enqueue(new Callback<AboutAndTermsResponse>() {
            @Override
            public void onResponse(Call<AboutAndTermsResponse> call, Response<AboutAndTermsResponse> response) {
                progressDialog.dismiss();
                // There are three outcomes. An HTTP success with status true shows the data, and
                // one with status false toasts the server's message. Any non-success code toasts
                // the HTTP status message.
                if (response.isSuccessful()) {
                    if (response.body().getStatus()) {
                        context.tv_TermsAndConditions.setText(response.body().getData());
                    } else {
                        ParentClass.makeToast(context, response.body().getMsg());
                    }

                } else {
                    ParentClass.makeToast(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<AboutAndTermsResponse> call, Throwable t) {
                progressDialog.dismiss();
                ParentClass.handleException(context, t);
            }
        });
    }
}
