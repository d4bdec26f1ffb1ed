/*
 * Binds the activity's RecyclerView by id from the given source view, and unbind sets the field
 * back to null. Calling unbind a second time throws IllegalStateException because target has
 * already been cleared.
 */
package com.syraren.mcy.patriarch.module.message.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class ActivityNoticeActivity_ViewBinding implements Unbinder {
  private ActivityNoticeActivity target;

  public ActivityNoticeActivity_ViewBinding(ActivityNoticeActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
