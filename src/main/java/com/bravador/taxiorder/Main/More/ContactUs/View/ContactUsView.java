/*
 * Contact screen actions: show loading, and check the connection before sending.
 */
package com.bravador.taxiorder.Main.More.ContactUs.View;

public interface ContactUsView {
    void ShowProgress();

    void IsInternetAvailable();
}
