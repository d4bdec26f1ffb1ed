/*
 * Binds tvAddRecord and tvTips from the root view into HeightWeightRecListFragment and routes taps
 * on tvAddRecord to its onViewClicked. The constructor does all the binding. unbind may run once;
 * a second call throws IllegalStateException.
 */
package com.syraren.mcy.patriarch.module.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class HeightWeightRecListFragment_ViewBinding implements Unbinder {
  private HeightWeightRecListFragment target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View addRecordView;

  public HeightWeightRecListFragment_ViewBinding(final HeightWeightRecListFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no tvAddRecord, and the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.tvAddRecord, "field 'tvAddRecord' and method 'onViewClicked'");
    target.tvAddRecord = Utils.castView(view, R.id.tvAddRecord, "field 'tvAddRecord'", TextView.class);
    addRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    HeightWeightRecListFragment target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddRecord = null;
    target.tvTips = null;

    addRecordView.setOnClickListener(null);
    addRecordView = null;
  }
}
