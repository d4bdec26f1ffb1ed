/*
 * Connects GuideActivity's view fields to the views in a given root: the constructor finds each
 * required view by id and type, and unbind clears them again.
 */
package com.syraren.mcy.patriarch.module.guide;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view has another type, naming the field in
        // the message.
        target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vpGuide, "field 'vpGuide'", ViewPager.class);
        target.lyGuideDots = Utils.findRequiredViewAsType(source, R.id.lyGuideDots, "field 'lyGuideDots'", LinearLayout.class);
        target.btnGuide = Utils.findRequiredViewAsType(source, R.id.btnGuide, "field 'btnGuide'", Button.class);
    }

    @Override
    public final void unbind() {
        GuideActivity target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpGuide = null;
        target.lyGuideDots = null;
        target.btnGuide = null;
    }
}
