/*
 * Binds the sign-in calendar screen's text views and calendar widget to its fields, and sends taps
 * on the previous and next arrows to the screen's onViewClicked. Both arrows share that one
 * method, which gets the tapped view so it can tell them apart. The constructor does every lookup
 * at once; unbind must be called once to undo them.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.widget.NestableMCYCalendarView;

public class SignCalendarActivity_ViewBinding implements Unbinder {
  private SignCalendarActivity target;

  /**
   * Kept so unbind can detach the listener: the anonymous listeners below capture target, so while
   * they stay attached the view still reaches the screen.
   */
  private View ivPreviousView;

  private View ivNextView;

  public SignCalendarActivity_ViewBinding(final SignCalendarActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at once if the layout lacks the id or the view has another type, so a
    // layout change that breaks a binding fails when the screen opens, not on first use.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", NestableMCYCalendarView.class);
    target.tvContinueSignDays = Utils.findRequiredViewAsType(source, R.id.tvContinueSignDays, "field 'tvContinueSignDays'", TextView.class);
    target.tvMaxRecorde = Utils.findRequiredViewAsType(source, R.id.tvMaxRecorde, "field 'tvMaxRecorde'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvTotalSign = Utils.findRequiredViewAsType(source, R.id.tvTotalSign, "field 'tvTotalSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPrevious, "method 'onViewClicked'");
    ivPreviousView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick, so one quick
    // double tap on an arrow does not move the month twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNext, "method 'onViewClicked'");
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public final void unbind() {
    SignCalendarActivity target = this.target;
    // target is set to null by the first call, so a second unbind throws instead of clearing
    // fields on an already released screen.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.calendarView = null;
    target.tvContinueSignDays = null;
    target.tvMaxRecorde = null;
    target.tvTips = null;
    target.tvTotalSign = null;

    // Listeners are removed before the view references are dropped; after this, neither arrow view
    // refers to the screen any longer.
    ivPreviousView.setOnClickListener(null);
    ivPreviousView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
  }
}
