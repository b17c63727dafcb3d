/*
 * Connects ContinueOrderFragment's annotated fields and click handlers to the views of its
 * inflated layout. The constructor looks up each required view by id, assigns it to the target's
 * field, and attaches debounced click listeners that call submitOrder and handleBackClick. unbind
 * reverses all of this and may be called only once.
 */
package com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails._UserOrderDetails._ContinueOrder.View;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.bravador.taxiorder.R;

public class ContinueOrderFragment_ViewBinding implements Unbinder {
  private ContinueOrderFragment target;

  private View view7f0a0041;

  private View view7f0a00c0;

  public ContinueOrderFragment_ViewBinding(final ContinueOrderFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws IllegalStateException naming the field when the layout lacks
    // that id, so any layout change must keep all of these ids.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    target.v_connectionProblem = Utils.findRequiredView(source, R.id.v_connectionProblem, "field 'v_connectionProblem'");
    target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // The submit button is both a field and a click source, so it is fetched as a View first and
    // then cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_submitOrder, "field 'btn_submitOrder' and method 'submitOrder'");
    target.btn_submitOrder = Utils.castView(view, R.id.btn_submitOrder, "field 'btn_submitOrder'", Button.class);
    view7f0a0041 = view;
    // DebouncingOnClickListener drops a tap that arrives while a previous tap is still pending, so
    // a fast double tap calls submitOrder only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitOrder();
      }
    });
    target.et_addressDescription = Utils.findRequiredViewAsType(source, R.id.et_addressDescription, "field 'et_addressDescription'", EditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_userMap, "field 'mMapView'", MapView.class);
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
  public void unbind() {
    ContinueOrderFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.v_empty = null;
    target.v_connectionProblem = null;
    target.v_loading = null;
    target.tv_address = null;
    target.btn_submitOrder = null;
    target.et_addressDescription = null;
    target.mMapView = null;

    // Removing the listeners stops the views from holding references to the fragment.
    view7f0a0041.setOnClickListener(null);
    view7f0a0041 = null;
    view7f0a00c0.setOnClickListener(null);
    view7f0a00c0 = null;
  }
}
