/*
 * Binds the invitation confirmation screen's text views, child list, list container and new-child
 * button into the activity. It routes clicks on the new-child, OK and cancel buttons to
 * onViewClicked, which tells them apart by the view's id. Each button view is kept in its own
 * field, so unbind can detach its listener after clearing the activity's fields. unbind works
 * once; a second call throws.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class ConfirmInvitationInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a repeated unbind throw.
   */
  private ConfirmInvitationInfoActivity target;

  /**
   * The three button views are held only so their click listeners can be removed in unbind.
   */
  private View btnNewChildView;

  private View btnOKView;

  private View btnCancelView;

  @UiThread
  public ConfirmInvitationInfoActivity_ViewBinding(final ConfirmInvitationInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvSchoolAddr = Utils.findRequiredViewAsType(source, R.id.tvSchoolAddr, "field 'tvSchoolAddr'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tvTeacher, "field 'tvTeacher'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llUnbindChildren = Utils.findRequiredViewAsType(source, R.id.llUnbindChildren, "field 'llUnbindChildren'", LinearLayout.class);
    // btnNewChild is both a bound field and a click target, so the error message names both.
    view = Utils.findRequiredView(source, R.id.btnNewChild, "field 'btnNewChild' and method 'onViewClicked'");
    target.btnNewChild = Utils.castView(view, R.id.btnNewChild, "field 'btnNewChild'", Button.class);
    btnNewChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on, so the activity's switch can branch on its id.
        target.onViewClicked(v);
      }
    });
    // OK and cancel are click targets only; no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.btnOK, "method 'onViewClicked'");
    btnOKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
    btnCancelView = view;
    // Each listener is debounced, so a rapid second tap on any of these buttons is dropped until
    // the first click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmInvitationInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields assigned in the constructor are cleared; the two buttons that have no field are
    // handled just through their listeners below.
    target.tvName = null;
    target.tvSex = null;
    target.tvSchoolAddr = null;
    target.tvSchool = null;
    target.tvClass = null;
    target.tvTeacher = null;
    target.mRecyclerView = null;
    target.llUnbindChildren = null;
    target.btnNewChild = null;

    btnNewChildView.setOnClickListener(null);
    btnNewChildView = null;
    btnOKView.setOnClickListener(null);
    btnOKView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
