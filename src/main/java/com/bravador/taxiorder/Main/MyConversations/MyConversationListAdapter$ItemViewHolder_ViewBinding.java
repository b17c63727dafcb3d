/*
 * Looks up the four views of one conversation row and stores them in the ItemViewHolder's fields.
 * It fails at once if an id is missing or bound to the wrong view type. unbind clears the fields
 * and throws if it is called twice.
 */
package com.bravador.taxiorder.Main.MyConversations;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyConversationListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyConversationListAdapter.ItemViewHolder target;

  public MyConversationListAdapter$ItemViewHolder_ViewBinding(
      MyConversationListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup also casts to the given class, so a layout that uses another widget type for
    // this id throws here.
    target.TvMsgTime = Utils.findRequiredViewAsType(source, R.id.TvMsgTime, "field 'TvMsgTime'", TextView.class);
    target.TvMsgTxt = Utils.findRequiredViewAsType(source, R.id.TvMsgTxt, "field 'TvMsgTxt'", TextView.class);
    target.TvPersonName = Utils.findRequiredViewAsType(source, R.id.TvPersonName, "field 'TvPersonName'", TextView.class);
    target.IvUser = Utils.findRequiredViewAsType(source, R.id.IvUser, "field 'IvUser'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    MyConversationListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvMsgTime = null;
    target.TvMsgTxt = null;
    target.TvPersonName = null;
    target.IvUser = null;
  }
}
