/*
 * Binds the relation page's RecyclerView field to the activity on construction and nulls it on
 * unbind. A second unbind throws because the target was already cleared.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class FamilyRelationListActivity_ViewBinding implements Unbinder {
  private FamilyRelationListActivity target;

  public FamilyRelationListActivity_ViewBinding(FamilyRelationListActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this id or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    FamilyRelationListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
  }
}
