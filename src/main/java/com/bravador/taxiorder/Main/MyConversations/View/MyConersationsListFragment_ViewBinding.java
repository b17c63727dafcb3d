/*
 * Binds a MyConersationsListFragment's view fields to the views in its layout and makes a click on
 * the connection-problem view call reTryConnnect through a debounced listener. That view is also
 * kept in a field so unbind can detach its listener after nulling the fragment's fields. unbind
 * works once; a second call throws IllegalStateException.
 */
package com.bravador.taxiorder.Main.MyConversations.View;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

public class MyConersationsListFragment_ViewBinding implements Unbinder {
  private MyConersationsListFragment target;

  private View view2131362269;

  public MyConersationsListFragment_ViewBinding(final MyConersationsListFragment target,
      View source) {
    this.target = target;

    View view;
    target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    // Each lookup fails if its id is missing from source, so the layout must contain all six
    // views.
    view = Utils.findRequiredView(source, R.id.v_connectionProblem, "field 'v_connectionProblem' and method 'reTryConnnect'");
    target.v_connectionProblem = view;
    view2131362269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.reTryConnnect();
      }
    });
    target.rv_conversaionsList = Utils.findRequiredViewAsType(source, R.id.rv_conversaionsList, "field 'rv_conversaionsList'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.progress_load_more = Utils.findRequiredViewAsType(source, R.id.progress_load_more, "field 'progress_load_more'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MyConersationsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail the check above.
    this.target = null;

    target.v_loading = null;
    target.v_empty = null;
    target.v_connectionProblem = null;
    target.rv_conversaionsList = null;
    target.tv_title = null;
    target.progress_load_more = null;

    // The listener captures the fragment, so it is removed so that the view no longer keeps the
    // fragment reachable.
    view2131362269.setOnClickListener(null);
    view2131362269 = null;
  }
}
