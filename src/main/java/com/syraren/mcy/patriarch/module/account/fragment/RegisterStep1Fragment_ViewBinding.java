/*
 * Wires the first step's phone, verify-code, protocol and button views into the fragment. Clicks
 * on send-code, validate and clear-phone go to its onViewClicked, and unbind nulls the fields and
 * detaches those three listeners once.
 */
package com.syraren.mcy.patriarch.module.account.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

/********************************************************************
 * 注册/找回密码界面第一步：输入手机号
 ********************************************************************/
public class RegisterStep1Fragment_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind, which makes a repeated unbind throw.
     */
    private RegisterStep1Fragment target;
    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View sendVerifyCodeView;
    private View validateView;
    private View clearPhoneView;

    public RegisterStep1Fragment_ViewBinding(final RegisterStep1Fragment target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with the quoted description when an id is absent from the layout.
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.etPhoneNum, "field 'etPhoneNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvSendVerifyCode, "field 'tvSendVerifyCode' and method 'onViewClicked'");
        target.tvSendVerifyCode = Utils.castView(view, R.id.tvSendVerifyCode, "field 'tvSendVerifyCode'", TextView.class);
        this.sendVerifyCodeView = view;
        // Each listener forwards to the one onViewClicked, which has to tell views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserProtocol = Utils.findRequiredViewAsType(source, R.id.tvUserProtocol, "field 'tvUserProtocol'", TextView.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.etVerifyCode, "field 'etVerifyCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnValidate, "field 'btnValidate' and method 'onViewClicked'");
        target.btnValidate = Utils.castView(view, R.id.btnValidate, "field 'btnValidate'", Button.class);
        this.validateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClearPhone, "field 'ivClearPhone' and method 'onViewClicked'");
        target.ivClearPhone = Utils.castView(view, R.id.ivClearPhone, "field 'ivClearPhone'", ImageView.class);
        this.clearPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llUserProtocol = Utils.findRequiredViewAsType(source, R.id.llUserProtocol, "field 'llUserProtocol'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        RegisterStep1Fragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhoneNum = null;
        target.tvSendVerifyCode = null;
        target.tvUserProtocol = null;
        target.etVerifyCode = null;
        target.btnValidate = null;
        target.ivClearPhone = null;
        target.llUserProtocol = null;

        // Listener removal drops the references each view holds to the fragment.
        this.sendVerifyCodeView.setOnClickListener(null);
        this.sendVerifyCodeView = null;
        this.validateView.setOnClickListener(null);
        this.validateView = null;
        this.clearPhoneView.setOnClickListener(null);
        this.clearPhoneView = null;
    }
}
