/*
 * Connects the views of the diet record detail screen to the fields of a DietRecordDetailActivity
 * and routes taps on nine views to that activity's single onViewClicked method. The constructor
 * finds each view by id inside the source view, casts it to the declared widget type and stores it
 * on the target. Clickable views are also kept in private fields so that unbind can later remove
 * their listeners. The binding has to be built after the layout is in place. unbind may run only
 * once, because a second call finds target null and throws.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.widget.ArrowProgressBar;

public class DietRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which also marks this binding as already
   * cleared.
   */
  private DietRecordDetailActivity target;

  /**
   * Each clickable view is held here as well as on the activity, so unbind can still reach it to
   * detach its listener after the activity's fields have been nulled.
   */
  private View viewTvDate;

  private View viewTvEatStatus;

  private View viewLlAddExtra;

  private View viewTvLeadSchoolMeals;

  private View viewLlNutritionReport;

  private View viewLlAddBreakfast;

  private View viewLlAddLunch;

  private View viewLlAddDinner;

  private View viewLlAddWater;

  /**
   * A required lookup throws IllegalStateException when the layout lacks the id, so a missing view
   * fails here, when the screen is bound, rather than later as a null field.
   */
  public DietRecordDetailActivity_ViewBinding(final DietRecordDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field on the activity and a click
    // listener.
    View view;
    // The description names both the field and the method, so an error for a missing id shows
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    viewTvDate = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine clickable views share one handler, and the activity tells them apart by the id
        // of v.
        target.onViewClicked(v);
      }
    });
    // Views that are only displayed are found and cast in one step and get no listener.
    target.tvAte = Utils.findRequiredViewAsType(source, R.id.tvAte, "field 'tvAte'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEatStatus, "field 'tvEatStatus' and method 'onViewClicked'");
    target.tvEatStatus = Utils.castView(view, R.id.tvEatStatus, "field 'tvEatStatus'", TextView.class);
    viewTvEatStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llAddExtra, "field 'llAddExtra' and method 'onViewClicked'");
    target.llAddExtra = Utils.castView(view, R.id.llAddExtra, "field 'llAddExtra'", LinearLayout.class);
    viewLlAddExtra = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.llNodata, "field 'llNodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLeadSchoolMeals, "field 'tvLeadSchoolMeals' and method 'onViewClicked'");
    target.tvLeadSchoolMeals = Utils.castView(view, R.id.tvLeadSchoolMeals, "field 'tvLeadSchoolMeals'", TextView.class);
    viewTvLeadSchoolMeals = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDietHint = Utils.findRequiredViewAsType(source, R.id.tvDietHint, "field 'tvDietHint'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.llNutritionReport, "field 'llNutritionReport' and method 'onViewClicked'");
    target.llNutritionReport = Utils.castView(view, R.id.llNutritionReport, "field 'llNutritionReport'", LinearLayout.class);
    viewLlNutritionReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvHeatRange = Utils.findRequiredViewAsType(source, R.id.tvHeatRange, "field 'tvHeatRange'", TextView.class);
    target.pbHeat = Utils.findRequiredViewAsType(source, R.id.pbHeat, "field 'pbHeat'", ArrowProgressBar.class);
    target.tvOOO = Utils.findRequiredViewAsType(source, R.id.tvOOO, "field 'tvOOO'", TextView.class);
    // The add breakfast, lunch, dinner and water rows have no field on the activity and are bound
    // only for clicks, so the saved reference is the only handle to them.
    view = Utils.findRequiredView(source, R.id.llAddBreakfast, "method 'onViewClicked'");
    viewLlAddBreakfast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddLunch, "method 'onViewClicked'");
    viewLlAddLunch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddDinner, "method 'onViewClicked'");
    viewLlAddDinner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddWater, "method 'onViewClicked'");
    viewLlAddWater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public final void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    DietRecordDetailActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.tvDate = null;
    target.tvAte = null;
    target.tvEatStatus = null;
    target.recyclerView = null;
    target.llAddExtra = null;
    target.llNodata = null;
    target.tvLeadSchoolMeals = null;
    target.tvDietHint = null;
    target.cardView = null;
    target.llNutritionReport = null;
    target.scrollView = null;
    target.tvHeatRange = null;
    target.pbHeat = null;
    target.tvOOO = null;

    // Each listener is removed before its reference is dropped, because each anonymous listener
    // holds the activity through the captured target.
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewTvEatStatus.setOnClickListener(null);
    viewTvEatStatus = null;
    viewLlAddExtra.setOnClickListener(null);
    viewLlAddExtra = null;
    viewTvLeadSchoolMeals.setOnClickListener(null);
    viewTvLeadSchoolMeals = null;
    viewLlNutritionReport.setOnClickListener(null);
    viewLlNutritionReport = null;
    viewLlAddBreakfast.setOnClickListener(null);
    viewLlAddBreakfast = null;
    viewLlAddLunch.setOnClickListener(null);
    viewLlAddLunch = null;
    viewLlAddDinner.setOnClickListener(null);
    viewLlAddDinner = null;
    viewLlAddWater.setOnClickListener(null);
    viewLlAddWater = null;
  }
}
