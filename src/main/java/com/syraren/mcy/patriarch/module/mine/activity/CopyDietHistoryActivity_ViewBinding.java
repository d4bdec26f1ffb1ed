/*
 * Binds the copy screen's list, select-all box and count badge into the activity, and forwards
 * clicks on the copy row to the activity's no-argument onViewClicked. The row view is kept only so
 * unbind can detach its listener. unbind clears the fields once and throws if called again.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class CopyDietHistoryActivity_ViewBinding implements Unbinder {
  private CopyDietHistoryActivity target;

  /**
   * The copy row has no activity field; this reference exists only for removing the listener in
   * unbind.
   */
  private View rlCopyView;

  @UiThread
  public CopyDietHistoryActivity_ViewBinding(final CopyDietHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cbxAll = Utils.findRequiredViewAsType(source, R.id.cbxAll, "field 'cbxAll'", CheckBox.class);
    target.tvRedDot = Utils.findRequiredViewAsType(source, R.id.tvRedDot, "field 'tvRedDot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlCopy, "method 'onViewClicked'");
    rlCopyView = view;
    // The debounced listener drops a second tap that arrives before the first has been handled, so
    // one tap sends one copy request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyDietHistoryActivity target = this.target;
    // A second unbind throws rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cbxAll = null;
    target.tvRedDot = null;

    rlCopyView.setOnClickListener(null);
    rlCopyView = null;
  }
}
