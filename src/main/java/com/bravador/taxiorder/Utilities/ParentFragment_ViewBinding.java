/*
 * Looks up ParentFragment's empty, connection-problem, loading and load-more views in the given
 * root and stores them on the fragment. A tap on the connection-problem view calls retryConnection
 * through a debounced listener. unbind() nulls those fields and detaches the listener, and it can
 * succeed only once.
 */
package com.bravador.taxiorder.Utilities;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

/**
 * Binds ParentFragment's state views; subclasses' bindings call this first and unbind() last.
 */
public class ParentFragment_ViewBinding implements Unbinder {
  private ParentFragment target;

  /**
   * This field exists only so unbind() can take the click listener off the same view it was set
   * on.
   */
  private View view7f0a01dd;

  @UiThread
  public ParentFragment_ViewBinding(final ParentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so
    // each of these ids must exist in any layout bound here.
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    view = Utils.findRequiredView(source, R.id.v_connectionProblem, "field 'v_connectionProblem' and method 'retryConnection'");
    target.v_connectionProblem = view;
    view7f0a01dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryConnection();
      }
    });
    target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
    target.progress_load_more = Utils.findRequiredViewAsType(source, R.id.progress_load_more, "field 'progress_load_more'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentFragment target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_empty = null;
    target.v_connectionProblem = null;
    target.v_loading = null;
    target.progress_load_more = null;

    view7f0a01dd.setOnClickListener(null);
    view7f0a01dd = null;
  }
}
