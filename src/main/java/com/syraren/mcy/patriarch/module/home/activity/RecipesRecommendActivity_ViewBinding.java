/*
 * Binds the views of a RecipesRecommendActivity layout with ButterKnife. The constructor looks up
 * each view in the source tree, stores typed references in the activity's fields and sends clicks
 * on five views to the activity's onViewClicked; unbind reverses all of it. The five clickable
 * views are also kept in this object's own fields, so unbind can detach their listeners even
 * though only tvDate has a field on the activity. Create one instance per inflated layout and call
 * unbind at most once.
 */
package com.syraren.mcy.patriarch.module.home.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.syraren.mcy.patriarch.R;

public class RecipesRecommendActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings are already cleared.
   */
  private RecipesRecommendActivity target;

  private View viewTvDate;

  private View viewFlBack;

  private View viewIvPreviousDay;

  private View viewIvNextDay;

  private View viewIvMore;

  public RecipesRecommendActivity_ViewBinding(final RecipesRecommendActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and puts this description string into the
    // error, so a layout missing tvDate fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    viewTvDate = view;
    // Debouncing listeners suppress a repeat click that comes in quick succession, so a double tap
    // calls onViewClicked once; each handler passes the tapped View so the activity can branch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llChooseDate = Utils.findRequiredViewAsType(source, R.id.llChooseDate, "field 'llChooseDate'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", RelativeLayout.class);
    // flBack, ivPreviousDay, ivNextDay and ivMore have no activity field; they are looked up only
    // to attach the click handler.
    view = Utils.findRequiredView(source, R.id.flBack, "method 'onViewClicked'");
    viewFlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPreviousDay, "method 'onViewClicked'");
    viewIvPreviousDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNextDay, "method 'onViewClicked'");
    viewIvNextDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "method 'onViewClicked'");
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public final void unbind() {
    RecipesRecommendActivity target = this.target;
    // A second unbind call throws here instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.llChooseDate = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.appBar = null;

    // Removing the listeners drops the anonymous handlers, each of which holds the activity.
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewFlBack.setOnClickListener(null);
    viewFlBack = null;
    viewIvPreviousDay.setOnClickListener(null);
    viewIvPreviousDay = null;
    viewIvNextDay.setOnClickListener(null);
    viewIvNextDay = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
  }
}
