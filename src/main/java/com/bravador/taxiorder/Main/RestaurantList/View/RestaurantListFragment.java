/*
 * Shows nearby restaurants in a paged list with a search box and a rotating news headline. On view
 * creation it builds the presenter, adapter and paging state. Then, if location permission and
 * internet are both present, it observes the device location and requests the first page each time
 * a location arrives. Scrolling to the end requests the next page with the same Paginate the
 * presenter advances, and a search resets that paging and switches every later request to the
 * search call. Results are appended to a list shared with the adapter, and tapping a row opens its
 * details fragment.
 */
package com.bravador.taxiorder.Main.RestaurantList.View;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.bravador.taxiorder.Main.MainUserActivity;
import com.bravador.taxiorder.Main.RestaurantList.Presenter.RestaurantListPresenter;
import com.bravador.taxiorder.Main.RestaurantList.RestaurantListAdapter;
import com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails.View.RestaurantDetailsFragment;
import com.bravador.taxiorder.Models.DeliveryListResponse.News;
import com.bravador.taxiorder.Models.Paginate;
import com.bravador.taxiorder.Models.RestaurantListResponse.Restaurant;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedClass;
import com.bravador.taxiorder.Utilities.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

public class RestaurantListFragment extends Fragment implements IRestaurantListView {


    View view;

    /**
     * count is the number of headlines and current is the index of the next one to show; both are
     * driven by setNews and slide.
     */
    int count = 0;
    int current = 0;
    RestaurantListPresenter mRestaurantListPresenter;
    RestaurantListAdapter mRestaurantListAdapter;
    List<Restaurant> mRestaurantList;
    LinearLayoutManager mLinearLayoutManager;

