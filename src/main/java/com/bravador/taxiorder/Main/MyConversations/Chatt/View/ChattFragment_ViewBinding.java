/*
 * Connects a ChattFragment to the views of its inflated layout. The constructor finds each
 * required view in source, stores it in the fragment's fields, and attaches debounced click
 * listeners that call reTryConnnect or HandleClicks on the fragment. The five view fields keep the
 * clicked views so that unbind can later detach their listeners. unbind works once after
 * construction: it nulls the fragment's view fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.bravador.taxiorder.Main.MyConversations.Chatt.View;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

public class ChattFragment_ViewBinding implements Unbinder {
  private ChattFragment target;

  /**
   * Holds the connection-problem view only so that unbind can remove its click listener.
   */
  private View view2131362269;

  private View view2131361852;

  private View view2131362237;

  private View view2131361984;

  private View view2131361994;

  /**
   * Every required lookup fails if its id is not in source, so the layout must contain all the
   * views listed here; the quoted description names the field or method in that error.
   */
  public ChattFragment_ViewBinding(final ChattFragment target, View source) {
    this.target = target;

    View view;
    target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    view = Utils.findRequiredView(source, R.id.v_connectionProblem, "field 'v_connectionProblem' and method 'reTryConnnect'");
    target.v_connectionProblem = view;
    view2131362269 = view;
    // The debouncing listener drops clicks that arrive right after an accepted one, so a quick
    // double tap retries once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.reTryConnnect();
      }
    });
    target.rv_chatList = Utils.findRequiredViewAsType(source, R.id.rv_chatList, "field 'rv_chatList'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.progress_load_more = Utils.findRequiredViewAsType(source, R.id.progress_load_more, "field 'progress_load_more'", ProgressBar.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'btn_down' and method 'HandleClicks'");
    // castView checks that the found view is an ImageView, while the listener is set on the same
    // view kept in the field below.
    target.btn_down = Utils.castView(view, R.id.btn_down, "field 'btn_down'", ImageView.class);
    view2131361852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.HandleClicks(clickedView);
      }
    });
    target.liSend = Utils.findRequiredViewAsType(source, R.id.liSend, "field 'liSend'", LinearLayout.class);
    target.lifished = Utils.findRequiredViewAsType(source, R.id.lifished, "field 'lifished'", LinearLayout.class);
    target.lisf = Utils.findRequiredViewAsType(source, R.id.lisf, "field 'lisf'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'HandleClicks'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    view2131362237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.HandleClicks(clickedView);
      }
    });
    // iv_back and iv_send have no field on the fragment: only their click is bound, and the view
    // is kept here just to clear it in unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'HandleClicks'");
    view2131361984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.HandleClicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send, "method 'HandleClicks'");
    view2131361994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.HandleClicks(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChattFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes any later unbind call fail the check above.
    this.target = null;

    target.v_loading = null;
    target.v_empty = null;
    target.v_connectionProblem = null;
    target.rv_chatList = null;
    target.tv_title = null;
    target.progress_load_more = null;
    target.message = null;
    target.btn_down = null;
    target.liSend = null;
    target.lifished = null;
    target.lisf = null;
    target.tv_finish = null;

    // Each listener captures the fragment, so it is detached to stop the views from keeping the
    // fragment reachable.
    view2131362269.setOnClickListener(null);
    view2131362269 = null;
    view2131361852.setOnClickListener(null);
    view2131361852 = null;
    view2131362237.setOnClickListener(null);
    view2131362237 = null;
    view2131361984.setOnClickListener(null);
    view2131361984 = null;
    view2131361994.setOnClickListener(null);
    view2131361994 = null;
  }
}
