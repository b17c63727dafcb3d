/*
 * Contact form that shows the logged-in user's name and email and sends a typed message.
 * onCreateView binds the views, fills in the user details from saved preferences and creates the
 * ContactUsPresenter. The send button checks for a connection and hands the text to the presenter.
 * The presenter shows loading through ShowProgress and dismisses the public LoadingDialog field
 * itself when the reply arrives.
 */
package com.bravador.taxiorder.Main.More.ContactUs.View;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorder.Main.MainUserActivity;
import com.bravador.taxiorder.Main.More.ContactUs.Prsenter.ContactUsPresenter;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedClass;
import com.bravador.taxiorder.Utilities.SharedPrefManager;

public class ContactUsFragment extends Fragment implements ContactUsView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_Email)
    TextView tv_Email;
    @BindView(R.id.et_aboutUs)
    TextView et_aboutUs;
    View view;
    ContactUsPresenter contactUsPresenter;
    /**
     * Public so the presenter can dismiss it; each ShowProgress call replaces it with a new
     * dialog.
     */
    public Dialog LoadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        ButterKnife.bind(this, view);
        ((MainUserActivity) getActivity()).HideButtomNaviation();
        tv_title.setText(R.string.ContactUs);
        // Saved user data must exist at this point, and the presenter's constructor also reads its
        // token.
        tv_userName.setText(SharedPrefManager.getInstance(getActivity()).getUserData().getName());
        tv_Email.setText(SharedPrefManager.getInstance(getActivity()).getUserData().getEmail());
        contactUsPresenter = new ContactUsPresenter(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        SharedClass.back(view, getContext(), getFragmentManager());
        ((MainUserActivity) getActivity()).HideButtomNaviation();
    }

    @Override
    public void ShowProgress() {
        // Touching outside the dialog and pressing back cannot cancel it, so it stays until the
        // presenter dismisses it.
        LoadingDialog = new Dialog(getContext(), R.style.NewDialog1);
        LoadingDialog.setContentView(R.layout.view_dialog_loading);
        LoadingDialog.setCanceledOnTouchOutside(false);
        LoadingDialog.setCancelable(false);
        LoadingDialog.show();
    }

    @Override
    public void IsInternetAvailable() {
        // Without a connection nothing is sent and only a toast appears.
        boolean Check = ParentClass.isInternetAvailable(getContext());
        if (Check) {
            contactUsPresenter.Send(et_aboutUs.getText().toString());
        } else {
            Toast.makeText(getContext(), getActivity().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both ids share one handler, and the id of the clicked view picks the action.
     */
    @OnClick({R.id.btnSend, R.id.iv_back})
    public void HandleClicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getFragmentManager().popBackStack();
                break;
            case R.id.btnSend:
                IsInternetAvailable();
                break;
        }
    }
}
