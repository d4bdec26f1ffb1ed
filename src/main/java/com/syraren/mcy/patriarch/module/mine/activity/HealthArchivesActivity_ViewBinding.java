/*
 * Attaches the health menu's eight click targets for ButterKnife. The constructor looks up each
 * text view by id and keeps it in a field. It gives each view a debouncing listener that passes
 * the tapped view to the activity's onViewClicked, where the id selects the page. The activity has
 * no bound fields, so unbind only clears the target and detaches every listener. Unlike the other
 * binders, unbind reads and clears the target field directly instead of copying it to a local
 * first.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class HealthArchivesActivity_ViewBinding implements Unbinder {
  private HealthArchivesActivity target;

  /**
   * Each of these fields holds one click target only so that unbind can remove its listener later.
   */
  private View constitutionTcmView;

  private View growView;

  private View allergyView;

  private View diseaseView;

  private View dietView;

  private View perinatalView;

  private View inoculationView;

  private View physicalReportView;

  /**
   * Each lookup throws if its id is missing from the layout, so the constructor fails at the first
   * missing view instead of leaving a silent gap.
   */
  public HealthArchivesActivity_ViewBinding(HealthArchivesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvConstitutionTcm, "method 'onViewClicked'");
    constitutionTcmView = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first has been
    // handled, so a quick double tap opens one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener captures the constructor's target parameter, not the field, so clearing the
        // field alone would not stop it; unbind detaches each listener as well.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGrow, "method 'onViewClicked'");
    growView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAllergy, "method 'onViewClicked'");
    allergyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDisease, "method 'onViewClicked'");
    diseaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDiet, "method 'onViewClicked'");
    dietView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPerinatal, "method 'onViewClicked'");
    perinatalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInoculation, "method 'onViewClicked'");
    inoculationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhysicalReport, "method 'onViewClicked'");
    physicalReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public final void unbind() {
    // Throws on a second call, since the first call leaves target null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    // Detaching the listeners stops these views from holding the activity through the captured
    // target.
    constitutionTcmView.setOnClickListener(null);
    constitutionTcmView = null;
    growView.setOnClickListener(null);
    growView = null;
    allergyView.setOnClickListener(null);
    allergyView = null;
    diseaseView.setOnClickListener(null);
    diseaseView = null;
    dietView.setOnClickListener(null);
    dietView = null;
    perinatalView.setOnClickListener(null);
    perinatalView = null;
    inoculationView.setOnClickListener(null);
    inoculationView = null;
    physicalReportView.setOnClickListener(null);
    physicalReportView = null;
  }
}
