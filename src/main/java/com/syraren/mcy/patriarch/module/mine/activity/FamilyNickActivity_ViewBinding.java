/*
 * Binds the nickname page: it finds the text field and the remove image and stores both on the
 * activity, and a tap on the image calls the activity's no-argument onViewClicked. unbind clears
 * both fields and the listener, and throws if called twice.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class FamilyNickActivity_ViewBinding implements Unbinder {
  private FamilyNickActivity target;

  private View imgRemoveView;

  public FamilyNickActivity_ViewBinding(FamilyNickActivity target, View source) {
    this.target = target;

    View view;
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.etNickname, "field 'etNickname'", EditText.class);
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.imgRemove, "field 'imgRemove' and method 'onViewClicked'");
    // Casts the view already found, throwing if it is not an ImageView.
    target.imgRemove = Utils.castView(view,R.id.imgRemove,"field 'imgRemove'", ImageView.class);
    imgRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    FamilyNickActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etNickname = null;
    target.imgRemove = null;

    imgRemoveView.setOnClickListener(null);
    imgRemoveView = null;
  }
}
