/*
 * Sends a contact message typed by the user.
 */
package com.bravador.taxiorder.Main.More.ContactUs.Prsenter;

public interface ContactUsPresenterInterface {
    void Send(String Msg);
}
