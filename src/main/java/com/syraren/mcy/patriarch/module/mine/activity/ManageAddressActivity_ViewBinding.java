/*
 * Binds ManageAddressActivity's recyclerView field from the inflated layout and nulls it in
 * unbind; unbinding a second time throws IllegalStateException.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class ManageAddressActivity_ViewBinding implements Unbinder {
	private ManageAddressActivity target;

	public ManageAddressActivity_ViewBinding(ManageAddressActivity target, View source) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	public
	final void unbind() {
		ManageAddressActivity target = this.target;
		// A null target means unbind already ran once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.recyclerView = null;
	}
}
