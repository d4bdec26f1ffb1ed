/*
 * Connects ChildrenManageActivity's rvChildList field to the RecyclerView with that id in the
 * source view, failing when the view is absent or of another type. unbind clears the field and the
 * target, so a second unbind throws.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

/**
 * 孩子管理
 */
public class ChildrenManageActivity_ViewBinding implements Unbinder {
  private ChildrenManageActivity target;

  public ChildrenManageActivity_ViewBinding(ChildrenManageActivity target, View source) {
    this.target = target;

    target.rvChildList = Utils.findRequiredViewAsType(source, R.id.rvChildList, "field 'rvChildList'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    ChildrenManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChildList = null;
  }
}
