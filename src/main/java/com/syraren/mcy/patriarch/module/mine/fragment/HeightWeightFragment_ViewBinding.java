/*
 * Binds HeightWeightFragment's viewPager and tvSwitch by id and sends debounced taps on tvSwitch
 * to the fragment's onViewClicked. tvSwitch is also kept in viewSwitch so that unbind can detach
 * its listener. unbind clears both fragment fields and throws if it is called a second time.
 */
package com.syraren.mcy.patriarch.module.mine.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class HeightWeightFragment_ViewBinding implements Unbinder {
    private HeightWeightFragment target;

    private View viewSwitch;

    public HeightWeightFragment_ViewBinding(final HeightWeightFragment target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // One lookup serves both the tvSwitch field and its click listener; the message names
        // both, so a missing id reports each use.
        view = Utils.findRequiredView(source, R.id.tvSwitch, "field 'tvSwitch' and method 'onViewClicked'");
        target.tvSwitch = Utils.castView(view, R.id.tvSwitch, "field 'tvSwitch'", TextView.class);
        viewSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HeightWeightFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tvSwitch = null;

        viewSwitch.setOnClickListener(null);
        viewSwitch = null;
    }
}
