/*
 * Binds InviteFamilyMemberActivity's five view fields and sends clicks from five views to its
 * onViewClicked(View) through debounced listeners. The send button is both a field and a click
 * source, while the address-book, relation, power and nick views are bound for clicks only. unbind
 * nulls the fields and detaches every listener; a second call throws.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class InviteFamilyMemberActivity_ViewBinding implements Unbinder {
	private InviteFamilyMemberActivity target;

	/**
	 * Each clicked view is kept so unbind can remove its listener later.
	 */
	private View btnSendView;
	private View addressBookView;
	private View relationView;
	private View powerView;
	private View nickView;

	public InviteFamilyMemberActivity_ViewBinding(InviteFamilyMemberActivity target, View source) {
		this.target = target;

		View view;
		target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.etPhoneNum, "field 'etPhoneNum'", EditText.class);
		target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tvRelation, "field 'tvRelation'", TextView.class);
		target.tvPower = Utils.findRequiredViewAsType(source, R.id.tvPower, "field 'tvPower'", TextView.class);
		// Looked up once because the button is needed both for the field cast and for the click
		// listener.
		view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onViewClicked'");
		target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
		btnSendView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Passes the clicked view along so the activity can switch on its id.
				target.onViewClicked(p0);
			}
		});
		target.tvNick = Utils.findRequiredViewAsType(source, R.id.tvNick, "field 'tvNick'", TextView.class);
		// No field receives this view; it is only wired for clicks, and the same pattern follows
		// for rlRelation, rlPower and rlNick.
		view = Utils.findRequiredView(source, R.id.tvAddressBook, "method 'onViewClicked'");
		addressBookView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rlRelation, "method 'onViewClicked'");
		relationView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rlPower, "method 'onViewClicked'");
		powerView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rlNick, "method 'onViewClicked'");
		nickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public
	final void unbind() {
		InviteFamilyMemberActivity target = this.target;
		// A second unbind finds target null and throws instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.etPhoneNum = null;
		target.tvRelation = null;
		target.tvPower = null;
		target.btnSend = null;
		target.tvNick = null;

		// Detaching the listeners stops later clicks from reaching the activity after its fields
		// are nulled.
		btnSendView.setOnClickListener(null);
		btnSendView = null;
		addressBookView.setOnClickListener(null);
		addressBookView = null;
		relationView.setOnClickListener(null);
		relationView = null;
		powerView.setOnClickListener(null);
		powerView = null;
		nickView.setOnClickListener(null);
		nickView = null;
	}
}
