/*
 * Builds the home screen: it inflates the layout, binds its views through ButterKnife, sets the
 * toolbar title and shows the activity's bottom navigation. Taps on four tiles all go to one
 * handler, which picks a fragment by the tapped view's id and hands it with a title to
 * ParentClass.replaceFragment. Two of those tiles open the same list fragment, told apart only by
 * an "isDelivery" argument. A helper that shows a cancelable dialog from a separate layout is also
 * kept here.
 */
package com.bravador.taxiorder.Main.Home;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorder.Main.DeliveryList.View.DeliveryListFragment;
import com.bravador.taxiorder.Main.MainUserActivity;
import com.bravador.taxiorder.Main.More.AboutUs.AboutUsFragment;
import com.bravador.taxiorder.Main.RestaurantList.View.RestaurantListFragment;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedClass;

public class HomeFragment extends Fragment {
    /**
     * Filled in by ButterKnife.bind; it stays null until onCreateView has bound the view.
     */
    @BindView(R.id.tv_title) TextView tv_title;
    View view;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.home_fragment, container, false);
        // Binding has to happen before handleActionBar, which writes to tv_title.
        ButterKnife.bind(this, view);
        ((MainUserActivity)getActivity()).ShowButtomNav();
        handleActionBar();
        ((MainUserActivity)getActivity()).ShowButtomNav();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the bottom navigation is set back to the home item each time
        // this fragment returns to the foreground, not only on first creation.
        SharedClass.backFinish(view, getContext());
        ((MainUserActivity)getActivity()).setButtomNavSelectedItemId(R.id.nav_home);

    }

    /**
     * The click listener for each of the four tiles calls this with the tapped view, and the
     * switch on its id picks the destination; each branch builds a new fragment instance per tap.
     */
    @OnClick({R.id.relativeAvalibleResturants, R.id.relativeBigCar, R.id.relativeSearchForDelivery, R.id.relativeServices})
    void handleMainTransactions(View view){
        switch (view.getId()){
            case R.id.relativeSearchForDelivery:
                    // Delivery and big-car tiles share DeliveryListFragment; this branch passes
                    // isDelivery true.
                    ParentClass.replaceFragment(getDeliveryListFragment(), getString(R.string.delivery_list));
                break;
            case R.id.relativeAvalibleResturants:
                ParentClass.replaceFragment(new RestaurantListFragment(), getString(R.string.restaurant_list));


                break;
            case R.id.relativeBigCar:
                ParentClass.replaceFragment(getBigCarListFragment(), getString(R.string.big_cars));

                break;
            case R.id.relativeServices:
                ParentClass.replaceFragment(new AboutUsFragment(), getString(R.string.about_us));

                break;
        }
    }

    private void handleActionBar(){
        tv_title.setText(getString(R.string.home));

    }

    /**
     * Builds a fresh DeliveryListFragment whose arguments carry isDelivery = true.
     */
    private Fragment getDeliveryListFragment(){
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDelivery", true);
        DeliveryListFragment fragment =  new DeliveryListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as getDeliveryListFragment except the flag is false, which is the only difference
     * between the two screens.
     */
    private Fragment getBigCarListFragment(){
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDelivery", false);
        DeliveryListFragment fragment =  new DeliveryListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void openDialog() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so layout params on the layout's root are not resolved
        // against any container.
        View popupView = inflater.inflate(R.layout.corona_alert_dialog, null);

        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(popupView);
        // Cancelable, so the back key can dismiss the dialog.
        dialog.setCancelable(true);
        dialog.show();
    }

}
