/*
 * Binds the one SWTImageView of the image screen onto DishAndFoodBigActivity. No listeners are
 * involved, so unbind only clears that field and marks the binding as used.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;

public class DishAndFoodBigActivity_ViewBinding implements Unbinder {
  private DishAndFoodBigActivity target;

  public DishAndFoodBigActivity_ViewBinding(DishAndFoodBigActivity target, View source) {
    this.target = target;

    target.ivDishPictureBig = Utils.findRequiredViewAsType(source, R.id.ivDishPictureBig, "field 'ivDishPictureBig'", SWTImageView.class);
  }

  @Override
  public final void unbind() {
    DishAndFoodBigActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDishPictureBig = null;
  }
}
