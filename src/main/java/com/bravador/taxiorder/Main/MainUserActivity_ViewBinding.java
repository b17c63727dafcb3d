/*
 * Binds MainUserActivity's bottom_nav field for ButterKnife. The one-argument constructor searches
 * the activity's window decor view, and the lookup throws if that id is missing. unbind clears the
 * field and the activity reference, and a second call throws IllegalStateException.
 */
package com.bravador.taxiorder.Main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bravador.taxiorder.R;

public class MainUserActivity_ViewBinding implements Unbinder {
  private MainUserActivity target;

  public MainUserActivity_ViewBinding(MainUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainUserActivity_ViewBinding(MainUserActivity target, View source) {
    this.target = target;

    target.bottom_nav = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'bottom_nav'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MainUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_nav = null;
  }
}
