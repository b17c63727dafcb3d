/*
 * Fetches the signed-in user's conversation list for a MyConersationsListFragment and reports the
 * result back to it. The constructor reads the stored token once and prefixes it with "Bearer ",
 * so every request reuses the same header value. GetMyConversations sends that token with the
 * localization and the page number, and handles the reply asynchronously. Page 1 reaches the
 * fragment with loaded false so the list is rebuilt, and later pages with loaded true so they are
 * appended. A failed reply hides the loader and shows a toast, or passes the error to
 * ParentClass.handleException.
 */
package com.bravador.taxiorder.Main.MyConversations.Presenter;

import android.widget.Toast;

import com.bravador.taxiorder.Main.MainNetwork;
import com.bravador.taxiorder.Main.MyConversations.View.MyConersationsListFragment;
import com.bravador.taxiorder.Models.MyConversationsResponse.MyConversationsResponse;
import com.bravador.taxiorder.Remote.ApiUtils;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedPrefManager;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyConversationPresenter implements MyConersationsPresenterInterface
{
    private MyConersationsListFragment context;
    private MainNetwork HomeNetwork;
    String userToken;

    public MyConversationPresenter(MyConersationsListFragment mycontext)
    {
        this.context = mycontext;
        HomeNetwork = ApiUtils.getMainNetwork();
        // The fragment must already be attached here, because the token is read through its
        // activity.
        userToken = SharedPrefManager.getInstance(context.getActivity()).getUserData().getToken();
        userToken = "Bearer " + userToken;
    }

    @Override
    public void GetMyConversations(final int page)
    {
        HomeNetwork.getConversations(userToken, ParentClass.getLocalization(context.getContext()), page).enqueue(new Callback<MyConversationsResponse>()
        {
            @Override
            public void onResponse(Call<MyConversationsResponse> call, Response<MyConversationsResponse> response)
            {
                // A screen left before the reply has no context to show it with.
                if (context.getContext() == null) return;
                if (response.isSuccessful())
                {
                    // A true status counts as success; requireNonNull throws if the status is null
                    // instead of treating it as false.
                    if (Objects.requireNonNull(response.body().getStatus()))
                    {
                        // For example, page 1 passes loaded false and page 3 passes loaded true.
                        if (page == 1)
                            context.OnMyConversationCome(response.body().getData().getChats(), response.body().getData().getPaginate(), false);
                        else
                            context.OnMyConversationCome(response.body().getData().getChats(), response.body().getData().getPaginate(), true);
                    } else
                    {
                        context.DismissProgress();
                        Toast.makeText(context.getContext(), response.body().getmsg(), Toast.LENGTH_SHORT).show();
                    }

                } else
                {
                    context.DismissProgress();
                    Toast.makeText(context.getContext(), response.message(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<MyConversationsResponse> call, Throwable t)
            {
                // The error is handed to ParentClass before the loader is hidden.
                ParentClass.handleException(context.getContext(), t);
                context.DismissProgress();
            }
        });
    }



}
