/*
 * Connects the history activity to its layout. The constructor finds the required RecyclerView in
 * source and writes it into the activity's field, and unbind() clears that field again.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class ChildDiseaseHistoryRecordActivity_ViewBinding implements Unbinder {
  private ChildDiseaseHistoryRecordActivity target;

  public ChildDiseaseHistoryRecordActivity_ViewBinding(ChildDiseaseHistoryRecordActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    ChildDiseaseHistoryRecordActivity target = this.target;
    // A second unbind() call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
