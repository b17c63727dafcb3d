/*
 * Shows one restaurant's details: an image pager with page dots, a spinner of working days with
 * the selected day's time, the location, the description and an order button. onCreateView binds
 * the views, then setupUI reads the name and id from the arguments and builds the presenter,
 * token, language and empty adapters. The data request comes only after that, because it needs
 * those fields. The presenter answers through OnRestaurantDetailsResponse or getErrorMessage,
 * which fill the adapters' shared lists and switch between the loading, empty and
 * connection-problem views. Ordering opens UserOrderDetailsFragment with the same restaurant id.
 */
package com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails.View;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.bravador.taxiorder.Main.MainUserActivity;
import com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails.Adapter.AvailableDaysListAdapter;
import com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails.Adapter.RestaurantImagesViewPagerAdapter;
import com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails.Presenter.RestaurantDetailsPresenter;
import com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails._UserOrderDetails.View.UserOrderDetailsFragment;
import com.bravador.taxiorder.Models.RestaurantDetailsResponse.DayModel;
import com.bravador.taxiorder.Models.RestaurantDetailsResponse.RestaurantData;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Utilities.KeyboardUtil;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedClass;
import com.bravador.taxiorder.Utilities.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

public class RestaurantDetailsFragment extends Fragment implements IRestaurantDetailsView {

    View view;
    private String token;
    private String language;
    /**
     * Overwritten in setupUI from the "id" argument before any request reads it.
     */
    private String currentRestaurantID="0";


    RestaurantDetailsPresenter mRestaurantDetailsPresenter;

    //view pager
    @BindView(R.id.vp_RestaurantImages)
    RtlViewPager vp_RestaurantImages;
    RestaurantImagesViewPagerAdapter mImagesViewPagerAdapter;
    /**
     * The same list instance the pager adapter holds, so the adapter's additions appear here too.
     */
    List<String> mRestaurantImagesList;
    //days spinner
    AvailableDaysListAdapter mAvailableDaysListAdapter;
    /**
     * Shared with the spinner adapter; spinner positions index this list directly, because the
     * adapter draws the same list in order.
     */
    List<DayModel> mAvailableDaysList;

    @BindView(R.id.v_loading)View v_loading;
    @BindView(R.id.v_empty)View v_empty;
    @BindView(R.id.v_connectionProblem)View v_connectionProblem;
    @BindView(R.id.tv_title)TextView tv_title;
    @BindView(R.id.sp_availableDays)Spinner sp_availableDays;
    @BindView(R.id.tv_timeAvailable)TextView tv_timeAvailable;
    @BindView(R.id.tv_location)TextView tv_location;
    @BindView(R.id.tv_description)TextView tv_description;
    @BindView(R.id.ll_dots)LinearLayout ll_dots;
    @BindView(R.id.btn_orderNow)Button btn_orderNow;


