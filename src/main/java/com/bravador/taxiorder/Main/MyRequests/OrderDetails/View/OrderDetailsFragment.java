/*
 * Shows one order's details. On creation it reads the order id from its arguments and builds a
 * presenter. If the device is online, it shows the loading view and asks the presenter for the
 * order. The presenter calls back OnMyRequestsCome with the data, which fills the text fields, the
 * provider picture, the order images and a layout chosen by the order status. On errors the
 * presenter only hides the loading view. The call and chat icons use the phone number and id kept
 * in fields, and tapping the connection-problem view runs the load again.
 */
package com.bravador.taxiorder.Main.MyRequests.OrderDetails.View;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorder.Main.MainUserActivity;
import com.bravador.taxiorder.Main.MyRequests.OrderDetails.Prsenter.OrderDetailsPresenter;
import com.bravador.taxiorder.Main.MyRequests.OrderDetails.ordersDetailsImagesAdapter;
import com.bravador.taxiorder.Main.ZoomLayout.ZoomFragment;
import com.bravador.taxiorder.Models.OderDetails.Data;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.PrepareToOpenChat;
import com.bravador.taxiorder.Utilities.SharedClass;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OrderDetailsFragment extends Fragment implements OrderDetailsView {
    View view;
    @BindView(R.id.v_loading)
    View v_loading;
    @BindView(R.id.v_empty)
    View v_empty;
    @BindView(R.id.v_connectionProblem)
    View v_connectionProblem;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tvNameOfRestaurant)
    TextView tvNameOfRestaurant;
    @BindView(R.id.tvValueOrderNumber)
    TextView tvValueOrderNumber;
    @BindView(R.id.tvValueOrderDate)
    TextView tvValueOrderDate;
    @BindView(R.id.tvValueOrderDelivery)
    TextView tvValueOrderDelivery;
    @BindView(R.id.tvDelegateName)
    TextView tvDelegateName;
    @BindView(R.id.ivStartChat)
    ImageView ivStartChat;
    @BindView(R.id.ivCall)
    ImageView ivCall;
    @BindView(R.id.ivPersonalPic)
    ImageView ivPersonalPic;
    @BindView(R.id.tvOrderDetailContent)
    TextView tvOrderDetailContent;
    @BindView(R.id.rvOfImageOrder)
    RecyclerView rvOfImageOrder;
    @BindView(R.id.finished_layout)
    View finished_layout;
    @BindView(R.id.pending_layout)
    View pending_layout;
    @BindView(R.id.tvOrderValue)
    TextView tvOrderValue;
    @BindView(R.id.ivBill)
    ImageView ivBill;
    @BindView(R.id.Li_phone_msg)
    LinearLayout Li_phone_msg;
    @BindView(R.id.btnaccept)
    Button btnaccept;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.Linear_bill)
    LinearLayout Linear_bill;
    ordersDetailsImagesAdapter imagesAdapter;
    OrderDetailsPresenter presenter;
    /**
     * Set from each loaded order and read by the call icon.
     */
    String telphoneNumber;
    /**
     * The order id from the arguments, used for the title, the request and opening chat.
     */
    String id;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_details, container, false);
        ButterKnife.bind(this, view);
        presenter = new OrderDetailsPresenter(this);
        // The arguments must carry the order id under the key "id". Both the title and the request
        // depend on it.
        id = getArguments().getString("id");
        tv_title.setText(getString(R.string.order_details) + " " + id);
        ((MainUserActivity) getActivity()).HideButtomNaviation();

        // Runs the first load only after the views are bound and the presenter exists, because
        // IsInternetAvailable needs both.
        IsInternetAvailable();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so returning from another screen such as the
        // bill zoom screen marks the requests tab as selected again.
        SharedClass.back(view, getContext(), getFragmentManager());
        ((MainUserActivity) getActivity()).setButtomNavSelectedItemId(R.id.nav_requests);

    }

    @OnClick({R.id.ivCall, R.id.ivStartChat, R.id.v_connectionProblem, R.id.iv_back, R.id.btnaccept})
    public void HandleClicks(View view) {
        switch (view.getId()) {
            case R.id.ivCall: {
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telphoneNumber));
                startActivity(intent);
                break;
            }
            case R.id.ivStartChat: {
                // Chat is opened with the order id, tagged as coming from the order-details
                // screen.
                PrepareToOpenChat.OpenChatPage(getContext(), id, PrepareToOpenChat.FROM_ORDER_DETAILS, null, null);
                break;
            }
            case R.id.v_connectionProblem: {
                // Retries through the same connectivity check used on creation.
                IsInternetAvailable();
                break;
            }
            case R.id.iv_back: {
                getFragmentManager().popBackStack();
                break;
            }


        }

    }

    @Override
    public void ShowProgress() {
        v_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void ShowConnectionProplem() {
        // Shows the error view without hiding the loading view or the container. The caller
        // decides those.
        v_connectionProblem.setVisibility(View.VISIBLE);
    }

    @Override
    public void DismissProgress() {
        v_loading.setVisibility(View.GONE);
    }

    @Override
    public void DismissConnectionProplem() {
        v_connectionProblem.setVisibility(View.GONE);
    }

    @Override
    public void SetUpUi(List<String> images) {
        // Each call builds a new adapter, so a reload replaces the image list instead of adding to
        // it.
        imagesAdapter = new ordersDetailsImagesAdapter(images, getContext());
        // The order images scroll horizontally in a single row.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvOfImageOrder.setLayoutManager(layoutManager);
        rvOfImageOrder.setAdapter(imagesAdapter);
    }

    @Override
    public void OnMyRequestsCome(Data order) {
        DismissProgress();
        container.setVisibility(View.VISIBLE);
        telphoneNumber = order.getProviderPhone();
        // Any status other than exactly "accepted", including the same word in different case,
        // takes the else branch. A null status throws here.
        if (order.getStatus().equals("accepted")) {
            pending_layout.setVisibility(View.GONE);
            // Both branches hide the pending layout and the accept button and show the finished
            // layout. They differ only in whether the contact row or the bill section is visible.
            finished_layout.setVisibility(View.VISIBLE);
            btnaccept.setVisibility(View.GONE);
            Linear_bill.setVisibility(View.GONE);
            // Joining with an empty string turns the fee into text. For an int, this stops setText
            // from treating the number as a string resource id.
            tvOrderValue.setText("" + order.getDeliveryFees());
        } else {
            Li_phone_msg.setVisibility(View.GONE);
            pending_layout.setVisibility(View.GONE);
            finished_layout.setVisibility(View.VISIBLE);
            btnaccept.setVisibility(View.GONE);
            Linear_bill.setVisibility(View.VISIBLE);
            // The bill is loaded only if its path has at least two characters. Otherwise this call
            // sets no image and no click listener on the bill view.
            if (order.getBillImage().length() > 1)  {
                Picasso.get().load(order.getBillImage()).placeholder(R.drawable.image_loading).error(R.drawable.no_image).into(ivBill);
                ivBill.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ZoomFragment zoomFragment = new ZoomFragment();
                        Bundle bundle = new Bundle();
                        // The zoom screen receives the same bill path under the key "url".
                        bundle.putString("url", order.getBillImage());
                        zoomFragment.setArguments(bundle);

                        ParentClass.replaceFragment(zoomFragment, "zoom");
                    }
                });
            }

            tvOrderValue.setText("" + order.getDeliveryFees());
        }
        // These fields are filled the same way whatever the status is.
        tvNameOfRestaurant.setText(order.getOrganizationName());
        tvValueOrderNumber.setText("" + order.getOrderNum());
        tvValueOrderDate.setText(order.getOrderDate());
        tvValueOrderDelivery.setText(order.getAddress());
        tvDelegateName.setText(order.getProviderName());
        tvOrderDetailContent.setText(order.getOrderDescription());
        // The error fallback here is a color resource, not a drawable image. An empty path (no
        // provider yet) goes as null, for which Picasso loads nothing and keeps the placeholder.
        Picasso.get().load(TextUtils.isEmpty(order.getProviderImage()) ? null : order.getProviderImage()).placeholder(R.drawable.image_loading).error(R.color.colorPrimary).into(ivPersonalPic);


        // The order's image paths go to the horizontal list below the details.
        SetUpUi(order.getOrderImages());


    }

    @Override
    public void IsInternetAvailable() {
        if (ParentClass.isInternetAvailable(getContext())) {

            ShowProgress();
            // Hiding the container while loading keeps an earlier order's content out of sight
            // until OnMyRequestsCome shows it again.
            container.setVisibility(View.GONE);
            presenter.GetOrderDetais(id);

        } else {
            // When offline, no request is sent. The connection-problem view stays visible until it
            // is tapped to retry.
            ShowConnectionProplem();
        }
    }
}
