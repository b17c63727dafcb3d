/*
 * Looks up the four views of a restaurant row by id and stores them in the holder's fields,
 * failing at once if any view is missing or has the wrong type. unbind nulls those fields so the
 * holder keeps no views afterwards. It may run only once: a second call finds the target already
 * cleared and throws.
 */
package com.bravador.taxiorder.Main.RestaurantList;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

public class RestaurantListAdapter$DeliveryListViewHolder_ViewBinding implements Unbinder {
  private RestaurantListAdapter.DeliveryListViewHolder target;

  @UiThread
  public RestaurantListAdapter$DeliveryListViewHolder_ViewBinding(
      RestaurantListAdapter.DeliveryListViewHolder target, View source) {
    this.target = target;

    target.tv_restaurantName = Utils.findRequiredViewAsType(source, R.id.tv_restaurantName, "field 'tv_restaurantName'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.iv_restaurantImage = Utils.findRequiredViewAsType(source, R.id.iv_restaurantImage, "field 'iv_restaurantImage'", ImageView.class);
    target.btn_more = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btn_more'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantListAdapter.DeliveryListViewHolder target = this.target;
    // Clearing target before the view fields makes the once-only rule hold from the first step of
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_restaurantName = null;
    target.tv_distance = null;
    target.iv_restaurantImage = null;
    target.btn_more = null;
  }
}
