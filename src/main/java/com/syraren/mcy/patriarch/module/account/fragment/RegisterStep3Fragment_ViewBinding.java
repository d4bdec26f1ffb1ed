/*
 * Wires the password step's views into the fragment, including the spread-code row, divider and
 * label that the reset mode hides. Clicks on the clear-password icon and the OK button go to
 * onViewClicked. unbind nulls every field and detaches both listeners, and it may run only once.
 */
package com.syraren.mcy.patriarch.module.account.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

/********************************************************************
 * 注册界面第三步：输入密码
 ********************************************************************/
public class RegisterStep3Fragment_ViewBinding implements Unbinder {

    /**
     * Nulled by unbind, which makes a second call throw.
     */
    private RegisterStep3Fragment target;
    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View ivClearPasswordView;
    private View btnOkView;

    public RegisterStep3Fragment_ViewBinding(final RegisterStep3Fragment target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with the quoted description if an id is missing from the layout.
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivClearPassword, "field 'ivClearPassword' and method 'onViewClicked'");
        target.ivClearPassword = Utils.castView(view, R.id.ivClearPassword, "field 'ivClearPassword'", ImageView.class);
        this.ivClearPasswordView = view;
        // Both listeners call the same onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
        this.btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSpreadCode = Utils.findRequiredViewAsType(source, R.id.etSpreadCode, "field 'etSpreadCode'", EditText.class);
        target.rlSpreadCode = Utils.findRequiredViewAsType(source, R.id.rlSpreadCode, "field 'rlSpreadCode'", RelativeLayout.class);
        // The divider is bound as a plain View, so no cast is needed.
        target.viewSpreadCodeDivider = Utils.findRequiredView(source, R.id.viewSpreadCodeDivider, "field 'viewSpreadCodeDivider'");
        target.tvSpreadCode = Utils.findRequiredViewAsType(source, R.id.tvSpreadCode, "field 'tvSpreadCode'", TextView.class);
    }

    @Override
    public final void unbind() {
        RegisterStep3Fragment target = this.target;
        // Throws on a repeated unbind because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPassword = null;
        target.ivClearPassword = null;
        target.btnOk = null;
        target.etSpreadCode = null;
        target.rlSpreadCode = null;
        target.viewSpreadCodeDivider = null;
        target.tvSpreadCode = null;

        // Removing the listeners breaks the references from the views back to the fragment.
        this.ivClearPasswordView.setOnClickListener(null);
        this.ivClearPasswordView = null;
        this.btnOkView.setOnClickListener(null);
        this.btnOkView = null;
    }
}
