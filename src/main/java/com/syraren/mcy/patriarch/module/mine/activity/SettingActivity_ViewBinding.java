/*
 * Wires SettingActivity to its layout. The constructor finds tvVersionName and seven clickable
 * rows, and throws if any id is missing. Each row gets a debouncing listener that passes the
 * clicked view to onViewClicked, whose switch on the id picks the action. unbind may run once: it
 * clears the text field, removes every listener and drops each view reference.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

/**
 * 设置
 */

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * Each row is kept in a field so that unbind can detach its listener later.
     */
    private View changePwdView;
    private View illustrationView;
    private View aboutUsView;
    private View adviseView;
    private View checkUpdateView;
    private View logoutView;
    private View notificationSettingView;

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tvVersionName, "field 'tvVersionName'", TextView.class);
        // If rlyChangePwd is missing, findRequiredView throws with a message that names
        // onViewClicked.
        changePwdView = Utils.findRequiredView(source, R.id.rlyChangePwd, "method 'onViewClicked'");
        // The debouncing listener drops a tap that arrives while an earlier one is still being
        // handled, which for example keeps a quick double tap on logout from opening two dialogs.
        changePwdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        aboutUsView = Utils.findRequiredView(source, R.id.rlyAboutUs, "method 'onViewClicked'");
        aboutUsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        adviseView = Utils.findRequiredView(source, R.id.rlyAdvise, "method 'onViewClicked'");
        adviseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        notificationSettingView = Utils.findRequiredView(source, R.id.rlyNotificationSetting, "method 'onViewClicked'");
        notificationSettingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        checkUpdateView = Utils.findRequiredView(source, R.id.rlyCheckUpdate, "method 'onViewClicked'");
        checkUpdateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        illustrationView = Utils.findRequiredView(source, R.id.rlyIllustration, "method 'onViewClicked'");
        illustrationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The logout button follows the same pattern. Its tap reaches onViewClicked, which shows
        // the confirmation dialog.
        logoutView = Utils.findRequiredView(source, R.id.btnLogout, "method 'onViewClicked'");
        logoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public final void unbind() {
        SettingActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvVersionName = null;

        // Each listener is cleared before its reference is nulled, because the view cannot be
        // reached afterwards.
        changePwdView.setOnClickListener(null);
        changePwdView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        adviseView.setOnClickListener(null);
        adviseView = null;
        notificationSettingView.setOnClickListener(null);
        notificationSettingView = null;
        checkUpdateView.setOnClickListener(null);
        checkUpdateView = null;
        illustrationView.setOnClickListener(null);
        illustrationView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
