/*
 * Fills and clears the six view fields of WXPayEntryActivity. The constructor looks each one up by
 * id in the given root view and casts it, and unbind sets them back to null so the activity no
 * longer holds its views.
 */
package com.syraren.mcy.patriarch.wxapi;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type; the quoted field
    // name is used in that message.
    target.imgChildPortrait = Utils.findRequiredViewAsType(source, R.id.imgChildPortrait, "field 'imgChildPortrait'", SWTImageView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tvChildName, "field 'tvChildName'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
    target.rvServiceType = Utils.findRequiredViewAsType(source, R.id.rvServiceType, "field 'rvServiceType'", RecyclerView.class);
    target.rvServicePrivilege = Utils.findRequiredViewAsType(source, R.id.rvServicePrivilege, "field 'rvServicePrivilege'", RecyclerView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btnPay, "field 'btnPay'", Button.class);
  }

  @Override
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgChildPortrait = null;
    target.tvChildName = null;
    target.tvService = null;
    target.rvServiceType = null;
    target.rvServicePrivilege = null;
    target.btnPay = null;
  }
}
