/*
 * Wires UserProfileFragment's annotated view fields and its two click handlers to views in the
 * inflated layout, and undoes that wiring in unbind. The constructor looks up each view by id and
 * fails if one is missing. It attaches debounced listeners to the back and edit icons. unbind
 * nulls the fields and listeners and can run only once.
 */
package com.bravador.taxiorder.Main.More.UserProfile.View;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserProfileFragment_ViewBinding implements Unbinder {
  private UserProfileFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View ivBackView;

  private View ivEditView;

  public UserProfileFragment_ViewBinding(final UserProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field in that error.
    target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    target.v_connectionProblem = Utils.findRequiredView(source, R.id.v_connectionProblem, "field 'v_connectionProblem'");
    // The AsType variant also casts the view, so an id bound to a different view class throws
    // instead of returning a wrong type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.IvUser = Utils.findRequiredViewAsType(source, R.id.IvUser, "field 'IvUser'", CircleImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", TextView.class);
    target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'et_userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onback'");
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a rapid double tap calls onback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'EditProfile'");
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EditProfile();
      }
    });
  }

  @Override
  public void unbind() {
    UserProfileFragment target = this.target;
    // A second unbind fails here instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_loading = null;
    target.v_empty = null;
    target.v_connectionProblem = null;
    target.tv_title = null;
    target.IvUser = null;
    target.tv_username = null;
    target.et_phone = null;
    target.et_email = null;
    target.et_userName = null;

    // Clearing the listeners drops their references to the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
  }
}
