/*
 * Shows a paged, scrolling list of providers near the user, with a rotating news headline above
 * it. The isDelivery argument decides whether these are delivery providers or big cars.
 * onCreateView binds the views and calls setupUI to build the presenter, adapter and Paginate,
 * then starts observing the user's location. Each location update requests a page, and dragging to
 * the end of the list requests the next one. The presenter calls back into the IDeliveryListView
 * methods here to append rows, set news, switch progress indicators or report errors. Tapping a
 * row opens a profile fragment with the provider's id and name and the user's coordinates.
 */
package com.bravador.taxiorder.Main.DeliveryList.View;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.bravador.taxiorder.Main.DeliveryList.DeliveryListAdapter;
import com.bravador.taxiorder.Main.DeliveryList.DeliveryProfile.View.DeliveryProfileFragment;
import com.bravador.taxiorder.Main.DeliveryList.Presenter.DeliveryListPresenter;
import com.bravador.taxiorder.Main.MainUserActivity;
import com.bravador.taxiorder.Models.DeliveryListResponse.News;
import com.bravador.taxiorder.Models.DeliveryListResponse.Provider;
import com.bravador.taxiorder.Models.Paginate;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedClass;
import com.bravador.taxiorder.Utilities.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

public class DeliveryListFragment extends Fragment implements IDeliveryListView {
    private static final String TAG = "DeliveryListFragment";
    DeliveryListPresenter mDeliveryListPresenter;
    List<Provider> mDeliveryList;
    DeliveryListAdapter mDeliveryListAdapter;
    LinearLayoutManager mLinearLayoutManager;
    private String token, language;
    /**
     * Set when the user starts a drag and cleared once a load-more is sent, so each drag requests
     * at most one extra page.
     */
    private boolean Loading;

