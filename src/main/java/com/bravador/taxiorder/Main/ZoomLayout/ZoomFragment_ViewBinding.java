/*
 * Connects a ZoomFragment's two view fields to views in the inflated layout and clears them again
 * on unbind.
 */
package com.bravador.taxiorder.Main.ZoomLayout;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.senab.photoview.PhotoView;
import com.bravador.taxiorder.R;

public class ZoomFragment_ViewBinding implements Unbinder {
  private ZoomFragment target;

  public ZoomFragment_ViewBinding(ZoomFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing from the layout or the view has another type.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
    target.li_rotate = Utils.findRequiredViewAsType(source, R.id.li_rotate, "field 'li_rotate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZoomFragment target = this.target;
    // A second unbind call fails here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.li_rotate = null;
  }
}
