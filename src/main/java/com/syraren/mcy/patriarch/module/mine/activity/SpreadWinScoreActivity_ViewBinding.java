/*
 * Binds the promotion hub's count text view to its field and routes taps on its four tiles to
 * onViewClicked, each passing the tapped view so the screen can switch on its id. The constructor
 * does all lookups in one pass; unbind detaches the four listeners, clears the field, and may be
 * called only once.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class SpreadWinScoreActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses it to detect a repeated call.
   */
  private SpreadWinScoreActivity target;

  /**
   * Each tile view is kept only so unbind can remove its listener, which captures target.
   */
  private View ll2dCodeView;

  private View llPeopleNumView;

  private View llMyScoreView;

  private View llScoreStoreView;

  public SpreadWinScoreActivity_ViewBinding(final SpreadWinScoreActivity target, View source) {
    this.target = target;

    View view;
    // Throws at once if the layout has no tvPeopleNumber or it is not a TextView, so a layout
    // mismatch fails while the screen is being created.
    target.tvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tvPeopleNumber, "field 'tvPeopleNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll2dCode, "method 'onViewClicked'");
    ll2dCodeView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap on a tile does
    // not open its page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPeopleNum, "method 'onViewClicked'");
    llPeopleNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyScore, "method 'onViewClicked'");
    llMyScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llScoreStore, "method 'onViewClicked'");
    llScoreStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public final void unbind() {
    SpreadWinScoreActivity target = this.target;
    // The first call sets target to null, so calling unbind again throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPeopleNumber = null;

    // Each listener is removed before its view reference is dropped, so no tile view keeps the
    // screen reachable afterwards.
    ll2dCodeView.setOnClickListener(null);
    ll2dCodeView = null;
    llPeopleNumView.setOnClickListener(null);
    llPeopleNumView = null;
    llMyScoreView.setOnClickListener(null);
    llMyScoreView = null;
    llScoreStoreView.setOnClickListener(null);
    llScoreStoreView = null;
  }
}
