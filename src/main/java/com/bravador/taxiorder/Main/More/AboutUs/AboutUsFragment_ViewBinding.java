/*
 * Connects the fragment's annotated fields and click handlers to the views of an inflated layout,
 * and undoes that link. The constructor looks up each view by id and assigns it to the fragment.
 * It wires the connection-problem view to retryGettingData and the back icon to handleBackClick
 * through debounced listeners. unbind clears every field and removes both listeners.
 */
package com.bravador.taxiorder.Main.More.AboutUs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

public class AboutUsFragment_ViewBinding implements Unbinder
{
    private AboutUsFragment target;

    /**
     * Kept only so that unbind can remove this view's click listener.
     */
    private View view7f0a01dd;

    private View view7f0a00c0;

    @UiThread
    public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source)
    {
        this.target = target;

        // One local is reused for both clickable views, and each is also stored in its own field.
        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
        target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
        // findRequiredView fails if the id is missing from the layout, and this text names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.v_connectionProblem, "field 'v_connectionProblem' and method 'retryGettingData'");
        target.v_connectionProblem = view;
        view7f0a01dd = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.retryGettingData();
            }
        });
        target.tv_aboutUs = Utils.findRequiredViewAsType(source, R.id.tv_aboutUs, "field 'tv_aboutUs'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'handleBackClick'");
        view7f0a00c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.handleBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        AboutUsFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.v_loading = null;
        target.v_empty = null;
        target.v_connectionProblem = null;
        target.tv_aboutUs = null;

        view7f0a01dd.setOnClickListener(null);
        view7f0a01dd = null;
        view7f0a00c0.setOnClickListener(null);
        view7f0a00c0 = null;
    }
}
