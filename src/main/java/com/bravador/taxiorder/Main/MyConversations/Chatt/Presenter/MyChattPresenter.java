/*
 * Runs the chat screen's three network calls through Retrofit and writes each result straight back
 * into the ChattFragment, reaching into its public adapter, list, RecyclerView and rating dialog.
 * Every call carries the device localization and a bearer token read once from stored user data in
 * the constructor. Each onResponse handler checks that the fragment still has a context before
 * touching it, though EndChat closes the rating dialog first. Pending rows the fragment added are
 * removed here when sending fails or a history load fails.
 */
package com.bravador.taxiorder.Main.MyConversations.Chatt.Presenter;

import android.widget.Toast;

import com.bravador.taxiorder.Main.MainNetwork;
import com.bravador.taxiorder.Main.MyConversations.Chatt.View.ChattFragment;
import com.bravador.taxiorder.Models.ChattResponse.ChattResponse;
import com.bravador.taxiorder.Models.ChattResponse.Message;
import com.bravador.taxiorder.Models.CloseResponse.CloseResponse;
import com.bravador.taxiorder.Models.SendMessageResponse.SendMessageResponse;
import com.bravador.taxiorder.Remote.ApiUtils;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedPrefManager;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyChattPresenter implements ChattPresenterInterface {
    private ChattFragment context;
    private MainNetwork HomeNetwork;
    String userToken;
    public MyChattPresenter(ChattFragment context) {
        this.context = context;
        HomeNetwork = ApiUtils.getMainNetwork();
        // The token is fixed for this presenter's life; the stored user data must exist when the
        // fragment creates the presenter.
        userToken = "Bearer " + SharedPrefManager.getInstance(context.getActivity()).getUserData().getToken();

    }

    @Override
    public void GetMessages(final int page, String chat_id, boolean Isclient) {
        HomeNetwork.getChat(userToken, ParentClass.getLocalization(context.getContext()), chat_id, page)
                .enqueue(new Callback<ChattResponse>() {
                    @Override
                    public void onResponse(Call<ChattResponse> call, Response<ChattResponse> response) {
                        // A screen left before the reply has no context to show it with.
                        if (context.getContext() == null) return;
                        if (response.isSuccessful()) {
                            // requireNonNull makes a null status throw rather than count as false;
                            // true means the reply carries messages.
                            if (Objects.requireNonNull(response.body().getStatus())) {
                                // Page 1 is the first load and makes the fragment rebuild its
                                // list; any later page goes as a load-more and is prepended.
                                // Either way the list is reversed in place first, so a page
                                // received as [c, b, a] reaches the fragment as [a, b, c].
                                if (page == 1) {
                                    List<Message> messageList = response.body().getData().getMessages();
                                    Collections.reverse(messageList);
                                    context.onMessageRecived(messageList,
                                            response.body().getData().getPaginate(), false);
                                } else {
                                    List<Message> messageList = response.body().getData().getMessages();
                                    Collections.reverse(messageList);
                                    context.onMessageRecived(messageList,
                                            response.body().getData().getPaginate(), true);
                                }
                            } else {
                                // A reply with status false still ends the loading state and shows
                                // the server's message.
                                context.DismissProgress();
                                Toast.makeText(context.getContext(), response.body().getMsg(),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            context.DismissProgress();
                            Toast.makeText(context.getContext(), response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ChattResponse> call, Throwable t) {
                        ParentClass.handleException(context.getContext(), t);
                        context.DismissProgress();
                        // A failed load also drops every pending "sending" row.
                        context.chattListAdapter.removeOfflineMessage();
                    }
                });
    }

    @Override
    public void SendMessage(String cart_id, String chatid, String Message) {
        // Unlike the other two calls, this request takes the localization before the token.
        HomeNetwork.SendMessage(ParentClass.getLocalization(context.getContext()), userToken, cart_id,
                chatid, Message)
                .enqueue(new Callback<SendMessageResponse>() {
                    @Override
                    public void onResponse(Call<SendMessageResponse> call, Response<SendMessageResponse> response) {
                        // A screen left before the reply has no context to show it with.
                        if (context.getContext() == null) return;
                        if (response.isSuccessful()) {
                            if (Objects.requireNonNull(response.body().getStatus())) {
                                // The pending row is left in place here; it goes when a realtime
                                // message arrives or a later load or send fails.
                                context.rv_chatList.scrollToPosition(context.messagesList.size() - 1);
                            } else {
                                context.DismissProgress();
                                Toast.makeText(context.getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                context.chattListAdapter.removeOfflineMessage();
                            }
                        } else {
                            // An HTTP error shows the status message and drops pending rows, just
                            // as a false status does.
                            context.DismissProgress();
                            Toast.makeText(context.getContext(), response.message(), Toast.LENGTH_SHORT).show();
                            context.chattListAdapter.removeOfflineMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<SendMessageResponse> call, Throwable t) {
                        ParentClass.handleException(context.getContext(), t);
                        context.DismissProgress();
                        context.chattListAdapter.removeOfflineMessage();
                    }
                });
    }

    @Override
    public void EndChat(String chat_id, String rating, String answer) {
        // The request takes the answer before the rating, the reverse of this method's parameter
        // order.
        HomeNetwork.CloseChat(userToken, ParentClass.getLocalization(context.getContext()),
                chat_id, answer, rating)
                .enqueue(new Callback<CloseResponse>() {
                    @Override
                    public void onResponse(Call<CloseResponse> call, Response<CloseResponse> response) {
                        // The dialog closes before the context check, so it goes away even if the
                        // screen was left; RateDialog must have run for this field to be set.
                        context.Ratedialog.dismiss();
                        // A screen left before the reply has no context to show it with.
                        if (context.getContext() == null) return;
                        if (response.isSuccessful()) {
                            if (Objects.requireNonNull(response.body().isStatus())) {
                                // A closed chat leaves the chat screen by popping the back stack.
                                context.getFragmentManager().popBackStack();
                            } else {
                                context.DismissProgress();
                                Toast.makeText(context.getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            context.DismissProgress();
                            Toast.makeText(context.getContext(), response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CloseResponse> call, Throwable t) {
                        ParentClass.handleException(context.getContext(), t);
                        // On a network failure only the dialog closes and the chat screen stays
                        // open.
                        context.Ratedialog.dismiss();
                    }
                });
    }
}
