/*
 * Binds the home-school screen's views into a HomeSchoolFragment and connects seven tappable areas
 * to that fragment's single onClick handler. The constructor looks up each view in the given root
 * view and assigns the text views, the recycler view and the rlDynamic layout to fields on the
 * fragment. It keeps its own references to the clickable views so that unbind can later detach
 * their listeners. unbind may run only once, after which the fragment no longer holds any of these
 * views.
 */
package com.syraren.mcy.patriarch.module.school.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class HomeSchoolFragment_ViewBinding implements Unbinder {
  private HomeSchoolFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's own rlDynamic field is
   * cleared separately.
   */
  private View rlDynamicView;

  private View llCurriculumView;

  private View llCheckView;

  private View llLeaveView;

  private View llMsgView;

  private View llWorkView;

  private View llPhotoAlbumView;

  public HomeSchoolFragment_ViewBinding(final HomeSchoolFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView;
    // the quoted text names the field in that error.
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tvChildName, "field 'tvChildName'", TextView.class);
    target.tvNoFunctionTip = Utils.findRequiredViewAsType(source, R.id.tvNoFunctionTip, "field 'tvNoFunctionTip'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvWorkDot = Utils.findRequiredViewAsType(source, R.id.tvWorkDot, "field 'tvWorkDot'", TextView.class);
    target.tvMsgDot = Utils.findRequiredViewAsType(source, R.id.tvMsgDot, "field 'tvMsgDot'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvNewestDynamic, "field 'recyclerView'", RecyclerView.class);
    // rlDynamic is the one view that is both stored on the fragment and given a click listener,
    // hence the combined description.
    view = Utils.findRequiredView(source, R.id.rlDynamic, "field 'rlDynamic' and method 'onClick'");
    target.rlDynamic = Utils.castView(view, R.id.rlDynamic, "field 'rlDynamic'", RelativeLayout.class);
    rlDynamicView = view;
    // The debouncing listener ignores further taps until the pending click has been handled, so
    // quick double taps do not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound area calls the same onClick, which must tell them apart by v's id.
        target.onClick(v);
      }
    });
    // llCurriculum and the areas after it are looked up only for their click listener and have no
    // field on the fragment.
    view = Utils.findRequiredView(source, R.id.llCurriculum, "method 'onClick'");
    llCurriculumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCheck, "method 'onClick'");
    llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLeave, "method 'onClick'");
    llLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMsg, "method 'onClick'");
    llMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWork, "method 'onClick'");
    llWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPhotoAlbum, "method 'onClick'");
    llPhotoAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public final void unbind() {
    HomeSchoolFragment target = this.target;
    // A second unbind throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding views that belong to a destroyed
    // layout.
    target.tvChildName = null;
    target.tvNoFunctionTip = null;
    target.tvSchoolName = null;
    target.tvWorkDot = null;
    target.tvMsgDot = null;
    target.recyclerView = null;
    target.rlDynamic = null;

    // Each anonymous listener captures target, so it is removed before dropping the stored view.
    rlDynamicView.setOnClickListener(null);
    rlDynamicView = null;
    llCurriculumView.setOnClickListener(null);
    llCurriculumView = null;
    llCheckView.setOnClickListener(null);
    llCheckView = null;
    llLeaveView.setOnClickListener(null);
    llLeaveView = null;
    llMsgView.setOnClickListener(null);
    llMsgView = null;
    llWorkView.setOnClickListener(null);
    llWorkView = null;
    llPhotoAlbumView.setOnClickListener(null);
    llPhotoAlbumView = null;
  }
}
