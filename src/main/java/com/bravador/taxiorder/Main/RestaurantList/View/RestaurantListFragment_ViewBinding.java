/*
 * Connects a RestaurantListFragment to its layout. The constructor looks up each view under the
 * given root, stores it in the matching field of the fragment, and attaches debounced click
 * listeners that forward to the fragment's retryGettingData and handleBackClick. unbind reverses
 * this by clearing the fragment's view fields and detaching both listeners, and it may run only
 * once per binding. The two clickable views are also held in fields of this class, so their
 * listeners can be removed after the fragment's fields are nulled.
 */
package com.bravador.taxiorder.Main.RestaurantList.View;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

public class RestaurantListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the binding as cleared.
   */
  private RestaurantListFragment target;

  private View view2131362269;

  private View view2131361984;

  @UiThread
  public RestaurantListFragment_ViewBinding(final RestaurantListFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    // One lookup serves both the field and the click target, and the description string names both
    // uses in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.v_connectionProblem, "field 'v_connectionProblem' and method 'retryGettingData'");
    target.v_connectionProblem = view;
    view2131362269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryGettingData();
      }
    });
    target.rv_restaurantList = Utils.findRequiredViewAsType(source, R.id.rv_restaurantList, "field 'rv_restaurantList'", RecyclerView.class);
    target.et_restaurantListSearch = Utils.findRequiredViewAsType(source, R.id.et_restaurantListSearch, "field 'et_restaurantListSearch'", EditText.class);
    target.ll_searchHint = Utils.findRequiredViewAsType(source, R.id.ll_searchHint, "field 'll_searchHint'", LinearLayout.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.textView_News_HeadLine=Utils.findRequiredViewAsType(source, R.id.textView_News_HeadLine, "field 'textView_News_HeadLine'", TextView.class);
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
    RestaurantListFragment target = this.target;
    // A second unbind call fails here instead of clearing the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.v_loading = null;
    target.v_empty = null;
    target.v_connectionProblem = null;
    target.rv_restaurantList = null;
    target.et_restaurantListSearch = null;
    target.ll_searchHint = null;
    target.progress_bar = null;
    target.textView_News_HeadLine=null;

    // The fragment's fields are already null at this point, so each listener is removed through
    // this class's own reference.
    view2131362269.setOnClickListener(null);
    view2131362269 = null;
    view2131361984.setOnClickListener(null);
    view2131361984 = null;
  }
}
