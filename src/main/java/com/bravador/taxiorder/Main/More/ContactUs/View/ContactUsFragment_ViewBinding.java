/*
 * Connects the contact form's fields and its send and back clicks to the views of an inflated
 * layout, and undoes that link. The constructor looks up the four text views by id. Both clickable
 * views get debounced listeners that pass the clicked view to HandleClicks, so the handler can
 * tell them apart by id. unbind clears the fields and removes the listeners.
 */
package com.bravador.taxiorder.Main.More.ContactUs.View;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorder.R;

public class ContactUsFragment_ViewBinding implements Unbinder
{
    private ContactUsFragment target;

    /**
     * Kept so that unbind can remove the send button's listener.
     */
    private View view7f0a0037;

    private View view7f0a00c0;

    @UiThread
    public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source)
    {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
        target.tv_Email = Utils.findRequiredViewAsType(source, R.id.tv_Email, "field 'tv_Email'", TextView.class);
        // findRequiredViewAsType fails if the view is missing or is not a TextView, which matches
        // the field's declared type.
        target.et_aboutUs = Utils.findRequiredViewAsType(source, R.id.et_aboutUs, "field 'et_aboutUs'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnSend, "method 'HandleClicks'");
        view7f0a0037 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.HandleClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'HandleClicks'");
        view7f0a00c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.HandleClicks(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ContactUsFragment target = this.target;
        // Throws on a second call, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_userName = null;
        target.tv_Email = null;
        target.et_aboutUs = null;

        view7f0a0037.setOnClickListener(null);
        view7f0a0037 = null;
        view7f0a00c0.setOnClickListener(null);
        view7f0a00c0 = null;
    }
}
