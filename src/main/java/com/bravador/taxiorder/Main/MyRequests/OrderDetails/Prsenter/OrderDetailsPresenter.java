/*
 * Loads one order's details from the server and hands the result back to the order-details
 * fragment. The constructor builds the bearer token from stored user data once, and every request
 * from this presenter reuses it. GetOrderDetais queues an asynchronous call with the language, the
 * token and the order id. A successful reply with a true status passes the order data to
 * OnMyRequestsCome, which hides the progress view itself. Every other outcome hides the progress
 * view here and reports the problem.
 */
package com.bravador.taxiorder.Main.MyRequests.OrderDetails.Prsenter;

import android.widget.Toast;

import com.bravador.taxiorder.Main.MainNetwork;
import com.bravador.taxiorder.Main.MyRequests.OrderDetails.View.OrderDetailsFragment;
import com.bravador.taxiorder.Models.OderDetails.OrderDetails;
import com.bravador.taxiorder.Remote.ApiUtils;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedPrefManager;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailsPresenter implements OrderDetailsPresenterInterface {
    private OrderDetailsFragment context;
    private MainNetwork HomeNetwork;
    String userToken;


    public OrderDetailsPresenter(OrderDetailsFragment context) {
        this.context = context;
        HomeNetwork = ApiUtils.getMainNetwork();
        // Stored user data must exist here. The token is read only once, so a token that changes
        // later is not used by this presenter.
        userToken =   "Bearer " +  SharedPrefManager.getInstance(context.getActivity()).getUserData().getToken();

    }


    @Override
    public void GetOrderDetais(String id) {
        HomeNetwork.getOrderDetails(ParentClass.getLocalization(context.getContext()), userToken, id).enqueue(new Callback<OrderDetails>() {
            @Override
            public void onResponse(Call<OrderDetails> call, Response<OrderDetails> response) {
                // A screen left before the reply has no context to show it with.
                if (context.getContext() == null) return;
                if (response.isSuccessful()) {
                    // A null status makes requireNonNull throw rather than fall to the else
                    // branch. A false status means the server refused the request, and its message
                    // is shown.
                    if (Objects.requireNonNull(response.body().getStatus())) {
                        context.OnMyRequestsCome(response.body().getData());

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
            public void onFailure(Call<OrderDetails> call, Throwable t) {
                ParentClass.handleException(context.getContext(), t);
                // A failed call still hides the loading view, so the screen does not stay stuck in
                // its loading state.
                context.DismissProgress();
            }
        });


    }


}
