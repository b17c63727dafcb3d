/*
 * ButterKnife binder for SignUpActivity: the constructor assigns etPhone and etPassword and sends
 * btnSignUp and tvTerms taps to onViewClicked, keeping both views so unbind can detach their
 * listeners.
 */
package com.bravador.taxiorder.Authentication.SignUp;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

/**
 * Binds SignUpActivity's two fields and its two clickable views. unbind() may run only once.
 */
public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View btnSignUpView;

  private View tvTermsView;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Searches the window's decor view, so it needs the layout set by setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSignUp, "method 'onViewClicked'");
    btnSignUpView = view;
    // Debounced, so a quick double tap on sign up sends one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTerms, "method 'onViewClicked'");
    tvTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind stops at the check above.
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;

    // The listeners capture the activity, so both are removed before the view references are
    // dropped.
    btnSignUpView.setOnClickListener(null);
    btnSignUpView = null;
    tvTermsView.setOnClickListener(null);
    tvTermsView = null;
  }
}
