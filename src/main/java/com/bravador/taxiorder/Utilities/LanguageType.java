/*
 * Mutable holder for one public language string; the no-arg constructor leaves it null.
 */
package com.bravador.taxiorder.Utilities;

public class LanguageType {
    public String languageType;

    public LanguageType(){}
}
