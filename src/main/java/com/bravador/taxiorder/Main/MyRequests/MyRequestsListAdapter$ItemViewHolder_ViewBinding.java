/*
 * Wires and releases the five views of one request row: the constructor looks up each id in the
 * row's view tree and stores it on the holder, and unbind clears them so the holder no longer
 * keeps the views.
 */
package com.bravador.taxiorder.Main.MyRequests;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

public class MyRequestsListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyRequestsListAdapter.ItemViewHolder target;

  public MyRequestsListAdapter$ItemViewHolder_ViewBinding(MyRequestsListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.tv_orderDate = Utils.findRequiredViewAsType(source, R.id.tv_orderDate, "field 'tv_orderDate'", TextView.class);
    target.tv_orderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tv_orderNumber'", TextView.class);
    target.tv_orderState = Utils.findRequiredViewAsType(source, R.id.tv_orderState, "field 'tv_orderState'", TextView.class);
    target.tv_resturantName = Utils.findRequiredViewAsType(source, R.id.tv_resturantName, "field 'tv_resturantName'", TextView.class);
    target.btn_more = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btn_more'", Button.class);
  }

  @Override
  public void unbind() {
    MyRequestsListAdapter.ItemViewHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_orderDate = null;
    target.tv_orderNumber = null;
    target.tv_orderState = null;
    target.tv_resturantName = null;
    target.btn_more = null;
  }
}
