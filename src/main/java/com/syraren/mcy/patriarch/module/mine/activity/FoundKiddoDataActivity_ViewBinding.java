/*
 * Binds the found-children page's RecyclerView to the activity when constructed and nulls it on
 * unbind, which throws if called a second time.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class FoundKiddoDataActivity_ViewBinding implements Unbinder {
  private FoundKiddoDataActivity target;

  public FoundKiddoDataActivity_ViewBinding(FoundKiddoDataActivity target, View source) {
    this.target = target;

    // Fails at bind time with an exception naming the field if the id is missing or the view is of
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    FoundKiddoDataActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
  }
}
