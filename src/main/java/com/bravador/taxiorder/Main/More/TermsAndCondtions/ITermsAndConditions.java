/*
 * Contract for requesting the terms-and-conditions text in a given language.
 */
package com.bravador.taxiorder.Main.More.TermsAndCondtions;

public interface ITermsAndConditions {
    public void getTermsAndConditions(String language);
}
