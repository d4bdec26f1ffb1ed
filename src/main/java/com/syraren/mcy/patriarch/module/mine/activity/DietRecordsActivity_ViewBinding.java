/*
 * Binds the date label, record list, calendar arrow, date chooser, divider and back-to-all button
 * of the diet record list onto DietRecordsActivity, and routes taps on three views to its
 * onViewClicked. Each lookup throws when the screen is bound if the layout lacks the id. unbind
 * clears the six fields and the three listeners, and it throws if it is called a second time.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class DietRecordsActivity_ViewBinding implements Unbinder {
  private DietRecordsActivity target;

  /**
   * Kept so that unbind can detach the click listeners.
   */
  private View viewLlChooseDate;

  private View viewTvBackAll;

  /**
   * ivHeatBarView has no field on the activity, so this is its only reference.
   */
  private View viewIvHeatBarView;

  public DietRecordsActivity_ViewBinding(final DietRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivCanlendarArrow = Utils.findRequiredViewAsType(source, R.id.ivCanlendarArrow, "field 'ivCanlendarArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llChooseDate, "field 'llChooseDate' and method 'onViewClicked'");
    target.llChooseDate = Utils.castView(view, R.id.llChooseDate, "field 'llChooseDate'", LinearLayout.class);
    viewLlChooseDate = view;
    // Debounced, so a quick double tap on the date chooser reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // viewCalendarLine is stored as a plain View, so no cast is needed; the activity uses it as
    // the anchor for the calendar popup.
    target.viewCalendarLine = Utils.findRequiredView(source, R.id.viewCalendarLine, "field 'viewCalendarLine'");
    view = Utils.findRequiredView(source, R.id.tvBackAll, "field 'tvBackAll' and method 'onViewClicked'");
    target.tvBackAll = Utils.castView(view, R.id.tvBackAll, "field 'tvBackAll'", TextView.class);
    viewTvBackAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The heat bar image is bound only for its click, which starts WeekHeatBarActivity.
    view = Utils.findRequiredView(source, R.id.ivHeatBarView, "method 'onViewClicked'");
    viewIvHeatBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public final void unbind() {
    // Copied to a local before clearing, so the remaining lines can still null the activity's
    // fields.
    DietRecordsActivity target = this.target;
    // A repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.recyclerView = null;
    target.ivCanlendarArrow = null;
    target.llChooseDate = null;
    target.viewCalendarLine = null;
    target.tvBackAll = null;

    // Each listener is removed before its reference is dropped, because each anonymous listener
    // captures the activity.
    viewLlChooseDate.setOnClickListener(null);
    viewLlChooseDate = null;
    viewTvBackAll.setOnClickListener(null);
    viewTvBackAll = null;
    viewIvHeatBarView.setOnClickListener(null);
    viewIvHeatBarView = null;
  }
}
