/*
 * Contract for the splash presenter: one call that sets the screen's state.
 */
package com.bravador.taxiorder.Splash;

public interface SplashViewPresenter {
    void loading();
}
