/*
 * Binds the recycler view and count text of BudDetailActivity to its fields and clears both in
 * unbind. A second unbind throws because target is already null.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class BudDetailActivity_ViewBinding implements Unbinder {
  private BudDetailActivity target;

  public BudDetailActivity_ViewBinding(BudDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This view is required, so binding fails at once if tvBudCount is missing from the layout.
    target.tvBudCount = Utils.findRequiredViewAsType(source, R.id.tvBudCount, "field 'tvBudCount'", TextView.class);
  }

  @Override
  public final void unbind() {
    BudDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvBudCount = null;
  }
}
