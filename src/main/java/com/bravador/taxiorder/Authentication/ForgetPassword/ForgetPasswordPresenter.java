/*
 * Checks the phone field of ForgetPasswordActivity, then posts it to the forget-password endpoint
 * behind a progress dialog. A body with status true shows the server's data text and opens
 * VerificationCodeActivity with type and phone extras. A false status or missing body shows a
 * message instead, and a network failure goes to ParentClass.handleException. Every callback path
 * dismisses the dialog.
 */
package com.bravador.taxiorder.Authentication.ForgetPassword;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import com.bravador.taxiorder.Authentication.VerificationCode.VerificationCodeActivity;
import com.bravador.taxiorder.Models.GeneralResponse;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Remote.ApiUtils;
import com.bravador.taxiorder.Utilities.ParentClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordPresenter implements ForgetPasswordViewPresenter {

    /**
     * Created again on each submission; the callbacks dismiss whichever dialog this field holds
     * when they run.
     */
    Dialog progressDialog;
    ForgetPasswordActivity context;

    ForgetPasswordPresenter(ForgetPasswordActivity context) {
        this.context = context;
    }

    @Override
    public void forgetPassword() {
        // cancel collects validation failures, and the request is sent only when nothing has set
        // it. For example, an empty field puts an error on etPhoneDelivery and nothing is posted.
        boolean cancel = false;

        // check if the phone field is empty
        if (TextUtils.isEmpty(context.etPhoneDelivery.getText().toString())) {
            context.etPhoneDelivery.setError(context.getString(R.string.enterYouPhone));
            cancel = true;
        }

        if (!cancel) {
            progressDialog = new Dialog(context);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.view_waiting);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so the user cannot back out while the call runs; only the callbacks
            // close it.
            progressDialog.setCancelable(false);
            progressDialog.show();

            ApiUtils.getAuthenticationService().forgetPassword(context.etPhoneDelivery.getText().toString())
                    .enqueue(new Callback<GeneralResponse>() {
                        @Override
                        public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                            progressDialog.dismiss();
                            // Needs both a body and status true; a status false reply still has a
                            // body, and its msg is shown below.
                            if (response.body() != null && response.body().isStatus()) {

                                Toast.makeText(context, response.body().getData(), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(context, VerificationCodeActivity.class);
                                // The extras are looked up by the string keys type and phone, so
                                // the receiving screen must read those same keys.
                                intent.putExtra("type", "forgetPassword");
                                intent.putExtra("phone",context.etPhoneDelivery.getText().toString());
                                context.startActivity(intent);



                            } else {
                                // A non-2xx reply has no body.
                                Toast.makeText(context, response.body() != null ? response.body().getMsg() : response.message(), Toast.LENGTH_SHORT).show();

                            }
                        }

                        @Override
                        public void onFailure(Call<GeneralResponse> call, Throwable t) {
                            progressDialog.dismiss();

                            ParentClass.handleException(context, t);
                        }
                    });

        }

    }
}
