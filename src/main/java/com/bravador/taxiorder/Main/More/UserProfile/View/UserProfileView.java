/*
 * Callbacks for the profile screen: showing and hiding progress and connection problems, filling
 * the UI from a Data record, and triggering a reload.
 */
package com.bravador.taxiorder.Main.More.UserProfile.View;

import com.bravador.taxiorder.Models.UserResponse.Data;

public interface UserProfileView {
    void ShowProgress();
    void ShowConnectionProplem();
    void DismissProgress();
    void DismissConnectionProplem();
    void SetUpUi(Data data);
    void OnMyProfileCome(Data data);
    void  IsInternetAvailable();
}
