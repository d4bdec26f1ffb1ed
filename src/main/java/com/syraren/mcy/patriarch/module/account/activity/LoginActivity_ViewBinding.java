/*
 * Wires the login screen's views into the activity's fields and sends clicks on five views to its
 * single onViewClicked method; unbind undoes this. The constructor looks up each view in the
 * source and casts the ones that have fields to their types. It keeps every clickable view so
 * unbind can remove its listener, and unbind may run only once.
 */
package com.syraren.mcy.patriarch.module.account.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

/********************************************************************
 * 登录界面
 ********************************************************************/
public class LoginActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which lets a second unbind call be detected.
     */
    private LoginActivity target;
    /**
     * Clickable views are kept here only so unbind can detach their listeners.
     */
    private View ivEyeView;
    private View clearPhoneView;
    private View forgetPwdView;
    private View registerView;
    private View loginView;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the given description when the id is missing from the
        // source, instead of returning null.
        view = Utils.findRequiredView(source, R.id.ivEye, "field 'ivEye' and method 'onViewClicked'");
        target.ivEye = Utils.castView(view, R.id.ivEye, "field 'ivEye'", ImageView.class);
        this.ivEyeView = view;
        // Every click listener forwards to the same onViewClicked, which tells views apart by id;
        // the debouncing base class drops repeated clicks that arrive before it re-enables.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.etPhoneNum, "field 'etPhoneNum'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivClearPhone, "field 'ivClearPhone' and method 'onViewClicked'");
        target.ivClearPhone = Utils.castView(view, R.id.ivClearPhone, "field 'ivClearPhone'", ImageView.class);
        this.clearPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
        // Views with a click handler but no field are stored only here, not on the target.
        view = Utils.findRequiredView(source, R.id.tvForgetPwd, "method 'onViewClicked'");
        this.forgetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onViewClicked'");
        this.registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onViewClicked'");
        this.loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public final void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivEye = null;
        target.etPhoneNum = null;
        target.etPassword = null;
        target.ivClearPhone = null;
        target.rlContent = null;

        // Listeners are detached so the views no longer reference the activity through the
        // anonymous listeners.
        this.ivEyeView.setOnClickListener(null);
        this.ivEyeView = null;
        this.clearPhoneView.setOnClickListener(null);
        this.clearPhoneView = null;
        this.forgetPwdView.setOnClickListener(null);
        this.forgetPwdView = null;
        this.registerView.setOnClickListener(null);
        this.registerView = null;
        this.loginView.setOnClickListener(null);
        this.loginView = null;
    }
}
