/*
 * Connects RecipesRecommendFragment2 to its inflated layout. The constructor looks up each
 * required view, stores six views into the fragment's fields and sends clicks on the date label,
 * back button, previous and next arrows and more button to onViewClicked. The clickable views are
 * kept in this object so that unbind can detach their listeners and clear the fragment's fields.
 */
package com.syraren.mcy.patriarch.module.home.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.syraren.mcy.patriarch.R;

public class RecipesRecommendFragment2_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. That null also marks the bindings as already cleared.
     */
    private RecipesRecommendFragment2 target;
    private View dateClickView;
    private View flBackView;
    private View previousDayView;
    private View nextDayView;
    private View moreView;


    public RecipesRecommendFragment2_ViewBinding(final RecipesRecommendFragment2 target, View source) {
        this.target = target;
        // The description text only names the field and method in the error raised when the view
        // is missing or has the wrong type.
        View view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
        dateClickView = view;
        // The debouncing listener filters rapid repeated clicks before forwarding them to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llChooseDate = Utils.findRequiredViewAsType(source, R.id.llChooseDate, "field 'llChooseDate'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", RelativeLayout.class);
        // This local shadows the field of the same name and is copied into it on the next line.
        View flBackView = Utils.findRequiredView(source, R.id.flBack, "field 'flBack' and method 'onViewClicked'");
        target.flBack = Utils.castView(flBackView, R.id.flBack, "field 'flBack'", FrameLayout.class);
        this.flBackView = flBackView;
        flBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The arrows and the more button get only a click listener and no field in the fragment.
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
        view = Utils.findRequiredView(source, R.id.ivMore, "method 'onViewClicked'");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RecipesRecommendFragment2 target = this.target;
        // A second unbind call throws instead of clearing things twice.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            this.target = null;
            target.tvDate = null;
            target.llChooseDate = null;
            target.tabLayout = null;
            target.viewPager = null;
            target.appBar = null;
            target.flBack = null;
            // Removing each listener stops the views from keeping a reference back to the fragment
            // after unbinding.
            dateClickView.setOnClickListener(null);
            dateClickView = null;
            flBackView.setOnClickListener(null);
            flBackView = null;
            previousDayView.setOnClickListener(null);
            previousDayView = null;
            nextDayView.setOnClickListener(null);
            nextDayView = null;
            moreView.setOnClickListener(null);
            moreView = null;
        }
    }
}
