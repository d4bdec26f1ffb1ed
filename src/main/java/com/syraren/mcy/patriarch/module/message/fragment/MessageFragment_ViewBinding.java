/*
 * Binds a MessageFragment's viewPager and tabLayout fields to views found under a given root view,
 * and clears them again in unbind. unbind works once; a second call throws because the stored
 * fragment is already null.
 */
package com.syraren.mcy.patriarch.module.message.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.syraren.mcy.patriarch.R;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment fragment;

    public MessageFragment_ViewBinding(MessageFragment fragment, View view) {
        this.fragment = fragment;
        // findRequiredViewAsType throws if the id is absent or the view is not of the requested
        // class, and the quoted field name appears in that error.
        fragment.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        fragment.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    }

    @Override
    public final void unbind() {
        MessageFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            fragment.viewPager = null;
            fragment.tabLayout = null;
        }
    }
}
