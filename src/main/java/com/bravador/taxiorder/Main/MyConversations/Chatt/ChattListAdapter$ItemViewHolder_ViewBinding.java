/*
 * Binds an ItemViewHolder to its row layout for Butter Knife. The constructor finds each of the
 * five required views by id in the row view and stores it in the matching holder field. unbind
 * nulls those fields again and may run only once, since it clears its own target first.
 */
package com.bravador.taxiorder.Main.MyConversations.Chatt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import io.github.florent37.shapeofview.shapes.BubbleView;
import com.bravador.taxiorder.R;

public class ChattListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ChattListAdapter.ItemViewHolder target;

  public ChattListAdapter$ItemViewHolder_ViewBinding(ChattListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name is what that error reports.
    target.TvMsg = Utils.findRequiredViewAsType(source, R.id.TvMsg, "field 'TvMsg'", TextView.class);
    target.chatMsgContainer = Utils.findRequiredViewAsType(source, R.id.chatMsgContainer, "field 'chatMsgContainer'", LinearLayout.class);
    target.BubbleView = Utils.findRequiredViewAsType(source, R.id.BubbleView, "field 'BubbleView'", BubbleView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tv_realtime = Utils.findRequiredViewAsType(source, R.id.tv_realtime, "field 'tv_realtime'", RelativeTimeTextView.class);
  }

  @Override
  public void unbind() {
    ChattListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvMsg = null;
    target.chatMsgContainer = null;
    target.BubbleView = null;
    target.time = null;
    target.tv_realtime = null;
  }
}
