/*
 * Fills the activity's six view fields from a root view and clears them again in unbind(). The
 * constructor looks up each id and checks it against the field's type. The target reference is the
 * only state: it is set once here, and unbind() nulls it so the bindings can be cleared a single
 * time.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class WeightRecordCurveActivity_ViewBinding implements Unbinder {
  private WeightRecordCurveActivity target;

  public WeightRecordCurveActivity_ViewBinding(WeightRecordCurveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvNameAndState = Utils.findRequiredViewAsType(source, R.id.tvNameAndState, "field 'tvNameAndState'", TextView.class);
    target.tvStateScope = Utils.findRequiredViewAsType(source, R.id.tvStateScope, "field 'tvStateScope'", TextView.class);
    target.tvNewestData = Utils.findRequiredViewAsType(source, R.id.tvNewestData, "field 'tvNewestData'", TextView.class);
    target.flCurve = Utils.findRequiredViewAsType(source, R.id.flCurve, "field 'flCurve'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WeightRecordCurveActivity target = this.target;
    // A null target means unbind() already ran, so a second call fails loudly here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvUnit = null;
    target.tvNameAndState = null;
    target.tvStateScope = null;
    target.tvNewestData = null;
    target.flCurve = null;
  }
}
