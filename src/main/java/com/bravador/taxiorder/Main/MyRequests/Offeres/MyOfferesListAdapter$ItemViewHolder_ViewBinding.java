/*
 * Fills and clears the three view fields of one offer row: the constructor finds the name and
 * price text views and the round user image by id and stores them on the holder, and unbind sets
 * them back to null.
 */
package com.bravador.taxiorder.Main.MyRequests.Offeres;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyOfferesListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyOfferesListAdapter.ItemViewHolder target;

  public MyOfferesListAdapter$ItemViewHolder_ViewBinding(MyOfferesListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_PersonName = Utils.findRequiredViewAsType(source, R.id.tv_PersonName, "field 'tv_PersonName'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    MyOfferesListAdapter.ItemViewHolder target = this.target;
    // Calling unbind twice fails here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_PersonName = null;
    target.tv_price = null;
    target.iv_user = null;
  }
}
