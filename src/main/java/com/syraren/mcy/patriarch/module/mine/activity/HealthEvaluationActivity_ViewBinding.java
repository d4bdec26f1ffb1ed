/*
 * Connects a HealthEvaluationActivity to its views. The constructor looks up each annotated id
 * under the given root view, casts it to the field's type and stores it on the activity. It then
 * attaches to each of nine views a click listener that forwards to onViewClicked. unbind reverses
 * this by nulling every view field on the activity and detaching those listeners. The constructor
 * must run before the activity touches any view field, and unbind can succeed only once, because a
 * second call finds target already null and throws.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.widget.BMIIndicator;

public class HealthEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so null marks a binding that has already
   * been released.
   */
  private HealthEvaluationActivity target;

  /**
   * Each clickable view is held here only so that unbind can remove its listener; the activity has
   * no field of its own for these nine views.
   */
  private View rlHeightView;

  private View rlWeightView;

  private View ivBMIArrowView;

  private View llEyesBarView;

  private View llTeethView;

  private View ivDecayedToothTipsView;

  private View ivChangeToothTipsView;

  private View llRightEyeView;

  private View llLeftEyeView;

  /**
   * source is the root searched for every id. A missing id, or a view of a class other than the
   * field's, makes the lookup fail with the quoted description instead of leaving the field null.
   */
  public HealthEvaluationActivity_ViewBinding(HealthEvaluationActivity target, View source) {
    this.target = target;

    // Reused for each clickable view lookup below.
    View view;
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", TextView.class);
    target.tvHeightStatus = Utils.findRequiredViewAsType(source, R.id.tvHeightStatus, "field 'tvHeightStatus'", TextView.class);
    target.indicatorHeight = Utils.findRequiredViewAsType(source, R.id.indicatorHeight, "field 'indicatorHeight'", BMIIndicator.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.tvWeightStatus = Utils.findRequiredViewAsType(source, R.id.tvWeightStatus, "field 'tvWeightStatus'", TextView.class);
    target.indicatorWeight = Utils.findRequiredViewAsType(source, R.id.indicatorWeight, "field 'indicatorWeight'", BMIIndicator.class);
    target.tvBMI = Utils.findRequiredViewAsType(source, R.id.tvBMI, "field 'tvBMI'", TextView.class);
    target.indicatorBMI = Utils.findRequiredViewAsType(source, R.id.indicatorBMI, "field 'indicatorBMI'", BMIIndicator.class);
    target.tvBodyReport = Utils.findRequiredViewAsType(source, R.id.tvBodyReport, "field 'tvBodyReport'", TextView.class);
    target.tvRightSightValue = Utils.findRequiredViewAsType(source, R.id.tvRightSightValue, "field 'tvRightSightValue'", TextView.class);
    target.llRightSight = Utils.findRequiredViewAsType(source, R.id.llRightSight, "field 'llRightSight'", LinearLayout.class);
    target.tvRightNearSight = Utils.findRequiredViewAsType(source, R.id.tvRightNearSight, "field 'tvRightNearSight'", TextView.class);
    target.tvRightAstigmia = Utils.findRequiredViewAsType(source, R.id.tvRightAstigmia, "field 'tvRightAstigmia'", TextView.class);
    target.tvRightFarSight = Utils.findRequiredViewAsType(source, R.id.tvRightFarSight, "field 'tvRightFarSight'", TextView.class);
    target.tvRightWeakSight = Utils.findRequiredViewAsType(source, R.id.tvRightWeakSight, "field 'tvRightWeakSight'", TextView.class);
    target.tvRightSideSight = Utils.findRequiredViewAsType(source, R.id.tvRightSideSight, "field 'tvRightSideSight'", TextView.class);
    target.tvRightBlindness = Utils.findRequiredViewAsType(source, R.id.tvRightBlindness, "field 'tvRightBlindness'", TextView.class);
    target.tvRightTrachoma = Utils.findRequiredViewAsType(source, R.id.tvRightTrachoma, "field 'tvRightTrachoma'", TextView.class);
    target.tvLeftSightValue = Utils.findRequiredViewAsType(source, R.id.tvLeftSightValue, "field 'tvLeftSightValue'", TextView.class);
    target.llLeftSight = Utils.findRequiredViewAsType(source, R.id.llLeftSight, "field 'llLeftSight'", LinearLayout.class);
    target.tvLeftNearSight = Utils.findRequiredViewAsType(source, R.id.tvLeftNearSight, "field 'tvLeftNearSight'", TextView.class);
    target.tvLeftAstigmia = Utils.findRequiredViewAsType(source, R.id.tvLeftAstigmia, "field 'tvLeftAstigmia'", TextView.class);
    target.tvLeftFarSight = Utils.findRequiredViewAsType(source, R.id.tvLeftFarSight, "field 'tvLeftFarSight'", TextView.class);
    target.tvLeftWeakSight = Utils.findRequiredViewAsType(source, R.id.tvLeftWeakSight, "field 'tvLeftWeakSight'", TextView.class);
    target.tvLeftSideSight = Utils.findRequiredViewAsType(source, R.id.tvLeftSideSight, "field 'tvLeftSideSight'", TextView.class);
    target.tvLeftBlindness = Utils.findRequiredViewAsType(source, R.id.tvLeftBlindness, "field 'tvLeftBlindness'", TextView.class);
    target.tvLeftTrachoma = Utils.findRequiredViewAsType(source, R.id.tvLeftTrachoma, "field 'tvLeftTrachoma'", TextView.class);
    target.tvEyesReport = Utils.findRequiredViewAsType(source, R.id.tvEyesReport, "field 'tvEyesReport'", TextView.class);
    target.tvDecayedToothNum = Utils.findRequiredViewAsType(source, R.id.tvDecayedToothNum, "field 'tvDecayedToothNum'", TextView.class);
    target.tvChangeToothNum = Utils.findRequiredViewAsType(source, R.id.tvChangeToothNum, "field 'tvChangeToothNum'", TextView.class);
    target.tvToothReport = Utils.findRequiredViewAsType(source, R.id.tvToothReport, "field 'tvToothReport'", TextView.class);
    target.rlBMI = Utils.findRequiredViewAsType(source, R.id.rlBMI, "field 'rlBMI'", RelativeLayout.class);
    target.tvAddHeightRecord = Utils.findRequiredViewAsType(source, R.id.tvAddHeightRecord, "field 'tvAddHeightRecord'", TextView.class);
    target.tvAddWeightRecord = Utils.findRequiredViewAsType(source, R.id.tvAddWeightRecord, "field 'tvAddWeightRecord'", TextView.class);
    // Clickable views only need to be a View; the description names the handler method so that a
    // failed lookup says which binding needed the id.
    view = Utils.findRequiredView(source, R.id.rlHeight, "method 'onViewClicked'");
    rlHeightView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has finished with the
    // current one, so a quick repeat tap does not open a screen twice. The clicked view is passed
    // through, letting onViewClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlWeight, "method 'onViewClicked'");
    rlWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBMIArrow, "method 'onViewClicked'");
    ivBMIArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEyesBar, "method 'onViewClicked'");
    llEyesBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTeeth, "method 'onViewClicked'");
    llTeethView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDecayedToothTips, "method 'onViewClicked'");
    ivDecayedToothTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivChangeToothTips, "method 'onViewClicked'");
    ivChangeToothTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The eye areas route to the same handler as every other clickable view here; telling them
    // apart is left to the id switch in onViewClicked.
    view = Utils.findRequiredView(source, R.id.llRightEye, "method 'onViewClicked'");
    llRightEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLeftEye, "method 'onViewClicked'");
    llLeftEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the activity's view references and detaches the click listeners, so neither side
   * keeps the other reachable after the activity is done with its views.
   */
  @Override
  public final void unbind() {
    HealthEvaluationActivity target = this.target;
    // Guards against a repeated call: target is nulled just below, so only the first call gets
    // past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null, so the activity must not read
    // any view field after unbinding.
    target.tvHeight = null;
    target.tvHeightStatus = null;
    target.indicatorHeight = null;
    target.tvWeight = null;
    target.tvWeightStatus = null;
    target.indicatorWeight = null;
    target.tvBMI = null;
    target.indicatorBMI = null;
    target.tvBodyReport = null;
    target.tvRightSightValue = null;
    target.llRightSight = null;
    target.tvRightNearSight = null;
    target.tvRightAstigmia = null;
    target.tvRightFarSight = null;
    target.tvRightWeakSight = null;
    target.tvRightSideSight = null;
    target.tvRightBlindness = null;
    target.tvRightTrachoma = null;
    target.tvLeftSightValue = null;
    target.llLeftSight = null;
    target.tvLeftNearSight = null;
    target.tvLeftAstigmia = null;
    target.tvLeftFarSight = null;
    target.tvLeftWeakSight = null;
    target.tvLeftSideSight = null;
    target.tvLeftBlindness = null;
    target.tvLeftTrachoma = null;
    target.tvEyesReport = null;
    target.tvDecayedToothNum = null;
    target.tvChangeToothNum = null;
    target.tvToothReport = null;
    target.rlBMI = null;
    target.tvAddHeightRecord = null;
    target.tvAddWeightRecord = null;

    // Clearing each listener drops the anonymous class that holds target, and the stored view
    // reference is then released as well.
    rlHeightView.setOnClickListener(null);
    rlHeightView = null;
    rlWeightView.setOnClickListener(null);
    rlWeightView = null;
    ivBMIArrowView.setOnClickListener(null);
    ivBMIArrowView = null;
    llEyesBarView.setOnClickListener(null);
    llEyesBarView = null;
    llTeethView.setOnClickListener(null);
    llTeethView = null;
    ivDecayedToothTipsView.setOnClickListener(null);
    ivDecayedToothTipsView = null;
    ivChangeToothTipsView.setOnClickListener(null);
    ivChangeToothTipsView = null;
    llRightEyeView.setOnClickListener(null);
    llRightEyeView = null;
    llLeftEyeView.setOnClickListener(null);
    llLeftEyeView = null;
  }
}
