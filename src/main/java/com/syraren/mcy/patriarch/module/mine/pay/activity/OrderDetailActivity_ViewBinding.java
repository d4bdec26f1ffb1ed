/*
 * Binds the ten view fields of OrderDetailActivity to their layout views by id and clears them
 * again on unbind. The constructor does all lookups at once, searching the view tree given as
 * source, so every field is set before the activity's code touches it.
 */
package com.syraren.mcy.patriarch.module.mine.pay.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. A null value marks the bindings as already cleared.
   */
  private OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted field name appears in that error message.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
    target.tvCommodity = Utils.findRequiredViewAsType(source, R.id.tvCommodity, "field 'tvCommodity'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tvPayWay, "field 'tvPayWay'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPayMoney, "field 'tvPayMoney'", TextView.class);
    target.tvTransactionDate = Utils.findRequiredViewAsType(source, R.id.tvTransactionDate, "field 'tvTransactionDate'", TextView.class);
    target.tvMaturityDate = Utils.findRequiredViewAsType(source, R.id.tvMaturityDate, "field 'tvMaturityDate'", TextView.class);
    target.tvEffectDate = Utils.findRequiredViewAsType(source, R.id.tvEffectDate, "field 'tvEffectDate'", TextView.class);
    target.llEffect = Utils.findRequiredViewAsType(source, R.id.llEffect, "field 'llEffect'", LinearLayout.class);
    target.llMaturity = Utils.findRequiredViewAsType(source, R.id.llMaturity, "field 'llMaturity'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so they can be collected
    // even if the activity object lives on.
    target.tvOrderNumber = null;
    target.tvOrderStatus = null;
    target.tvCommodity = null;
    target.tvPayWay = null;
    target.tvPayMoney = null;
    target.tvTransactionDate = null;
    target.tvMaturityDate = null;
    target.tvEffectDate = null;
    target.llEffect = null;
    target.llMaturity = null;
  }
}
