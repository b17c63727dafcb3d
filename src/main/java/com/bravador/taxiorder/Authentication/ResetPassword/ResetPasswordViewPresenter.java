package com.bravador.taxiorder.Authentication.ResetPassword;

/**
 * Contract for the reset-password presenter: resetPassword validates input, then starts the
 * request.
 */
public interface ResetPasswordViewPresenter {

    void resetPassword();

}
