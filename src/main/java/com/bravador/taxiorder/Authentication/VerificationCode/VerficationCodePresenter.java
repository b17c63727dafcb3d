/*
 * Drives the four-digit verification screen. The constructor attaches text watchers that move
 * focus from each of the first three digit fields to the next as a digit is typed, and it builds
 * one waiting dialog for the network calls. activeAccount joins the four fields into a code and
 * sends it with the phone number from the launching intent; on success it stores the user and
 * opens the main screen. resetPassword hands the code and phone to the reset screen without a
 * server call, and resendCode asks for a new code.
 */
package com.bravador.taxiorder.Authentication.VerificationCode;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.Toast;

import com.bravador.taxiorder.Authentication.ResetPassword.ResetPasswordActivity;
import com.bravador.taxiorder.Main.MainUserActivity;
import com.bravador.taxiorder.Models.GeneralResponse;
import com.bravador.taxiorder.Models.UserResponse.User;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Remote.ApiUtils;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedPrefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerficationCodePresenter implements VerificationCodeViewPresenter {

    VerificationCodeActivity context;
    Dialog progressDialog;
    /**
     * A one-character scratch buffer shared by all three watchers. Each field's beforeTextChanged
     * empties it and its onTextChanged refills it, so its length shows whether the latest edit
     * left exactly one character in that field.
     */
    StringBuilder sb;


    VerficationCodePresenter(VerificationCodeActivity context) {
        this.context = context;
        // This runs before the dialog is built and needs the activity's digit fields already
        // bound.
        secondStepCodeConformation();

        // Built once here and reused: activeAccount shows it, and the callbacks dismiss it.
        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.view_waiting);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);

    }

    @Override
    public void secondStepCodeConformation() {
        context.etFirstNumber.requestFocus();
        sb = new StringBuilder();

        //First Edit Text
        context.etFirstNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the character left by the previous edit, so the onTextChanged below
                // starts from an empty buffer.
                if (sb.length() == 1) {
                    sb.deleteCharAt(0);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                {
                    // Focus moves on only when this field now holds exactly one character. For
                    // example, typing "7" into an empty field appends "7" and jumps to the second
                    // field, while deleting back to "" leaves the buffer empty.
                    if ((sb.length() == 0) & (context.etFirstNumber.length() == 1)) {
                        sb.append(s);
                        context.etFirstNumber.clearFocus();
                        context.etSecondNumber.requestFocus();
                        context.etSecondNumber.setCursorVisible(true);
                    }

                }
            }


            @Override
            public void afterTextChanged(Editable editable) {
                // An empty buffer means the edit did not leave a single character, as after
                // deleting the digit, so focus stays here.
                if (sb.length() == 0) {
                    context.etFirstNumber.requestFocus();
                }


            }
        });
        //Second Edit Text
        context.etSecondNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (sb.length() == 1) {
                    sb.deleteCharAt(0);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                {
                    // This follows the same rule as the first field: one character here moves
                    // focus to the third field.
                    if ((sb.length() == 0) & (context.etSecondNumber.length() == 1)) {
                        sb.append(s);
                        context.etSecondNumber.clearFocus();
                        context.etThirdNumber.requestFocus();
                        context.etThirdNumber.setCursorVisible(true);
                    }

                }
            }


            @Override
            public void afterTextChanged(Editable editable) {

                if (sb.length() == 0) {
                    context.etSecondNumber.requestFocus();
                }
            }
        });
        //Third Edit Text
        context.etThirdNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (sb.length() == 1) {
                    sb.deleteCharAt(0);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                {
                    // One character here moves focus to the fourth field, which has no watcher of
                    // its own.
                    if ((sb.length() == 0) & (context.etThirdNumber.length() == 1)) {
                        sb.append(s);
                        context.etThirdNumber.clearFocus();
                        context.etFourthNumber.requestFocus();
                        context.etFourthNumber.setCursorVisible(true);
                    }

                }
            }


            @Override
            public void afterTextChanged(Editable editable) {

                if (sb.length() == 0) {
                    context.etThirdNumber.requestFocus();
                }
            }
        });
    }

    @Override
    public void activeAccount() {
        progressDialog.show();
        // The fields are joined in order; for example, "4", "9", "0" and "2" give "4902".
        String code = context.etFirstNumber.getText().toString() + context.etSecondNumber.getText().toString()
                + context.etThirdNumber.getText().toString() + context.etFourthNumber.getText().toString();

        // The phone number comes from the "phone" extra that the launching screen put in the
        // intent.
        ApiUtils.getAuthenticationService().activeAccount(code, context.getIntent().getStringExtra("phone")).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                progressDialog.dismiss();

                // Retrofit gives a null body for non-success HTTP codes, so the status is read
                // only after isSuccessful passes. For the same reason, the toast below falls back
                // to the HTTP message when there is no body.
                if (response.isSuccessful() && response.body().isStatus()) {
                    SharedPrefManager.getInstance(context).setLoginStatus(true);
                    SharedPrefManager.getInstance(context).setUserData(response.body().getData());

                    Intent intent = new Intent(context, MainUserActivity.class);
                    context.startActivity(intent);
                    // finishAffinity closes this screen and those below it in the task, so Back
                    // from the main screen does not return here.
                    context.finishAffinity();
                } else {
                    Toast.makeText(context, response.body() != null ? response.body().getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                progressDialog.dismiss();
                ParentClass.handleException(context, t);
            }
        });

    }

    @Override
    public void resetPassword() {
        // VerificationCodeActivity checks for four characters before calling this, so no check is
        // made here.
        String code = context.etFirstNumber.getText().toString() + context.etSecondNumber.getText().toString()
                + context.etThirdNumber.getText().toString() + context.etFourthNumber.getText().toString();

        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("phone", context.getIntent().getStringExtra("phone"));
        context.startActivity(intent);

    }

    @Override
    public void resendCode() {
        // Sends only the phone number from the intent. A success toasts the server's message, and
        // a non-success code toasts the HTTP status message.
        ApiUtils.getAuthenticationService().resendCode(context.getIntent().getStringExtra("phone")).
                enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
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
