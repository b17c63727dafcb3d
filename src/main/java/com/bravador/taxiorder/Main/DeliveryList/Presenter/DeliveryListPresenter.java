/*
 * Fetches one page of nearby providers for the view, from either the delivery endpoint or the
 * big-car endpoint, and routes the reply back through IDeliveryListView. Each call shows a
 * progress indicator, then sends the token, language, current page and the user's coordinates. On
 * a good reply it updates the caller's Paginate before handing over the providers, and it passes
 * news on only for page 1. The view hides the indicators in its result and error callbacks, not
 * this class. Because Paginate belongs to the caller and is changed here, the caller sees the new
 * page state after each successful reply.
 */
package com.bravador.taxiorder.Main.DeliveryList.Presenter;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.bravador.taxiorder.Main.DeliveryList.View.IDeliveryListView;
import com.bravador.taxiorder.Models.DeliveryListResponse.DeliveryListResponse;
import com.bravador.taxiorder.Models.Paginate;
import com.bravador.taxiorder.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliveryListPresenter implements IDeliveryList
{
    private static final String TAG = "DeliveryListPresenter";
    /**
     * The only view this presenter reports to; it is set once in the constructor.
     */
    IDeliveryListView mView;

    public DeliveryListPresenter(IDeliveryListView deliveryListView)
    {
        Log.v(TAG,"Delivery List Presenter created");
        this.mView = deliveryListView;
    }


    /**
     * isLoadMore picks the indicator: the full-screen one for a first load, the small one for
     * appending a page. The page number sent is whatever earlier successful replies have left in
     * paginate.
     */
    @Override
    public void getDeliveryList(String token, String lang, LatLng deliveryUserLocation,Paginate paginate,boolean isLoadMore)
    {
        Log.v("hhh",deliveryUserLocation.latitude+" " + deliveryUserLocation.longitude);
        Log.v(TAG,"Requesting Delivery List Data for location with lat: " + deliveryUserLocation.latitude +
        " ,lng : "+ deliveryUserLocation.longitude);
        if (!isLoadMore)
            mView.showProgressDialog();
        else
            mView.showLoadMoreProgress();
        ApiUtils.getMainNetwork().getDeliveryList(token,lang,paginate.getCurrentPage(),deliveryUserLocation.latitude,deliveryUserLocation.longitude)
                .enqueue(new Callback<DeliveryListResponse>() {
                    // Retrofit on Android delivers this callback on the main thread, so the view
                    // can be touched directly.
                    @Override
                    public void onResponse(Call<DeliveryListResponse> call, Response<DeliveryListResponse> response) {
                        Log.v(TAG,"Delivery List Response Arrived ");
                        response.raw().request().url();
                        // Three outcomes reach the view: providers on success, the server's msg
                        // when status is false, or the HTTP reason phrase for a non-2xx reply. The
                        // last two pass a null throwable, so the view shows them as plain text.
                        if (response.isSuccessful())
                        {
                            if (response.body().getStatus())
                            {
                                // This check must come before increasePage, because only the reply
                                // to page 1 may set the news that starts the headline rotation;
                                // later pages must not restart it.
                                if (paginate.getCurrentPage() == 1){
                                    mView.setNews(response.body().getData().getNews());
                                }
                                // increasePage runs only on success, so after a failed request the
                                // same page number is sent again next time. The total is stored
                                // before the rows are handed over, so the view's scroll check
                                // already sees it.
                                paginate.increasePage();
                                paginate.setTotal(response.body().getData().getProviders().getPaginate().getTotal());
                                mView.OnDeliveryListResponse(response.body().getData().getProviders().getProviders());
                            }
                            else
                            {
                                mView.getErrorMessage(response.body().getMsg(),null);
                            }
                        }
                        else
                        {
                            mView.getErrorMessage(response.message(),null);
                        }
                    }

                    // Network and conversion failures land here. Passing the throwable lets the
                    // view use its exception handling instead of a toast.
                    @Override
                    public void onFailure(Call<DeliveryListResponse> call, Throwable t) {
                        Log.v(TAG,"DeliveryList Response Exception :"+ t.getMessage());
                        mView.getErrorMessage(t.getMessage(),t);
                    }
                });
    }

    /**
     * Same flow as getDeliveryList, against the big-car endpoint. Results go to the same
     * OnDeliveryListResponse, so the view renders both kinds of list alike.
     */
    @Override
    public void getBigCarList(String token, String lang, LatLng bigCarUserLocation,Paginate paginate,boolean isLoadMore)
    {
        Log.v(TAG,"Requesting Big Car List Data for location with lat: " +bigCarUserLocation.latitude +
                " ,lng : "+ bigCarUserLocation.longitude);
        if (!isLoadMore)
            mView.showProgressDialog();
        else
            mView.showLoadMoreProgress();
        ApiUtils.getMainNetwork().getBigCarList(token,lang,paginate.getCurrentPage(),bigCarUserLocation.latitude,bigCarUserLocation.longitude)
                .enqueue(new Callback<DeliveryListResponse>() {
                    @Override
                    public void onResponse(Call<DeliveryListResponse> call, Response<DeliveryListResponse> response) {
                        Log.v(TAG,"Big Car List Response Arrived ");
                        response.raw().request().url();
                        if (response.isSuccessful())
                        {
                            if (response.body().getStatus())
                            {
                                // As above, news is applied only for the first page, and the check
                                // has to precede increasePage.
                                if (paginate.getCurrentPage() == 1){
                                    mView.setNews(response.body().getData().getNews());
                                }
                                paginate.increasePage();
                                paginate.setTotal(response.body().getData().getProviders().getPaginate().getTotal());
                                mView.OnDeliveryListResponse(response.body().getData().getProviders().getProviders());
                            }
                            else
                            {
                                mView.getErrorMessage(response.body().getMsg(),null);
                            }
                        }
                        else
                        {
                            mView.getErrorMessage(response.message(),null);
                        }
                    }

                    @Override
                    public void onFailure(Call<DeliveryListResponse> call, Throwable t) {
                        Log.v(TAG,"Big Car List Response Exception");
                        mView.getErrorMessage(t.getMessage(),t);
                    }
                });
    }
}