    /**
     * Last location reported by the observer. It is used for load-more requests and passed to the
     * profile screen, and it stays null until the first update arrives.
     */
    private LatLng currentLatLng ;
    /**
     * The location being observed. A new one replaces it on each load, so one location update
     * sends one request.
     */
    private LiveData<LatLng> myLocation;
    /**
     * Only permission results carrying this request code are handled in
     * onRequestPermissionsResult.
     */
    private static final int LOCATION_PERMISSION_REQUEST = 1234;
    private boolean mLocationGranted = false;
    /**
     * Chooses the endpoint for every request. setupUI reads it from the isDelivery argument,
     * defaulting to the delivery list.
     */
    private boolean isDeliveryList = true;
    @BindView(R.id.v_loading) View v_loading;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.v_empty) View v_empty;
    @BindView(R.id.textView_News_HeadLine)
    TextView textView_News_HeadLine;
    View view;
    /**
     * current is the index of the next headline to show and count is the number of headlines;
     * slide wraps current back to 0 when it reaches count.
     */
    int current = 0;
    int count = 0;
    List<News> newsList;
    /** Runs the headline rotation; its pending step is dropped when news is set again or the view goes. */
    Handler handler = new Handler();

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    /**
     * Page state shared with the presenter, which changes it after each successful reply. It
     * starts at page 1 with total 0.
     */
    private Paginate mPaginate;


    @BindView(R.id.v_connectionProblem)
    View v_connectionProblem;

    public DeliveryListFragment() {
        // Required empty public constructor
    }






    @SuppressLint("CheckResult")
    public void getDataAfterInternetCheck()
    {
        // Nothing is requested unless both location permission and GPS are on; otherwise the
        // screen is left unchanged.
        if (ParentClass.hasLocationPermission(getActivity()) && ParentClass.isGpsOpened(getActivity()))
        {

            if (myLocation != null)
                myLocation.removeObservers(this);
            myLocation = ParentClass.getMyLocation(getActivity());
            // Each update sends a first-load request with the current mPaginate, so the page sent
            // is whatever earlier replies moved it to. The connection-problem view is hidden once
            // the request has been sent.
            myLocation.observe(DeliveryListFragment.this, new Observer<LatLng>() {
                @Override
                public void onChanged(LatLng userCurrentLocation) {
                    currentLatLng = userCurrentLocation;
                    Log.e("location", userCurrentLocation.latitude+"");
                    if (isDeliveryList)
                        mDeliveryListPresenter.getDeliveryList(token,language,currentLatLng,mPaginate,false);
                    else
                        mDeliveryListPresenter.getBigCarList(token,language,currentLatLng,mPaginate,false);
                    v_connectionProblem.setVisibility(View.GONE);
                }
            });

        }
    }

    @Override
    public void OnDeliveryListResponse(List<Provider> deliveryList)
    {
        hideProgressDialog();
        hideLoadMoreProgress();
        // A null or empty page shows the empty view but leaves rows already added in place. A
        // non-empty page is appended to the list, not swapped in for it.
        if (deliveryList != null && deliveryList.size() > 0)
        {
            mDeliveryListAdapter.addDeliveryList(deliveryList);
            v_empty.setVisibility(View.GONE);
        }
        else
        {
            v_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupUI()
    {
        // getArguments() must be set by whoever creates this fragment; a missing isDelivery key
        // means the delivery list.
        isDeliveryList = getArguments().getBoolean("isDelivery",true);
        mDeliveryListPresenter = new DeliveryListPresenter(this);
        // The stored token is prefixed with "Bearer " once here and reused for every request.
        token = "Bearer " + SharedPrefManager.getInstance(getContext()).getUserData().getToken();
        language = ParentClass.getLocalization(getContext());
        mDeliveryList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mDeliveryListAdapter = new DeliveryListAdapter(mDeliveryList);
        rv_deliveryList.setHasFixedSize(true);
        rv_deliveryList.setLayoutManager(mLinearLayoutManager);
        rv_deliveryList.setAdapter(mDeliveryListAdapter);
        // Total stays 0 until the first reply arrives, so the scroll check 1 <= 0 is false and no
        // load-more can fire before then.
        mPaginate = new Paginate();
        mPaginate.setCurrentPage(1);
        mPaginate.setTotal(0);
        rv_deliveryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
                    Loading = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward or zero scrolls are checked. Example: 5 visible rows starting at
                // position 15 out of 20 gives 5 + 15 >= 20, the end of the list. With currentPage
                // 3 and total 3 the next page is requested, and once currentPage passes total no
                // more requests are made.
                if (dy >= 0)
                {
                    int visibleItemCount = mLinearLayoutManager.getChildCount();
                    int totalItemCount = mLinearLayoutManager.getItemCount();
                    int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                    if (Loading && (visibleItemCount + firstVisibleItemPosition >= totalItemCount ) && mPaginate.getCurrentPage() <= mPaginate.getTotal()) {
                        if (isDeliveryList)
                            mDeliveryListPresenter.getDeliveryList(token,language,currentLatLng,mPaginate,true);
                        else
                            mDeliveryListPresenter.getBigCarList(token,language,currentLatLng,mPaginate,true);
                        Loading = false;
                    }
                }
            }
        });
        handleOnDeliveryListItemClick();
        handleActionBar();
    }

    @Override
    public void showProgressDialog()
    {
      v_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressDialog()
    {
        v_loading.setVisibility(View.GONE);
    }


    @Override
    public void showLoadMoreProgress()
    {
        progress_bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadMoreProgress()
    {
        progress_bar.setVisibility(View.GONE);
    }













    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_delivery_list, container, false);
        // Binding must come first, because setupUI and the news code use the bound views.
        ButterKnife.bind(this,view);
        ((MainUserActivity)getActivity()).HideButtomNaviation();
        // setupUI must run before getDataAfterInternetCheck, because the location observer uses
        // the presenter, token and Paginate it creates.
        setupUI();
        newsList = new ArrayList<>();
        getDataAfterInternetCheck();
        // A marquee-ellipsized TextView only scrolls its text while selected, so the headline is
        // selected up front.
        textView_News_HeadLine.setSelected(true);
        return view;
    }

    /**
     * Empty news hides the headline. Otherwise the first title is shown at once and the rest
     * rotate every 4 seconds. News that arrives after the view has gone is dropped.
     */
    @Override
    public void setNews(List<News> newsList) {
        if (getView() == null)
            return;
        handler.removeCallbacksAndMessages(null);
        current = 0;
        this.newsList = newsList;
        if(newsList.size()==0){
            textView_News_HeadLine.setVisibility(View.GONE);
           }
        else{
            count = newsList.size();
            // Example with 3 titles: title 0 shows at once and current becomes 1. slide then shows
            // titles 1 and 2 at 4-second steps, wraps to 0, and keeps cycling. With one title, the
            // same title is set again every 4 seconds.
            textView_News_HeadLine.setText(this.newsList.get(current).getTitle());
            current++;
            slide();
            textView_News_HeadLine.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Schedules one step at a time: each step shows newsList[current], advances, and schedules the
     * next. When current reaches count, it resets to 0 and schedules again at once. The cycle
     * never ends by itself and stops only when the handler's callbacks are removed.
     */
    private void slide(){
        if(count!=current)
            handler.postDelayed(() -> {
                textView_News_HeadLine.setText(newsList.get(current).getTitle());
                current++;
                slide();
            }, 4000);
        else
        {
            current = 0;
            slide();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getErrorMessage(String msg, Throwable throwable)
    {
        // The user may have left before the answer came.
        if (getContext() == null)
            return;
        // Both indicators are hidden, since the failed request may have been a first load or a
        // load-more.
        hideProgressDialog();
        hideLoadMoreProgress();
        // A throwable comes only from a failed call and goes to the shared exception handler; a
        // server or HTTP message is shown as a toast.
        if (throwable != null)
         ParentClass.handleException(getContext(),throwable);
        else
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedClass.back(view,getContext(),getFragmentManager());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }

    @BindView(R.id.rv_deliveryList)RecyclerView rv_deliveryList;

    private void handleOnDeliveryListItemClick()
    {
        mDeliveryListAdapter.setOnClickListener(new DeliveryListAdapter.DeliveryListClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                ParentClass.replaceFragment(getDeliveryProfileFragment(position),getString(R.string.delivery_profile));
            }
        });
    }

    private Fragment getDeliveryProfileFragment(int position)
    {
        Bundle mBundle = new Bundle();
        // position indexes mDeliveryList, the list handed to the adapter in setupUI. currentLatLng
        // is already set when any row exists, because rows only come from requests sent after a
        // location update.
        mBundle.putString("id",String.valueOf(mDeliveryList.get(position).getId()));
        mBundle.putString("name",mDeliveryList.get(position).getName());
        mBundle.putString("lat",String.valueOf(currentLatLng.latitude));
        mBundle.putString("lng",String.valueOf(currentLatLng.longitude));
        Fragment mFragment = new DeliveryProfileFragment();
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    private void handleActionBar()
    {
        tv_title.setText(getString(R.string.delivery_list));
    }

    @OnClick(R.id.iv_back)void handleBackClick()
    {
        getFragmentManager().popBackStack();
    }

    /**
     * Retrying rebuilds the location observer, so the next location update sends a fresh
     * first-load request.
     */
    @OnClick(R.id.v_connectionProblem)void retryGettingData()
    {
        getDataAfterInternetCheck();
    }


    /**
     * Every entry in grantResults must be granted, and an empty array counts as refused. On a full
     * grant, the data load starts right away.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mLocationGranted = false;
        switch (requestCode)
        {
            case LOCATION_PERMISSION_REQUEST:
                if (grantResults.length > 0)
                {
                    for (int i = 0; i < grantResults.length; i++)
                    {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                        {
                            mLocationGranted = false;
                            return;
                        }
                    }
                    Log.v(TAG,"Permissions Granted");
                    mLocationGranted = true;
                    getDataAfterInternetCheck();
                }
                else
                {
                    Log.v(TAG,"Permissions not Granted");
                    mLocationGranted = false;
                }
                break;
        }
    }
}
