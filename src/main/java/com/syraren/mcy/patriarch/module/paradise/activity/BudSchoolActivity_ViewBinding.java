/*
 * Connects BudSchoolActivity's view fields and click handler to the inflated layout. The
 * constructor looks up each required view by id and casts it to the field's type. Clicks on the
 * play button and the play bar go to target.onClick through debouncing listeners. unbind undoes
 * this exactly once, nulling the fields and detaching the listeners; a second call throws.
 */
package com.syraren.mcy.patriarch.module.paradise.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.paradise.view.OpticalDiskView;

public class BudSchoolActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private BudSchoolActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View viewLlPlayLayout;

  private View viewBtnPlay;

  public BudSchoolActivity_ViewBinding(final BudSchoolActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tabBar, "field 'tabBar'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", OpticalDiskView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPlay, "field 'btnPlay' and method 'onClick'");
    target.btnPlay = Utils.castView(view, R.id.btnPlay, "field 'btnPlay'", ImageView.class);
    viewBtnPlay = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPlayLayout, "field 'llPlayLayout' and method 'onClick'");
    target.llPlayLayout = Utils.castView(view, R.id.llPlayLayout, "field 'llPlayLayout'", LinearLayout.class);
    viewLlPlayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public final void unbind() {
    BudSchoolActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBar = null;
    target.viewPager = null;
    target.ivPhoto = null;
    target.txtTitle = null;
    target.txtSubTitle = null;
    target.btnPlay = null;
    target.llPlayLayout = null;

    // The anonymous listeners capture the activity. Detaching them stops the views from keeping it
    // reachable after unbind.
    viewBtnPlay.setOnClickListener(null);
    viewBtnPlay = null;
    viewLlPlayLayout.setOnClickListener(null);
    viewLlPlayLayout = null;
  }
}
