/*
 * Binds SearchDishActivity's search field and makes the search icon call onViewClicked through a
 * debouncing listener. The icon view is held here only so that unbind can remove its listener once
 * the activity field is cleared.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class SearchDishActivity_ViewBinding implements Unbinder {
  private SearchDishActivity target;

  private View ivSearchView;

  public SearchDishActivity_ViewBinding(final SearchDishActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch1, "field 'etSearch'", EditText.class);
    // The icon has no activity field, so it is found but never cast or stored on the target.
    view = Utils.findRequiredView(source, R.id.ivSearch2, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    SearchDishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
