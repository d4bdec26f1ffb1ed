/*
 * Binds the five display views of `ChildQRCodeActivity` from the given root, failing if any id is
 * missing or of the wrong type. With no click handlers, `unbind` has only fields to clear.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;

public class ChildQRCodeActivity_ViewBinding implements Unbinder {
  private ChildQRCodeActivity target;

  public ChildQRCodeActivity_ViewBinding(ChildQRCodeActivity target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", SWTImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.ivMy2dCode = Utils.findRequiredViewAsType(source, R.id.ivMy2dCode, "field 'ivMy2dCode'", SWTImageView.class);
    target.txtClazz = Utils.findRequiredViewAsType(source, R.id.txtClazz, "field 'txtClazz'", TextView.class);
    target.txtSex = Utils.findRequiredViewAsType(source, R.id.txtSex, "field 'txtSex'", TextView.class);
  }

  @Override
  public final void unbind() {
    ChildQRCodeActivity target = this.target;
    // Calling `unbind` twice throws here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.txtName = null;
    target.ivMy2dCode = null;
    target.txtClazz = null;
    target.txtSex = null;
  }
}
