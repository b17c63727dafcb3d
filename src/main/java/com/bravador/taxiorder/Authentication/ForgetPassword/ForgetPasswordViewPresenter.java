/*
 * Contract that the activity's Continue click calls to start password recovery.
 */
package com.bravador.taxiorder.Authentication.ForgetPassword;

public interface ForgetPasswordViewPresenter {


    void forgetPassword();

}
