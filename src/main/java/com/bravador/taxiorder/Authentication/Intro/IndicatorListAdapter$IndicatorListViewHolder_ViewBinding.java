/*
 * Assigns the ivIndicator ImageView of an indicator row's view holder from its item view and
 * clears it on unbind. A second unbind throws.
 */
package com.bravador.taxiorder.Authentication.Intro;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

public class IndicatorListAdapter$IndicatorListViewHolder_ViewBinding implements Unbinder {
  private IndicatorListAdapter.IndicatorListViewHolder target;

  @UiThread
  public IndicatorListAdapter$IndicatorListViewHolder_ViewBinding(
      IndicatorListAdapter.IndicatorListViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no ImageView with this id.
    target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.ivIndicator, "field 'ivIndicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    IndicatorListAdapter.IndicatorListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIndicator = null;
  }
}
