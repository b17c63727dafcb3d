/*
 * Connects the fragment's annotated fields to views in its inflated layout and wires the click
 * handler. ButterKnife.bind in the fragment constructs it. Each field is found by id in the source
 * view and, where a specific type is needed, checked against that type. A layout missing an id or
 * holding the wrong view type therefore fails as soon as binding runs. Five views forward clicks
 * to HandleClicks, and they are kept in fields so unbind can detach their listeners. unbind clears
 * every bound field and listener, and it can run only once.
 */
package com.bravador.taxiorder.Main.MyRequests.OrderDetails.View;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

public class OrderDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then marks the binding as released.
   */
  private OrderDetailsFragment target;

  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners.
   */
  private View connectionProblemListenerView;
  private View startChatListenerView;
  private View callListenerView;
  private View acceptListenerView;
  private View backListenerView;

  public OrderDetailsFragment_ViewBinding(final OrderDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    // This view is both a field and a click source, so it is found once and used for both.
    view = Utils.findRequiredView(source, R.id.v_connectionProblem, "field 'v_connectionProblem' and method 'HandleClicks'");
    target.v_connectionProblem = view;
    connectionProblemListenerView = view;
    // The debouncing listener drops rapid repeat clicks. Each click passes the tapped view, whose
    // id HandleClicks switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.HandleClicks(clicked);
      }
    });
    // findRequiredViewAsType finds the view and checks its type in one step. It fails with a
    // message naming the field if either check fails.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.tvNameOfRestaurant = Utils.findRequiredViewAsType(source, R.id.tvNameOfRestaurant, "field 'tvNameOfRestaurant'", TextView.class);
    target.tvValueOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvValueOrderNumber, "field 'tvValueOrderNumber'", TextView.class);
    target.tvValueOrderDate = Utils.findRequiredViewAsType(source, R.id.tvValueOrderDate, "field 'tvValueOrderDate'", TextView.class);
    target.tvValueOrderDelivery = Utils.findRequiredViewAsType(source, R.id.tvValueOrderDelivery, "field 'tvValueOrderDelivery'", TextView.class);
    target.tvDelegateName = Utils.findRequiredViewAsType(source, R.id.tvDelegateName, "field 'tvDelegateName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivStartChat, "field 'ivStartChat' and method 'HandleClicks'");
    // castView checks the view already found against ImageView before assigning it. A different
    // type fails with an error naming the field.
    target.ivStartChat = Utils.castView(view, R.id.ivStartChat, "field 'ivStartChat'", ImageView.class);
    startChatListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.HandleClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCall, "field 'ivCall' and method 'HandleClicks'");
    target.ivCall = Utils.castView(view, R.id.ivCall, "field 'ivCall'", ImageView.class);
    callListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.HandleClicks(clicked);
      }
    });
    target.ivPersonalPic = Utils.findRequiredViewAsType(source, R.id.ivPersonalPic, "field 'ivPersonalPic'", ImageView.class);
    target.tvOrderDetailContent = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailContent, "field 'tvOrderDetailContent'", TextView.class);
    target.rvOfImageOrder = Utils.findRequiredViewAsType(source, R.id.rvOfImageOrder, "field 'rvOfImageOrder'", RecyclerView.class);
    target.finished_layout = Utils.findRequiredView(source, R.id.finished_layout, "field 'finished_layout'");
    target.pending_layout = Utils.findRequiredView(source, R.id.pending_layout, "field 'pending_layout'");
    target.tvOrderValue = Utils.findRequiredViewAsType(source, R.id.tvOrderValue, "field 'tvOrderValue'", TextView.class);
    target.ivBill = Utils.findRequiredViewAsType(source, R.id.ivBill, "field 'ivBill'", ImageView.class);
    target.Li_phone_msg = Utils.findRequiredViewAsType(source, R.id.Li_phone_msg, "field 'Li_phone_msg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnaccept, "field 'btnaccept' and method 'HandleClicks'");
    target.btnaccept = Utils.castView(view, R.id.btnaccept, "field 'btnaccept'", Button.class);
    // Kept like the other click views so unbind can detach its listener.
    acceptListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.HandleClicks(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.Linear_bill = Utils.findRequiredViewAsType(source, R.id.Linear_bill, "field 'Linear_bill'", LinearLayout.class);
    // The back icon has no field in the fragment. It is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'HandleClicks'");
    backListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.HandleClicks(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local variable lets the method clear the field before it works on the fragment.
    OrderDetailsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so those references no
    // longer keep the old view tree alive.
    target.v_loading = null;
    target.v_empty = null;
    target.v_connectionProblem = null;
    target.container = null;
    target.tvNameOfRestaurant = null;
    target.tvValueOrderNumber = null;
    target.tvValueOrderDate = null;
    target.tvValueOrderDelivery = null;
    target.tvDelegateName = null;
    target.ivStartChat = null;
    target.ivCall = null;
    target.ivPersonalPic = null;
    target.tvOrderDetailContent = null;
    target.rvOfImageOrder = null;
    target.finished_layout = null;
    target.pending_layout = null;
    target.tvOrderValue = null;
    target.ivBill = null;
    target.Li_phone_msg = null;
    target.btnaccept = null;
    target.tv_title = null;
    target.Linear_bill = null;

    // Removing the listeners breaks the link from each view back to the fragment, which the
    // anonymous listeners hold.
    connectionProblemListenerView.setOnClickListener(null);
    connectionProblemListenerView = null;
    startChatListenerView.setOnClickListener(null);
    startChatListenerView = null;
    callListenerView.setOnClickListener(null);
    callListenerView = null;
    acceptListenerView.setOnClickListener(null);
    acceptListenerView = null;
    backListenerView.setOnClickListener(null);
    backListenerView = null;
  }
}
