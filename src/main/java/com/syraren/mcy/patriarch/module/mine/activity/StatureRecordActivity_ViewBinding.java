/*
 * Binds the height record screen's tvRecordHeight and recyclerView fields from the layout, and
 * unbind clears both exactly once. No listeners are attached here, since this screen wires its
 * click in its own onCreate.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class StatureRecordActivity_ViewBinding implements Unbinder {
  private StatureRecordActivity target;

  public StatureRecordActivity_ViewBinding(StatureRecordActivity target, View source) {
    this.target = target;

    // Throws at once if either id is missing or its view has another type, so the screen cannot
    // start with a null field.
    target.tvRecordHeight = Utils.findRequiredViewAsType(source, R.id.tvRecordHeight, "field 'tvRecordHeight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    StatureRecordActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecordHeight = null;
    target.recyclerView = null;
  }
}
