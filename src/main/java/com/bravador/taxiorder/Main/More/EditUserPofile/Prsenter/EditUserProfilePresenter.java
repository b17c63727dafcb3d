/*
 * Drives the profile editing screen: reads the stored user into the fragment's fields, decides
 * whether a save is a profile update or a password change, and uploads a new profile image. Each
 * request goes through the main network client with a bearer token and follows the same callback
 * pattern: dismiss the fragment's loading dialog, then on success store the returned user in
 * shared preferences. The presenter reaches straight into the fragment's public edit fields and
 * dialog, so the fragment's views must be bound before any method here runs.
 */
package com.bravador.taxiorder.Main.More.EditUserPofile.Prsenter;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.bravador.taxiorder.Main.MainNetwork;
import com.bravador.taxiorder.Main.More.EditUserPofile.View.EditUserProfileFragment;
import com.bravador.taxiorder.Models.UserResponse.User;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Remote.ApiUtils;
import com.bravador.taxiorder.Utilities.FileUtility;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedPrefManager;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditUserProfilePresenter implements EditUserProfilePresenterInterface {

    private EditUserProfileFragment context;
    private MainNetwork HomeNetwork;
    /**
     * Built once in the constructor as "Bearer " plus the stored token, so a token stored later is
     * not used until a new presenter is created.
     */
    String userToken;
    /**
     * Hold the profile values sent by both update calls; GetUserData fills them from storage and
     * VaildData overwrites them from the edit fields, so one of them must run before an update.
     */
    String email, phone, name;

    public EditUserProfilePresenter(EditUserProfileFragment context) {
        this.context = context;
        HomeNetwork = ApiUtils.getMainNetwork();
        // Requires the fragment to be attached and stored user data to exist, since
        // getUserData().getToken() is dereferenced directly.
        userToken = "Bearer " + SharedPrefManager.getInstance(context.getActivity()).getUserData().getToken();
    }


    @Override
    public void UpdateUserData() {
        // Shown here and dismissed in both callbacks, so the dialog stays up until the request
        // ends either way.
        context.ShowLoadingDialog();
        HomeNetwork.UpdateUserProfile(userToken, name, email, phone).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                context.Loadingdialog.dismiss();
                if (response.isSuccessful()) {
                    // Success needs both an HTTP 2xx and the body's status flag; only then is the
                    // returned user saved and the screen popped, otherwise the body message or the
                    // HTTP reason phrase is toasted.
                    if (response.body().isStatus()) {
                        SharedPrefManager.getInstance(context.getContext()).setUserData(response.body().getData());
                        context.getFragmentManager().popBackStack();
                    } else
                        Toast.makeText(context.getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(context.getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // Network or parsing failures go to the shared handler before the dialog closes.
                ParentClass.handleException(context.getActivity(), t);
                context.Loadingdialog.dismiss();
            }
        });

    }

    @Override
    public void updatePassword(String newPassword, String NewPass_confirmation, String oldPassword) {
        // Errors are collected rather than returned early, so every invalid field is marked in one
        // pass.
        boolean isError = false;
        //new password must match its confirmation
        if (!newPassword.equals(NewPass_confirmation)) {
            context.et_confirm_password.setError(context.getString(R.string.passwordsNotMatch));
            isError = true;
        }

        //validate completness data
        if (TextUtils.isEmpty(context.et_new_password.getText().toString())) {
            context.et_new_password.setError(context.getString(R.string.enterYourNewPassword));
            isError = true;
        }

        if (TextUtils.isEmpty(context.et_old_password.getText().toString())) {
            context.et_old_password.setError(context.getString(R.string.enterYourOldPassword));
            isError = true;
        }

        if (!isError) {
            // if data is ready call api
            context.ShowLoadingDialog();
            // Also resends name, email and phone, so the values read by VaildData are saved
            // together with the new password; success handling matches UpdateUserData.
            HomeNetwork.UpdateUserPassword(userToken, name, email, phone, newPassword, NewPass_confirmation, oldPassword).enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    context.Loadingdialog.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body().isStatus()) {
                            SharedPrefManager.getInstance(context.getContext()).setUserData(response.body().getData());
                            context.getFragmentManager().popBackStack();
                        } else
                            Toast.makeText(context.getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context.getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    ParentClass.handleException(context.getActivity(), t);
                    context.Loadingdialog.dismiss();
                }
            });
        }
    }


    @Override
    public void GetUserData() {
        // The stored values become the fields used by later updates and prefill the edit fields.
        name = SharedPrefManager.getInstance(context.getActivity()).getUserData().getName();
        email = SharedPrefManager.getInstance(context.getActivity()).getUserData().getEmail();
        phone = SharedPrefManager.getInstance(context.getActivity()).getUserData().getPhone();
        context.et_email.setText(email);
        context.et_phone.setText(phone);
        context.et_userName.setText(name);
    }

    @Override
    public void VaildData(String newPassword, String oldPassword, String NewPass_confirmation) {
        name = context.et_userName.getText().toString();
        email = context.et_email.getText().toString();
        phone = context.et_phone.getText().toString();

        // The password path runs only when all three password fields are non-blank after trimming;
        // for example new "abc", old "", confirm "abc" falls to UpdateUserData and the password
        // fields are ignored.
        if (newPassword.trim().length() > 0 && oldPassword.trim().length() > 0 && NewPass_confirmation.trim().length() > 0) {
            // Compared untrimmed, so "abc" and "abc " count as a mismatch and only a toast is
            // shown.
            if (newPassword.equals(NewPass_confirmation)) {
                updatePassword(newPassword, NewPass_confirmation, oldPassword);
            } else {
                Toast.makeText(context.getContext(), context.getString(R.string.makesurepass), Toast.LENGTH_SHORT).show();
            }

        } else {
            UpdateUserData();
        }
    }

    @Override
    public void UpdateUserImage(Uri imageUri) {
        // The chosen image is wrapped as a multipart part named "image"; this method does not show
        // the loading dialog that its callbacks dismiss, so the fragment shows it before calling.
        final MultipartBody.Part multiPart = FileUtility.getMultiPart(context.getActivity().getApplication(), imageUri, "image", "image");
        HomeNetwork.UploadProfileImage(ParentClass.getLocalization(context.getContext()), userToken, multiPart).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                context.Loadingdialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        // SetUpUi shows the fragment's ImageUri, the same Uri that was uploaded,
                        // before the returned user is stored; the screen stays open.
                        context.SetUpUi();
                        SharedPrefManager.getInstance(context.getContext()).setUserData(response.body().getData());
                    } else
                        Toast.makeText(context.getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context.getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                ParentClass.handleException(context.getActivity(), t);
                context.Loadingdialog.dismiss();
            }
        });
    }

}
