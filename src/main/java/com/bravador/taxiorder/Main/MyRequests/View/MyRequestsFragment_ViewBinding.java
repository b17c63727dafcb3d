/*
 * Connects the fragment's annotated fields and its Retry click handler to views in the inflated
 * layout, and later releases them. The constructor looks up each view by id; if one is missing,
 * ButterKnife throws, with the quoted description naming the field. unbind clears every reference
 * and the click listener, and it may run only once.
 */
package com.bravador.taxiorder.Main.MyRequests.View;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

public class MyRequestsFragment_ViewBinding implements Unbinder {
  private MyRequestsFragment target;

  /**
   * Kept so unbind can remove the click listener from the connection-problem view.
   */
  private View view7f0a01dd;

  public MyRequestsFragment_ViewBinding(final MyRequestsFragment target, View source) {
    this.target = target;

    View view;
    target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    view = Utils.findRequiredView(source, R.id.v_connectionProblem, "field 'v_connectionProblem' and method 'Retry'");
    target.v_connectionProblem = view;
    view7f0a01dd = view;
    // The debouncing listener ignores taps that arrive too close together, so a quick burst of
    // taps starts one Retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Retry();
      }
    });
    target.rv_requests = Utils.findRequiredViewAsType(source, R.id.rv_requests, "field 'rv_requests'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.progress_load_more = Utils.findRequiredViewAsType(source, R.id.progress_load_more, "field 'progress_load_more'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MyRequestsFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_loading = null;
    target.v_empty = null;
    target.v_connectionProblem = null;
    target.rv_requests = null;
    target.tv_title = null;
    target.progress_load_more = null;

    view7f0a01dd.setOnClickListener(null);
    view7f0a01dd = null;
  }
}
