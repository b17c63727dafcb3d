package com.bravador.taxiorder.Authentication.Login;

/**
 * Contract for the login presenter: login validates input, then starts the request.
 */
public interface LoginViewPresenter {

    void login();

}
