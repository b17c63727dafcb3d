/*
 * Shows the user's notifications as a list that loads further pages while scrolling, and lets them
 * open a related order or rate a driver. onCreateView binds views, runs setupUI, hides the
 * activity's bottom navigation and requests the first page when a connection is available. setupUI
 * builds the presenter, a list shared with the adapter, a Paginate starting at page 1, a scroll
 * listener that asks for later pages, and one rating dialog reused for every rating. Pages from
 * the presenter are appended through the adapter, and item clicks read the same list by position
 * to pick a destination fragment.
 */
package com.bravador.taxiorder.Main.More.Notifications.View;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.taxiorder.Main.MainUserActivity;
import com.bravador.taxiorder.Main.More.Notifications.NotificationListAdapter;
import com.bravador.taxiorder.Main.More.Notifications.Presenter.NotificationListPresenter;
import com.bravador.taxiorder.Main.MyRequests.Offeres.View.OfferesListFragment;
import com.bravador.taxiorder.Main.MyRequests.OrderDetails.View.OrderDetailsFragment;
import com.bravador.taxiorder.Models.NotificationsListResponse.NotificationModel;
import com.bravador.taxiorder.Models.Paginate;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Utilities.IInternetUtility;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.ParentFragment;

import java.util.ArrayList;
import java.util.List;

