/*
 * Links OfferesListFragment's fields to the views of its inflated layout and makes the back button
 * call onback, following ButterKnife's Unbinder contract. The constructor looks up each id in
 * source, and unbind later clears the fields and the back button's listener.
 */
package com.bravador.taxiorder.Main.MyRequests.Offeres.View;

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

public class OfferesListFragment_ViewBinding implements Unbinder {
  private OfferesListFragment target;

  /**
   * Back-button view, kept so unbind can remove its click listener.
   */
  private View view7f0a00c0;

  @UiThread
  public OfferesListFragment_ViewBinding(final OfferesListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id isn't in the layout, and the quoted text names the field
    // in the error message.
    target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    target.v_connectionProblem = Utils.findRequiredView(source, R.id.v_connectionProblem, "field 'v_connectionProblem'");
    target.rv_offeres = Utils.findRequiredViewAsType(source, R.id.rv_offeres, "field 'rv_offeres'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.progress_load_more = Utils.findRequiredViewAsType(source, R.id.progress_load_more, "field 'progress_load_more'", ProgressBar.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onback'");
    view7f0a00c0 = view;
    // DebouncingOnClickListener ignores further clicks until the one being handled has been
    // processed, so quick double taps call onback only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferesListFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_loading = null;
    target.v_empty = null;
    target.v_connectionProblem = null;
    target.rv_offeres = null;
    target.tv_title = null;
    target.progress_load_more = null;
    target.tv_empty = null;

    view7f0a00c0.setOnClickListener(null);
    view7f0a00c0 = null;
  }
}
