/*
 * Assigns the activity's tab strip and pager from the inflated layout and clears both fields on
 * unbind, which may run only once.
 */
package com.syraren.mcy.patriarch.module.paradise.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.syraren.mcy.patriarch.R;

public class ParadiseViewPageActivity_ViewBinding implements Unbinder {
	/**
	 * Becomes null after unbind and serves as the already-cleared marker.
	 */
	private ParadiseViewPageActivity target;

	public ParadiseViewPageActivity_ViewBinding(ParadiseViewPageActivity target, View source) {
		this.target = target;

		// Both views are required; a missing id or a view of the wrong type makes this constructor
		// throw.
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
	}

	@Override
	public final void unbind() {
		ParadiseViewPageActivity target = this.target;
		// A repeated unbind is rejected here instead of silently succeeding.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.tabLayout = null;
		target.viewPager = null;
	}
}
