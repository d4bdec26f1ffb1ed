/*
 * Connects MySpreadFragment to its layout: the constructor stores the search field in etSearch and
 * routes clicks on the search icon to onViewClicked, and unbind undoes both.
 */
package com.syraren.mcy.patriarch.module.mine.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class MySpreadFragment_ViewBinding implements Unbinder {
  private MySpreadFragment target;

  private View ivSearchView;

  public MySpreadFragment_ViewBinding(final MySpreadFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not an EditText.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch1, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivSearch1, "method 'onViewClicked'");
    ivSearchView = view;
    // The debouncing listener drops clicks that come too soon after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MySpreadFragment target = this.target;
    // Clearing target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
