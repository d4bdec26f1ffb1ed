/*
 * Connects AddCustomDietActivity to its layout: the constructor looks up each required view by id,
 * assigns it to the matching activity field, and attaches debouncing click listeners that forward
 * four views to onViewClicked. The clickable views are kept in fields so unbind can detach their
 * listeners, clear the activity's fields and drop the target.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class AddCustomDietActivity_ViewBinding implements Unbinder {
  private AddCustomDietActivity target;

  /**
   * Held only so unbind can remove the click listeners from these views.
   */
  private View photoView;
  private View customSearchView;
  private View noFoodView;
  private View reckonView;

  /**
   * Each lookup is required, so a layout lacking any of these ids fails here rather than leaving a
   * null field.
   */
  public AddCustomDietActivity_ViewBinding(final AddCustomDietActivity target, View view) {
    this.target = target;

    target.etFoodName = Utils.findRequiredViewAsType(view, R.id.etFoodName, "field 'etFoodName'", EditText.class);
    View _ivPhoto = Utils.findRequiredView(view, R.id.ivPhoto, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(_ivPhoto, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    photoView = _ivPhoto;
    // The debouncing listener ignores rapid repeated taps, so onViewClicked does not, for example,
    // open the photo popup or a screen twice.
    _ivPhoto.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etRemarks = Utils.findRequiredViewAsType(view, R.id.etRemarks, "field 'etRemarks'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalKcal = Utils.findRequiredViewAsType(view, R.id.tvTotalKcal, "field 'tvTotalKcal'", TextView.class);
    target.tvTotalWeight = Utils.findRequiredViewAsType(view, R.id.tvTotalWeight, "field 'tvTotalWeight'", TextView.class);
    View _customSearchView = Utils.findRequiredView(view, R.id.llCustomSearch, "method 'onViewClicked'");
    customSearchView = _customSearchView;
    _customSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View _noFoodView = Utils.findRequiredView(view, R.id.tvNoFood, "method 'onViewClicked'");
    noFoodView = _noFoodView;
    _noFoodView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View _reckonView = Utils.findRequiredView(view, R.id.llReckon, "method 'onViewClicked'");
    reckonView = _reckonView;
    _reckonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public final void unbind() {
    AddCustomDietActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFoodName = null;
    target.ivPhoto = null;
    target.etRemarks = null;
    target.recyclerView = null;
    target.tvTotalKcal = null;
    target.tvTotalWeight = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    photoView.setOnClickListener(null);
    photoView = null;
    customSearchView.setOnClickListener(null);
    customSearchView = null;
    noFoodView.setOnClickListener(null);
    noFoodView = null;
    reckonView.setOnClickListener(null);
    reckonView = null;
  }
}
