/*
 * Connects TermsAndConditionsFragment to its layout. The constructor looks up the title, loading,
 * empty, connection-problem and text views, failing at once if an id is missing or a TextView id
 * holds another type. The connection-problem view is both a field and a click target that calls
 * retryGettingData, and the back icon calls handleBackClick. unbind nulls every field and listener
 * and throws if called a second time.
 */
package com.bravador.taxiorder.Main.More.TermsAndCondtions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

public class TermsAndConditionsFragment_ViewBinding implements Unbinder {
  private TermsAndConditionsFragment target;

  /**
   * Views with listeners are held here so unbind can remove those listeners after target is
   * cleared.
   */
  private View view7f0a01dd;

  private View view7f0a00c0;

  public TermsAndConditionsFragment_ViewBinding(final TermsAndConditionsFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    // One lookup serves both the field and the click handler, so they always refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.v_connectionProblem, "field 'v_connectionProblem' and method 'retryGettingData'");
    target.v_connectionProblem = view;
    view7f0a01dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryGettingData();
      }
    });
    target.tv_TermsAndConditions = Utils.findRequiredViewAsType(source, R.id.tv_TermsAndConditions, "field 'tv_TermsAndConditions'", TextView.class);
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
    TermsAndConditionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.v_loading = null;
    target.v_empty = null;
    target.v_connectionProblem = null;
    target.tv_TermsAndConditions = null;

    view7f0a01dd.setOnClickListener(null);
    view7f0a01dd = null;
    view7f0a00c0.setOnClickListener(null);
    view7f0a00c0 = null;
  }
}
