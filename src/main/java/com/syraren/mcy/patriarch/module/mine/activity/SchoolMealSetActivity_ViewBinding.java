/*
 * Binds SchoolMealSetActivity's recycler view and connects the OK button to its onViewClicked
 * through a debouncing listener. The button is not a field of the activity, so this class keeps it
 * in order to remove the listener on unbind.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class SchoolMealSetActivity_ViewBinding implements Unbinder {
  private SchoolMealSetActivity target;

  private View btnOkView;

  public SchoolMealSetActivity_ViewBinding(final SchoolMealSetActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The description names only the method because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    SchoolMealSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
