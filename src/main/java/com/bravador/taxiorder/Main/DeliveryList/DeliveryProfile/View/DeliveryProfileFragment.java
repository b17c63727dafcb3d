/*
 * Shows a provider's profile: name, phone, location, car type and model, a portrait and a car
 * picture. It also offers actions to call, open a chat, zoom a picture or go back. onCreateView
 * binds the views. setupUI reads the "name" and "id" arguments and builds the presenter and the
 * auth token. getDataAfterInternetCheck then asks the presenter for data if the device is online.
 * Answers come back through OnDeliveryProfileResponse or getErrorMessage, which switch the
 * loading, empty and server-error overlays. currentDeliveryProfile stays null until a profile
 * arrives, and the picture and call handlers do nothing until then.
 */
package com.bravador.taxiorder.Main.DeliveryList.DeliveryProfile.View;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorder.Main.DeliveryList.DeliveryProfile.Presenter.DeliveryProfilePresenter;
import com.bravador.taxiorder.Main.MyConversations.Chatt.View.ChattFragment;
import com.bravador.taxiorder.Main.ZoomLayout.ZoomFragment;
import com.bravador.taxiorder.Models.DeliveryProfileResponse.DeliveryData;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.PrepareToOpenChat;
import com.bravador.taxiorder.Utilities.SharedClass;
import com.bravador.taxiorder.Utilities.SharedPrefManager;
import com.squareup.picasso.Picasso;

