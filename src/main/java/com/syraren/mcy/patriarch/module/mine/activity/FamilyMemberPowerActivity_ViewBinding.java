/*
 * Wires the role page's views for ButterKnife. The constructor looks up both check boxes and both
 * rows in the source view and stores the boxes on the activity. It gives each row a click listener
 * that forwards the tapped view to onViewClicked. unbind undoes this once, clearing the fields and
 * detaching the listeners.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class FamilyMemberPowerActivity_ViewBinding implements Unbinder {
  private FamilyMemberPowerActivity target;

  /**
   * Kept only so unbind can detach this row's listener.
   */
  private View recordView;

  private View manageView;

  public FamilyMemberPowerActivity_ViewBinding(FamilyMemberPowerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or is not a CheckBox, so a layout change fails at bind time
    // rather than at first use.
    target.ivPowerRecord = Utils.findRequiredViewAsType(source, R.id.ivPowerRecord, "field 'ivPowerRecord'", CheckBox.class);
    target.ivPowerManage = Utils.findRequiredViewAsType(source, R.id.ivPowerManage, "field 'ivPowerManage'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rlPowerRecord, "method 'onViewClicked'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPowerManage, "method 'onViewClicked'");
    manageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public final void unbind() {
    FamilyMemberPowerActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the rest, so a second unbind hits the check above and throws.
    this.target = null;

    target.ivPowerRecord = null;
    target.ivPowerManage = null;

    recordView.setOnClickListener(null);
    recordView = null;
    manageView.setOnClickListener(null);
    manageView = null;
  }
}