    @BindView(R.id.rv_restaurantList)
    RecyclerView rv_restaurantList;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.v_loading)
    View v_loading;
    @BindView(R.id.v_empty)
    View v_empty;

    @BindView(R.id.v_connectionProblem)
    View v_connectionProblem;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_restaurantListSearch)
    EditText et_restaurantListSearch;

    @BindView(R.id.textView_News_HeadLine)
    TextView textView_News_HeadLine;

    @BindView(R.id.ll_searchHint)
    LinearLayout ll_searchHint;
    private boolean isSearching;
    private String searchText;
    /**
     * Shared with the presenter, which advances it on each successful page; it is reset to page 1
     * on a new search.
     */
    private Paginate mPaginate;
    private String token, language;


    private static final int LOCATION_PERMISSION_REQUEST =1234;
    private static final String TAG = "RestaurantListFragment";
    /**
     * Set to true when the user starts a drag and cleared once a next-page request is sent, so one
     * drag gesture triggers at most one load-more request.
     */
    private boolean Loading;
    private LatLng currentLatLng;
    /**
     * The location being observed. A new one replaces it on each load or search, so one location
     * update sends one request.
     */
    private LiveData<LatLng> myLocation;
    private boolean mLocationGranted = false;

    /**
     * The headlines currently rotating; setNews replaces the whole list.
     */
    List<News> newsList ;
    /** Runs the headline rotation; its pending step is dropped when news is set again or the view goes. */
    Handler handler = new Handler();




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_restaurant_list, container, false);
        ButterKnife.bind(this, view);

        setupUI();
        getDataAfterInternetCheck();
        return view;
    }

    public void getDataAfterInternetCheck(){

        // The assignment stores the permission check and then gates on it. Without permission
        // nothing is requested and no view changes.
        if(mLocationGranted  = ParentClass.hasLocationPermission(getActivity())) {
            if (ParentClass.isInternetAvailable(getContext())) {
                // Drops the observer of an earlier location, so a repeated check (retry,
                // permission grant or search) does not leave two observers each sending a request.
                if (myLocation != null)
                    myLocation.removeObservers(this);
                myLocation = ParentClass.getMyLocation(getActivity());
                myLocation.observe(RestaurantListFragment.this, new Observer<LatLng>() {
                    @Override
                    public void onChanged(LatLng latLng) {
                        currentLatLng = latLng;
                        if (isSearching){
                            // loadingMore is false here, so each location answer shows the
                            // full-screen loader rather than the small spinner.
                            mRestaurantListPresenter.searchRestaurant(token,language,currentLatLng,mPaginate, false,searchText);
                        }else {
                            mRestaurantListPresenter.getRestaurantList(token, language, currentLatLng, mPaginate, false);
                        }

                        // Hidden on each location arrival, which clears the connection view after
                        // a successful retry.
                        v_connectionProblem.setVisibility(View.GONE);
                    }
                });
            } else {
                v_connectionProblem.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public void OnRestaurantListResponse(List<Restaurant> restaurantList) {
        // Both loaders are hidden because the same callback serves the first page and later pages.
        // A null or empty page shows the empty view and leaves the list unchanged.
        hideProgressDialog();
        hideLoadMoreProgress();
        if (restaurantList != null && restaurantList.size() > 0) {
            mRestaurantListAdapter.addRestaurantList(restaurantList);
            v_empty.setVisibility(View.GONE);
        } else {
            v_empty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void OnSearchRestaurantListResponse(List<Restaurant> restaurantList) {

    }

    @Override
    public void setupUI() {
        mRestaurantListPresenter = new RestaurantListPresenter(this);
        // The stored token is sent with a Bearer prefix on every request this screen makes.
        token = "Bearer " + SharedPrefManager.getInstance(getContext()).getUserData().getToken();
        language = ParentClass.getLocalization(getContext());
        mRestaurantList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRestaurantListAdapter = new RestaurantListAdapter(mRestaurantList);
        rv_restaurantList.setHasFixedSize(true);
        rv_restaurantList.setLayoutManager(mLinearLayoutManager);
        rv_restaurantList.setAdapter(mRestaurantListAdapter);


        // Paging starts at page 1 with a total of 0; the first successful answer sets the real
        // total.
        mPaginate = new Paginate();
        mPaginate.setCurrentPage(1);
        mPaginate.setTotal(0);


        rv_restaurantList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Arms load-more only when a drag begins; scrolls that never enter the dragging
                // state do not set the flag.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Loading = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // Only downward or zero scrolls are checked. The last row counts as reached when
                // the visible row count plus the first visible position covers the item count:
                // with 10 items and 4 visible from position 6, 4 + 6 = 10 sends a request. Paging
                // stops once the current page passes the stored total, for example page 3 against
                // a total of 2.
                if (dy >= 0) {
                    int currentItem = mLinearLayoutManager.getChildCount();

                    int totalItem = mLinearLayoutManager.getItemCount();
                    int scrollItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();

                    if (Loading) {

                        int current_page = mPaginate.getCurrentPage();
                        int last_page = mPaginate.getTotal();

                        if (currentItem + scrollItemPosition >= totalItem && current_page <= last_page) {

                            if (isSearching){
                                mRestaurantListPresenter.searchRestaurant(token,language,currentLatLng,mPaginate, true,searchText);
                            }else {
                                mRestaurantListPresenter.getRestaurantList(token, language, currentLatLng, mPaginate, true);
                            }
                            Loading = false;

                        }

                    }
                }
            }

        });


        ((MainUserActivity) getActivity()).HideButtomNaviation();
        handleOnDeliveryListItemClick();
        handleActionBar();
        handleSearchHint();
        handleSearchAction();

    }


    @Override
    public void showProgressDialog() {
        v_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressDialog() {
        v_loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoadMoreProgress() {
        progress_bar.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideLoadMoreProgress() {
        progress_bar.setVisibility(View.GONE);
    }

    @Override
    public void getErrorMessage(String errorMessage, Throwable t) {
        // The user may have left before the answer came.
        if (getContext() == null)
            return;
        // A throwable goes to the shared exception handler; a plain message is shown as a short
        // toast.
        if (t!=null){
            ParentClass.handleException(getContext(),t);
        }else {
            Toast.makeText(getContext(),errorMessage, Toast.LENGTH_SHORT).show();
        }
        hideProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedClass.back(view, getContext(), getFragmentManager());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }

    private void handleOnDeliveryListItemClick() {
        mRestaurantListAdapter.setOnClickListener(new RestaurantListAdapter.RestaurantListClickListener() {
            @Override
            public void OnItemClickListener(int position) {

                // The tapped position indexes the list shared with the adapter. The details
                // fragment receives the restaurant's id, as text, under "id" and its name under
                // "name".
                ParentClass.replaceFragment(getRestaurantDetailsFragment(position),getString(R.string.restaurant_details));

            }
        });
    }

    private Fragment getRestaurantDetailsFragment(int adapterPosition) {
        Bundle bundle=new Bundle();
        bundle.putString("id", String.valueOf(mRestaurantList.get(adapterPosition).getId()));
        bundle.putString("name", mRestaurantList.get(adapterPosition).getName());
        Fragment fragment = new RestaurantDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    private void handleSearchHint() {
        et_restaurantListSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hint shows only while the search box is empty.
                if (s.length() == 0) {
                    ll_searchHint.setVisibility(View.VISIBLE);
                } else {
                    ll_searchHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    private void handleSearchAction() {

        et_restaurantListSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Other editor actions return false and are left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    searchText = et_restaurantListSearch.getText().toString();
                    // An empty search is consumed with no request and no change of state.
                    // Otherwise paging goes back to page 1 and the list is emptied, so results are
                    // not appended after earlier rows.
                    if (!searchText.isEmpty()) {

                        mPaginate.setCurrentPage(1);
                        mPaginate.setTotal(0);
                        mRestaurantListAdapter.clearData();
                        // Set before the request, which the location may trigger at once. Once
                        // set, later page loads and location updates use the search request;
                        // nothing in this class sets it back to false.
                        isSearching= true;
                        getDataAfterInternetCheck();
                    }
                    return true;
                }
                return false;
            }
        });
    }


    private void handleActionBar() {

        tv_title.setText(getString(R.string.restaurant_list));
    }

    @OnClick(R.id.btn_back)
    void handleBackClick() {
        getFragmentManager().popBackStack();

    }

    @OnClick(R.id.btn_retry)
    void retryGettingData(){
        // Reruns the permission and internet checks and, if both pass, observes the location
        // again.
        getDataAfterInternetCheck();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1234 is handled. Every result must be granted: one denial, or an empty
        // result array, leaves permission false and requests nothing.
        mLocationGranted = false;
        switch (requestCode){
            case LOCATION_PERMISSION_REQUEST: {
                if(grantResults.length > 0){
                    for(int i = 0; i < grantResults.length; i++){
                        if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
                            mLocationGranted = false;
                            return;
                        }
                    }
                    Log.v(TAG, "Permissions Granted");
                    mLocationGranted = true;
                    // With every permission granted, loading starts here, going through the same
                    // permission and internet checks.
                    getDataAfterInternetCheck();

                }else {
                    Log.v(TAG, "Permissions not Granted");
                    mLocationGranted = false;
                }
            }
        }
    }

    /**
     * Restarts the headline rotation at the first item of the new list. News that arrives after
     * the view has gone is dropped.
     */
    @Override
    public void setNews(List<News> newsList) {
        if (getView() == null)
            return;
        // Removing the pending step first keeps a single rotation running when news arrives more
        // than once.
        handler.removeCallbacksAndMessages(null);
        current = 0;
        this.newsList=newsList;
        // An empty list hides the headline, and no rotation is started.
        if(newsList.size()==0){
            textView_News_HeadLine.setVisibility(View.GONE);
        }else{
            // The first headline is shown at once and current moves to 1, so the first delayed
            // step shows the second item.
            count=this.newsList.size();
            textView_News_HeadLine.setText(this.newsList.get(current).getTitle());
            current++;
            slide();

            textView_News_HeadLine.setVisibility(View.VISIBLE);
        }

    }





    // Rotates the news headline every four seconds, wrapping back to the first item.
    private void slide(){
        // Example with 3 headlines: setNews shows item 0. After 4 s item 1 appears, then item 2,
        // and current reaches 3. Now count equals current, so current goes back to 0, and the next
        // step, 4 s later, shows item 0 again.
        if(count!=current) {
            handler.postDelayed(() -> {
                textView_News_HeadLine.setText(newsList.get(current).getTitle());
                current++;
                slide();
            }, 4000);
        }else{
            // Resets and recurses once. With count above zero, the next call always posts a
            // delayed step, so the recursion goes no deeper.
            current=0;
            slide();
        }
    }







}
