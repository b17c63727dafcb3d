/*
 * Declares the presenter call that fetches one page of conversations.
 */
package com.bravador.taxiorder.Main.MyConversations.Presenter;

public interface MyConersationsPresenterInterface
{
    void GetMyConversations(int page);

}
