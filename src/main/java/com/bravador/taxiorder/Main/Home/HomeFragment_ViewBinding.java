/*
 * Connects HomeFragment to its inflated layout: the constructor looks up the title text view and
 * the four tile views, stores the title in the fragment's field and sets a click listener on each
 * tile. Every listener forwards the clicked view to handleMainTransactions, which switches on its
 * id. unbind undoes this in reverse and can run only once, because it clears the target before
 * releasing the fields and listeners.
 */
package com.bravador.taxiorder.Main.Home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * released.
   */
  private HomeFragment target;

  /**
   * The tile views are kept only so that unbind can remove their click listeners.
   */
  private View relativeSearchForDeliveryView;

  private View relativeAvalibleResturantsView;

  private View relativeBigCarView;

  private View relativeServicesView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout lacks tv_title or it is not a
    // TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.relativeSearchForDelivery, "method 'handleMainTransactions'");
    relativeSearchForDeliveryView = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // one has been handled, so one quick double tap does not swap in two fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view itself is passed on because the handler's switch relies on its id.
        target.handleMainTransactions(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeAvalibleResturants, "method 'handleMainTransactions'");
    relativeAvalibleResturantsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleMainTransactions(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeBigCar, "method 'handleMainTransactions'");
    relativeBigCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleMainTransactions(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeServices, "method 'handleMainTransactions'");
    relativeServicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleMainTransactions(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which in turn
    // hold the fragment.
    relativeSearchForDeliveryView.setOnClickListener(null);
    relativeSearchForDeliveryView = null;
    relativeAvalibleResturantsView.setOnClickListener(null);
    relativeAvalibleResturantsView = null;
    relativeBigCarView.setOnClickListener(null);
    relativeBigCarView = null;
    relativeServicesView.setOnClickListener(null);
    relativeServicesView = null;
  }
}