public class DeliveryProfileFragment extends Fragment implements IDeliveryProfileView {
    View view;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.v_loading)
    View v_loading;
    @BindView(R.id.v_empty)
    View v_empty;
    @BindView(R.id.v_connectionProblem)
    View v_connectionProblem;
    @BindView(R.id.v_serverError)
    View v_serverError;
    @BindView(R.id.tv_deliveryName)
    TextView tv_deliveryName;
    @BindView(R.id.tv_phoneNumber)
    TextView tv_phoneNumber;
    @BindView(R.id.tv_currentLocation)
    TextView tv_currentLocation;
    @BindView(R.id.tv_carType)
    TextView tv_carType;
    @BindView(R.id.tv_carModel)
    TextView tv_carModel;
    @BindView(R.id.iv_deliveryImage)
    ImageView iv_deliveryImage;
    @BindView(R.id.iv_carImage)
    ImageView iv_carImage;
    @BindView(R.id.btn_requestConversation)
    Button btn_requestConversation;
    /**
     * Set only when a non-null profile arrives. The zoom and call handlers check it before use.
     */
    DeliveryData currentDeliveryProfile;
    DeliveryProfilePresenter mDeliveryProfilePresenter;
    private String token;
    private String language;
    /**
     * setupUI overwrites this with the "id" argument, which is an empty string if the argument is
     * absent. The presenter parses it as an integer.
     */
    String currentId = "0";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_delivery_profile,container,false);
        ButterKnife.bind(this,view);
        // setupUI has to run before the data request, because it creates the presenter and fills
        // token, language and currentId.
        setupUI();
        getDataAfterInternetCheck();
        return view;
    }
    public void getDataAfterInternetCheck(){
        // When offline, the connection-problem overlay is shown. Tapping it calls
        // retryGettingData, which runs this check again.
        if (ParentClass.isInternetAvailable(getContext())){
            mDeliveryProfilePresenter.getDeliveryData(token,language,currentId);
            // The request is asynchronous, so the overlay is hidden as soon as the call is queued,
            // not when the answer arrives.
            v_connectionProblem.setVisibility(View.GONE);
        }else {
            v_connectionProblem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnDeliveryProfileResponse(DeliveryData deliveryProfile) {
        hideProgressDialog();
        // A successful response whose data is null shows the empty overlay instead of profile
        // fields.
        if (deliveryProfile!=null){
            currentDeliveryProfile = deliveryProfile;
            drawDeliveryProfileData(deliveryProfile);
            v_empty.setVisibility(View.GONE);
        }else{
            v_empty.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void setupUI() {
        String deliveryName = getArguments().getString("name","");
        handleActionBar(deliveryName);
        mDeliveryProfilePresenter = new DeliveryProfilePresenter(this);
        // The stored token is sent with a "Bearer " prefix, so a token abc becomes "Bearer abc".
        token = "Bearer "+SharedPrefManager.getInstance(getContext()).getUserData().getToken();
        language = ParentClass.getLocalization(getContext());
        currentId = getArguments().getString("id","");
        iv_carImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come before a profile has loaded are ignored.
                if (currentDeliveryProfile!=null){
                ParentClass.replaceFragment(openZoomLayoutFragment(currentDeliveryProfile.getCarImage()),"zoom");
                }
            }
        });
        iv_deliveryImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentDeliveryProfile!=null){
                ParentClass.replaceFragment(openZoomLayoutFragment(currentDeliveryProfile.getImage()),"zoom");
                }
            }
        });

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
    public void getErrorMessage(String message, Throwable t) {
        // The user may have left before the answer came.
        if (getContext() == null)
            return;
        // Both branches show the server-error overlay and hide the chat button. With a throwable
        // the exception goes to ParentClass.handleException, and without one the message is shown
        // as a toast.
        if (t!=null){
            ParentClass.handleException(getContext(), t);
            v_serverError.setVisibility(View.VISIBLE);
            btn_requestConversation.setVisibility(View.GONE);
        }else{
            Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
            v_serverError.setVisibility(View.VISIBLE);
            btn_requestConversation.setVisibility(View.GONE);
        }
        // The loading overlay is hidden last, so it clears whichever branch ran.
        hideProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedClass.back(view,getContext(),getFragmentManager());
    }

    private void drawDeliveryProfileData(DeliveryData data) {
        tv_deliveryName.setText(data.getName());
        tv_phoneNumber.setText(data.getPhone());
        tv_currentLocation.setText(data.getLocation());
        tv_carType.setText(data.getCarType());
        tv_carModel.setText(data.getCarModel());
        // Picasso refuses an empty path: a missing picture shows no_image at once.
        boolean noImage = TextUtils.isEmpty(data.getImage()), noCarImage = TextUtils.isEmpty(data.getCarImage());
        // Each picture falls back to no_image on its own, so a missing car picture does not affect
        // the portrait.
        Picasso.get().load(noImage ? null : data.getImage()).placeholder(noImage ? R.drawable.no_image : R.drawable.image_loading).error(R.drawable.no_image).into(iv_deliveryImage);
        Picasso.get().load(noCarImage ? null : data.getCarImage()).placeholder(noCarImage ? R.drawable.no_image : R.drawable.image_loading).error(R.drawable.no_image).into(iv_carImage);
    }
    @OnClick(R.id.btn_requestConversation)
    void handleRequestConversation(){
        // Opens a chat with this provider id, marked as coming from the provider list. The "lat"
        // and "lng" arguments are passed as strings, and Bundle.getString gives null for a missing
        // key.
        PrepareToOpenChat.OpenChatPage(getContext(),currentId,PrepareToOpenChat.FROM_PROVIDERS_LIST,getArguments().getString("lat"),getArguments().getString("lng"));
    }
    @OnClick(R.id.iv_call)
    void callDelivery(){
        // the profile is not loaded yet while the request is running or after an error
        if (currentDeliveryProfile == null) {
            return;
        }
        // The phone number comes from the loaded profile, not from the text view.
        dial(getContext(),currentDeliveryProfile.getPhone());
    }
    public void dial(Context context,String phoneNumber){
        // Nothing happens if the call permission check fails. ACTION_DIAL opens the dialer with
        // the number filled in and does not place the call itself.
        if (SharedClass.isCallPremssionGranted(context)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // A number 0123 becomes the URI tel:0123.
            intent.setData(Uri.parse("tel:" + phoneNumber));
            context.startActivity(intent);
        }
    }
    @OnClick(R.id.iv_back)
    void handleBackClick(){
        // Pops the top back stack entry, which returns to the previous screen.
        getFragmentManager().popBackStack();
    }
    private void handleActionBar(String deliveryName) {
        tv_title.setText(deliveryName);

    }
    /**
     * Puts currentId under the "id" key as the argument of a new ChattFragment.
     */
    private Fragment getConversationFragment(){
        Bundle bundle = new Bundle();
        bundle.putString("id",currentId);
        ChattFragment chattFragment = new ChattFragment();
        chattFragment.setArguments(bundle);
        return  chattFragment;
    }

    @OnClick(R.id.v_connectionProblem)
    void retryGettingData(){
        getDataAfterInternetCheck();
    }
    private Fragment openZoomLayoutFragment(String url) {
        // An empty url shows the broken-link toast and returns null instead of a fragment.
        if (url.equals("")){
            Toast.makeText(getContext(), getString(R.string.broken_image_link), Toast.LENGTH_SHORT).show();
            return null;
        }
        Bundle bundle = new Bundle();
        // ZoomFragment receives the picture address under the "url" key.
        bundle.putString("url",url);
        ZoomFragment zoom = new ZoomFragment();
        zoom.setArguments(bundle);
        return zoom;
    }
}
