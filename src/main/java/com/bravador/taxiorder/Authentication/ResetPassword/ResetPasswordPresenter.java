/*
 * Reset-password presenter for ResetPasswordActivity: resetPassword validates both fields, then
 * shows a non-cancellable waiting dialog and enqueues the reset call with the phone and code taken
 * from the launching intent. The callback dismisses the dialog on every path. Success shows a
 * confirmation toast and restarts at LoginActivity, a refusal shows a toast, and a call failure
 * goes to ParentClass.handleException.
 */
package com.bravador.taxiorder.Authentication.ResetPassword;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import com.bravador.taxiorder.Authentication.Login.LoginActivity;
import com.bravador.taxiorder.Models.UserResponse.User;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Remote.ApiUtils;
import com.bravador.taxiorder.Utilities.ParentClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks the new password and its confirmation and sends them with the phone and code extras. On
 * success it returns to LoginActivity as a new task.
 */
public class ResetPasswordPresenter implements ResetPasswordViewPresenter {

    Dialog progressDialog;
    ResetPasswordActivity context;

    ResetPasswordPresenter(ResetPasswordActivity context) {
        this.context = context;
    }

    @Override
    public void resetPassword() {
        String password = context.etPassword.getText().toString();
        String confirm = context.etConfirmPassword.getText().toString();
        boolean cancel = false;

        // Each field is checked on its own, so one tap can flag both: an empty password with
        // confirm "x" marks the password as empty and the confirmation as not matching.
        if (TextUtils.isEmpty(password)) {
            context.etPassword.setError(context.getString(R.string.auth_enterPassword));
            cancel = true;
        }
        // The match check runs only when confirm is filled: password "abc" with confirm "abd"
        // gives the mismatch error, while an empty confirm gives only the enter-password error.
        if (TextUtils.isEmpty(confirm)) {
            context.etConfirmPassword.setError(context.getString(R.string.auth_enterPassword));
            cancel = true;
        } else if (!confirm.equals(password)) {
            context.etConfirmPassword.setError(context.getString(R.string.passwordsNotMatch));
            cancel = true;
        }

        if (!cancel) {
            progressDialog = new Dialog(context);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.view_waiting);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancellable, so continue cannot be tapped again while the request is pending.
            progressDialog.setCancelable(false);
            progressDialog.show();

            // Extras are read when the request is built; getStringExtra returns null for a missing
            // extra, and that null is passed on.
            ApiUtils.getAuthenticationService().resetPassword(context.getIntent().getStringExtra("phone"),
                    context.getIntent().getStringExtra("code"), password)
                    .enqueue(new Callback<User>() {
                        @Override
                        public void onResponse(Call<User> call, Response<User> response) {
                            progressDialog.dismiss();
                            User user = response.body();
                            if (user != null && user.isStatus()) {
                                Toast.makeText(context, R.string.auth_passwordChanged, Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(context, LoginActivity.class);
                                // CLEAR_TASK with NEW_TASK drops this screen and those before it,
                                // so back from login does not return to the reset flow.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                            } else {
                                // A refusal carries the server's msg; a non-2xx reply has no body.
                                Toast.makeText(context, user != null ? user.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<User> call, Throwable t) {
                            progressDialog.dismiss();
                            ParentClass.handleException(context, t);
                        }
                    });
        }
    }
}
