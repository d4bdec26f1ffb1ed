/*
 * Binds WeightRecordActivity's hint text, record button and RecyclerView fields to layout views by
 * id, with no click listeners, and nulls the three fields on unbind. unbind clears target first,
 * so a second call throws IllegalStateException.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

/**
 * 体重
 */

public class WeightRecordActivity_ViewBinding implements Unbinder {
  private WeightRecordActivity target;

  public WeightRecordActivity_ViewBinding(WeightRecordActivity target, View source) {
    this.target = target;

    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvRecordHeight = Utils.findRequiredViewAsType(source, R.id.tvRecordHeight, "field 'tvRecordHeight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    WeightRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.tvRecordHeight = null;
    target.recyclerView = null;
  }
}
