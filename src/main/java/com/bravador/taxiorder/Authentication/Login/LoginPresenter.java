/*
 * Login presenter for LoginActivity: the constructor starts observing the push token, and login
 * reads both fields, puts an error on each empty one, and only when both are filled shows a
 * waiting dialog and enqueues the login call. Every callback path dismisses that dialog first. A
 * successful reply saves the login flag and user data and then opens MainUserActivity, a refusal
 * shows a toast, and a call failure goes to ParentClass.handleException.
 */
package com.bravador.taxiorder.Authentication.Login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import com.bravador.taxiorder.Main.MainUserActivity;
import com.bravador.taxiorder.Models.UserResponse.User;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Remote.ApiUtils;
import com.bravador.taxiorder.Utilities.MyFirebaseService;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedPrefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Validates phone and password and calls the login endpoint with the push token. On success it
 * stores the user and opens MainUserActivity as a new task.
 */
public class LoginPresenter implements LoginViewPresenter {

    /**
     * Replaced on each attempt; the callbacks read this field when they run, not when the call is
     * made.
     */
    Dialog progressDialog;
    LoginActivity context;
    // The push token arrives asynchronously; until then it is null and the field is left out.
    String fcmToken;

    LoginPresenter(LoginActivity context) {
        this.context = context;
        // The activity is the lifecycle owner of this observation; each delivered token overwrites
        // the field.
        MyFirebaseService.getFcmToken().observe(context, token -> fcmToken = token);
    }

    @Override
    public void login() {
        String phone = context.etPhone.getText().toString();
        String password = context.etPassword.getText().toString();
        // Both checks run before the flag is tested, so an empty phone and an empty password are
        // both flagged by one tap.
        boolean cancel = false;

        if (TextUtils.isEmpty(phone)) {
            context.etPhone.setError(context.getString(R.string.enterYouPhone));
            cancel = true;
        }
        if (TextUtils.isEmpty(password)) {
            context.etPassword.setError(context.getString(R.string.auth_enterPassword));
            cancel = true;
        }

        if (!cancel) {
            progressDialog = new Dialog(context);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.view_waiting);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancellable, so the user cannot close it and tap login again while the request
            // is pending.
            progressDialog.setCancelable(false);
            progressDialog.show();

            // fcmToken is read at this moment, so a token that arrives later is not used by this
            // request.
            ApiUtils.getAuthenticationService().login(ParentClass.getLocalization(context), phone, password, fcmToken)
                    .enqueue(new Callback<User>() {
                        @Override
                        public void onResponse(Call<User> call, Response<User> response) {
                            progressDialog.dismiss();
                            User user = response.body();
                            // A 2xx reply with status false is a refusal and falls to the else
                            // branch, like a missing body.
                            if (user != null && user.isStatus()) {
                                SharedPrefManager.getInstance(context).setLoginStatus(true);
                                SharedPrefManager.getInstance(context).setUserData(user.getData());

                                Intent intent = new Intent(context, MainUserActivity.class);
                                // NEW_TASK with CLEAR_TASK removes LoginActivity and anything
                                // below it, so back from the main screen does not return here.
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
