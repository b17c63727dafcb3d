/*
 * Binds IntroActivity's slider, indicator list and progress bar by id from a root view. Clicks on
 * btnLogin and btnSignUp both go to onViewClicked, which tells them apart by view id. The buttons
 * are not stored on the activity; their views are kept here only so unbind can detach their
 * listeners. unbind clears each reference and throws if called a second time.
 */
package com.bravador.taxiorder.Authentication.Intro;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

public class IntroActivity_ViewBinding implements Unbinder {
  private IntroActivity target;

  private View btnLoginView;

  private View btnSignUpView;

  @UiThread
  public IntroActivity_ViewBinding(IntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroActivity_ViewBinding(final IntroActivity target, View source) {
    this.target = target;

    View view;
    // The viewPager field takes R.id.cardsViewPager and ivIndicator takes cardSliderIndicator; a
    // view that is not a RecyclerView throws at bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.cardsViewPager, "field 'viewPager'", RecyclerView.class);
    target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.cardSliderIndicator, "field 'ivIndicator'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignUp, "method 'onViewClicked'");
    btnSignUpView = view;
    // Each button gets its own debouncing listener, and both call the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ivIndicator = null;
    target.progressBar = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnSignUpView.setOnClickListener(null);
    btnSignUpView = null;
  }
}
