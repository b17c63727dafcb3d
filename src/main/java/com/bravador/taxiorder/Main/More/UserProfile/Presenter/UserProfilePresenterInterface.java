/*
 * The call the profile fragment makes to ask its presenter for user data.
 */
package com.bravador.taxiorder.Main.More.UserProfile.Presenter;

public interface UserProfilePresenterInterface {
    void GetUserData();
}
