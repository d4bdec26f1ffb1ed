/*
 * Connects the views and click handlers that AddDrinkRecordActivity declares with annotations, and
 * releases them again. The constructor finds each required view in source, assigns five of them to
 * the activity's fields, and gives four views debouncing click listeners that all call
 * onViewClicked. unbind clears those fields and listeners, and a second call throws.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.common.widget.RippleProgress;
import com.syraren.mcy.patriarch.R;

public class AddDrinkRecordActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the activity's fields; set to null once unbind has run.
   */
  private AddDrinkRecordActivity target;

  /**
   * The four clickable views are held only so unbind can remove their listeners.
   */
  private View viewSmallCup;

  private View viewMiddleCup;

  private View viewLargeCup;

  private View viewAddRecord;

  public AddDrinkRecordActivity_ViewBinding(final AddDrinkRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.rippleProgress = Utils.findRequiredViewAsType(source, R.id.rippleProgress, "field 'rippleProgress'", RippleProgress.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tvTarget, "field 'tvTarget'", TextView.class);
    target.tvDrinked = Utils.findRequiredViewAsType(source, R.id.tvDrinked, "field 'tvDrinked'", TextView.class);
    target.tvTodo = Utils.findRequiredViewAsType(source, R.id.tvTodo, "field 'tvTodo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSmallCup, "method 'onViewClicked'");
    viewSmallCup = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMiddleCup, "method 'onViewClicked'");
    viewMiddleCup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLargeCup, "method 'onViewClicked'");
    viewLargeCup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddRecord, "method 'onViewClicked'");
    viewAddRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public final void unbind() {
    AddDrinkRecordActivity target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rippleProgress = null;
    target.recyclerView = null;
    target.tvTarget = null;
    target.tvDrinked = null;
    target.tvTodo = null;

    // Removing each listener drops the view's reference to the activity before the field is
    // cleared.
    viewSmallCup.setOnClickListener(null);
    viewSmallCup = null;
    viewMiddleCup.setOnClickListener(null);
    viewMiddleCup = null;
    viewLargeCup.setOnClickListener(null);
    viewLargeCup = null;
    viewAddRecord.setOnClickListener(null);
    viewAddRecord = null;
  }
}
