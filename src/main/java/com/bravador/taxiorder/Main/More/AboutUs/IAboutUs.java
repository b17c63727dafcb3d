/*
 * Requests the About Us text for the given language code.
 */
package com.bravador.taxiorder.Main.More.AboutUs;

public interface IAboutUs
{

    void getAboutUs(String language);
}
