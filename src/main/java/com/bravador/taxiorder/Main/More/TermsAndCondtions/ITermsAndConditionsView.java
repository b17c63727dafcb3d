package com.bravador.taxiorder.Main.More.TermsAndCondtions;

public interface ITermsAndConditionsView {
    public void showProgressDialog();

    public void hideProgressDialog();

    /**
     * TypeOfError is null when the server answered, and error then holds the text to show.
     */
    public void getErrorMessage(String error, Throwable TypeOfError);

    public void OnTermsAndConditionsResponse(String message);

    public void setupUI();
}
