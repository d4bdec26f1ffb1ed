/*
 * Connects the six annotated view fields of ChildCommonTagListActivity to views found by id in a
 * source view, and releases them again. The constructor requires each view to exist and to have
 * the expected type, and unbind clears every field.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class ChildCommonTagListActivity_ViewBinding implements Unbinder {
    private ChildCommonTagListActivity target;

    public ChildCommonTagListActivity_ViewBinding(ChildCommonTagListActivity target, View source) {
        this.target = target;

        target.tagRecyclerView = Utils.findRequiredViewAsType(source, R.id.tagRecyclerView, "field 'tagRecyclerView'", RecyclerView.class);
        target.cbOthers = Utils.findRequiredViewAsType(source, R.id.cbOthers, "field 'cbOthers'", CheckBox.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.llCustom = Utils.findRequiredViewAsType(source, R.id.llCustom, "field 'llCustom'", LinearLayout.class);
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tvTypeName, "field 'tvTypeName'", TextView.class);
        target.llEye = Utils.findRequiredViewAsType(source, R.id.llEye, "field 'llEye'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        ChildCommonTagListActivity target = this.target;
        // unbind works only once: the first call nulls target, so a second call fails here instead
        // of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagRecyclerView = null;
        target.cbOthers = null;
        target.etContent = null;
        target.llCustom = null;
        target.tvTypeName = null;
        target.llEye = null;
    }
}
