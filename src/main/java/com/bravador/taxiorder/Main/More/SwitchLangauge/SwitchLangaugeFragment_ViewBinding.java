/*
 * Wires SwitchLangaugeFragment to its layout. The constructor looks up the spinner and title,
 * failing if either id is missing or holds the wrong type, and routes both the save button and the
 * back icon to HandleClicks, which tells them apart by view id. unbind clears everything again and
 * may run only once.
 */
package com.bravador.taxiorder.Main.More.SwitchLangauge;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

public class SwitchLangaugeFragment_ViewBinding implements Unbinder {
  private SwitchLangaugeFragment target;

  /**
   * Clickable views are kept here so unbind can detach their listeners.
   */
  private View view7f0a0036;

  private View view7f0a00c0;

  public SwitchLangaugeFragment_ViewBinding(final SwitchLangaugeFragment target, View source) {
    this.target = target;

    View view;
    target.spinnerLangage = Utils.findRequiredViewAsType(source, R.id.spinnerLangage, "field 'spinnerLangage'", Spinner.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'HandleClicks'");
    view7f0a0036 = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a fast double tap on
    // save does not run HandleClicks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HandleClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'HandleClicks'");
    view7f0a00c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HandleClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SwitchLangaugeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerLangage = null;
    target.tv_title = null;

    view7f0a0036.setOnClickListener(null);
    view7f0a0036 = null;
    view7f0a00c0.setOnClickListener(null);
    view7f0a00c0 = null;
  }
}
