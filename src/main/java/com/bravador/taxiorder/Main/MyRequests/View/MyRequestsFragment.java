/*
 * Shows the user's orders as a paged list with loading, empty and connection-problem overlays. On
 * creation it builds the presenter and, if online, requests page 1. The presenter answers through
 * OnMyRequestsCome, which either installs a fresh adapter and scroll listener or appends a later
 * page to the existing adapter. Scrolling to the last row after a drag requests the next page
 * while the server's pagination says more exist. Tapping a row opens either the offers list or the
 * order details for that order.
 */
package com.bravador.taxiorder.Main.MyRequests.View;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorder.Main.MainUserActivity;
import com.bravador.taxiorder.Main.MyRequests.MyRequestsListAdapter;
import com.bravador.taxiorder.Main.MyRequests.Offeres.View.OfferesListFragment;
import com.bravador.taxiorder.Main.MyRequests.OrderDetails.View.OrderDetailsFragment;
import com.bravador.taxiorder.Main.MyRequests.Presenter.MyRequestsPresenter;
import com.bravador.taxiorder.Models.OrdersResponse.Order;
import com.bravador.taxiorder.Models.OrdersResponse.Paginate;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedClass;

import java.util.List;

public class MyRequestsFragment extends Fragment implements MyRequestsView {

    @BindView(R.id.v_loading)
    View v_loading;
    @BindView(R.id.v_empty)
    View v_empty;
    @BindView(R.id.v_connectionProblem)
    View v_connectionProblem;
    MyRequestsListAdapter myRequestsListAdapter;
    @BindView(R.id.rv_requests)
    RecyclerView rv_requests;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.progress_load_more)
    ProgressBar progress_load_more;
    MyRequestsPresenter presenter;
    /**
     * The list last used to build the adapter; row clicks index into it, so it must be assigned
     * before SetUpUi runs.
     */
    List<Order> ordersList;
    /**
     * Pagination from the most recent reply; it is null until the first reply arrives and is read
     * by the scroll listener to decide whether to fetch more.
     */
    Paginate paginate ;
    /**
     * Armed when the user starts a drag and cleared after one bottom check, so one drag triggers
     * at most one next-page request.
     */
    boolean Loading =false ;
    /**
     * The last page requested; Retry re-sends this number.
     */
    int page = 1;
    View view;
    public MyRequestsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_my_requests, container, false);
        ButterKnife.bind(this, view);
        ((MainUserActivity) getActivity()).ShowButtomNav();
        presenter=new MyRequestsPresenter(this);
        // Fields survive when only the view is recreated, so paging starts over from the first
        // page here.
        page = 1 ;

        IsInternetAvailable(1);
        tv_title.setText(R.string.MyRequests);

        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        SharedClass.back(view ,getContext(),getFragmentManager());
        ((MainUserActivity) getActivity()).setButtomNavSelectedItemId(R.id.nav_requests);

    }

    @Override
    public void ShowProgress() {
        v_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void ShowConnectionProplem() {
        v_connectionProblem.setVisibility(View.VISIBLE);

    }

    /**
     * Hides both the full-screen loader and the load-more footer, so each error path in the
     * presenter clears whichever one was showing.
     */
    @Override
    public void DismissProgress() {
        v_loading.setVisibility(View.GONE);
        progress_load_more.setVisibility(View.GONE);
    }

    @Override
    public void DismissConnectionProplem() {
        v_connectionProblem.setVisibility(View.GONE);
    }


    @Override
    public void OpenMyRequestPage(String message) {
        Toast.makeText(getContext(), message + " " , Toast.LENGTH_SHORT).show();
        ParentClass.replaceFragment(new OfferesListFragment(), getString(R.string.Offeres));
    }

    @Override
    public void SetUpUi(final List<Order> ordersList) {
        myRequestsListAdapter = new MyRequestsListAdapter(ordersList,getContext());
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        rv_requests.setLayoutManager(linearLayoutManager);
        rv_requests.setAdapter(myRequestsListAdapter);


        rv_requests.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the start of a drag arms loading.
                if(newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                    Loading = true;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Upward scrolls never fetch more.
                if(dy < 0)
                    return;

                int visibleItemCount = linearLayoutManager.getChildCount();
                int itemCount = linearLayoutManager.getItemCount();
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                // True when the last row is on screen: with 10 items, first visible position 6 and
                // 4 visible rows, 6 + 4 >= 10 fires.
                if(Loading && (firstVisibleItem + visibleItemCount >= itemCount))
                {
                    Loading = false;
                    // The next page is fetched only while the current page is below paginate's
                    // total; e.g. current 2 and total 5 requests page 3, while current 5 stops.
                    if(paginate.getCurrentPage()<paginate.getTotal())
                    {
                        progress_load_more.setVisibility(View.VISIBLE);
                        page = paginate.getCurrentPage()+1;
                        presenter.GetMyRequests(page);
                    }
                }
            }
        });
        // Uses the field, which OnMyRequestsCome has just set to the same list passed in.
        onOrderClick(this.ordersList);

    }

    private void onOrderClick(final List<Order> ordersList)
    {

        myRequestsListAdapter.OpenRequestPage(new MyRequestsListAdapter.RecycleMyRequestsClickInterface() {
            @Override
            public void OnItemClickMyRrequestListener(int position) {
                // A "pending" status opens the offers list; any other status opens order details.
                // Both pass the order number as a string under "id".
                if(ordersList.get(position).getStatus().equals("pending")) {
                    OfferesListFragment fragment = new OfferesListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", String.valueOf(MyRequestsFragment.this.ordersList.get(position).getOrderNum()));
                    fragment.setArguments(bundle);
                    page=1;
                    ParentClass.replaceFragment(fragment, getString(R.string.Offeres));
                }else
                {
                    OrderDetailsFragment fragment = new OrderDetailsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", String.valueOf(ordersList.get(position).getOrderNum()));
                    fragment.setArguments(bundle);
                    page=1;
                    ParentClass.replaceFragment(fragment, getString(R.string.order_details));
                }
            }
        });
    }


    @Override
    public void OnMyRequestsCome(List<Order> ordersList, Paginate paginate,boolean Append) {
        // Stored first, so the scroll listener sees this reply's page numbers even when the list
        // is empty.
        this.paginate = paginate ;
        DismissProgress();
        DismissConnectionProplem();
        DismissEmpty();
        // On the first page, an empty result shows the empty view and leaves any old adapter
        // untouched; otherwise the list and adapter are replaced.
        if(!Append) {
            if (ordersList.size() > 0) {
                this.ordersList = ordersList;
                SetUpUi(ordersList);
            } else {

                ShowEmpty();
            }
        }else
        {
            progress_load_more.setVisibility(View.GONE);
            // Later pages are added to the adapter built for page 1.
            myRequestsListAdapter.addmore(ordersList);

        }
    }

    @Override
    public void IsInternetAvailable(int page)
    {
        // When offline, nothing is requested; the connection-problem view stays up until the user
        // taps it to retry.
        if (ParentClass.isInternetAvailable(getContext())) {
            DismissConnectionProplem();
            ShowProgress();
            presenter.GetMyRequests(page);

        } else
        {

            ShowConnectionProplem();
        }
    }

    @Override
    public void ShowEmpty() {
        v_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void DismissEmpty() {
        v_empty.setVisibility(View.GONE);
    }


    @OnClick(R.id.v_connectionProblem)
            public void Retry()
    {
        // Re-sends the last requested page, so a failed load-more retries that same page and its
        // reply is appended.
        IsInternetAvailable(page);
    }
}
