/*
 * Hosts the profile editing form and forwards its actions to the presenter. On creation it binds
 * the views, builds the presenter, hides the bottom navigation and prefills the form from stored
 * data. Save checks connectivity and then hands the three password fields to the presenter;
 * tapping the avatar opens the gallery once storage read permission is held, and the picked image
 * is uploaded from onActivityResult. The loading dialog is created here but closed by the
 * presenter's callbacks.
 */
package com.bravador.taxiorder.Main.More.EditUserPofile.View;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorder.Main.MainUserActivity;
import com.bravador.taxiorder.Main.More.EditUserPofile.Prsenter.EditUserProfilePresenter;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedClass;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditUserProfileFragment extends Fragment implements EditUserProfileView {
    @BindView(R.id.v_loading)
    View v_loading;
    @BindView(R.id.v_empty)
    View v_empty;
    @BindView(R.id.v_connectionProblem)
    View v_connectionProblem;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.IvUser)
    CircleImageView IvUser;
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_email)
    public EditText et_email;
    @BindView(R.id.et_userName)
    public EditText et_userName;
    @BindView(R.id.et_confirm_password)
    public EditText et_confirm_password;
    @BindView(R.id.et_old_password)
    public EditText et_old_password;
    @BindView(R.id.et_new_password)
    public EditText et_new_password;
    public Dialog Loadingdialog;
    EditUserProfilePresenter presenter;
    View view;
    /**
     * Request code for the gallery pick; onActivityResult accepts only results carrying this code.
     */
    final int GalleryrequestCode = 0;
    /**
     * Set from the gallery result and read back by SetUpUi after a successful upload.
     */
    public Uri ImageUri;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_edit_user_profile, container, false);
        // Binding must come before GetUserData below, which writes into the bound edit fields.
        ButterKnife.bind(this, view);

        presenter = new EditUserProfilePresenter(this);
        ((MainUserActivity) getActivity()).HideButtomNaviation();
        presenter.GetUserData();
        HandelActionBar();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, as does hiding the bottom navigation, so both are applied again
        // after returning from another screen.
        SharedClass.back(view, getContext(), getFragmentManager());
        ((MainUserActivity) getActivity()).HideButtomNaviation();

    }

    @Override
    public void ShowProgress() {
        v_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void ShowConnectionProplem() {
        v_connectionProblem.setVisibility(View.VISIBLE);
    }

    @Override
    public void DismissProgress() {
        v_loading.setVisibility(View.GONE);
    }

    @Override
    public void DismissConnectionProplem() {
        v_connectionProblem.setVisibility(View.GONE);
    }

    @Override
    public void SetUpUi() {
        IvUser.setImageURI(ImageUri);
    }

    @Override
    public void OnUpdateUserProfile() {
        getFragmentManager().popBackStack();
    }

    @OnClick({R.id.IvUser, R.id.btnSave, R.id.iv_back})
    public void HandleClicks(View view) {
        switch (view.getId()) {
            case R.id.IvUser:
                // If storage permission is missing, the request is issued and nothing is picked;
                // the user taps the image again after granting, which rechecks the permission.
                if (isStoargePermissionGranted()) {
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickPhoto, GalleryrequestCode);
                }
                break;

            case R.id.btnSave:
                // Validation and the request only run when a connection is available.
                IsInternetAvailable();
                break;
            case R.id.iv_back:
                getFragmentManager().popBackStack();
                break;
        }

    }

    @Override
    public void IsInternetAvailable() {
        if (ParentClass.isInternetAvailable(getContext())) {
            DismissConnectionProplem();
            // Arguments follow VaildData's order new, old, confirm, which differs from
            // updatePassword's order new, confirm, old.
            presenter.VaildData(et_new_password.getText().toString(), et_old_password.getText().toString(), et_confirm_password.getText().toString());
        } else {
            ShowConnectionProplem();
        }
    }

    @Override
    public void ShowLoadingDialog() {
        // A new non-cancelable dialog replaces the field on each call; the presenter closes it
        // through Loadingdialog, so outside taps and back cannot dismiss it mid-request.
        Loadingdialog = new Dialog(getContext(), R.style.NewDialog1);
        Loadingdialog.setContentView(R.layout.view_dialog_loading);
        Loadingdialog.setCanceledOnTouchOutside(false);
        Loadingdialog.setCancelable(false);
        Loadingdialog.show();
    }

    private void HandelActionBar() {
        tv_title.setText(R.string.EditProfile);
    }

    public boolean isStoargePermissionGranted() {
        // Runtime permission checks exist only from API 23; on older versions this returns true at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("permisson", "Permission is granted");
                return true;
            } else {

                Log.v("permisson", "Permission is denied");
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("permisson", "Permission is granted");
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, empty results and other request codes are ignored; the dialog is shown
        // here because UpdateUserImage's callbacks dismiss it without showing it.
        if (resultCode == Activity.RESULT_OK && null != data && requestCode == GalleryrequestCode) {
            ShowLoadingDialog();
            ImageUri = data.getData();
            presenter.UpdateUserImage(ImageUri);
        }
    }
}
