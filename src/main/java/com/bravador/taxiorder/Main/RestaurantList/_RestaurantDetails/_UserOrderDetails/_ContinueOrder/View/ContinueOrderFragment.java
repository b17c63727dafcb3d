/*
 * Lets the user pick a delivery location on a map and submit the order held in the fragment
 * arguments. setupUI, run from onCreateView, reads the token, language and order, creates the
 * presenter and dialogs, and starts the map only when location permission is already granted;
 * mLocationGranted then gates every MapView lifecycle call. Device location updates and map taps
 * both write currentLatLng and the geocoded address shown in tv_address. The submit button hands
 * these to the presenter, which calls back into showProgressDialog, getErrorMessage or
 * onSubmitOrderResponse.
 */
package com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails._UserOrderDetails._ContinueOrder.View;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.bravador.taxiorder.Main.MainUserActivity;
import com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails._UserOrderDetails._ContinueOrder.Presenter.ContinueOrderPresenter;
import com.bravador.taxiorder.Models.OrderModel;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Utilities.FileUtility;
import com.bravador.taxiorder.Utilities.KeyboardUtil;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedClass;
import com.bravador.taxiorder.Utilities.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class ContinueOrderFragment extends Fragment implements IContinueOrderView , OnMapReadyCallback {

    private static final String TAG = "ContinueOrderFragment";
    /**
     * This request code is matched in onRequestPermissionsResult; results for any other code leave
     * mLocationGranted false.
     */
    private static final int LOCATION_PERMISSION_REQUEST = 1234 ;
    /**
     * The same value serves as the camera zoom and as the map's maximum zoom, so the user cannot
     * zoom in past level 15.
     */
    private static final float DEFAULT_MAP_ZOOM = 15f;
    /**
     * This is true only when permission was found at setup or granted in
     * onRequestPermissionsResult. MapView lifecycle calls are forwarded only then, because
     * mMapView.onCreate runs only inside initMap.
     */
    private boolean mLocationGranted = false;
    String token,language;
    ContinueOrderPresenter mContinueOrderPresenter;
    OrderModel currentOrder;
    String addressTitle;
    /**
     * It stays null until a location update or a map tap arrives, and submitOrder refuses to send
     * while it is null.
     */
    LatLng currentLatLng;
    Dialog LoadingDialog,completeDialog;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.v_empty)
    View v_empty;
    @BindView(R.id.v_connectionProblem)
    View v_connectionProblem;
    @BindView(R.id.v_loading)
    View v_loading;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.btn_submitOrder)
    Button btn_submitOrder;
    @BindView(R.id.et_addressDescription)
    EditText et_addressDescription;
    @BindView(R.id.mv_userMap)
    MapView mMapView;

    GoogleMap map;
    MarkerOptions markerOptions;



    View view;
    /**
     * Kept from onCreateView so that initMap can still restore the map state when it runs later,
     * from the permission result.
     */
    Bundle currentBundle;


    public ContinueOrderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_continue_order, container, false);

        ButterKnife.bind(this, view);
        // The saved state, if any, holds the map's state (see initMap).
        currentBundle=savedInstanceState;

        setupUI();
        return view;
    }
    private  void getOrderData( )
    {
        // Requires an "order" Serializable argument holding an OrderModel; if no arguments were
        // set, getArguments() returns null and this line throws.
        currentOrder= (OrderModel) getArguments().getSerializable("order");
    }


    @Override
    public void onSubmitOrderResponse(boolean status) {
        // The activity may have gone (e.g. the screen turned) before the answer came.
        if (getActivity() == null)
            return;
        // Hides the loading dialog that the presenter showed before sending.
        hideProgressDialog();
        if (status)
        {
            showCompleteDialog();
            // The completion dialog stays up for 4500 ms, then the app returns to the home screen,
            // unless the activity has gone meanwhile.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null)
                        return;
                    completeDialog.dismiss();
                    goToHomePage();
                }
            }, 4500);



        }else {
            // A false status gives only the generic order_failed toast, without the server's
            // message.
            Toast.makeText(getContext(), getString(R.string.order_failed),Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void setupUI() {
        // The stored token is sent as a bearer credential, so "abc" becomes "Bearer abc".
        token = "Bearer " + SharedPrefManager.getInstance(getContext()).getUserData().getToken();
        language= ParentClass.getLocalization(getContext());
        // Must run before any submit, since submitOrder reads currentOrder.
        getOrderData();
        mContinueOrderPresenter=new ContinueOrderPresenter(this);
        mLocationGranted=ParentClass.hasLocationPermission(getActivity());
        if (mLocationGranted)
        {
            initMap();
        }
        LoadingDialog=new Dialog(getContext(),R.style.NewDialog1);
        LoadingDialog.setContentView(R.layout.view_dialog_loading);
        LoadingDialog.setCancelable(false);

        // A full-screen dialog that the user cannot cancel, shown after a successful submission;
        // onSubmitOrderResponse dismisses it after 4500 ms.
        completeDialog=new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        completeDialog.setContentView(R.layout.view_order_complete);
        TextView tv_title = completeDialog.findViewById(R.id.tv_title);

        tv_title.setText(getString(R.string.order_complete));
        completeDialog.setCancelable(false);
        LottieAnimationView lottieAnimationView=completeDialog.findViewById(R.id.progress_lottie);


        handleActionBar(getString(R.string.continue_order));
        ((MainUserActivity) getActivity()).HideButtomNaviation();
        // Hides the submit button while the soft keyboard is open and shows it again once the
        // keyboard closes.
        handleBottomButtonVisibility(btn_submitOrder);

    }

    private void showCompleteDialog() {
        completeDialog.show();
    }

    @Override
    public void showProgressDialog() {
        LoadingDialog.show();

    }

    @Override
    public void hideProgressDialog() {
        // The success path and the error path both call this, so the loading dialog does not stay
        // up once an answer arrives.
        LoadingDialog.dismiss();

    }

    @Override
    public void getErrorMessage(String message, Throwable throwable) {
        if (getActivity() == null)
            return;
        // A Throwable means no usable answer came back, and it goes to
        // ParentClass.handleException; otherwise the text from the server or from the HTTP status
        // is toasted.
        if (throwable!=null)
            ParentClass.handleException(getContext(),throwable);
        else
            Toast.makeText(getContext(), message,Toast.LENGTH_SHORT).show();

        hideProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedClass.back(view,getContext(),getFragmentManager());

        // Each lifecycle forward below uses the same gate: MapView gets its callbacks only after
        // initMap has called onCreate on it.
        if (mLocationGranted)
            mMapView.onResume();
    }
    @Override
    public void onStart() {
        super.onStart();
        if (mLocationGranted)
            mMapView.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
        if (mLocationGranted)
            mMapView.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mLocationGranted)

            mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationGranted)

            mMapView.onDestroy();


    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mLocationGranted)

            mMapView.onLowMemory();
    }

    @Override
    public void onMapReady(final GoogleMap mMap) {
        // setMyLocationEnabled needs location permission, which holds here because the map is only
        // created when mLocationGranted is true.
        mMap.setMyLocationEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(true);
        mMap.setMaxZoomPreference(DEFAULT_MAP_ZOOM);

        // The LiveData observer is tied to this fragment's lifecycle. Each location fix replaces
        // currentLatLng, so a later fix overrides a point the user tapped.
        ParentClass.getMyLocation(getActivity()).observe(this, new Observer<LatLng>() {
            @Override
            public void onChanged(LatLng latLng) {
                currentLatLng=new LatLng(latLng.latitude,latLng.longitude);
                // Reverse-geocodes the point into the text shown in tv_address, which is later
                // sent as the address.
                addressTitle=ParentClass.getLocationAddress(getContext(),latLng.latitude,latLng.longitude);
                moveCamera(mMap,latLng,DEFAULT_MAP_ZOOM,addressTitle);
                setAddressText(addressTitle);
            }
        });



        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

                currentLatLng=latLng;

                addressTitle=ParentClass.getLocationAddress(getContext(),currentLatLng.latitude,currentLatLng.longitude);
                moveCamera(mMap,currentLatLng,DEFAULT_MAP_ZOOM,addressTitle);
                setAddressText(addressTitle);

                markerOptions=new MarkerOptions()
                        .position(latLng)
                        .title(ParentClass.getLocationAddress(getContext(),latLng.latitude,latLng.longitude));
                // Clearing before adding keeps a single marker on the map, at the last tapped
                // point.
                mMap.clear();
                mMap.addMarker(markerOptions);

            }
        });


    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The map state lives in its own nested "mapBundle" so that initMap can hand exactly that
        // bundle to mMapView.onCreate; an existing nested bundle is reused.
        Bundle mapViewBundle = outState.getBundle("mapBundle");
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle("mapBundle", mapViewBundle);
        }

        mMapView.onSaveInstanceState(mapViewBundle);
    }
    private void initMap()
    {
        Log.v(TAG, "Initializing Map");

        Bundle mapViewBundle = null;
        // Reads "mapBundle" from the saved instance state that onSaveInstanceState wrote.
        if (currentBundle != null)
            mapViewBundle = currentBundle.getBundle("mapBundle");
        // The bundle is null on a fresh start, and MapView.onCreate accepts null.
        mMapView.onCreate(mapViewBundle);
        // onMapReady is called asynchronously once the map is ready, and only then are the
        // location observer and tap listener installed.
        mMapView.getMapAsync(this);

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reset first, so a denied, cancelled or unrelated request leaves the map uninitialized.
        mLocationGranted = false;
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    // A single denied permission fails the whole group; for example, results
                    // {granted, denied} return before initMap is called.
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            mLocationGranted = false;
                            return;
                        }
                    }
                    Log.v(TAG, "Permissions Granted");
                    mLocationGranted = true;
                    //initialize our map
                    initMap();
                } else {
                    Log.v(TAG, "Permissions not Granted");
                    mLocationGranted = false;
                }
            }
        }
    }
    private void handleActionBar(String title)
    {
        tv_title.setText(title);

    }
    @OnClick(R.id.iv_back)
    void handleBackClick()
    {

        // Pops this fragment off the back stack and returns to the previous screen.
        getFragmentManager().popBackStack();
    }

    @OnClick(R.id.btn_submitOrder)
    void submitOrder()
    {

        // The checks run in order, connectivity first and then a chosen location; each failure
        // shows its own toast and sends nothing.
        if (ParentClass.isInternetAvailable(getContext())) {

            if (currentLatLng != null) {
                // Images are sent as multipart only when the order has at least one URI; a null or
                // empty list uses the overload without parts. Either way, the address sent is
                // whatever tv_address currently shows.
                if (currentOrder.getImagesUriList()!=null&&currentOrder.getImagesUriList().size()!=0)
                {
                    mContinueOrderPresenter.submitOrder(token, language, String.valueOf(currentOrder.getId()), currentLatLng
                            , tv_address.getText().toString(),
                            et_addressDescription.getText().toString(),
                            currentOrder.getOrder_description(),getImageListAsMultiPart());
                }else{
                    mContinueOrderPresenter.submitOrder(token, language, String.valueOf(currentOrder.getId()), currentLatLng
                            , tv_address.getText().toString(),
                            et_addressDescription.getText().toString(),
                            currentOrder.getOrder_description());
                }
            } else
                Toast.makeText(getContext(), getString(R.string.select_place_first), Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(getContext(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
    }
    private void moveCamera(GoogleMap map, LatLng latLng, float zoom,String title) {

        Log.v(TAG, "Map Zoomed to your location");
        // Moves the camera at once, without animation.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }
    private void handleBottomButtonVisibility(final View btn)
    {
        KeyboardUtil.setKeyboardVisibilityListener(getActivity(), new KeyboardUtil.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardVisibilityChanged(boolean visible) {
                if (visible)

                    btn.setVisibility(View.GONE);
                else
                    btn.setVisibility(View.VISIBLE);
            }
        });

    }
    private void setAddressText(String address)
    {
        tv_address.setText(address);
    }
    public void goToHomePage()
    {
        // NEW_TASK together with CLEAR_TASK replaces the current task, so Back cannot return to
        // this order screen. The extras type=home and fragment=orders are passed to
        // MainUserActivity.
        Intent i=new Intent(getActivity(), MainUserActivity.class);
        i.putExtra("type","home");
        i.putExtra("fragment","orders");
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        getActivity().startActivity(i);
    }
    private List<MultipartBody.Part> getImageListAsMultiPart()
    {
        // Builds one part per image URI, in list order, each with the key "images[]" and "image"
        // plus its index; for example, three URIs give image0, image1 and image2.
        List<MultipartBody.Part> list=new ArrayList<>();
        if (currentOrder.getImagesUriList()!=null)
        {
            for (int i=0;i<currentOrder.getImagesUriList().size();i++)
            {
                MultipartBody.Part part= FileUtility.getMultiPart(getContext(),
                        currentOrder.getImagesUriList().get(i),"images[]","image"+i);
                list.add(part);
            }
        }
        return list;
    }
}
