/*
 * Wires TeethRecordActivity's fields and click handler to its layout views and undoes that wiring
 * on unbind. The constructor looks up the prompt, decayed and change text views and the two tip
 * icons in the source view, and assigns the three text views to the target's fields. It routes
 * clicks on the four clickable views to target.onViewClicked through debouncing listeners. It also
 * keeps its own references to those four views, so unbind can still clear their listeners after
 * nulling the target's fields.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

/**
 * 牙齿
 */

public class TeethRecordActivity_ViewBinding implements Unbinder {
  private TeethRecordActivity target;

  private View viewTvDecayed;
  private View viewTvChange;
  private View viewIvDecayedTips;
  private View viewIvChangeTips;

  public TeethRecordActivity_ViewBinding(final TeethRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTeethPrompt = Utils.findRequiredViewAsType(source, R.id.tvTeethPrompt, "field 'tvTeethPrompt'", TextView.class);
    // The same view goes into the target field and into viewTvDecayed, because unbind removes the
    // listener through this reference after the target field is nulled.
    view = Utils.findRequiredView(source, R.id.tvDecayed, "field 'tvDecayed' and method 'onViewClicked'");
    target.tvDecayed = Utils.castView(view, R.id.tvDecayed, "field 'tvDecayed'", TextView.class);
    viewTvDecayed = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChange, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tvChange, "field 'tvChange'", TextView.class);
    viewTvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDecayedTips, "method 'onViewClicked'");
    viewIvDecayedTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivChangeTips, "method 'onViewClicked'");
    viewIvChangeTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public final void unbind() {
    TeethRecordActivity target = this.target;
    // The first call nulls target, so a second unbind throws instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeethPrompt = null;
    target.tvDecayed = null;
    target.tvChange = null;

    viewTvDecayed.setOnClickListener(null);
    viewTvDecayed = null;
    viewTvChange.setOnClickListener(null);
    viewTvChange = null;
    viewIvDecayedTips.setOnClickListener(null);
    viewIvDecayedTips = null;
    viewIvChangeTips.setOnClickListener(null);
    viewIvChangeTips = null;
  }
}
