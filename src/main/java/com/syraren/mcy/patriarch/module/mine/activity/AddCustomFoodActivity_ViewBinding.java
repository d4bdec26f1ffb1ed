/*
 * Binds the activity's view fields to their layout ids and routes clicks on the photo view to
 * onViewClicked(View). unbind clears every bound field and removes that click listener.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class AddCustomFoodActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a second unbind is detected.
	 */
	private AddCustomFoodActivity target;

	private View ivPhotoView;

	public AddCustomFoodActivity_ViewBinding(AddCustomFoodActivity target, View source) {
		this.target = target;

		View view;
		target.etFoodName = Utils.findRequiredViewAsType(source, R.id.etFoodName, "field 'etFoodName'", EditText.class);
		target.etEnergy = Utils.findRequiredViewAsType(source, R.id.etEnergy, "field 'etEnergy'", EditText.class);
		target.etCarbohydrate = Utils.findRequiredViewAsType(source, R.id.etCarbohydrate, "field 'etCarbohydrate'", EditText.class);
		target.etFat = Utils.findRequiredViewAsType(source, R.id.etFat, "field 'etFat'", EditText.class);
		target.etProtein = Utils.findRequiredViewAsType(source, R.id.etProtein, "field 'etProtein'", EditText.class);
		// A required lookup fails with an error that includes this description if the id is
		// missing from the layout.
		view = Utils.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'onViewClicked'");
		target.ivPhoto = Utils.castView(view, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
		// Kept only so that unbind can detach the click listener.
		ivPhotoView = view;
		// DebouncingOnClickListener filters repeated clicks that arrive together, so a double tap
		// does not open the popup twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
		target.rgEnergy = Utils.findRequiredViewAsType(source, R.id.rgEnergy, "field 'rgEnergy'", RadioGroup.class);
		target.rbJ = Utils.findRequiredViewAsType(source, R.id.rbJ, "field 'rbJ'", RadioButton.class);
		target.rbK = Utils.findRequiredViewAsType(source, R.id.rbK, "field 'rbK'", RadioButton.class);
	}

	@Override
	public final void unbind() {
		AddCustomFoodActivity target = this.target;
		// Calling unbind a second time throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etFoodName = null;
		target.etEnergy = null;
		target.etCarbohydrate = null;
		target.etFat = null;
		target.etProtein = null;
		target.ivPhoto = null;
		target.etRemarks = null;
		target.rgEnergy = null;
		target.rbJ = null;
		target.rbK = null;

		// Detaching the listener keeps the view from holding a reference to the activity after
		// unbind.
		ivPhotoView.setOnClickListener(null);
		ivPhotoView = null;
	}
}
