/*
 * Fetches one page of the signed-in user's orders over Retrofit and passes the result to the
 * requests fragment. The constructor builds the bearer header once, and every call reuses it.
 * GetMyRequests enqueues the call asynchronously. The callback tells the fragment to replace its
 * list for page 1 or append for later pages. On a false status, an HTTP error or a transport
 * failure, it hides the fragment's loaders and reports the problem instead.
 */
package com.bravador.taxiorder.Main.MyRequests.Presenter;

import android.widget.Toast;

import com.bravador.taxiorder.Main.MainNetwork;
import com.bravador.taxiorder.Main.MyRequests.View.MyRequestsFragment;
import com.bravador.taxiorder.Models.OrdersResponse.OrdersResponse;
import com.bravador.taxiorder.Remote.ApiUtils;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedPrefManager;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyRequestsPresenter implements MyRequestsPresenterInterface {

    private MyRequestsFragment context;
    private MainNetwork HomeNetwork;
    String userToken;
    public MyRequestsPresenter(MyRequestsFragment context)
    {
        this.context=context;
        HomeNetwork = ApiUtils.getMainNetwork();
        // The token is read only at construction, so a token changed later is not seen by this
        // presenter.
        userToken = "Bearer "+ SharedPrefManager.getInstance(context.getActivity()).getUserData().getToken();

    }
    @Override
    public void GetMyRequests(final int page) {

        HomeNetwork.getMyOrders(
                ParentClass.getLocalization(context.getContext()),
                userToken,
                page
        ).enqueue(new Callback<OrdersResponse>() {
            @Override
            public void onResponse(Call<OrdersResponse> call, Response<OrdersResponse> response) {
                // A screen left before the reply has no context to show it with.
                if (context.getContext() == null) return;
                if(response.isSuccessful())
                {
                    if(Objects.requireNonNull(response.body().getStatus()))
                    {
                        // Page 1 replaces what the fragment shows; any higher page, e.g. page 3
                        // after scrolling, is appended to the existing adapter.
                        if (page==1)
                        {
                            context.OnMyRequestsCome(response.body().getData().getOrders(),response.body().getData().getPaginate(),false);
                        }else
                            context.OnMyRequestsCome(response.body().getData().getOrders(),response.body().getData().getPaginate(),true);

                    }else
                    {
                        // The server answered, but its status flag was false, so its own message
                        // is shown.
                        context.DismissProgress();
                        Toast.makeText(context.getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }else
                {
                    // A non-2xx reply: response.message() is the HTTP reason text, not a body
                    // field.
                    context.DismissProgress();
                    Toast.makeText(context.getContext(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OrdersResponse> call, Throwable t) {
                // On a transport or conversion failure, both loaders are hidden so the screen is
                // not left on a spinner.
                ParentClass.handleException(context.getContext() ,t);

                context.DismissProgress();
            }
        });

    }
}
