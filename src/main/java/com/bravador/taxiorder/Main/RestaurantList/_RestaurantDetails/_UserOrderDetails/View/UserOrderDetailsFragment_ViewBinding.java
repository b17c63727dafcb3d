/*
 * Connects UserOrderDetailsFragment to its layout. It fills the title, description, add-images,
 * image list and continue-button fields, and routes taps on the add-images row, the continue
 * button and the back icon to the fragment's methods. Each clickable view is kept in a field so
 * unbind can detach its listener and clear the fragment's fields.
 */
package com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails._UserOrderDetails.View;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

public class UserOrderDetailsFragment_ViewBinding implements Unbinder {
  private UserOrderDetailsFragment target;

  /**
   * view7f0a00dc, view7f0a003b and view7f0a00c0 hold the add-images row, the continue button and
   * the back icon. unbind uses them to remove the listeners.
   */
  private View view7f0a00dc;

  private View view7f0a003b;

  private View view7f0a00c0;

  @UiThread
  public UserOrderDetailsFragment_ViewBinding(final UserOrderDetailsFragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_orderDetails = Utils.findRequiredViewAsType(source, R.id.et_orderDetails, "field 'et_orderDetails'", EditText.class);
    View view;
    // One lookup serves both the typed field and the click handler.
    view = Utils.findRequiredView(source, R.id.ll_addImages, "field 'll_addImages' and method 'addImages'");
    target.ll_addImages = Utils.castView(view, R.id.ll_addImages, "field 'll_addImages'", LinearLayout.class);
    view7f0a00dc = view;
    // A debouncing listener drops a second tap that comes right after the first, so the picker is
    // not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImages();
      }
    });
    target.rv_selectedImages = Utils.findRequiredViewAsType(source, R.id.rv_selectedImages, "field 'rv_selectedImages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_continueOrder, "field 'btn_continueOrder' and method 'continueOrder'");
    target.btn_continueOrder = Utils.castView(view, R.id.btn_continueOrder, "field 'btn_continueOrder'", Button.class);
    view7f0a003b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueOrder();
      }
    });
    // The back icon has no field; it is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'handleBackClick'");
    view7f0a00c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOrderDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind throw instead of clearing
    // twice.
    this.target = null;

    target.tv_title = null;
    target.et_orderDetails = null;
    target.ll_addImages = null;
    target.rv_selectedImages = null;
    target.btn_continueOrder = null;

    // Removing the listeners stops the views from keeping references to the fragment after
    // unbinding.
    view7f0a00dc.setOnClickListener(null);
    view7f0a00dc = null;
    view7f0a003b.setOnClickListener(null);
    view7f0a003b = null;
    view7f0a00c0.setOnClickListener(null);
    view7f0a00c0 = null;
  }
}
