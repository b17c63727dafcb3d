/*
 * Declares what the profile editing screen asks of its presenter: loading stored data, validating
 * input, and updating profile, password and image.
 */
package com.bravador.taxiorder.Main.More.EditUserPofile.Prsenter;

import android.net.Uri;

public interface EditUserProfilePresenterInterface {

    void UpdateUserData();

    void GetUserData();

    void updatePassword(String newPassword, String NewPass_confirmation, String oldPassword);

    void VaildData(String newPassword, String oldPassword, String NewPass_confirmation);

    void UpdateUserImage(Uri imageUri);
}
