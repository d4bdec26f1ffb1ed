/*
 * Binds ChangePwdActivity's three password fields by id and routes clicks on the save button to
 * onViewClicked. unbind nulls the fields and detaches the listener.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
    private ChangePwdActivity target;
    /**
     * Kept only so that unbind can remove the click listener, since the button is not a field on
     * the activity.
     */
    private View saveButton;

    public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
        this.target = target;
        target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.etOldPwd, "field 'etOldPwd'", EditText.class);
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.etNewPwd, "field 'etNewPwd'", EditText.class);
        target.etNewPwd2 = Utils.findRequiredViewAsType(source, R.id.etNewPwd2, "field 'etNewPwd2'", EditText.class);
        saveButton = Utils.findRequiredView(source, R.id.btnSave, "method 'onViewClicked'");
        // DebouncingOnClickListener drops clicks that arrive right after another, so a quick
        // double tap sends one change-password request rather than two.
        saveButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        ChangePwdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.etOldPwd = null;
            target.etNewPwd = null;
            target.etNewPwd2 = null;
            // Clearing the listener drops the anonymous class's captured reference to the
            // activity.
            saveButton.setOnClickListener(null);
            saveButton = null;
        }
    }
}
