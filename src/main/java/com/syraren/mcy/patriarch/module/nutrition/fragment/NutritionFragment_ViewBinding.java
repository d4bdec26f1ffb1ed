/*
 * Binds a NutritionFragment's layout views to the fragment's fields and routes clicks on twelve
 * views to the fragment's single onClick method. The constructor resolves every view from the
 * source layout, stores fourteen views into fields of the target and attaches a debouncing click
 * listener to each clickable view. It also keeps its own reference to every clickable view so that
 * unbind can later detach those listeners. unbind must run at most once: it nulls the fourteen
 * target fields, clears each listener and throws if called again.
 */
package com.syraren.mcy.patriarch.module.nutrition.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NutritionFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; unbind uses null here to detect a second call.
	 */
	private NutritionFragment target;

	/**
	 * One field per clickable view, held only so unbind can remove the listener it attached; views
	 * bound purely as fields need no entry here.
	 */
	private View avatarView;
	private View changeChildView;
	private View addChildrenView;
	private View heightView;
	private View weightView;
	private View bmiView;
	private View membersView;
	private View todayRecipeView;
	private View evaluationView;
	private View dietAnalysView;
	private View dietAdjustView;
	private View healthRecordView;

	/**
	 * Any required view whose id is missing from source makes findRequiredView throw, so the
	 * layout must contain all twelve click ids.
	 */
	public NutritionFragment_ViewBinding(final NutritionFragment target, View source) {
		this.target = target;

		target.rlAvatar = Utils.a(source, R.id.rlAvatar, "field 'rlAvatar'", RelativeLayout.class);
		// ivAvatar is both a field and a click source, so the view is looked up once and the same
		// instance is stored and given a listener.
		View bif = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onClick'");
		target.ivAvatar = Utils.b(bif, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
		avatarView = bif;
		// DebouncingOnClickListener drops further clicks until the pending one has run, so rapid
		// taps on any of these views reach onClick once; every listener passes its own view, which
		// is the only way onClick can tell the sources apart.
		bif.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		target.ivChildSex = Utils.a(source, R.id.ivChildSex, "field 'ivChildSex'", ImageView.class);
		target.tvChildName = Utils.a(source, R.id.tvChildName, "field 'tvChildName'", TextView.class);
		target.tvChildAge = Utils.a(source, R.id.tvChildAge, "field 'tvChildAge'", TextView.class);
		target.imgVip = Utils.a(source, R.id.imgVip, "field 'imgVip'", ImageView.class);
		target.tvMembersDate = Utils.a(source, R.id.tvMembersDate, "field 'tvMembersDate'", TextView.class);
		View bif2 = Utils.findRequiredView(source, R.id.ivChangeChild, "field 'ivChangeChild' and method 'onClick'");
		target.ivChangeChild = Utils.b(bif2, R.id.ivChangeChild, "field 'ivChangeChild'", ImageView.class);
		changeChildView = bif2;
		changeChildView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		target.recyclerView = Utils.a(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.tvHeight = Utils.a(source, R.id.tvHeight, "field 'tvHeight'", TextView.class);
		target.tvWeight = Utils.a(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
		target.tvBMI = Utils.a(source, R.id.tvBMI, "field 'tvBMI'", TextView.class);
		target.imgBmiIc = Utils.a(source, R.id.imgBmiIc, "field 'imgBmiIc'", ImageView.class);
		View bif3 = Utils.findRequiredView(source, R.id.ivAddChildren, "field 'ivAddChildren' and method 'onClick'");
		target.ivAddChildren = Utils.b(bif3, R.id.ivAddChildren, "field 'ivAddChildren'", ImageView.class);
		addChildrenView = bif3;
		addChildrenView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		// From here on the views carry only a click handler and have no fragment field, so nothing
		// is assigned on the target.
		View bif4 = Utils.findRequiredView(source, R.id.llHeight, "method 'onClick'");
		heightView = bif4;
		heightView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		View bif5 = Utils.findRequiredView(source, R.id.llWeight, "method 'onClick'");
		weightView = bif5;
		weightView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		View bif6 = Utils.findRequiredView(source, R.id.llBMI, "method 'onClick'");
		bmiView = bif6;
		bmiView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		View bif7 = Utils.findRequiredView(source, R.id.llMembers, "method 'onClick'");
		membersView = bif7;
		membersView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		View bif8 = Utils.findRequiredView(source, R.id.rlTodayRecipe, "method 'onClick'");
		todayRecipeView = bif8;
		todayRecipeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		View bif9 = Utils.findRequiredView(source, R.id.llEvaluation, "method 'onClick'");
		evaluationView = bif9;
		evaluationView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		View bif10 = Utils.findRequiredView(source, R.id.llDietAnalys, "method 'onClick'");
		dietAnalysView = bif10;
		dietAnalysView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		View bif11 = Utils.findRequiredView(source, R.id.llDietAdjust, "method 'onClick'");
		dietAdjustView = bif11;
		dietAdjustView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		View bif12 = Utils.findRequiredView(source, R.id.llHealthRecord, "method 'onClick'");
		healthRecordView = bif12;
		healthRecordView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
	}

	@Override
	public final void unbind() {
		NutritionFragment target = this.target;
		// A second unbind finds target already null and fails fast instead of calling
		// setOnClickListener on references that are already null.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Cleared before the field work so that even a partial failure below leaves the binding
		// marked as used.
		this.target = null;

		target.rlAvatar = null;
		target.ivAvatar = null;
		target.ivChildSex = null;
		target.tvChildName = null;
		target.tvChildAge = null;
		target.imgVip = null;
		target.tvMembersDate = null;
		target.ivChangeChild = null;
		target.recyclerView = null;
		target.tvHeight = null;
		target.tvWeight = null;
		target.tvBMI = null;
		target.imgBmiIc = null;
		target.ivAddChildren = null;

		// Removing each listener drops the anonymous class that captures the fragment, so the
		// views no longer hold the fragment after unbinding.
		avatarView.setOnClickListener(null);
		avatarView = null;
		changeChildView.setOnClickListener(null);
		changeChildView = null;
		addChildrenView.setOnClickListener(null);
		addChildrenView = null;
		heightView.setOnClickListener(null);
		heightView = null;
		weightView.setOnClickListener(null);
		weightView = null;
		bmiView.setOnClickListener(null);
		bmiView = null;
		membersView.setOnClickListener(null);
		membersView = null;
		todayRecipeView.setOnClickListener(null);
		todayRecipeView = null;
		evaluationView.setOnClickListener(null);
		evaluationView = null;
		dietAnalysView.setOnClickListener(null);
		dietAnalysView = null;
		dietAdjustView.setOnClickListener(null);
		dietAdjustView = null;
		healthRecordView.setOnClickListener(null);
		healthRecordView = null;
	}
}
