/*
 * Connects MoreFragment to its inflated layout: the constructor finds the avatar, the name, phone
 * and title text views and six clickable rows, stores the needed views in the fragment's fields
 * and sets a click listener on each clickable view. The avatar and five menu rows forward the
 * clicked view to HandleClicks, which switches on its id, while the logout row calls LogOut with
 * no argument. unbind clears the target first, so a second call throws, then nulls the fragment's
 * fields and removes every listener.
 */
package com.bravador.taxiorder.Main.More;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings have been released.
   */
  private MoreFragment target;

  /**
   * Clickable views kept only so unbind can detach their listeners.
   */
  private View ivChangePicView;

  private View relativeTermsView;

  private View relativeLanguageView;

  private View relativeWhoAreWeView;

  private View relativeContactUsView;

  private View relativeNotificationsView;

  private View relativeLogOutView;

  @UiThread
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // The avatar serves as both a bound field and a click target, so it is looked up once and then
    // cast, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ivChangePic, "field 'ivChangePic' and method 'HandleClicks'");
    // Throws if the view is not a CircleImageView.
    target.ivChangePic = Utils.castView(view, R.id.ivChangePic, "field 'ivChangePic'", CircleImageView.class);
    ivChangePicView = view;
    // Debouncing drops a repeat click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HandleClicks(p0);
      }
    });
    // Each lookup throws, naming the field, if the view is missing or of the wrong type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeTerms, "method 'HandleClicks'");
    relativeTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HandleClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLanguage, "method 'HandleClicks'");
    relativeLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HandleClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeWhoAreWe, "method 'HandleClicks'");
    relativeWhoAreWeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HandleClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeContactUs, "method 'HandleClicks'");
    relativeContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HandleClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeNotifications, "method 'HandleClicks'");
    relativeNotificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HandleClicks(p0);
      }
    });
    // LogOut takes no parameter, so this listener ignores the clicked view.
    view = Utils.findRequiredView(source, R.id.relativeLogOut, "method 'LogOut'");
    relativeLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LogOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to views of a layout that is being
    // dropped.
    target.ivChangePic = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_title = null;

    // Clearing each listener breaks the path from the view back to the anonymous listener and
    // through it to the fragment.
    ivChangePicView.setOnClickListener(null);
    ivChangePicView = null;
    relativeTermsView.setOnClickListener(null);
    relativeTermsView = null;
    relativeLanguageView.setOnClickListener(null);
    relativeLanguageView = null;
    relativeWhoAreWeView.setOnClickListener(null);
    relativeWhoAreWeView = null;
    relativeContactUsView.setOnClickListener(null);
    relativeContactUsView = null;
    relativeNotificationsView.setOnClickListener(null);
    relativeNotificationsView = null;
    relativeLogOutView.setOnClickListener(null);
    relativeLogOutView = null;
  }
}
