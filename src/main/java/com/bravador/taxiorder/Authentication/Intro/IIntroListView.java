/*
 * Callbacks IntroPresenter uses to drive the intro screen: toggling progress, reporting an error
 * with an optional Throwable, and delivering the loaded intro data.
 */
package com.bravador.taxiorder.Authentication.Intro;

import com.bravador.taxiorder.Authentication.Intro.IntroResponse.IntroResponse;

public interface IIntroListView {
    void setupUI();

    void showProgressDialog();

    void hideProgressDialog();

    void getErrorMessage(String error, Throwable t);

    void onIntroResponse(IntroResponse introResponse);

}
