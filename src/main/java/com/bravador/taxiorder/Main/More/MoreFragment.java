/*
 * Drives the "more" screen. On creation it fills the avatar, name and phone from the user data
 * stored by SharedPrefManager, then routes taps on the menu rows and the avatar to other fragments
 * through ParentClass.replaceFragment. The logout row sends a request to the server carrying the
 * stored token and current localization, and only after both the HTTP result and the body status
 * succeed does it clear local user data, open LoginActivity and finish the current activity.
 * Failures show a toast instead.
 */
package com.bravador.taxiorder.Main.More;

import android.content.Intent;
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

import com.bravador.taxiorder.Authentication.Login.LoginActivity;
import com.bravador.taxiorder.Main.MainUserActivity;
import com.bravador.taxiorder.Main.More.AboutUs.AboutUsFragment;
import com.bravador.taxiorder.Main.More.ContactUs.View.ContactUsFragment;
import com.bravador.taxiorder.Main.More.Notifications.View.NotificationsListFragment;
import com.bravador.taxiorder.Main.More.SwitchLangauge.SwitchLangaugeFragment;
import com.bravador.taxiorder.Main.More.TermsAndCondtions.TermsAndConditionsFragment;
import com.bravador.taxiorder.Main.More.UserProfile.View.UserProfileFragment;
import com.bravador.taxiorder.Models.LogOutResponse;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Remote.ApiUtils;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedClass;
import com.bravador.taxiorder.Utilities.SharedPrefManager;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreFragment extends Fragment {
    @BindView(R.id.ivChangePic) CircleImageView ivChangePic;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tv_phone) TextView tv_phone;
    @BindView(R.id.tv_title) TextView tv_title;

    View view;

    /**
     * Both are set only inside LogOut, just before the request that uses them.
     */
    String token, language;

    public MoreFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.more_fragment, container, false);
        // Must run before the title is set and GetUserData runs, since both write to bound views.
        ButterKnife.bind(this, view);
        ((MainUserActivity)getActivity()).ShowButtomNav();
        tv_title.setText(getString(R.string.more));
        // User data is read only when the view is created, so later changes appear only after the
        // view is inflated again.
        GetUserData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume together with resetting the bottom navigation to the "more" item.
        SharedClass.back(view, getContext(), getFragmentManager());
        ((MainUserActivity)getActivity()).setButtomNavSelectedItemId(R.id.nav_more);

    }

    /**
     * The avatar is listed alongside the menu rows, so tapping the picture opens the profile
     * screen.
     */
    @OnClick({R.id.relativeTerms, R.id.relativeContactUs, R.id.relativeWhoAreWe, R.id.relativeNotifications, R.id.relativeLanguage, R.id.ivChangePic})
    public void HandleClicks(View view){
        switch (view.getId()){
            case R.id.ivChangePic:
                ParentClass.replaceFragment(new UserProfileFragment(), getString(R.string.Profile));

                break;
            case R.id.relativeTerms:
                ParentClass.replaceFragment(new TermsAndConditionsFragment(), getString(R.string.terms_And_conditions));

                break;
            case R.id.relativeContactUs:
                ParentClass.replaceFragment(new ContactUsFragment(), getString(R.string.ContactUs));


                break;
            case R.id.relativeWhoAreWe:
                ParentClass.replaceFragment(new AboutUsFragment(), getString(R.string.about_us));

                break;
            case R.id.relativeLanguage:
                ParentClass.replaceFragment(new SwitchLangaugeFragment(), getString(R.string.Switchlanguage));

                break;
            case R.id.relativeNotifications:
                ParentClass.replaceFragment(new NotificationsListFragment(), getString(R.string.notifications));

                break;
        }
    }

    @OnClick(R.id.relativeLogOut)
    void LogOut(){
        // The server expects the token in "Bearer <token>" form; the stored user data must already
        // hold a token.
        token = "Bearer " + SharedPrefManager.getInstance(getContext()).getUserData().getToken();
        language = ParentClass.getLocalization(getContext());
        // The call runs asynchronously. The callbacks use getContext() and getActivity(), so they
        // do nothing once the fragment is detached (the user left the app or the activity was
        // recreated).
        ApiUtils.getMainNetwork().logOut(token, language).enqueue(new Callback<LogOutResponse>() {
            @Override
            public void onResponse(Call<LogOutResponse> call, Response<LogOutResponse> response) {
                if (getContext() == null) return;
                // Logout needs two checks: isSuccessful covers HTTP status 2xx, and getStatus is
                // the server's own success flag inside the body.
                if (response.isSuccessful()){
                    if (response.body().getStatus()){
                        // Local user data is wiped before the login screen starts, and finish
                        // removes this activity so back does not return to the logged-in screens.
                        SharedPrefManager.getInstance(getContext()).Logout();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                    else if (!response.body().getStatus())
                        Toast.makeText(getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
                else
                    Toast.makeText(getContext(), response.message(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<LogOutResponse> call, Throwable t) {
                if (getContext() == null) return;
                // Any transport or parsing failure shows the same generic server message; the
                // exception itself is not used.
                Toast.makeText(getContext(), getString(R.string.server_problem), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Reads the stored user record each time: the image is loaded only when its address is
     * non-empty, otherwise the layout's default avatar stays; while loading it shows a placeholder
     * and on failure a no-image drawable.
     */
    public void GetUserData() {
        if (!SharedPrefManager.getInstance(getContext()).getUserData().getImage().isEmpty())
            Picasso.get()
                    .load(SharedPrefManager.getInstance(getActivity()).getUserData().getImage())
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.no_image)
                    .into(ivChangePic);
        // Name and phone are set whether or not an image exists.
        tv_name.setText(SharedPrefManager.getInstance(getActivity()).getUserData().getName());
        tv_phone.setText(SharedPrefManager.getInstance(getActivity()).getUserData().getPhone());
    }


}
