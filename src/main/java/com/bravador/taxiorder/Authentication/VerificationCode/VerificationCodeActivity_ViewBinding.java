/*
 * Links VerificationCodeActivity's annotated fields to views in its layout and sends clicks on
 * both the confirm button and the resend link to the one onViewClicked method, which tells them
 * apart by view id. ButterKnife.bind finds this class by its name, and unbind clears the fields
 * and listeners again.
 */
package com.bravador.taxiorder.Authentication.VerificationCode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
    private VerificationCodeActivity target;

    private View view7f0a0034;
    private View view7f0a0123;

    public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
        // The decor view is the root for every lookup, covering the whole content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if a view is missing from the layout or has another type,
        // naming the field in its message.
        target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tvTitleToolbar, "field 'tvTitleToolbar'", TextView.class);
        target.etFirstNumber = Utils.findRequiredViewAsType(source, R.id.etFirstNumber, "field 'etFirstNumber'", EditText.class);
        target.etSecondNumber = Utils.findRequiredViewAsType(source, R.id.etSecondNumber, "field 'etSecondNumber'", EditText.class);
        target.etThirdNumber = Utils.findRequiredViewAsType(source, R.id.etThirdNumber, "field 'etThirdNumber'", EditText.class);
        target.etFourthNumber = Utils.findRequiredViewAsType(source, R.id.etFourthNumber, "field 'etFourthNumber'", EditText.class);
        // One view serves both the btnLogin field and the click handler, so it is looked up once
        // and then cast.
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
        // Stored so unbind can remove this listener; view7f0a0123 does the same for the resend
        // link.
        view7f0a0034 = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous one
        // has finished being handled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeSendCodeAgain, "field 'relativeSendCodeAgain' and method 'onViewClicked'");
        target.relativeSendCodeAgain = Utils.castView(view, R.id.relativeSendCodeAgain, "field 'relativeSendCodeAgain'", RelativeLayout.class);
        view7f0a0123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VerificationCodeActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleToolbar = null;
        target.etFirstNumber = null;
        target.etSecondNumber = null;
        target.etThirdNumber = null;
        target.etFourthNumber = null;
        target.btnLogin = null;
        target.relativeSendCodeAgain = null;

        // Detaching the listeners stops the click handlers from holding on to the activity.
        view7f0a0034.setOnClickListener(null);
        view7f0a0034 = null;
        view7f0a0123.setOnClickListener(null);
        view7f0a0123 = null;
    }
}
