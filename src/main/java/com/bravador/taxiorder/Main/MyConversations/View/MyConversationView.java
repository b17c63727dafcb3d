/*
 * Declares what the conversation list screen offers its presenter: loading, empty and
 * connection-problem states, building the list, receiving a page of chats with its pagination, and
 * opening a chat.
 */
package com.bravador.taxiorder.Main.MyConversations.View;

import com.bravador.taxiorder.Models.MyConversationsResponse.Chat;
import com.bravador.taxiorder.Models.MyConversationsResponse.Paginate;

import java.util.List;

public interface MyConversationView
{
    void ShowProgress();

    void ShowConnectionProplem();

    void DismissProgress();

    void DismissConnectionProplem();

    void SetUpUi(List<Chat> mylist);

    void OnMyConversationCome(List<Chat> mylist, Paginate paginate, boolean loaded);

    void IsInternetAvailable();

    void ShowEmpty();

    void DismissEmpty();

    void OpenChatPage(String position);
}
