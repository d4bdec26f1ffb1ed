/*
 * Wires the symptoms header view of EyesRecordActivity to its onViewClicked handler and removes
 * that wiring in unbind. The constructor looks the view up in the given root and fails with the
 * quoted description if it is absent.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class EyesRecordActivity_ViewBinding implements Unbinder {
    private EyesRecordActivity target;

    private View tvEyesSymptomsView;

    public EyesRecordActivity_ViewBinding(final EyesRecordActivity target, View source) {
        this.target = target;

        tvEyesSymptomsView = Utils.findRequiredView(source, R.id.tvEyesSymptoms, "method 'onViewClicked'");
        tvEyesSymptomsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        // A second call throws here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvEyesSymptomsView.setOnClickListener(null);
        tvEyesSymptomsView = null;
    }
}
