/*
 * Connects a notification row's content text, date text and rate button to the view holder's
 * fields, and clears them again. The constructor looks each view up by id in the row view and
 * casts it to its field type; unbind nulls the same three fields.
 */
package com.bravador.taxiorder.Main.More.Notifications;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

public class NotificationListAdapter$NotificationListViewHolder_ViewBinding implements Unbinder {
  private NotificationListAdapter.NotificationListViewHolder target;

  @UiThread
  public NotificationListAdapter$NotificationListViewHolder_ViewBinding(
      NotificationListAdapter.NotificationListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or the view is of
    // another type, so the row layout must contain all three views.
    target.tv_notificationContent = Utils.findRequiredViewAsType(source, R.id.tv_notificationContent, "field 'tv_notificationContent'", TextView.class);
    target.tv_notificationDate = Utils.findRequiredViewAsType(source, R.id.tv_notificationDate, "field 'tv_notificationDate'", TextView.class);
    target.btn_rate = Utils.findRequiredViewAsType(source, R.id.btn_rate, "field 'btn_rate'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationListAdapter.NotificationListViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_notificationContent = null;
    target.tv_notificationDate = null;
    target.btn_rate = null;
  }
}
