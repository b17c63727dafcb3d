/*
 * Connects DeliveryListFragment's annotated fields and click handlers to views in an inflated
 * layout, and undoes the link on unbind. The constructor looks up each view by id and fails with
 * the quoted description if the layout lacks it. It also sets debounced click listeners that call
 * retryGettingData and handleBackClick. The two clicked views are kept in fields so unbind can
 * remove their listeners.
 */
package com.bravador.taxiorder.Main.DeliveryList.View;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

public class DeliveryListFragment_ViewBinding implements Unbinder {
  private DeliveryListFragment target;

  private View view7f0a01dd;

  private View view7f0a00c0;

  /**
   * source must be the fragment's inflated root view; ButterKnife.bind(this, view) in onCreateView
   * leads here.
   */
  @UiThread
  public DeliveryListFragment_ViewBinding(final DeliveryListFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    target.textView_News_HeadLine = Utils.findRequiredViewAsType(source, R.id.textView_News_HeadLine, "field 'textView_News_HeadLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_connectionProblem, "field 'v_connectionProblem' and method 'retryGettingData'");
    target.v_connectionProblem = view;
    view7f0a01dd = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap sends one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.retryGettingData();
      }
    });
    target.rv_deliveryList = Utils.findRequiredViewAsType(source, R.id.rv_deliveryList, "field 'rv_deliveryList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'handleBackClick'");
    view7f0a00c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryListFragment target = this.target;
    // A second unbind fails at once. target is cleared first, so this binding no longer references
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.v_loading = null;
    target.progress_bar = null;
    target.v_empty = null;
    target.textView_News_HeadLine = null;
    target.v_connectionProblem = null;
    target.rv_deliveryList = null;

    // The listeners are removed so these views stop holding references back to the fragment.
    view7f0a01dd.setOnClickListener(null);
    view7f0a01dd = null;
    view7f0a00c0.setOnClickListener(null);
    view7f0a00c0 = null;
  }
}
