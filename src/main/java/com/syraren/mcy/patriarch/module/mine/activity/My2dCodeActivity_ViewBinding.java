/*
 * Binds the four view fields of My2dCodeActivity from the inflated layout by id.
 * Utils.findRequiredViewAsType fails at bind time when an id is missing or its view has a
 * different type, and the description string names the field in that error. unbind() clears the
 * fields once so the views are no longer referenced.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;

public class My2dCodeActivity_ViewBinding implements Unbinder {
    private My2dCodeActivity target;

    public My2dCodeActivity_ViewBinding(My2dCodeActivity target, View source) {
        this.target = target;

        target.ivMy2dCode = Utils.findRequiredViewAsType(source, R.id.ivMy2dCode, "field 'ivMy2dCode'", SWTImageView
                .class);
        target.tvSpreadCode = Utils.findRequiredViewAsType(source, R.id.tvSpreadCode, "field 'tvSpreadCode'",
                TextView.class);
        target.svContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'svContent'", ScrollView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        My2dCodeActivity target = this.target;
        // A second unbind() throws, because target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMy2dCode = null;
        target.tvSpreadCode = null;
        target.svContent = null;
        target.llContent = null;
    }
}
