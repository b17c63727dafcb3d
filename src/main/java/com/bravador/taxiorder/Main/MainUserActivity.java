/*
 * Hosts the client's main screens behind a bottom navigation bar. On creation it binds the bar,
 * applies Arabic or English to the resources from the stored localization and shows Home. It may
 * then jump to a screen named by the intent's "fragment" extra, passing "order_id" to the offers
 * and order details screens. Tapping a tab builds a new fragment and hands it, with a title, to
 * ParentClass's replaceFragment. Activity and permission results are forwarded to every fragment
 * the support fragment manager holds.
 */
package com.bravador.taxiorder.Main;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bravador.taxiorder.Main.Home.HomeFragment;
import com.bravador.taxiorder.Main.More.MoreFragment;
import com.bravador.taxiorder.Main.More.Notifications.View.NotificationsListFragment;
import com.bravador.taxiorder.Main.MyConversations.View.MyConersationsListFragment;
import com.bravador.taxiorder.Main.MyRequests.Offeres.View.OfferesListFragment;
import com.bravador.taxiorder.Main.MyRequests.OrderDetails.View.OrderDetailsFragment;
import com.bravador.taxiorder.Main.MyRequests.View.MyRequestsFragment;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Utilities.LanguageType;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedPrefManager;

import java.util.Locale;

public class MainUserActivity extends ParentClass {

    @BindView(R.id.bottom_nav)
    BottomNavigationView bottom_nav;



    /**
     * Holds the title for the tab last picked in selectActivity and is passed along with the
     * fragment.
     */
    String Title;


    /**
     * Returning true makes the tapped item show as selected. Every tap, including on the current
     * tab, builds a fresh fragment.
     */
    BottomNavigationView.OnNavigationItemSelectedListener selectedListener=item -> {
        selectActivity(item.getItemId());
        return true;
    };


    void changeLnagugae(String lang_type,String lang_code){
        setLanguage(this,lang_type,lang_code);
        new LanguageType().languageType=lang_type;
        Locale myLocale = new Locale(lang_code);
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        // Updating the configuration affects resources read afterwards, such as the getString
        // titles; text on views inflated before this call does not change.
        getResources().updateConfiguration(conf, getResources()
                .getDisplayMetrics());

    }


    /**
     * The order id is stored under the key "id", and it is "0" when the intent carried no
     * order_id.
     */
    private Fragment getOffersFragment(String id){


        Bundle args = new Bundle();
        args.putString("id",id);
        Fragment fragment=new OfferesListFragment();
        fragment.setArguments(args);
        return fragment;

    }


    private Fragment getOrderDetailsFragment(String id){


        Bundle args = new Bundle();
        args.putString("id",id);
        Fragment fragment=new OrderDetailsFragment();
        fragment.setArguments(args);
        return fragment;

    }



    /**
     * Every fragment receives every result, so each one has to check requestCode itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
      for (Fragment fragment:getSupportFragmentManager().getFragments()){
          fragment.onActivityResult(requestCode,resultCode,data);
      }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment:getSupportFragmentManager().getFragments()){
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_user);
        ButterKnife.bind(this);
        bottom_nav.setOnNavigationItemSelectedListener(selectedListener);

        // Only the exact value "ar" selects Arabic; any other stored value falls back to English.
        if (getLocalization(this).equals("ar")){
            changeLnagugae("arabic","ar");
        }else {
            changeLnagugae("english","en");

        }
        // On first creation Home is set first; a "fragment" extra below then replaces it. With no
        // extra, or an unknown value, Home remains. A recreated activity keeps its restored screens.
        if (savedInstanceState==null)
            replaceFragment(new HomeFragment(),getString(R.string.home));

        if (savedInstanceState==null&&getIntent().getExtras()!=null){
            String fragment=getIntent().getExtras().getString("fragment","");
            // For example, extras fragment="offers" and order_id="42" open the offers list with id
            // "42" and check the Requests tab.
            String orderId=getIntent().getExtras().getString("order_id","0");

            if (fragment.equals("orders")){
                replaceFragment(new MyRequestsFragment(),getString(R.string.MyRequests));
                // Only marks the menu item as checked and does not go through selectedListener, so
                // the screen just set is not replaced again.
                setButtomNavSelectedItemId(R.id.nav_requests);
            }else    if (fragment.equals("offers")){
                replaceFragment(getOffersFragment(orderId),getString(R.string.MyRequests));
                setButtomNavSelectedItemId(R.id.nav_requests);
            }

            else if (fragment.equals("orderDetails")){
                replaceFragment(getOrderDetailsFragment(orderId),getString(R.string.MyRequests));
                setButtomNavSelectedItemId(R.id.nav_requests);
            } else if (fragment.equals("notificationList")){
                // The selected tab is left unchanged for the notifications screen.
                replaceFragment(new NotificationsListFragment(),getString(R.string.notifications));
            }
        }

        // Stored image selections are cleared on first creation; a recreated activity's restored
        // order screen reads them back.
        if (savedInstanceState==null)
            SharedPrefManager.getInstance(this).removeSelectedImages();

    }

    private void selectActivity(int itemId) {
        Fragment fragment=null;
        switch (itemId){
            case R.id.nav_home:{
                fragment=new HomeFragment();
                Title= getString(R.string.home);
                break;
            }
            case R.id.nav_more:{
                fragment=new MoreFragment();
                Title= getString(R.string.more);
                break;
            }
            case R.id.nav_chat:{
                fragment=new MyConersationsListFragment();
                Title= getString(R.string.MyConversations);
                break;
            }
            case R.id.nav_requests:{
                fragment=new MyRequestsFragment();
                Title= getString(R.string.MyRequests);
                break;
            }
        }
        replaceFragment(fragment,Title);

    }





    public void HideButtomNaviation(){

        bottom_nav.setVisibility(View.GONE);

    }

    /**
     * The id must belong to the bottom_nav menu.
     */
    public void setButtomNavSelectedItemId(int itemId){
        bottom_nav.getMenu().findItem(itemId).setChecked(true);


    }



    public void ShowButtomNav(){

        bottom_nav.setVisibility(View.VISIBLE);

    }

}
