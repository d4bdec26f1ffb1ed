/*
 * Binds eight views of BudGrowthActivity, attaches click handling to five more, and detaches all
 * of it in unbind. Each clickable view is kept in its own field so unbind can remove its listener.
 * Every listener forwards to the activity's single onClick, which tells the views apart by id.
 * unbind may run once: it nulls the activity's view fields, clears each listener and drops the
 * stored views.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class BudGrowthActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind call fails on it.
   */
  private BudGrowthActivity target;

  /**
   * Kept only so that unbind can reach this view and clear its listener. The same holds for the
   * four view fields below.
   */
  private View llProgressView;

  private View tvSignCalendarView;

  private View tvTaskView;

  private View llyBudExchangeView;

  private View llGreenShootsView;

  public BudGrowthActivity_ViewBinding(final BudGrowthActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn while its listener is attached.
    View view;
    target.tvBudNum = Utils.findRequiredViewAsType(source, R.id.tvBudNum, "field 'tvBudNum'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvBudCount = Utils.findRequiredViewAsType(source, R.id.tvBudCount, "field 'tvBudCount'", TextView.class);
    target.pbBud = Utils.findRequiredViewAsType(source, R.id.pbBud, "field 'pbBud'", ProgressBar.class);
    target.tvLevelCount = Utils.findRequiredViewAsType(source, R.id.tvLevelCount, "field 'tvLevelCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvBudHint = Utils.findRequiredViewAsType(source, R.id.tvBudHint, "field 'tvBudHint'", TextView.class);
    // findRequiredView throws if the view is missing. The text names the onClick method in that
    // message.
    view = Utils.findRequiredView(source, R.id.llyBudExchange, "method 'onClick'");
    llyBudExchangeView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession and passes
    // the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the final constructor parameter rather than the field, which unbind sets to null.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGreenShoots, "method 'onClick'");
    llGreenShootsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSignCalendar, "method 'onClick'");
    tvSignCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTask, "method 'onClick'");
    tvTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llProgress, "method 'onClick'");
    llProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public final void unbind() {
    BudGrowthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBudNum = null;
    target.ivLogo = null;
    target.tvName = null;
    target.tvBudCount = null;
    target.pbBud = null;
    target.tvLevelCount = null;
    target.recyclerView = null;
    target.tvBudHint = null;

    // Each listener is removed before its view reference is dropped. Otherwise the view would
    // still call onClick on the activity.
    llyBudExchangeView.setOnClickListener(null);
    llyBudExchangeView = null;
    llGreenShootsView.setOnClickListener(null);
    llGreenShootsView = null;
    tvSignCalendarView.setOnClickListener(null);
    tvSignCalendarView = null;
    tvTaskView.setOnClickListener(null);
    tvTaskView = null;
    llProgressView.setOnClickListener(null);
    llProgressView = null;
  }
}
