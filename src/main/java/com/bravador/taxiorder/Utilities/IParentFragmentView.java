/*
 * Contract for a view: UI setup, show and hide pairs for a progress dialog and a load-more
 * indicator, and error reporting.
 */
package com.bravador.taxiorder.Utilities;

public interface IParentFragmentView {
    void setupUI();

    void showProgressDialog();

    void hideProgressDialog();

    void showLoadMoreProgress();

    void hideLoadMoreProgress();

    void getErrorMessage(String message, Throwable t);

}
