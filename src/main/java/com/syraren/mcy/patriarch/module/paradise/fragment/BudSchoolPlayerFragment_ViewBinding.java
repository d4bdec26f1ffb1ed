/*
 * Connects the player fragment to its layout: six display views are assigned to fields, and six
 * controls send clicks to onViewClicked through DebouncingOnClickListener. The clickable views are
 * kept in fields so unbind can detach their listeners and drop the references. unbind nulls target
 * first, so calling it twice throws IllegalStateException.
 */
package com.syraren.mcy.patriarch.module.paradise.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.paradise.view.OpticalDiskView;

public class BudSchoolPlayerFragment_ViewBinding implements Unbinder {
  private BudSchoolPlayerFragment target;

  /**
   * Held only so unbind can remove each control's click listener.
   */
  private View playView;
  private View modeView;
  private View backIconView;
  private View prevView;
  private View nextView;
  private View listView;

  public BudSchoolPlayerFragment_ViewBinding(final BudSchoolPlayerFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBackGround = Utils.findRequiredViewAsType(source, R.id.ivBackGround, "field 'ivBackGround'", ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", OpticalDiskView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", SeekBar.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    View view;
    // ivPlay and ivMode are both fields and click sources, so each is found once with
    // findRequiredView and then cast with castView.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    playView = view;
    // ButterKnife's debouncing listener drops a further click on these bound views until the
    // current one has been handled, so a double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode, "field 'ivMode' and method 'onViewClicked'");
    target.ivMode = Utils.castView(view, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    modeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Back, previous, next and list controls only need click handling, so no target field is
    // assigned for them.
    view = Utils.findRequiredView(source, R.id.ivBackIcon, "method 'onViewClicked'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prev, "method 'onViewClicked'");
    prevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_music_list, "method 'onViewClicked'");
    listView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Fields are nulled before listeners are detached; both steps stop the views from keeping the
   * fragment reachable through the anonymous listeners that captured target.
   */
  @Override
  public final void unbind() {
    BudSchoolPlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBackGround = null;
    target.ivPhoto = null;
    target.tvCurrentTime = null;
    target.sbProgress = null;
    target.tvTotalTime = null;
    target.ivPlay = null;
    target.ivMode = null;

    playView.setOnClickListener(null);
    playView = null;
    modeView.setOnClickListener(null);
    modeView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
    prevView.setOnClickListener(null);
    prevView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    listView.setOnClickListener(null);
    listView = null;
  }
}
