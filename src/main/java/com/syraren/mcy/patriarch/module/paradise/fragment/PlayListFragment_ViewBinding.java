/*
 * Binds the fragment's list view and wires both click targets to onViewClicked, and unbind
 * reverses every assignment. A binding can be cleared once; a second unbind throws.
 */
package com.syraren.mcy.patriarch.module.paradise.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class PlayListFragment_ViewBinding implements Unbinder {
  private PlayListFragment target;

  private View viewPlaceView;

  private View tvCloseView;

  public PlayListFragment_ViewBinding(final PlayListFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this view or it is not a RecyclerView, naming the field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.viewPlace, "method 'onViewClicked'");
    viewPlaceView = view;
    // The debouncing listener filters quick repeated taps before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'onViewClicked'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public final void unbind() {
    PlayListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.recyclerView = null;

    viewPlaceView.setOnClickListener(null);
    viewPlaceView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
