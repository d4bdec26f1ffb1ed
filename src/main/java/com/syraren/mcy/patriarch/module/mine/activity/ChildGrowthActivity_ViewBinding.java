/*
 * Binds ChildGrowthActivity's annotated view fields to views found under the given root, and sends
 * clicks on its three status tags to its onViewClicked. ButterKnife.bind(this) in the activity's
 * onCreate creates it. unbind clears the fields and listeners, and it may be called only once.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.syraren.mcy.patriarch.R;

public class ChildGrowthActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that null marks the bindings as already released.
   */
  private ChildGrowthActivity target;

  /**
   * These three are kept only so unbind can take their click listeners off.
   */
  private View tvHeightStatuView;

  private View tvWeightStatuView;

  private View tvBmiStatuView;

  public ChildGrowthActivity_ViewBinding(final ChildGrowthActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so the layout and the fields must stay in step.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivChildSex = Utils.findRequiredViewAsType(source, R.id.ivChildSex, "field 'ivChildSex'", ImageView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tvChildName, "field 'tvChildName'", TextView.class);
    target.tvChildAge = Utils.findRequiredViewAsType(source, R.id.tvChildAge, "field 'tvChildAge'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", TextView.class);
    // The view is looked up once and used for both the field and the listener. The description
    // names both uses so the error message is clear if the view is missing.
    View view = Utils.findRequiredView(source, R.id.tvHeightStatu, "field 'tvHeightStatu' and method 'onViewClicked'");
    target.tvHeightStatu = Utils.castView(view, R.id.tvHeightStatu, "field 'tvHeightStatu'", TextView.class);
    tvHeightStatuView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap opens the explanation screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvWeightStatu, "field 'tvWeightStatu' and method 'onViewClicked'");
    target.tvWeightStatu = Utils.castView(view, R.id.tvWeightStatu, "field 'tvWeightStatu'", TextView.class);
    tvWeightStatuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBMIText = Utils.findRequiredViewAsType(source, R.id.tvBMIText, "field 'tvBMIText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBmiStatu, "field 'tvBmiStatu' and method 'onViewClicked'");
    target.tvBmiStatu = Utils.castView(view, R.id.tvBmiStatu, "field 'tvBmiStatu'", TextView.class);
    tvBmiStatuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public final void unbind() {
    ChildGrowthActivity target = this.target;
    // A second call fails here with a clear message rather than reaching the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ivChildSex = null;
    target.tvChildName = null;
    target.tvChildAge = null;
    target.tvHeight = null;
    target.tvHeightStatu = null;
    target.tvWeight = null;
    target.tvWeightStatu = null;
    target.tvBMIText = null;
    target.tvBmiStatu = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    tvHeightStatuView.setOnClickListener(null);
    tvHeightStatuView = null;
    tvWeightStatuView.setOnClickListener(null);
    tvWeightStatuView = null;
    tvBmiStatuView.setOnClickListener(null);
    tvBmiStatuView = null;
  }
}
