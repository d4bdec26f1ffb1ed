/*
 * Binds tvBalance and attaches click handlers for MySpreadScoreActivity. Four views each get a
 * DebouncingOnClickListener that forwards the clicked view to target.onViewClicked, which chooses
 * the action by id. References to those views are kept so unbind() can detach the listeners, then
 * clear them along with the field.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class MySpreadScoreActivity_ViewBinding implements Unbinder {
    private MySpreadScoreActivity target;

    /**
     * Held only so unbind() can reach these views again to remove their listeners.
     */
    private View llOrderView;
    private View llDetailView;
    private View tvMoreView;
    private View llBackIconView;

    public MySpreadScoreActivity_ViewBinding(final MySpreadScoreActivity target, View source) {
        this.target = target;

        View view;
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
        // findRequiredView fails when the id is absent from the layout; the description names the
        // method so the error points at onViewClicked.
        view = Utils.findRequiredView(source, R.id.llOrder, "method 'onViewClicked'");
        llOrderView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap opens
        // a screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llDetail, "method 'onViewClicked'");
        llDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMore, "method 'onViewClicked'");
        tvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llBackIcon, "method 'onViewClicked'");
        llBackIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MySpreadScoreActivity target = this.target;
        // Calling unbind() twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBalance = null;

        // Each anonymous listener holds the activity, so removing them stops the views from
        // keeping it reachable after unbind.
        llOrderView.setOnClickListener(null);
        llOrderView = null;
        llDetailView.setOnClickListener(null);
        llDetailView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
        llBackIconView.setOnClickListener(null);
        llBackIconView = null;
    }
}
