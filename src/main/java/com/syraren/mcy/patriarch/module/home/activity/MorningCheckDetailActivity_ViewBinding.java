/*
 * Binds MorningCheckDetailActivity.recyclerView to the RecyclerView found in the given root.
 * unbind nulls that field and clears the target, so unbinding twice throws IllegalStateException.
 */
package com.syraren.mcy.patriarch.module.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class MorningCheckDetailActivity_ViewBinding implements Unbinder {
	private MorningCheckDetailActivity target;

	public MorningCheckDetailActivity_ViewBinding(MorningCheckDetailActivity target, View source) {
		this.target = target;

		// Throws if the view is absent or of another type.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	public final void unbind() {
		MorningCheckDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
	}
}
