/*
 * Network actions of the chat screen: load a page of messages, send one message, and close a chat
 * with a rating and a yes/no answer.
 */
package com.bravador.taxiorder.Main.MyConversations.Chatt.Presenter;

public interface ChattPresenterInterface {
    public void GetMessages(int page,String chat_id,boolean IsClient);
    public void SendMessage(String Cart_id,String chat_id,String message);
    public void EndChat(String id, String rating, String answer);
}
