/*
 * Connects RecipesRecommendFragment to its inflated layout. It fills the fragment's date label,
 * list, amount, calendar line and weight hint fields, and sends clicks on the date label and the
 * previous/next arrows to onViewClicked. It keeps those three clickable views so unbind can detach
 * their listeners.
 */
package com.syraren.mcy.patriarch.module.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class RecipesRecommendFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which lets a repeat call be detected.
     */
    private RecipesRecommendFragment target;
    private View dateClickView;
    private View previousDayView;
    private View nextDayView;


    public RecipesRecommendFragment_ViewBinding(final RecipesRecommendFragment target, View source) {
        this.target = target;
        // The date label is both stored in a field and wired for clicks, so it is kept for
        // unbinding.
        View view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
        dateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        // Stored as a plain View with no cast, so any view type with this id is accepted.
        target.viewCalendarLine = Utils.findRequiredView(source, R.id.viewCalendarLine, "field 'viewCalendarLine'");
        target.tvWeightHint = Utils.findRequiredViewAsType(source, R.id.tvWeightHint, "field 'tvWeightHint'", TextView.class);
        // The arrows are only wired for clicks and have no fields in the fragment.
        view = Utils.findRequiredView(source, R.id.ivPreviousDay, "method 'onViewClicked'");
        previousDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivNextDay, "method 'onViewClicked'");
        nextDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RecipesRecommendFragment target = this.target;
        // Calling unbind a second time throws an IllegalStateException.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            this.target = null;
            target.tvDate = null;
            target.recyclerView = null;
            target.tvAmount = null;
            target.viewCalendarLine = null;
            target.tvWeightHint = null;
            // Listeners are cleared as well as fields, so the views no longer call into the
            // fragment.
            dateClickView.setOnClickListener(null);
            dateClickView = null;
            previousDayView.setOnClickListener(null);
            previousDayView = null;
            nextDayView.setOnClickListener(null);
            nextDayView = null;
        }
    }
}
