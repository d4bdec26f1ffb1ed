/*
 * Binds llEditCustomFood on the fragment and wires its click to onViewClicked through a debouncing
 * listener. unbind undoes both. The view is kept in its own field so its listener can still be
 * cleared after the target is dropped. A second unbind throws IllegalStateException.
 */
package com.syraren.mcy.patriarch.module.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class AddDietRecordListFragment_ViewBinding implements Unbinder {
  private AddDietRecordListFragment target;

  private View viewEditCustomFood;

  public AddDietRecordListFragment_ViewBinding(final AddDietRecordListFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this view, and the message names the field and the method that
    // need it.
    view = Utils.findRequiredView(source, R.id.llEditCustomFood, "field 'llEditCustomFood' and method 'onViewClicked'");
    target.llEditCustomFood = Utils.castView(view, R.id.llEditCustomFood, "field 'llEditCustomFood'", LinearLayout.class);
    viewEditCustomFood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    AddDietRecordListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEditCustomFood = null;

    viewEditCustomFood.setOnClickListener(null);
    viewEditCustomFood = null;
  }
}
