/*
 * Connects SplashActivity's fields to views in its layout and routes clicks on the login, sign-up
 * and continue buttons to onViewClicked. Each clickable view is kept in a field, so unbind can
 * detach its listener as well as null the target's fields.
 */
package com.bravador.taxiorder.Splash;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View btnLoginView;

  private View btnSignUpView;

  private View btnContinueView;

  /**
   * Used when binding an activity: the window's decor view is the root searched for ids.
   */
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up untyped first, so the same view can be cast into the field and also
    // given a listener. A missing id throws, with the quoted text in the message.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignUp, "field 'btnSignUp' and method 'onViewClicked'");
    target.btnSignUp = Utils.castView(view, R.id.btnSignUp, "field 'btnSignUp'", Button.class);
    btnSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lang_container = Utils.findRequiredViewAsType(source, R.id.lang_container, "field 'lang_container'", ConstraintLayout.class);
    target.spinnerLangage = Utils.findRequiredViewAsType(source, R.id.spinnerLangage, "field 'spinnerLangage'", Spinner.class);
    // The continue button has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btnContinue, "method 'onViewClicked'");
    btnContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.btnSignUp = null;
    target.lang_container = null;
    target.spinnerLangage = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnSignUpView.setOnClickListener(null);
    btnSignUpView = null;
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
