/*
 * Binds PayResultActivity's four text views and its button by id at bind time and nulls them on
 * unbind. A missing or wrongly typed view makes the binding fail at once.
 */
package com.syraren.mcy.patriarch.module.mine.pay.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  public PayResultActivity_ViewBinding(PayResultActivity target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tvSerial, "field 'tvSerial'", TextView.class);
    target.tvSerial2 = Utils.findRequiredViewAsType(source, R.id.tvSerial2, "field 'tvSerial2'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    // tvCarry is looked up as a Button, so the layout view with this id must be a Button or a
    // subclass of it.
    target.tvCarry = Utils.findRequiredViewAsType(source, R.id.tvCarry, "field 'tvCarry'", Button.class);
  }

  @Override
  public final void unbind() {
    PayResultActivity target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvSerial = null;
    target.tvSerial2 = null;
    target.tvPayType = null;
    target.tvCarry = null;
  }
}