public class NotificationsListFragment extends ParentFragment implements INotificationListView {
    @BindView(R.id.v_actionbar)
    View v_actionbar;
    @BindView(R.id.rv_NotificationList)
    RecyclerView rv_NotificationList;
    View view;
    NotificationListPresenter mNotificationListPresenter;
    LinearLayoutManager mLinearLayoutManager;
    NotificationListAdapter mNotificationListAdapter;
    List<NotificationModel> mNotificationList;
    /**
     * Set when the user starts dragging and cleared once a load-more request is sent, so each drag
     * allows at most one further request.
     */
    private boolean Loading;
    /**
     * Shared with the presenter, which advances its page and sets its total after each successful
     * load.
     */
    private Paginate mPaginate;
/**
 * Built once in setupUI; rateDriver reuses this dialog and its two views for every rating.
 */
Dialog mRatingDialog;
Button btn_submitRating;
RatingBar rb_deliveryRating;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications_list, container, false);
        // Inflate the layout for this fragment
        super.onCreate(savedInstanceState);
        // Binding must come before setupUI, which uses the bound views.
        ButterKnife.bind(this, view);
        setupUI();
        ((MainUserActivity)getActivity()).HideButtomNaviation();
        getDataAfterInternetCheck();
        return view;
    }


    @Override
    public void OnNotificationListResponse(List<NotificationModel> notificationList) {
        hideProgressDialog();
        hideLoadMoreProgress();
        // Items are appended only when ParentClass.isEmptyList, which is also given v_empty,
        // reports the page as not empty; both progress indicators are hidden first whichever load
        // produced the page.
        if (!ParentClass.isEmptyList(notificationList.toArray(), v_empty))
        mNotificationListAdapter.addNotificationList(notificationList);
    }

    @Override
    public void OnRatingResponse(Boolean status) {
        // Toast needs a context, so a rating reply arriving after the fragment is detached shows
        // nothing.
        if (status && getContext() != null)
            Toast.makeText(getContext(), getString(R.string.rating_sent_successfully), Toast.LENGTH_SHORT).show();
    }

    public void getDataAfterInternetCheck(){
        // Without a connection nothing is sent; the retry listener registered in onRetryClick
        // calls this method again.
        if (ParentClass.isConnected(getContext(), v_connectionProblem)){
            mNotificationListPresenter.getNotificationList(token, language, mPaginate, false);
        }
    }

    @Override
    public void setupUI() {
        super.setupUI();
        ParentClass.handleActionBarWithBack(this, v_actionbar, getString(R.string.notifications));
        // Registers the retry handler before the first load, so a retry after a connection problem
        // re-runs getDataAfterInternetCheck.
        onRetryClick();
        mNotificationListPresenter = new NotificationListPresenter(this);
        mNotificationList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        // The adapter keeps this same list object, so pages it appends become visible to the click
        // handlers by position.
        mNotificationListAdapter = new NotificationListAdapter(mNotificationList);
        rv_NotificationList.setHasFixedSize(true);
        rv_NotificationList.setLayoutManager(mLinearLayoutManager);
        rv_NotificationList.setAdapter(mNotificationListAdapter);
        // The first load asks for page 1; total stays 0 until the server's total arrives and then
        // bounds later page requests.
        mPaginate = new Paginate();
        mPaginate.setCurrentPage(1);
        mPaginate.setTotal(0);

        rv_NotificationList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING){
                    Loading = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // dy >= 0 skips upward scrolls, so only downward or still movement can trigger a
                // load.
                if (dy >= 0){
                    int currentItem = mLinearLayoutManager.getChildCount();
                    int totalItem = mLinearLayoutManager.getItemCount();
                    int scrollOutItem = mLinearLayoutManager.findFirstVisibleItemPosition();

                    // With 10 items, 6 rows attached and the first visible at index 4, 6 + 4 >= 10
                    // means the end is shown; the request also needs currentPage <= total, e.g.
                    // page 3 goes out only when total is at least 3.
                    if (Loading && ((currentItem + scrollOutItem) >= totalItem)&&mPaginate.getCurrentPage() <= mPaginate.getTotal()){
                        mNotificationListPresenter.getNotificationList(token, language, mPaginate, true);
                        // Cleared right after the request so later scroll events in the same drag
                        // send no duplicates.
                        Loading = false;
                    }
                }
            }
        });
        handleOnNotificationListItemClick();

        // Created once so each rating reuses the same dialog and its rating bar and submit button.
        mRatingDialog = new Dialog(getContext(), R.style.NewDialog1);
        mRatingDialog.setContentView(R.layout.view_dialog_rating);
        mRatingDialog.setCancelable(true);
        btn_submitRating = mRatingDialog.findViewById(R.id.btn_submitRating);
        rb_deliveryRating = mRatingDialog.findViewById(R.id.rb_deliveryRating);

    }

    private void handleOnNotificationListItemClick() {
        mNotificationListAdapter.setOnClickListener(new NotificationListAdapter.NotificationListClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Only "new_offer" and "order_finished" navigate; any other type, including
                // "client_rated", does nothing on a row tap.
                if (mNotificationList.get(position).getType().equals("new_offer")){
                    ParentClass.replaceFragment(getOfferListFragment(position), getString(R.string.Offeres));
                }
                else if (mNotificationList.get(position).getType().equals("order_finished"))
                    ParentClass.replaceFragment(getOrderDetailsFragment(position), getString(R.string.order_details));
            }

            @Override
            public void OnNotificationRateClick(int position) {
                rateDriver(position);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onRetryClick(){
        super.setRetryClickListener(new IInternetUtility() {
            @Override
            public void onRetryClick() {
                getDataAfterInternetCheck();
            }
        });
    }

    private void rateDriver(int position) {
        // The shared bar is reset to 0 so a previous rating does not carry over.
        rb_deliveryRating.setRating(0);
        mRatingDialog.show();

        // The listener is replaced on each call, so submit always rates the order of the latest
        // tapped row; the bar's float rating widens to the presenter's double.
        btn_submitRating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNotificationListPresenter.rateDriver(token, language, mNotificationList.get(position).getOrder_id(),
                        rb_deliveryRating.getRating());
                mRatingDialog.dismiss();
            }
        });
    }

    private Fragment getOfferListFragment(int position){
        OfferesListFragment fragment = new OfferesListFragment();
        Bundle b = new Bundle();
        // Both destination fragments receive the order id as a string under the key "id".
        b.putString("id", String.valueOf(mNotificationList.get(position).getOrder_id()));
        fragment.setArguments(b);
        return fragment;
    }

    private Fragment getOrderDetailsFragment(int position){
        OrderDetailsFragment fragment = new OrderDetailsFragment();
        Bundle b = new Bundle();
        b.putString("id", String.valueOf(mNotificationList.get(position).getOrder_id()));
        fragment.setArguments(b);
        return fragment;
    }
}
