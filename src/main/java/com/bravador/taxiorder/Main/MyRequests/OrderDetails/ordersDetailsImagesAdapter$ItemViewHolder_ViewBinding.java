/*
 * Links the holder's imageView to the view with id image in its row layout and fails if that view
 * is missing; unbind clears the field, and a second call throws because target is already null.
 */
package com.bravador.taxiorder.Main.MyRequests.OrderDetails;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

public class ordersDetailsImagesAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ordersDetailsImagesAdapter.ItemViewHolder target;

  @UiThread
  public ordersDetailsImagesAdapter$ItemViewHolder_ViewBinding(
      ordersDetailsImagesAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ordersDetailsImagesAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
