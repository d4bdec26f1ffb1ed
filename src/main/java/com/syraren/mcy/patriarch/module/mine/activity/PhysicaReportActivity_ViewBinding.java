/*
 * Connects a PhysicaReportActivity to its layout views: the constructor looks up four required
 * views in the source view and stores them in the activity's fields, and unbind clears those
 * fields again. A binding can be unbound once, because the target field also serves as the
 * still-bound flag.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;

public class PhysicaReportActivity_ViewBinding implements Unbinder {
    private PhysicaReportActivity target;

    /**
     * Each lookup fails if the id is missing or the view has another type; the quoted string names
     * the field in that error.
     */
    public PhysicaReportActivity_ViewBinding(PhysicaReportActivity target, View source) {
        this.target = target;

        target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
        target.rvPhysical = Utils.findRequiredViewAsType(source, R.id.rvPhysical, "field 'rvPhysical'", RecyclerView.class);
        target.btCommon1 = Utils.findRequiredViewAsType(source, R.id.btCommon1, "field 'btCommon1'", Button.class);
        target.btCommon2 = Utils.findRequiredViewAsType(source, R.id.btCommon2, "field 'btCommon2'", Button.class);
    }

    @Override
    public final void unbind() {
        PhysicaReportActivity target = this.target;
        // A second unbind call throws here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitleBar = null;
        target.rvPhysical = null;
        target.btCommon1 = null;
        target.btCommon2 = null;
    }
}
