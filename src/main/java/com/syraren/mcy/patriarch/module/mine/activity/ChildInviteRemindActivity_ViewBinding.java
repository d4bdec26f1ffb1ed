/*
 * Connects ChildInviteRemindActivity's six view fields to the layout, and sends clicks on the
 * relation row and the reject and accept buttons to its onViewClicked. The three clickable views
 * have no fields in the activity, so they are kept here for unbind to take their listeners off.
 * unbind may be called only once.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildInviteRemindActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that null marks the bindings as already released.
   */
  private ChildInviteRemindActivity target;

  /**
   * These three are kept only so unbind can remove their click listeners.
   */
  private View relationView;

  private View rejectView;

  private View receiveView;

  public ChildInviteRemindActivity_ViewBinding(final ChildInviteRemindActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must keep these ids and types.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.ivChildSex = Utils.findRequiredViewAsType(source, R.id.ivChildSex, "field 'ivChildSex'", ImageView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tvChildName, "field 'tvChildName'", TextView.class);
    target.tvChildAge = Utils.findRequiredViewAsType(source, R.id.tvChildAge, "field 'tvChildAge'", TextView.class);
    target.tvFromName = Utils.findRequiredViewAsType(source, R.id.tvFromName, "field 'tvFromName'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tvRelation, "field 'tvRelation'", TextView.class);
    // rlRelation has no field in the activity, so the error text names only the method if the view
    // is missing.
    View view = Utils.findRequiredView(source, R.id.rlRelation, "method 'onViewClicked'");
    relationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReject, "method 'onViewClicked'");
    rejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRecive, "method 'onViewClicked'");
    receiveView = view;
    // Like the other two, this is debounced against quick repeat taps and passes the clicked view
    // on, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public final void unbind() {
    ChildInviteRemindActivity target = this.target;
    // A second call fails here rather than reaching the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.ivChildSex = null;
    target.tvChildName = null;
    target.tvChildAge = null;
    target.tvFromName = null;
    target.tvRelation = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    relationView.setOnClickListener(null);
    relationView = null;
    rejectView.setOnClickListener(null);
    rejectView = null;
    receiveView.setOnClickListener(null);
    receiveView = null;
  }
}
