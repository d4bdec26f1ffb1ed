/*
 * Binds the pager and tab layout fields and routes clicks on llSearch to the no-argument
 * onViewClicked. unbind clears both fields and removes that listener.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.syraren.mcy.patriarch.R;

public class AddDietRecordActivity_ViewBinding implements Unbinder {
	private AddDietRecordActivity target;

	private View llSearchView;

	public AddDietRecordActivity_ViewBinding(AddDietRecordActivity target, View source) {
		this.target = target;

		View view;
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
		// llSearch is not stored on the activity. It is looked up only to attach the click
		// handler.
		view = Utils.findRequiredView(source, R.id.llSearch, "method 'onViewClicked'");
		llSearchView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public final void unbind() {
		AddDietRecordActivity target = this.target;
		// A second unbind throws, because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.viewPager = null;
		target.tabLayout = null;

		llSearchView.setOnClickListener(null);
		llSearchView = null;
	}
}
