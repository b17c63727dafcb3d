/*
 * Lists the actions the verification screen asks of its presenter.
 */
package com.bravador.taxiorder.Authentication.VerificationCode;

public interface VerificationCodeViewPresenter {
    void secondStepCodeConformation();

    void activeAccount();

    void resetPassword();

    void resendCode();
}
