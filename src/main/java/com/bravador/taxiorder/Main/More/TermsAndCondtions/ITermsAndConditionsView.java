package com.bravador.taxiorder.Main.More.TermsAndCondtions;

public interface ITermsAndConditionsView {
    public void showProgressDialog();

    public void hideProgressDialog();

    /**
     * throwable is null when the server answered, and error then holds the text to show.
     */
    public void getErrorMessage(String error, Throwable throwable);

    public void OnTermsAndConditionsResponse(String message);

    public void setupUI();
}
