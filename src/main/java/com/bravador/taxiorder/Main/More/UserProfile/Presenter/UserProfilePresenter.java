/*
 * Reads the stored user record from SharedPrefManager and passes it straight back to the
 * fragment's OnMyProfileCome callback, all at once and with no network call.
 */
package com.bravador.taxiorder.Main.More.UserProfile.Presenter;

import com.bravador.taxiorder.Main.More.UserProfile.View.UserProfileFragment;
import com.bravador.taxiorder.Utilities.SharedPrefManager;

public class UserProfilePresenter implements UserProfilePresenterInterface{
    private UserProfileFragment context;

    public UserProfilePresenter(UserProfileFragment context) {
        this.context = context;
    }


    @Override
    public void GetUserData() {
        context.OnMyProfileCome(SharedPrefManager.getInstance(context.getContext()).getUserData());

    }
}
