/*
 * Declares what a chat screen offers its presenter: loading, empty and connection-problem states,
 * building the message list, receiving a page of messages with its pagination, and sending a
 * message.
 */
package com.bravador.taxiorder.Main.MyConversations.Chatt.View;

import com.bravador.taxiorder.Models.ChattResponse.Message;
import com.bravador.taxiorder.Models.ChattResponse.Paginate;

import java.util.List;

public interface ChattView
{
    void ShowProgress();

    void ShowConnectionProplem();

    void DismissProgress();

    void DismissConnectionProplem();

    void SetUpUi(List<Message> mylist);

    void onMessageRecived(List<Message> mylist, Paginate paginate, boolean loaded);

    void IsInternetAvailable();

    void ShowEmpty();

    void DismissEmpty();

    void sendMsg(String message);

}
