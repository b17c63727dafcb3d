/*
 * Connects TermsAndConditionActivity's annotated fields and its back-click handler to views in the
 * layout; ButterKnife.bind finds this class by its name. unbind undoes both, so the activity keeps
 * no view references afterwards.
 */
package com.bravador.taxiorder.Authentication.TermsAndCondition;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

public class TermsAndConditionActivity_ViewBinding  implements Unbinder {
    private TermsAndConditionActivity target;

    private View view7f0a00c0;

    public TermsAndConditionActivity_ViewBinding(TermsAndConditionActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the whole content set
        // by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public TermsAndConditionActivity_ViewBinding(final TermsAndConditionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, naming the field in its message.
        target.tv_TermsAndConditions = Utils.findRequiredViewAsType(source, R.id.tv_TermsAndConditions, "field 'tv_TermsAndConditions'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // One view serves both the iv_back field and the Back click handler; it is also stored in
        // view7f0a00c0 so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'Back'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view7f0a00c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Back();
            }
        });
    }

    @Override
    public void unbind() {
        TermsAndConditionActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_TermsAndConditions = null;
        target.tv_title = null;
        target.iv_back = null;

        view7f0a00c0.setOnClickListener(null);
        view7f0a00c0 = null;
    }
}
