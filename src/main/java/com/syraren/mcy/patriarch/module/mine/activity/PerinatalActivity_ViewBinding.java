/*
 * Connects PerinatalActivity to its layout views in the way ButterKnife bindings do. The
 * constructor looks up each view in source, assigns it to the matching activity field, and gives
 * the seven edit icons a DebouncingOnClickListener. Each of these listeners forwards to
 * target.onClick. It keeps its own reference to every clickable view so unbind can later remove
 * those listeners, including imgDefectsEdit, which has no activity field. It must be constructed
 * once and unbound once; a second unbind throws.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.widget.flowlayout.TagFlowLayout;

public class PerinatalActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private PerinatalActivity target;

  /**
   * These seven view references are held only so unbind can detach their click listeners.
   */
  private View viewDefectsEdit;

  private View viewChildbirthEdit;

  private View viewDeliveryWayEdit;

  private View viewNursingEdit;

  private View viewPregnancyEdit;

  private View viewGestationalEdit;

  private View viewWeightEdit;

  /**
   * findRequiredViewAsType fails with an exception if an id is absent from source or has the wrong
   * type. The quoted string names the field in that error message.
   */
  public PerinatalActivity_ViewBinding(final PerinatalActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable icon, so the same view can be both cast into a
    // field and given a listener.
    View view;
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tvChildName, "field 'tvChildName'", TextView.class);
    target.tvChildSex = Utils.findRequiredViewAsType(source, R.id.tvChildSex, "field 'tvChildSex'", TextView.class);
    target.tvChildAge = Utils.findRequiredViewAsType(source, R.id.tvChildAge, "field 'tvChildAge'", TextView.class);
    target.tvChildbirthAge = Utils.findRequiredViewAsType(source, R.id.tvChildbirthAge, "field 'tvChildbirthAge'", TextView.class);
    // The lookup and the cast are split because the raw view is also kept for the listener. The
    // description names both the field and the method so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.imgChildbirthEdit, "field 'imgChildbirthEdit' and method 'onClick'");
    target.imgChildbirthEdit = Utils.castView(view, R.id.imgChildbirthEdit, "field 'imgChildbirthEdit'", ImageView.class);
    viewChildbirthEdit = view;
    // DebouncingOnClickListener suppresses a click that follows too soon after another, so a quick
    // double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPregnancy = Utils.findRequiredViewAsType(source, R.id.tvPregnancy, "field 'tvPregnancy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgPregnancyEdit, "field 'imgPregnancyEdit' and method 'onClick'");
    target.imgPregnancyEdit = Utils.castView(view, R.id.imgPregnancyEdit, "field 'imgPregnancyEdit'", ImageView.class);
    viewPregnancyEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The same lookup, cast, keep and listener steps repeat for each remaining edit icon.
    target.tvDeliveryWay = Utils.findRequiredViewAsType(source, R.id.tvDeliveryWay, "field 'tvDeliveryWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgDeliveryWayEdit, "field 'imgDeliveryWayEdit' and method 'onClick'");
    target.imgDeliveryWayEdit = Utils.castView(view, R.id.imgDeliveryWayEdit, "field 'imgDeliveryWayEdit'", ImageView.class);
    viewDeliveryWayEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNursing = Utils.findRequiredViewAsType(source, R.id.tvNursing, "field 'tvNursing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgNursingEdit, "field 'imgNursingEdit' and method 'onClick'");
    target.imgNursingEdit = Utils.castView(view, R.id.imgNursingEdit, "field 'imgNursingEdit'", ImageView.class);
    viewNursingEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGestational = Utils.findRequiredViewAsType(source, R.id.tvGestational, "field 'tvGestational'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgGestationalEdit, "field 'imgGestationalEdit' and method 'onClick'");
    target.imgGestationalEdit = Utils.castView(view, R.id.imgGestationalEdit, "field 'imgGestationalEdit'", ImageView.class);
    viewGestationalEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgWeightEdit, "field 'imgWeightEdit' and method 'onClick'");
    target.imgWeightEdit = Utils.castView(view, R.id.imgWeightEdit, "field 'imgWeightEdit'", ImageView.class);
    viewWeightEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two tag flow layouts only receive adapters from the activity, so they get field bindings
    // but no listener.
    target.tlPregnancy = Utils.findRequiredViewAsType(source, R.id.tlPregnancy, "field 'tlPregnancy'", TagFlowLayout.class);
    target.tlDefects = Utils.findRequiredViewAsType(source, R.id.tlDefects, "field 'tlDefects'", TagFlowLayout.class);
    // Looked up for the click method only, with no cast or field assignment, because the activity
    // declares no imgDefectsEdit field.
    view = Utils.findRequiredView(source, R.id.imgDefectsEdit, "method 'onClick'");
    viewDefectsEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public final void unbind() {
    // The target is copied to a local and the field is cleared before anything else, so a repeated
    // call sees null and stops.
    PerinatalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound activity field is set to null so the activity no longer refers to views after
    // unbinding.
    target.tvChildName = null;
    target.tvChildSex = null;
    target.tvChildAge = null;
    target.tvChildbirthAge = null;
    target.imgChildbirthEdit = null;
    target.tvPregnancy = null;
    target.imgPregnancyEdit = null;
    target.tvDeliveryWay = null;
    target.imgDeliveryWayEdit = null;
    target.tvNursing = null;
    target.imgNursingEdit = null;
    target.tvGestational = null;
    target.imgGestationalEdit = null;
    target.tvWeight = null;
    target.imgWeightEdit = null;
    target.tlPregnancy = null;
    target.tlDefects = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that call back into the activity.
    viewChildbirthEdit.setOnClickListener(null);
    viewChildbirthEdit = null;
    viewPregnancyEdit.setOnClickListener(null);
    viewPregnancyEdit = null;
    viewDeliveryWayEdit.setOnClickListener(null);
    viewDeliveryWayEdit = null;
    viewNursingEdit.setOnClickListener(null);
    viewNursingEdit = null;
    viewGestationalEdit.setOnClickListener(null);
    viewGestationalEdit = null;
    viewWeightEdit.setOnClickListener(null);
    viewWeightEdit = null;
    viewDefectsEdit.setOnClickListener(null);
    viewDefectsEdit = null;
  }
}
