package com.bravador.taxiorder.Authentication.SignUp;

/**
 * Contract for the sign-up presenter: signUp validates input, then starts the request.
 */
public interface SignUpViewPresenter {

    void signUp();

}
