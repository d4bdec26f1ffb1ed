/*
 * Binds the tab strip and the pager of MySpreadScoreDetailActivity by id, failing at bind time
 * when either view is missing or has another type. unbind() clears both fields once.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.syraren.mcy.patriarch.R;

public class MySpreadScoreDetailActivity_ViewBinding implements Unbinder {
    private MySpreadScoreDetailActivity target;

    public MySpreadScoreDetailActivity_ViewBinding(MySpreadScoreDetailActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MySpreadScoreDetailActivity target = this.target;
        // A repeated unbind() throws because target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
