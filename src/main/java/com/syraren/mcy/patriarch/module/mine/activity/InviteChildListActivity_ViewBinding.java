/*
 * Binds InviteChildListActivity's list and invite-button fields from the inflated layout and
 * routes debounced button clicks to onViewClicked(); unbind clears the fields and the listener.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class InviteChildListActivity_ViewBinding implements Unbinder {
	private InviteChildListActivity target;

	/**
	 * Kept so unbind can detach the click listener from the same button view.
	 */
	private View sourceView;

	public InviteChildListActivity_ViewBinding(InviteChildListActivity target, View source) {
		this.target = target;

		View view;
		target.rvChildList = Utils.findRequiredViewAsType(source, R.id.rvChildList, "field 'rvChildList'", RecyclerView.class);
		// The button is both a field and a click source, so it is looked up once, then cast for
		// the field and reused for the listener.
		view = Utils.findRequiredView(source, R.id.btnInvite, "field 'btnInvite' and method 'onViewClicked'");
		target.btnInvite = Utils.castView(view, R.id.btnInvite, "field 'btnInvite'", Button.class);
		sourceView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public
	final void unbind() {
		InviteChildListActivity target = this.target;
		// Bindings can be cleared only once; a second unbind finds target null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.rvChildList = null;
		target.btnInvite = null;

		// Removing the listener stops later clicks from calling into the activity whose fields are
		// now null.
		sourceView.setOnClickListener(null);
		sourceView = null;

	}
}
