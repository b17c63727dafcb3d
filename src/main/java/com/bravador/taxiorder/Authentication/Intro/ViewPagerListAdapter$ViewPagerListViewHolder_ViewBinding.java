/*
 * ButterKnife binder for one intro card holder: the constructor fills the holder's tvIntro from
 * the card view it is given, and unbind drops that reference so the holder no longer points at the
 * view.
 */
package com.bravador.taxiorder.Authentication.Intro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

/**
 * Looks up tvIntro inside one intro card. unbind clears it and throws if called twice.
 */
public class ViewPagerListAdapter$ViewPagerListViewHolder_ViewBinding implements Unbinder {
  private ViewPagerListAdapter.ViewPagerListViewHolder target;

  @UiThread
  public ViewPagerListAdapter$ViewPagerListViewHolder_ViewBinding(
      ViewPagerListAdapter.ViewPagerListViewHolder target, View source) {
    this.target = target;

    // Throws with the quoted field name if the card has no such id or if the view is not a
    // TextView.
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'tvIntro'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewPagerListAdapter.ViewPagerListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntro = null;
  }
}
