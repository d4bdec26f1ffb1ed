/*
 * Connects DietAdjustDetailActivity's view fields to views found in a source view and sends taps
 * on the current-tag text to onViewClicked. unbind nulls every field, removes the tag text's
 * listener, and throws if called twice.
 */
package com.syraren.mcy.patriarch.module.diet.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class DietAdjustDetailActivity_ViewBinding implements Unbinder {
  private DietAdjustDetailActivity target;

  private View viewCurTag;

  public DietAdjustDetailActivity_ViewBinding(final DietAdjustDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tvCurTag is both a field and a click target, so it is found once, kept for unbind, and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tvCurTag, "field 'tvCurTag' and method 'onViewClicked'");
    target.tvCurTag = Utils.castView(view, R.id.tvCurTag, "field 'tvCurTag'", TextView.class);
    viewCurTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onViewClicked, since the handler does not need the view.
        target.onViewClicked();
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.llTagBar = Utils.findRequiredViewAsType(source, R.id.llTagBar, "field 'llTagBar'", LinearLayout.class);
    // The divider is kept as a plain View, so no type cast is made.
    target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
  }

  @Override
  public void unbind() {
    DietAdjustDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCurTag = null;
    target.ivArrow = null;
    target.llTagBar = null;
    target.viewDivider = null;

    // Removing the listener drops its reference to target.
    viewCurTag.setOnClickListener(null);
    viewCurTag = null;
  }
}
