/*
 * Binds `ChildNameActivity`'s nickname input and remove icon from the given root. A click on the
 * icon is routed to the activity's no-argument `onViewClicked`. `unbind` clears both fields and
 * the listener and may run only once.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class ChildNameActivity_ViewBinding implements Unbinder {
  private ChildNameActivity target;

  private View viewRemove;

  public ChildNameActivity_ViewBinding(final ChildNameActivity target, View source) {
    this.target = target;

    View view;
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.etNickname, "field 'etNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgRemove, "field 'imgRemove' and method 'onViewClicked'");
    target.imgRemove = Utils.castView(view, R.id.imgRemove, "field 'imgRemove'", ImageView.class);
    viewRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler takes no view, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    ChildNameActivity target = this.target;
    // This guard rejects a repeated `unbind`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickname = null;
    target.imgRemove = null;

    viewRemove.setOnClickListener(null);
    viewRemove = null;
  }
}
