/*
 * One-method callback interface; each implementer decides what onRetryClick does.
 */
package com.bravador.taxiorder.Utilities;

public interface IInternetUtility {
    void onRetryClick();
}
