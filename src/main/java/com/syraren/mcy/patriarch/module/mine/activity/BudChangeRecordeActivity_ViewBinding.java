/*
 * Binds the single recycler view of BudChangeRecordeActivity and clears it again in unbind, which
 * refuses to run a second time.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class BudChangeRecordeActivity_ViewBinding implements Unbinder {
  private BudChangeRecordeActivity target;

  public BudChangeRecordeActivity_ViewBinding(BudChangeRecordeActivity target, View source) {
    this.target = target;

    // Throws if the layout has no RecyclerView under this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    BudChangeRecordeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
