/*
 * Wires PersonalDataActivity's views. The constructor looks up each required view by id in the
 * given source and stores it in the activity's package-private field. It also attaches a
 * debouncing click listener to each of the eight clickable rows, and each listener forwards to the
 * activity's onClick. The row views are kept here so unbind can later detach their listeners and
 * drop every reference, after which the binding cannot be used again.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalDataActivity_ViewBinding implements Unbinder {
	/**
	 * Cleared by unbind; a null value marks the binding as already released.
	 */
	private PersonalDataActivity    target;

	/**
	 * Kept so unbind can remove the click listener; apart from rlBirthday, the activity holds no
	 * field for these rows.
	 */
	private View rlBirthdayView;
	private View rlAmendPortraitView;
	private View rlNicknameView;
	private View rlGenderView;
	private View rlNationalView;
	private View rlAddressView;
	private View rlSignatureView;
	private View rlRealnameView;

	public PersonalDataActivity_ViewBinding(PersonalDataActivity target, View source) {
		this.target = target;

		// A missing or wrongly typed view makes ButterKnife throw with the quoted description, so
		// the layout must contain every one of these ids.
		target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
		target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tvRealname, "field 'tvRealname'", TextView.class);
		target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
		target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
		target.tvNational = Utils.findRequiredViewAsType(source, R.id.tvNational, "field 'tvNational'", TextView.class);
		target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneNum, "field 'tvPhoneNum'", TextView.class);
		target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
		target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
		target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.imgPortrait, "field 'imgPortrait'", CircleImageView.class);
		// rlBirthday is both a field and a click target: the view is looked up once, cast to
		// RelativeLayout for the field, and then given the listener.
		rlBirthdayView = Utils.findRequiredView(source, R.id.rlBirthday, "field 'rlBirthday' and method 'onClick'");
		target.rlBirthday = Utils.castView(rlBirthdayView, R.id.rlBirthday, "field 'rlBirthday'", RelativeLayout.class);
		// ButterKnife's debouncing wrapper calls doClick, which passes the view to the single
		// onClick switch that branches on its id.
		rlBirthdayView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		rlAmendPortraitView = Utils.findRequiredView(source, R.id.rlAmendPortrait, "method 'onClick'");
		rlAmendPortraitView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		rlNicknameView = Utils.findRequiredView(source, R.id.rlNickname, "method 'onClick'");
		rlNicknameView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		rlGenderView = Utils.findRequiredView(source, R.id.rlGender, "method 'onClick'");
		rlGenderView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		rlNationalView = Utils.findRequiredView(source, R.id.rlNational, "method 'onClick'");
		rlNationalView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		rlAddressView = Utils.findRequiredView(source, R.id.rlAddress, "method 'onClick'");
		rlAddressView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		rlSignatureView = Utils.findRequiredView(source, R.id.rlSignature, "method 'onClick'");
		rlSignatureView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		rlRealnameView = Utils.findRequiredView(source, R.id.rlRealname, "method 'onClick'");
		rlRealnameView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	/**
	 * A second call throws IllegalStateException because the first call set target to null. Fields
	 * are nulled and listeners detached, so the views no longer reference the activity.
	 */
	@Override
	public  void unbind() {
	PersonalDataActivity    target = this.target;
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvNickname = null;
		target.tvRealname = null;
		target.tvBirthday = null;
		target.tvGender = null;
		target.tvNational = null;
		target.tvPhoneNum = null;
		target.tvAddress = null;
		target.tvSign = null;
		target.imgPortrait = null;
		target.rlBirthday = null;

		rlBirthdayView.setOnClickListener(null);
		rlBirthdayView = null;
		rlAmendPortraitView.setOnClickListener(null);
		rlAmendPortraitView = null;
		rlNicknameView.setOnClickListener(null);
		rlNicknameView = null;
		rlGenderView.setOnClickListener(null);
		rlGenderView = null;
		rlNationalView.setOnClickListener(null);
		rlNationalView = null;
		rlAddressView.setOnClickListener(null);
		rlAddressView = null;
		rlSignatureView.setOnClickListener(null);
		rlSignatureView = null;
		rlRealnameView.setOnClickListener(null);
		rlRealnameView = null;
	}
}
