/*
 * Connects DietRecordsFragment to its inflated layout. The constructor looks up the four annotated
 * views by id, stores them in the fragment's fields and routes clicks on tvBackAll, llChooseDate
 * and ivHeatBarView to the fragment's onViewClicked(View). The three clicked views are also kept
 * here so that unbind can detach their listeners.
 */
package com.syraren.mcy.patriarch.module.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class DietRecordsFragment_ViewBinding implements Unbinder {
    private DietRecordsFragment target;

    private View viewBackAll;
    private View viewChooseDate;
    private View viewHeatBar;

    public DietRecordsFragment_ViewBinding(final DietRecordsFragment target, View source) {
        this.target = target;

        View view;
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.ivCanlendarArrow = Utils.findRequiredViewAsType(source, R.id.ivCanlendarArrow, "field 'ivCanlendarArrow'", ImageView.class);
        target.viewCalendarLine = Utils.findRequiredView(source, R.id.viewCalendarLine, "field 'viewCalendarLine'");
        // tvBackAll is both a field and a click target, so it is looked up once, cast for the
        // field, and the same View receives the listener.
        view = Utils.findRequiredView(source, R.id.tvBackAll, "field 'tvBackAll' and method 'onViewClicked'");
        target.tvBackAll = Utils.castView(view, R.id.tvBackAll, "field 'tvBackAll'", TextView.class);
        viewBackAll = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous one
        // has been handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llChooseDate and ivHeatBarView have no field in the fragment; they are held only here
        // for unbinding.
        view = Utils.findRequiredView(source, R.id.llChooseDate, "method 'onViewClicked'");
        viewChooseDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivHeatBarView, "method 'onViewClicked'");
        viewHeatBar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DietRecordsFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.ivCanlendarArrow = null;
        target.viewCalendarLine = null;
        target.tvBackAll = null;

        // Listeners are removed so the views no longer reference the fragment through these
        // callbacks.
        viewBackAll.setOnClickListener(null);
        viewBackAll = null;
        viewChooseDate.setOnClickListener(null);
        viewChooseDate = null;
        viewHeatBar.setOnClickListener(null);
        viewHeatBar = null;
    }
}
