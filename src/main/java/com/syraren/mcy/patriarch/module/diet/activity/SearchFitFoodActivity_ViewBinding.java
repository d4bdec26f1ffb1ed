/*
 * Injects the search field of SearchFitFoodActivity. The constructor assigns etSearch from the
 * etSearch1 view and fails if that view is absent or is not an EditText. unbind clears the field
 * once and throws on a repeated call.
 */
package com.syraren.mcy.patriarch.module.diet.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class SearchFitFoodActivity_ViewBinding implements Unbinder {
  private SearchFitFoodActivity target;

  public SearchFitFoodActivity_ViewBinding(SearchFitFoodActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch1, "field 'etSearch'", EditText.class);
  }

  @Override
  public final void unbind() {
    SearchFitFoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
  }
}
