/*
 * Order-details screen where the user types an order description and attaches images from the
 * device gallery. Picked images go into one list that the thumbnail adapter holds directly. That
 * list is saved to SharedPrefManager in onStop and put back when the view is rebuilt. Tapping a
 * thumbnail opens a zoom screen, and the delete icon removes it. Continue checks that a
 * description was entered, then packs the restaurant id, the description and the image file URIs
 * into an OrderModel. That model is passed to ContinueOrderFragment.
 */
package com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails._UserOrderDetails.View;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.darsh.multipleimageselect.models.Image;
import com.bravador.taxiorder.Main.MainUserActivity;
import com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails._UserOrderDetails.UserOrderDetailsImageListAdapter;
import com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails._UserOrderDetails._ContinueOrder.View.ContinueOrderFragment;
import com.bravador.taxiorder.Main.ZoomLayout.ZoomFragment;
import com.bravador.taxiorder.Models.OrderModel;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Utilities.KeyboardUtil;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedPrefManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserOrderDetailsFragment extends Fragment implements IUserOrderDetailsView {
    View view;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_orderDetails)
    EditText et_orderDetails;
    @BindView(R.id.ll_addImages)
    LinearLayout ll_addImages;
    @BindView(R.id.rv_selectedImages)
    RecyclerView rv_selectedImages;
    @BindView(R.id.btn_continueOrder)
    Button btn_continueOrder;


    /**
     * The same list object the adapter reads, so a change here needs a matching notify call on the
     * adapter.
     */
    ArrayList<Image> images;
    UserOrderDetailsImageListAdapter mOrderDetailsImageListAdapter;
    LinearLayoutManager mLinearLayoutManager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_user_order_details, container, false);
        ButterKnife.bind(this, view);
        setupUI();

        // The list is read back only when it is non-empty. It then goes in as a copy, so the
        // stored list and the adapter's list are separate objects.
        if (SharedPrefManager.getInstance(getContext()).getSelectedImageList() != null &&
                SharedPrefManager.getInstance(getContext()).getSelectedImageList().size() > 0) {
            // images is the adapter's own list, so filling it through the adapter keeps both in sync
            mOrderDetailsImageListAdapter.addImageList(new ArrayList<>(SharedPrefManager.getInstance(getContext()).getSelectedImageList()));
        }
        return view;
    }

    @Override
    public void setupUI() {
        // Creates a fresh empty list and adapter each time the view is built. Any restore of saved
        // images must happen after this call.
        images = new ArrayList<>();
        mOrderDetailsImageListAdapter = new UserOrderDetailsImageListAdapter(images);
        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        rv_selectedImages.setHasFixedSize(true);
        rv_selectedImages.setLayoutManager(mLinearLayoutManager);
        rv_selectedImages.setAdapter(mOrderDetailsImageListAdapter);

        ((MainUserActivity) getActivity()).HideButtomNaviation();
        // Hides the continue button while the soft keyboard is open and shows it again when the
        // keyboard closes.
        handleBottomButtonVisibility(btn_continueOrder);
        handlePhotoClick();
        handleActionBar(getString(R.string.order_details));
    }

    @OnClick(R.id.ll_addImages)
    void addImages() {
        Intent mIntent = new Intent(getContext(), AlbumSelectActivity.class);
        // The limit of 5 applies to each pick. Repeated picks append to the list, so it can grow
        // past five images.
        mIntent.putExtra("limit", 5);
        // Request code 2000 must match the check in onActivityResult, or the picked images are
        // ignored.
        startActivityForResult(mIntent, 2000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the list unchanged.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK && data != null) {
            mOrderDetailsImageListAdapter.addImageList(data.getParcelableArrayListExtra("images"));
        }

    }

    private void handleActionBar(String title) {
        tv_title.setText(title);
    }

    @OnClick(R.id.iv_back)
    void handleBackClick() {
        getFragmentManager().popBackStack();
    }

    @OnClick(R.id.btn_continueOrder)
    void continueOrder() {
        // On failure the field shows its error and the screen stays open.
        if (isAllDataComplete()) {
            ParentClass.replaceFragment(getContinueOrderFragment(), getString(R.string.continueOrder));
        }
    }

    private void handlePhotoClick() {
        mOrderDetailsImageListAdapter.setClickListener(new UserOrderDetailsImageListAdapter.ImageListClickListener() {
            @Override
            public void OnItemClickListener(int imageListPosition) {
                openZoomFragment(imageListPosition);
            }

            @Override
            public void OnDeleteClick(int imageListPosition) {
                // The item is removed from the shared list first, then the adapter is told. The
                // notify call animates only that row, and later rows shift down by one position.
                images.remove(imageListPosition);
                mOrderDetailsImageListAdapter.notifyItemRemoved(imageListPosition);
            }
        });
    }

    private void openZoomFragment(int imageListPosition) {
        Bundle bundle = new Bundle();
        bundle.putString("url", images.get(imageListPosition).path);
        // Passes a local file path, with isOffline set to true so the zoom screen is told the
        // source is a file path.
        bundle.putBoolean("isOffline", true);
        ZoomFragment zoomFragment = new ZoomFragment();
        zoomFragment.setArguments(bundle);
        ParentClass.replaceFragment(zoomFragment, "zoom");
    }

    private Fragment getContinueOrderFragment() {
        List<Uri> imagesUriList = new ArrayList<>();
        // Each picked path becomes a file URI. With no images the order simply gets an empty list.
        for (int i = 0; i < images.size(); i++) {
            imagesUriList.add(Uri.fromFile(new File(images.get(i).path)));
        }

        // The id arrives as a string argument and defaults to "0" when absent. A non-numeric value
        // makes parseInt throw NumberFormatException.
        int RestaurantId = Integer.parseInt(getArguments().getString("id", "0"));
        Log.v("hhhhh", "restaurant Id :" + RestaurantId);
        OrderModel mOrderModel = new OrderModel();
        mOrderModel.setId(RestaurantId);
        mOrderModel.setOrder_description(et_orderDetails.getText().toString());
        mOrderModel.setImagesUriList(imagesUriList);

        Bundle bundle = new Bundle();
        // Sent as a Serializable, so ContinueOrderFragment receives its own deserialized copy of
        // the order.
        bundle.putSerializable("order", mOrderModel);

        ContinueOrderFragment mContinueOrderFragment = new ContinueOrderFragment();
        mContinueOrderFragment.setArguments(bundle);

        return mContinueOrderFragment;
    }

    private void handleBottomButtonVisibility(View mView) {
        KeyboardUtil.setKeyboardVisibilityListener(getActivity(), new KeyboardUtil.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardVisibilityChanged(boolean keyboardVisible) {
                if (keyboardVisible) {
                    mView.setVisibility(View.GONE);
                } else {
                    mView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private boolean isAllDataComplete() {
        boolean isComplete = true;

        // Only the description is required; images are optional.
        if (TextUtils.isEmpty(et_orderDetails.getText().toString())) {
            et_orderDetails.setError(getString(R.string.enter_order_details));
            isComplete = false;
        }
        return isComplete;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saving here is what lets onCreateView refill the thumbnails when the user comes back to
        // this screen.
        SharedPrefManager.getInstance(getContext()).setSelectedImageList(images);
    }
}
