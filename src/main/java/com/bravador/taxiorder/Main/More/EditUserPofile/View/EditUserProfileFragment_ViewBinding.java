/*
 * Connects the profile fragment's annotated fields to views in its inflated layout and wires the
 * avatar, save and back views to its click handler. The constructor performs every lookup and
 * listener registration at bind time; unbind reverses it by clearing the fragment's view fields
 * and detaching the listeners, and may run only once per binding.
 */
package com.bravador.taxiorder.Main.More.EditUserPofile.View;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditUserProfileFragment_ViewBinding implements Unbinder {
  private EditUserProfileFragment target;

  private View ivUserView;

  private View btnSaveView;

  private View ivBackView;

  @UiThread
  public EditUserProfileFragment_ViewBinding(final EditUserProfileFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the layout lacks the id; the description string names the
    // field in that error message.
    target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    target.v_connectionProblem = Utils.findRequiredView(source, R.id.v_connectionProblem, "field 'v_connectionProblem'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // IvUser is both a bound field and a click source, so it is looked up once, cast, and kept for
    // the later listener removal.
    view = Utils.findRequiredView(source, R.id.IvUser, "field 'IvUser' and method 'HandleClicks'");
    target.IvUser = Utils.castView(view, R.id.IvUser, "field 'IvUser'", CircleImageView.class);
    ivUserView = view;
    // All three clickable views route to HandleClicks; the debouncing listener drops repeat clicks
    // that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HandleClicks(p0);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'et_userName'", EditText.class);
    target.et_confirm_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'et_confirm_password'", EditText.class);
    target.et_old_password = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'et_old_password'", EditText.class);
    target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
    // btnSave and iv_back are only click sources, so just their views are kept, for removing
    // listeners in unbind.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'HandleClicks'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HandleClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'HandleClicks'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HandleClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserProfileFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_loading = null;
    target.v_empty = null;
    target.v_connectionProblem = null;
    target.tv_title = null;
    target.IvUser = null;
    target.et_phone = null;
    target.et_email = null;
    target.et_userName = null;
    target.et_confirm_password = null;
    target.et_old_password = null;
    target.et_new_password = null;

    // Listeners are removed so the views no longer reference the fragment after unbinding.
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
