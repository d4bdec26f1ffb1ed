/*
 * Binds CustomClassActivity's nickname field and remove icon from a source view, and routes clicks
 * on the icon to onViewClicked through a debouncing listener. unbind clears these fields and
 * detaches the listener, and it may succeed only once.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class CustomClassActivity_ViewBinding implements Unbinder {

    private CustomClassActivity target;

    public CustomClassActivity_ViewBinding(CustomClassActivity target, View source) {
        this.target = target;

        target.etNickname = Utils.findRequiredViewAsType(source, R.id.etNickname, "field 'etNickname'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.imgRemove, "field 'imgRemove' and method 'onViewClicked'");
        target.imgRemove = Utils.castView(view, R.id.imgRemove, "field 'imgRemove'", ImageView.class);
        // The icon view is kept here so unbind can detach its listener after the target's field
        // has been cleared.
        imgRemoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        CustomClassActivity target = this.target;
        // A second call to unbind throws because the target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNickname = null;
        target.imgRemove = null;

        imgRemoveView.setOnClickListener(null);
        imgRemoveView = null;
    }

    private View imgRemoveView;
}
