/*
 * Callbacks the presenter uses to drive the About Us screen's loading, content and error states.
 */
package com.bravador.taxiorder.Main.More.AboutUs;

public interface IAboutUsView
{

    void OnAboutUsResponse(String aboutUs);
    void setupUI();
    void showProgressDialog();
    void hideProgressDialog();
    void getErrorMessage(String message, Throwable t);
}
