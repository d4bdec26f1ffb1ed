/*
 * Fills the activity's tab bar and pager fields from the inflated view, and clears them again on
 * unbind. A second unbind throws because the target reference is cleared on the first call.
 */
package com.syraren.mcy.patriarch.module.basket.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.syraren.mcy.patriarch.R;

public class BasketMergeListActivity_ViewBinding implements Unbinder {
    private BasketMergeListActivity target;

    public BasketMergeListActivity_ViewBinding(BasketMergeListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or has another type; the quoted field
        // name is used in that error message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field \'tabLayout\'", CommonTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field \'viewPager\'", ViewPager.class);
    }

    @Override
    public final void unbind() {
        BasketMergeListActivity basketMergeListActivity = this.target;
        if (basketMergeListActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind call reach the IllegalStateException
            // branch.
            this.target = null;

            basketMergeListActivity.tabLayout = null;
            basketMergeListActivity.viewPager = null;
        }
    }
}
