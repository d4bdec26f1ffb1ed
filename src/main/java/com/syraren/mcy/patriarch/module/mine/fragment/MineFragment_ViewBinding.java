/*
 * Binds MineFragment's five view fields and attaches a click listener to eight views, each
 * forwarding the tapped view to onViewClicked so the fragment can switch on its id. Each clickable
 * view is kept in a field of its own because unbind must remove every listener. ivAvatar is both a
 * bound field and a click source. The constructor does all the work and throws if any id is
 * missing from the layout. unbind then clears the fragment's fields and the listeners and may be
 * called only once.
 */
package com.syraren.mcy.patriarch.module.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the bindings as cleared.
   */
  private MineFragment target;

  /**
   * Held only so that unbind can drop the avatar's listener. The seven row fields below serve the
   * same purpose for their rows.
   */
  private View avatarView;

  private View personalDataView;

  private View babyManageView;

  private View systemNoticeView;

  private View mineCollectionView;

  private View budGrowthView;

  private View settingView;

  private View spreadView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, and the message names both uses for
    // the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    avatarView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the main thread
    // re-enables clicking, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvParentsName = Utils.findRequiredViewAsType(source, R.id.tvParentsName, "field 'tvParentsName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
    // No cast is needed because the fragment declares ivChildDot as a plain View.
    target.ivChildDot = Utils.findRequiredView(source, R.id.ivChildDot, "field 'ivChildDot'");
    // The rows are looked up only for their clicks, and no fragment field holds them.
    view = Utils.findRequiredView(source, R.id.ryPersonalData, "method 'onViewClicked'");
    personalDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ryBabyManage, "method 'onViewClicked'");
    babyManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rySystemNotice, "method 'onViewClicked'");
    systemNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ryMineCollection, "method 'onViewClicked'");
    mineCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ryBudGrowth, "method 'onViewClicked'");
    budGrowthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rySet, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rySpread, "method 'onViewClicked'");
    spreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvParentsName = null;
    target.tvPhoneNumber = null;
    target.ivSex = null;
    target.ivChildDot = null;

    // Removing each listener leaves the views with no reference back to the fragment through it.
    avatarView.setOnClickListener(null);
    avatarView = null;
    personalDataView.setOnClickListener(null);
    personalDataView = null;
    babyManageView.setOnClickListener(null);
    babyManageView = null;
    systemNoticeView.setOnClickListener(null);
    systemNoticeView = null;
    mineCollectionView.setOnClickListener(null);
    mineCollectionView = null;
    budGrowthView.setOnClickListener(null);
    budGrowthView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    spreadView.setOnClickListener(null);
    spreadView = null;
  }
}
