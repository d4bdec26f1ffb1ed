/*
 * Binds HomeActivity.tabLayout to the CommonTabLayout found in the given root. unbind nulls that
 * field and clears the stored target, so a second unbind throws IllegalStateException.
 */
package com.syraren.mcy.patriarch.module.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.syraren.mcy.patriarch.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view found is not a CommonTabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  public final void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
