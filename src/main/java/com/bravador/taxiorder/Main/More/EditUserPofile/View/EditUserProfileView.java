/*
 * Declares the callbacks the profile editing screen offers: loading and connection indicators,
 * image refresh, closing, connectivity check and the loading dialog.
 */
package com.bravador.taxiorder.Main.More.EditUserPofile.View;

public interface EditUserProfileView {

    void ShowProgress();

    void ShowConnectionProplem();

    void DismissProgress();

    void DismissConnectionProplem();

    void SetUpUi();

    void OnUpdateUserProfile();

    void IsInternetAvailable();

    void ShowLoadingDialog();
}
