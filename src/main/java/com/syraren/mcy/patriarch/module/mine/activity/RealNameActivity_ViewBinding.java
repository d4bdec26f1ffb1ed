/*
 * Binds RealNameActivity's nickname field and remove icon, and routes clicks on the icon to the
 * activity's onViewClicked through a debouncing listener. The clicked view is also kept here, so
 * unbind can detach the listener after clearing the activity fields.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  private View imgRemoveView;

  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.etNickname, "field 'etNickname'", EditText.class);
    // The icon is looked up once as a plain View for the listener and then cast to ImageView for
    // the field, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.imgRemove, "field 'imgRemove' and method 'onViewClicked'");
    target.imgRemove = Utils.castView(view, R.id.imgRemove, "field 'imgRemove'", ImageView.class);
    imgRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    RealNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickname = null;
    target.imgRemove = null;

    imgRemoveView.setOnClickListener(null);
    imgRemoveView = null;
  }
}
