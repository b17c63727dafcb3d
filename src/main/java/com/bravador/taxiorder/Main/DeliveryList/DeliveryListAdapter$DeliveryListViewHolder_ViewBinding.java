/*
 * Connects the five views of one delivery list row to the holder's fields and clears them again.
 * The constructor looks each view up by id in the row's root and checks its type. unbind drops its
 * own reference to the holder before nulling the fields.
 */
package com.bravador.taxiorder.Main.DeliveryList;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

public class DeliveryListAdapter$DeliveryListViewHolder_ViewBinding implements Unbinder {
  private DeliveryListAdapter.DeliveryListViewHolder target;

  @UiThread
  public DeliveryListAdapter$DeliveryListViewHolder_ViewBinding(
      DeliveryListAdapter.DeliveryListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has a
    // different type, so the layout must hold all five ids.
    target.tv_deliveryName = Utils.findRequiredViewAsType(source, R.id.tv_deliveryName, "field 'tv_deliveryName'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.iv_deliveryImage = Utils.findRequiredViewAsType(source, R.id.iv_deliveryImage, "field 'iv_deliveryImage'", ImageView.class);
    target.rb_deliveryRating = Utils.findRequiredViewAsType(source, R.id.rb_deliveryRating, "field 'rb_deliveryRating'", RatingBar.class);
    target.btn_more = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btn_more'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryListAdapter.DeliveryListViewHolder target = this.target;
    // The target is set to null on the first unbind, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_deliveryName = null;
    target.tv_distance = null;
    target.iv_deliveryImage = null;
    target.rb_deliveryRating = null;
    target.btn_more = null;
  }
}
