/*
 * Fetches the offers for one order page by page and accepts an offer, sending each result back to
 * the fragment that created the presenter. The bearer token is read once from stored user data
 * when the presenter is built and reused on every call, along with the current localization. Calls
 * run asynchronously through Retrofit, so replies reach the fragment later, when it may already
 * have been left. A successful accept pops the fragment off the back stack.
 */
package com.bravador.taxiorder.Main.MyRequests.Offeres.Prsenter;

import android.widget.Toast;

import com.bravador.taxiorder.Main.MainNetwork;
import com.bravador.taxiorder.Main.MyRequests.Offeres.View.OfferesListFragment;
import com.bravador.taxiorder.Models.OderDetails.OrderDetails;
import com.bravador.taxiorder.Models.OfferesResponse.OfferesResponse;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Remote.ApiUtils;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedPrefManager;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferesMyRequestsPresenter implements OfferesPresenterInterface  {
    private OfferesListFragment context;
    private MainNetwork HomeNetwork;
    String userToken;
    public OfferesMyRequestsPresenter(OfferesListFragment context) {
        this.context = context;
        HomeNetwork = ApiUtils.getMainNetwork();
        // The token is fixed here, so if the stored user data changes later, this presenter keeps
        // sending the old value.
        userToken = "Bearer " + SharedPrefManager.getInstance(context.getActivity()).getUserData().getToken();
    }

    @Override
    public void GetOfferes(String orderId,final int page) {
        HomeNetwork.getOfferes(ParentClass.getLocalization(context.getContext()), userToken, orderId,page)
                .enqueue(new Callback<OfferesResponse>() {
                    @Override
                    public void onResponse(Call<OfferesResponse> call, Response<OfferesResponse> response) {
                        // A screen left before the reply has no context to show it with.
                        if (context.getContext() == null) return;
                        if (response.isSuccessful()) {
                            // The HTTP call succeeded, but the body carries its own status flag,
                            // and requireNonNull throws if that flag is missing.
                            if (Objects.requireNonNull(response.body().getStatus())) {
                                // Page 1 passes false and later pages pass true, so the fragment
                                // can tell a first page from a following one.
                                if(page==1)
                                    context.OnOfferesCome(response.body().getData().getOffers(),response.body().getData().getPaginate(),false);
                                else
                                    context.OnOfferesCome(response.body().getData().getOffers(),response.body().getData().getPaginate(),true);
                            } else {
                               // A false status is treated as no offers, so the empty view is
                               // shown with that message.
                               context.DismissProgress();
                               context.ShowEmpty();
                               context.tv_empty.setText(context.getString(R.string.oops_no_offers_found));
                            }

                        } else {
                            context.DismissProgress();
                            // For an HTTP error, the status message from the response is shown.
                            Toast.makeText(context.getContext(), response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<OfferesResponse> call, Throwable t) {
                        ParentClass.handleException(context.getContext(), t);
                        context.DismissProgress();
                    }
                });
    }

    @Override
    public void AcceptOffer(String orderId) {
        HomeNetwork.AcceptOffer(ParentClass.getLocalization(context.getContext()), userToken, orderId)
                .enqueue(new Callback<OrderDetails>() {
                    @Override
                    public void onResponse(Call<OrderDetails> call, Response<OrderDetails> response) {
                        // The accept dialog is dismissed before the context check, so it closes
                        // even if the screen has been left.
                        context.AcceptDialog.dismiss();
                        // A screen left before the reply has no context to show it with.
                        if (context.getContext() == null) return;
                        if (response.isSuccessful()) {
                            if (Objects.requireNonNull(response.body().getStatus())) {
                               // The offer was accepted, so the user is taken back to the previous
                               // screen.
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
                    public void onFailure(Call<OrderDetails> call, Throwable t) {
                        ParentClass.handleException(context.getContext(), t);
                        context.AcceptDialog.dismiss();
                    }
                });
    }

}
