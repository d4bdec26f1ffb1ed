/*
 * Wires an AboutUsActivity to its layout. It fills the two TextView fields and attaches one
 * debouncing click listener to each of five clickable views, and all five forward to
 * onViewClicked. The five views are kept in fields so unbind can detach their listeners and drop
 * every reference to the activity. unbind works once; a repeated call throws.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, and that null is how a repeated unbind is detected.
     */
    private AboutUsActivity target;
    private View rlHotlineView;
    private View rlAboutUsView;
    private View rlAboutMCYView;
    private View tvUserProtocolView;
    private View rlQQView;

    public AboutUsActivity_ViewBinding(AboutUsActivity target, View view) {
        this.target = target;
        target.tvAppVersion = Utils.findRequiredViewAsType(view, R.id.tvAppVersion, "field 'tvAppVersion'", TextView.class);
        target.tvQQNum = Utils.findRequiredViewAsType(view, R.id.tvQQNum, "field 'tvQQNum'", TextView.class);
        (this.rlHotlineView = Utils.findRequiredView(view, R.id.rlHotline, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This captures the constructor parameter, not the field, so clearing the field in
                // unbind does not release it. Only removing the listener does.
                target.onViewClicked(v);
            }
        });
        (this.rlAboutUsView = Utils.findRequiredView(view, R.id.rlAboutUs, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        (this.rlAboutMCYView = Utils.findRequiredView(view, R.id.rlAboutMCY, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        (this.tvUserProtocolView = Utils.findRequiredView(view, R.id.tvUserProtocol, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        (this.rlQQView = Utils.findRequiredView(view, R.id.rlQQ, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public final void unbind() {
        AboutUsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvAppVersion = null;
            target.tvQQNum = null;
            // Listeners are detached before the view references are dropped, because otherwise
            // each view would keep the activity reachable through its listener.
            this.rlHotlineView.setOnClickListener(null);
            this.rlHotlineView = null;
            this.rlAboutUsView.setOnClickListener(null);
            this.rlAboutUsView = null;
            this.rlAboutMCYView.setOnClickListener(null);
            this.rlAboutMCYView = null;
            this.tvUserProtocolView.setOnClickListener(null);
            this.tvUserProtocolView = null;
            this.rlQQView.setOnClickListener(null);
            this.rlQQView = null;
        }
    }
}
