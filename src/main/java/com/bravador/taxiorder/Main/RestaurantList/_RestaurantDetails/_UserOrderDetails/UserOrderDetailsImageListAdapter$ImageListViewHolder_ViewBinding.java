/*
 * Connects an image-list row holder to the two image views in its row and later releases them. The
 * constructor finds both required views in the row, and unbind clears them. Unbind works once: it
 * nulls target first, so a second call finds null and throws IllegalStateException.
 */
package com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails._UserOrderDetails;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

public class UserOrderDetailsImageListAdapter$ImageListViewHolder_ViewBinding implements Unbinder {
  private UserOrderDetailsImageListAdapter.ImageListViewHolder target;

  @UiThread
  public UserOrderDetailsImageListAdapter$ImageListViewHolder_ViewBinding(
      UserOrderDetailsImageListAdapter.ImageListViewHolder target, View source) {
    this.target = target;

    target.iv_selectedImage = Utils.findRequiredViewAsType(source, R.id.iv_selectedImage, "field 'iv_selectedImage'", ImageView.class);
    target.iv_deleteImage = Utils.findRequiredViewAsType(source, R.id.iv_deleteImage, "field 'iv_deleteImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserOrderDetailsImageListAdapter.ImageListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_selectedImage = null;
    target.iv_deleteImage = null;
  }
}
