/*
 * Binds SubRecipesRecommendFragment to its layout with ButterKnife. The constructor looks up the
 * list, the total text and the weight hint by id, assigns them to the fragment's fields, and
 * routes clicks on the basket row to onViewClicked. unbind nulls those fields and removes the
 * click listener.
 */
package com.syraren.mcy.patriarch.module.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class SubRecipesRecommendFragment_ViewBinding implements Unbinder {
  private SubRecipesRecommendFragment target;

  private View basketView;

  public SubRecipesRecommendFragment_ViewBinding(final SubRecipesRecommendFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvWeightHint = Utils.findRequiredViewAsType(source, R.id.tvWeightHint, "field 'tvWeightHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llBasket, "method 'onViewClicked'");
    basketView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so the basket
    // screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    SubRecipesRecommendFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvAmount = null;
    target.tvWeightHint = null;

    basketView.setOnClickListener(null);
    basketView = null;
  }
}
