/*
 * Binds the commodity exchange screen's views from the layout into the activity's fields and sends
 * taps on the exchange button to the activity's onClick. The constructor looks up each view by id
 * inside the given source view. A missing view, or one of the wrong type, throws at once and names
 * the field in the message. The button view is also kept here, so unbind can remove its listener.
 * unbind clears every field and that listener, and it may run only once.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;

public class CommodityExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private CommodityExchangeActivity target;

  /**
   * Kept apart from the activity's btnExchange field, because unbind clears that field and still
   * needs the view to remove the click listener.
   */
  private View btnExchangeView;

  @UiThread
  public CommodityExchangeActivity_ViewBinding(final CommodityExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.imgPicture1 = Utils.findRequiredViewAsType(source, R.id.imgPicture1, "field 'imgPicture1'", SWTImageView.class);
    target.tvMerchandiseName = Utils.findRequiredViewAsType(source, R.id.tvMerchandiseName, "field 'tvMerchandiseName'", TextView.class);
    target.tvBudCount = Utils.findRequiredViewAsType(source, R.id.tvBudCount, "field 'tvBudCount'", TextView.class);
    target.tvProductsParameter = Utils.findRequiredViewAsType(source, R.id.tvProductsParameter, "field 'tvProductsParameter'", TextView.class);
    target.tvCurrentCount = Utils.findRequiredViewAsType(source, R.id.tvCurrentCount, "field 'tvCurrentCount'", TextView.class);
    // The description string only appears in the exception message when the view is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.btnExchange, "field 'btnExchange' and method 'onClick'");
    target.btnExchange = Utils.castView(view, R.id.btnExchange, "field 'btnExchange'", Button.class);
    btnExchangeView = view;
    // The debouncing listener ignores any further debounced click until the main thread has
    // handled the current one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tvCurrent, "field 'tvCurrent'", TextView.class);
    target.rlBud = Utils.findRequiredViewAsType(source, R.id.rlBud, "field 'rlBud'", RelativeLayout.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photoRecyclerView, "field 'photoRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityExchangeActivity target = this.target;
    // A second unbind fails loudly instead of quietly dereferencing fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPicture1 = null;
    target.tvMerchandiseName = null;
    target.tvBudCount = null;
    target.tvProductsParameter = null;
    target.tvCurrentCount = null;
    target.btnExchange = null;
    target.tvCurrent = null;
    target.rlBud = null;
    target.photoRecyclerView = null;

    // The listener holds the activity through its closure, so it is removed here to keep the view
    // from holding the activity after unbinding.
    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;
  }
}
