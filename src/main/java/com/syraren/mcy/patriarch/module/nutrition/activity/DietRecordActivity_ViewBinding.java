/*
 * Connects DietRecordActivity's fields and click handling to its inflated layout and undoes this
 * on unbind. The constructor looks up each required view by id, assigns the four view fields on
 * the target, and installs debouncing click listeners on three views that all forward to
 * onViewClicked. It keeps those three views so unbind can detach their listeners. unbind nulls
 * every field it set and works only once.
 */
package com.syraren.mcy.patriarch.module.nutrition.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class DietRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private DietRecordActivity target;
    private View viewLlChooseDate;
    private View viewIvHeatBarView;
    private View viewTvBackAll;

    public DietRecordActivity_ViewBinding(final DietRecordActivity target, View source) {
        this.target = target;

        View view;
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.ivCanlendarArrow = Utils.findRequiredViewAsType(source, R.id.ivCanlendarArrow, "field 'ivCanlendarArrow'", ImageView.class);
        target.viewCalendarLine = Utils.findRequiredView(source, R.id.viewCalendarLine, "field 'viewCalendarLine'");
        // tvBackAll is both a field and a click source, so it is looked up once, cast for the
        // field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tvBackAll, "field 'tvBackAll' and method 'onViewClicked'");
        target.tvBackAll = Utils.castView(view, R.id.tvBackAll, "field 'tvBackAll'", TextView.class);
        this.viewTvBackAll = view;
        // ButterKnife's debouncing listener drops rapid repeated clicks before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llChooseDate and ivHeatBarView have no field on the target; they are held here only so
        // unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.llChooseDate, "method 'onViewClicked'");
        this.viewLlChooseDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivHeatBarView, "method 'onViewClicked'");
        this.viewIvHeatBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public final void unbind() {
        DietRecordActivity target = this.target;
        // A second unbind call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.ivCanlendarArrow = null;
        target.viewCalendarLine = null;
        target.tvBackAll = null;

        // Removing the listeners stops these views from holding the target through the anonymous
        // listeners.
        this.viewTvBackAll.setOnClickListener(null);
        this.viewTvBackAll = null;
        this.viewLlChooseDate.setOnClickListener(null);
        this.viewLlChooseDate = null;
        this.viewIvHeatBarView.setOnClickListener(null);
        this.viewIvHeatBarView = null;
    }
}
