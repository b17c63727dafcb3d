/*
 * Connects DeliveryProfileFragment's annotated fields and click methods to its layout. The
 * constructor finds each view by id in the inflated root, stores it in the fragment, and sets
 * click listeners on four views. Those listeners call retryGettingData, handleRequestConversation,
 * callDelivery and handleBackClick. The binding keeps its own references to those four views so
 * that unbind can detach their listeners after clearing the fragment's fields. A second unbind
 * throws.
 */
package com.bravador.taxiorder.Main.DeliveryList.DeliveryProfile.View;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

public class DeliveryProfileFragment_ViewBinding implements Unbinder {
  private DeliveryProfileFragment target;

  /**
   * These four fields are kept so unbind can remove the click listeners. iv_call and iv_back have
   * no field in the fragment, so these are the only references to them here.
   */
  private View viewConnectionProblem;

  private View viewRequestConversation;

  private View viewCall;

  private View viewBack;

  @UiThread
  public DeliveryProfileFragment_ViewBinding(final DeliveryProfileFragment target, View source) {
    this.target = target;

    // Reused for every view that gets a click listener, because each one is stored both in the
    // fragment and in a field here.
    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Views the fragment declares as plain View are looked up without a type cast.
    target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    view = Utils.findRequiredView(source, R.id.v_connectionProblem, "field 'v_connectionProblem' and method 'retryGettingData'");
    target.v_connectionProblem = view;
    viewConnectionProblem = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has finished
    // being handled, so a double tap runs retryGettingData once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryGettingData();
      }
    });
    target.v_serverError = Utils.findRequiredView(source, R.id.v_serverError, "field 'v_serverError'");
    target.tv_deliveryName = Utils.findRequiredViewAsType(source, R.id.tv_deliveryName, "field 'tv_deliveryName'", TextView.class);
    target.tv_phoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phoneNumber, "field 'tv_phoneNumber'", TextView.class);
    target.tv_currentLocation = Utils.findRequiredViewAsType(source, R.id.tv_currentLocation, "field 'tv_currentLocation'", TextView.class);
    target.tv_carType = Utils.findRequiredViewAsType(source, R.id.tv_carType, "field 'tv_carType'", TextView.class);
    target.tv_carModel = Utils.findRequiredViewAsType(source, R.id.tv_carModel, "field 'tv_carModel'", TextView.class);
    target.iv_deliveryImage = Utils.findRequiredViewAsType(source, R.id.iv_deliveryImage, "field 'iv_deliveryImage'", ImageView.class);
    target.iv_carImage = Utils.findRequiredViewAsType(source, R.id.iv_carImage, "field 'iv_carImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_requestConversation, "field 'btn_requestConversation' and method 'handleRequestConversation'");
    // castView checks the type of the view already found, so one lookup serves both the Button
    // field and the click listener.
    target.btn_requestConversation = Utils.castView(view, R.id.btn_requestConversation, "field 'btn_requestConversation'", Button.class);
    viewRequestConversation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleRequestConversation();
      }
    });
    // iv_call is looked up only to attach callDelivery, and the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'callDelivery'");
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callDelivery();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'handleBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind is caught by the null check above.
    this.target = null;

    target.tv_title = null;
    target.v_loading = null;
    target.v_empty = null;
    target.v_connectionProblem = null;
    target.v_serverError = null;
    target.tv_deliveryName = null;
    target.tv_phoneNumber = null;
    target.tv_currentLocation = null;
    target.tv_carType = null;
    target.tv_carModel = null;
    target.iv_deliveryImage = null;
    target.iv_carImage = null;
    target.btn_requestConversation = null;

    // The listeners capture the fragment, so removing them stops the views from keeping it
    // reachable. It also stops them from calling methods whose fields are now null.
    viewConnectionProblem.setOnClickListener(null);
    viewConnectionProblem = null;
    viewRequestConversation.setOnClickListener(null);
    viewRequestConversation = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