    /**
     * One indicator per image, built in handleViewPagerDots; dotscount is its length and bounds
     * the loop in the page listener.
     */
    private ImageView[] dots;
    private int dotscount;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_restaurant_details, container, false);
        // Binding has to come first, because setupUI and the request both touch bound views.
        ButterKnife.bind(this,view);
        setupUI();
        // Runs after setupUI because the request uses the token, language and currentRestaurantID
        // set there.
        getDataAfterInternetCheck();
        return view;
    }

    public void getDataAfterInternetCheck(){
        // When offline, no request is sent and the connection-problem view is shown. Clicking it
        // calls retryGettingData, which comes back to this method.
        if (ParentClass.isInternetAvailable(getContext())){
            mRestaurantDetailsPresenter.getRestaurantData(token,language,currentRestaurantID);
            v_connectionProblem.setVisibility(View.GONE);
        }else{
            v_connectionProblem.setVisibility(View.VISIBLE);
        }
    }

    private void drawRestaurantDetailsData(RestaurantData restaurantData) {
        // Both adapters append, so each response adds to whatever is already shown; getMenus
        // supplies the image URLs and getWorkTimes supplies the days.
        mImagesViewPagerAdapter.addImagesList(restaurantData.getMenus());
        mAvailableDaysListAdapter.addDayList(restaurantData.getWorkTimes());
        tv_location.setText(restaurantData.getLocation());
        tv_description.setText(restaurantData.getDescription());
        // Dots are built only when there is at least one image, because handleViewPagerDots marks
        // dots[0] active.
        if (restaurantData.getMenus()!= null && restaurantData.getMenus().size()>0)
            handleViewPagerDots();
    }


    @Override
    public void OnRestaurantDetailsResponse(RestaurantData restaurantData) {
        // The user may have left before the answer came.
        if (getContext() == null)
            return;
        // Loading ends and the order button comes back whether or not data arrived; a null payload
        // shows the empty view instead of drawing anything.
        hideProgressDialog();
        btn_orderNow.setVisibility(View.VISIBLE);
        if (restaurantData != null){
            drawRestaurantDetailsData(restaurantData);
            v_empty.setVisibility(View.GONE);
        }else{
            v_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupUI() {
        KeyboardUtil.hideKeyboard(getActivity());
        String name = getArguments().getString("name","");
        handleActionBar(name);

        mRestaurantDetailsPresenter = new RestaurantDetailsPresenter(this);
        // The stored user token is sent with the prefix "Bearer ".
        token = "Bearer " + SharedPrefManager.getInstance(getContext()).getUserData().getToken();
        language = ParentClass.getLocalization(getContext());
        currentRestaurantID = getArguments().getString("id","");
        //images viewpager
        mRestaurantImagesList = new ArrayList<>();
        mImagesViewPagerAdapter = new RestaurantImagesViewPagerAdapter(getContext(),mRestaurantImagesList);
        vp_RestaurantImages.setAdapter(mImagesViewPagerAdapter);

        //available days spinner
        mAvailableDaysList = new ArrayList<>();
        mAvailableDaysListAdapter = new AvailableDaysListAdapter(getContext(),mAvailableDaysList);
        sp_availableDays.setAdapter(mAvailableDaysListAdapter);

        ((MainUserActivity)getActivity()).HideButtomNaviation();
        // The days list is still empty here, so the guard skips the initial text and only the
        // selection listener has any effect.
        handleAvailableDayTime();



    }

    @Override
    public void showProgressDialog() {
        // The order button stays hidden until OnRestaurantDetailsResponse shows it again, so a
        // failed request leaves it hidden.
        btn_orderNow.setVisibility(View.GONE);
        v_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressDialog() {
        v_loading.setVisibility(View.GONE);
    }


    @Override
    public void getErrorMessage(String msg, Throwable t) {
        // The user may have left before the answer came.
        if (getContext() == null)
            return;
        // An exception goes to ParentClass.handleException and a plain message is shown as a
        // toast; in both cases the loading view is hidden afterwards.
        if (t != null){
            ParentClass.handleException(getContext(),t);
        }else{
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
        hideProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedClass.back(view,getContext(),getFragmentManager());
    }

    private void handleActionBar(String title){

        tv_title.setText(title);
    }

    @OnClick(R.id.iv_back)void handleBackClick(){
        // Pops the top back-stack entry instead of finishing the activity.
        getFragmentManager().popBackStack();
    }

    private void handleViewPagerDots() {
        // Example: three images give dotscount 3 and three inactive dots with 8 px side margins,
        // then dots[0] is made active. Selecting page 2 resets all three and activates dots[2].
        dotscount = mImagesViewPagerAdapter.getCount();
        dots = new ImageView[dotscount];

        for ( int i = 0; i < dotscount; i++) {

            dots[i] = new ImageView(getContext());
            dots[i].setImageDrawable(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.shape_non_active_indicator_viewpager));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            params.setMargins(8, 0, 8, 0);
            ll_dots.addView(dots[i], params);

        }

        dots[0].setImageDrawable(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.shape_active_indicator_viewpager));

        vp_RestaurantImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                // Every dot is reset before the selected one is lit, so exactly one dot ends up
                // active.
                for (int i = 0; i< dotscount; i++){
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.shape_non_active_indicator_viewpager));
                }

                dots[position].setImageDrawable(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.shape_active_indicator_viewpager));

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

    }

    private void handleAvailableDayTime() {
        if (mAvailableDaysList!= null && mAvailableDaysList.size()>0)
            tv_timeAvailable.setText(mAvailableDaysList.get(0).getTime());


        sp_availableDays.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Updates are skipped while the list is empty; otherwise the position indexes the
                // same list the spinner draws.
                if (mAvailableDaysList!= null && mAvailableDaysList.size()>0)
                    tv_timeAvailable.setText(mAvailableDaysList.get(position).getTime());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private Fragment getOrderDetailsFragment(){
        // The order screen receives only the restaurant id, under "id".
        Bundle bundle = new Bundle();
        bundle.putString("id",currentRestaurantID);
        UserOrderDetailsFragment userOrderDetailsFragment = new UserOrderDetailsFragment();
        userOrderDetailsFragment.setArguments(bundle);
        return userOrderDetailsFragment;
    }

    @OnClick(R.id.btn_orderNow) void orderNow(){
        // The images SharedPrefManager holds as selected are cleared before the order details
        // screen opens.
        SharedPrefManager.getInstance(getContext()).removeSelectedImages();
        ParentClass.replaceFragment(getOrderDetailsFragment(),getString(R.string.order_details));
    }

    @OnClick(R.id.v_connectionProblem)void retryGettingData(){
        getDataAfterInternetCheck();
    }


}
