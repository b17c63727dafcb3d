/*
 * Connects a RestaurantDetailsFragment to its layout. The constructor finds each view under the
 * root and assigns it to the fragment's @BindView field. It also sets debounced click listeners on
 * the connection-problem view, the order button and the back icon, which forward to
 * retryGettingData, orderNow and handleBackClick. unbind nulls those fields, detaches the three
 * listeners and fails if called twice. The fragment's @BindView and @OnClick annotations have to
 * match this class, and a view id missing from the layout makes the constructor throw.
 */
package com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails.View;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.bravador.taxiorder.R;

public class RestaurantDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the binding as cleared.
   */
  private RestaurantDetailsFragment target;

  private View view2131362269;

  private View view2131361854;

  private View view2131361984;

  @UiThread
  public RestaurantDetailsFragment_ViewBinding(final RestaurantDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    view = Utils.findRequiredView(source, R.id.v_connectionProblem, "field 'v_connectionProblem' and method 'retryGettingData'");
    target.v_connectionProblem = view;
    view2131362269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryGettingData();
      }
    });
    target.vp_RestaurantImages = Utils.findRequiredViewAsType(source, R.id.vp_RestaurantImages, "field 'vp_RestaurantImages'", RtlViewPager.class);
    target.ll_dots = Utils.findRequiredViewAsType(source, R.id.ll_dots, "field 'll_dots'", LinearLayout.class);
    target.sp_availableDays = Utils.findRequiredViewAsType(source, R.id.sp_availableDays, "field 'sp_availableDays'", Spinner.class);
    target.tv_timeAvailable = Utils.findRequiredViewAsType(source, R.id.tv_timeAvailable, "field 'tv_timeAvailable'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    // The button is looked up once as a plain View for the listener, then cast to Button for the
    // field. A non-Button view under that id fails at the cast, and the error names the field.
    view = Utils.findRequiredView(source, R.id.btn_orderNow, "field 'btn_orderNow' and method 'orderNow'");
    target.btn_orderNow = Utils.castView(view, R.id.btn_orderNow, "field 'btn_orderNow'", Button.class);
    view2131361854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderNow();
      }
    });
    // The back icon has no field on the fragment, so only view2131361984 keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'handleBackClick'");
    view2131361984 = view;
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
    // Copying to a local lets the field be cleared first, so any repeat call hits the null check.
    RestaurantDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.v_loading = null;
    target.v_empty = null;
    target.v_connectionProblem = null;
    target.vp_RestaurantImages = null;
    target.ll_dots = null;
    target.sp_availableDays = null;
    target.tv_timeAvailable = null;
    target.tv_location = null;
    target.tv_description = null;
    target.btn_orderNow = null;

    // The fragment's fields are already null at this point, so each listener is removed through
    // this class's own reference.
    view2131362269.setOnClickListener(null);
    view2131362269 = null;
    view2131361854.setOnClickListener(null);
    view2131361854 = null;
    view2131361984.setOnClickListener(null);
    view2131361984 = null;
  }
}
