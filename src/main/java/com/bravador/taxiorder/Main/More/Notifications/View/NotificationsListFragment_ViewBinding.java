/*
 * Binds the notifications screen's action bar and list to the fragment's fields on top of the
 * parent fragment's bindings, and clears them on unbind.
 */
package com.bravador.taxiorder.Main.More.Notifications.View;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Utilities.ParentFragment_ViewBinding;

public class NotificationsListFragment_ViewBinding extends ParentFragment_ViewBinding {
  private NotificationsListFragment target;

  @UiThread
  public NotificationsListFragment_ViewBinding(NotificationsListFragment target, View source) {
    // The superclass binds its own fields first from the same source view.
    super(target, source);

    this.target = target;

    target.v_actionbar = Utils.findRequiredView(source, R.id.v_actionbar, "field 'v_actionbar'");
    target.rv_NotificationList = Utils.findRequiredViewAsType(source, R.id.rv_NotificationList, "field 'rv_NotificationList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NotificationsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_actionbar = null;
    target.rv_NotificationList = null;

    // The fragment's own fields are nulled before the superclass clears its fields; a second
    // unbind throws before reaching this call.
    super.unbind();
  }
}
