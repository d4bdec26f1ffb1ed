/*
 * Wires the nine views of BudChangeDetailActivity's layout into its fields and later releases
 * them. The constructor looks up each id under the given root view and assigns the result. unbind
 * nulls the same fields, so the activity no longer holds its views. The binding can be undone only
 * once.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;

public class BudChangeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null here marks the binding as released.
   */
  private BudChangeDetailActivity target;

  public BudChangeDetailActivity_ViewBinding(BudChangeDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.imgCommodityPicture = Utils.findRequiredViewAsType(source, R.id.imgCommodityPicture, "field 'imgCommodityPicture'", SWTImageView.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tvCommodityName, "field 'tvCommodityName'", TextView.class);
    target.tvPayBud = Utils.findRequiredViewAsType(source, R.id.tvPayBud, "field 'tvPayBud'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", TextView.class);
    target.imgAddressIcon = Utils.findRequiredViewAsType(source, R.id.imgAddressIcon, "field 'imgAddressIcon'", ImageView.class);
    target.tvNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tvNameAndPhone, "field 'tvNameAndPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
  }

  @Override
  public final void unbind() {
    BudChangeDetailActivity target = this.target;
    // A second unbind finds target already null and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCommodityPicture = null;
    target.tvCommodityName = null;
    target.tvPayBud = null;
    target.tvState = null;
    target.tvOrderNo = null;
    target.tvOrderDate = null;
    target.imgAddressIcon = null;
    target.tvNameAndPhone = null;
    target.tvAddress = null;
  }
}
