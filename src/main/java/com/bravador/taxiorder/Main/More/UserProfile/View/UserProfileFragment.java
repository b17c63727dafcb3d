/*
 * Shows the user's profile screen. On creation it binds the views with ButterKnife, creates a
 * presenter, hides the activity's bottom navigation and sets the title. Both onCreateView and
 * onResume call IsInternetAvailable, which asks the presenter for the stored user data. The
 * presenter answers through OnMyProfileCome, which fills the email, phone and name fields and
 * loads the avatar with Picasso. The back icon pops the back stack and the edit icon opens the
 * edit screen.
 */
package com.bravador.taxiorder.Main.More.UserProfile.View;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorder.Main.MainUserActivity;
import com.bravador.taxiorder.Main.More.EditUserPofile.View.EditUserProfileFragment;
import com.bravador.taxiorder.Main.More.UserProfile.Presenter.UserProfilePresenter;
import com.bravador.taxiorder.Models.UserResponse.Data;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedClass;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserProfileFragment extends Fragment implements UserProfileView {

    View view;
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

    @BindView(R.id.tv_username)
    TextView tv_username;

    @BindView(R.id.et_phone)
    TextView et_phone;

    @BindView(R.id.et_email)
    TextView et_email;

    @BindView(R.id.et_userName)
    TextView et_userName;

    UserProfilePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_user_profile_fragment, container, false);
        // Binding must run before the presenter or any view field is used, because the annotated
        // fields stay null until ButterKnife fills them.
        ButterKnife.bind(this, view);
        presenter=new UserProfilePresenter(this);

       ((MainUserActivity)getActivity()).HideButtomNaviation();
       HandelActionBar();


        IsInternetAvailable();

        return view;
    }



    @Override
    public void onResume() {
        super.onResume();
        SharedClass.back(view, getContext(), getFragmentManager());
        ((MainUserActivity) getActivity()).setButtomNavSelectedItemId(R.id.nav_more);
        // Reloads the stored profile on every resume, not only when the view is first created.
        IsInternetAvailable();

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
    public void SetUpUi(Data data) {
        et_email.setText(data.getEmail());
        et_phone.setText(data.getPhone());
        et_userName.setText(data.getName());
        // An empty image string skips the load entirely, so the view keeps whatever image it
        // already shows.
        if (data.getImage().length() > 0){
            Picasso.get().load(data.getImage()).placeholder(R.drawable.image_loading).error(R.drawable.no_image).into(IvUser);
        }

    }

    @Override
    public void OnMyProfileCome(Data data) {
        SetUpUi(data);

    }

    @Override
    public void IsInternetAvailable() {
        // Only requests the stored profile; the loading and connection-problem views are not shown
        // or hidden along this path.
        presenter.GetUserData();


    }

    private void HandelActionBar() {
        tv_title.setText(R.string.Profile);
    }

    @OnClick(R.id.iv_back)
    public void onback() {
        getFragmentManager().popBackStack();
    }

    @OnClick(R.id.iv_edit)
    public void EditProfile() {
        ParentClass.replaceFragment(new EditUserProfileFragment(), getString(R.string.EditProfile));
    }

}
