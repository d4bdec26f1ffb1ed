/*
 * Butter Knife view binding for NicknameActivity. The constructor looks up the nickname field and
 * the remove icon in the source view and writes them into the activity's fields. It routes icon
 * clicks to onViewClicked. unbind nulls those fields and detaches the listener, so the activity no
 * longer holds views after teardown.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class NicknameActivity_ViewBinding implements Unbinder {
    private NicknameActivity target;

    private View imgRemoveView;

    public NicknameActivity_ViewBinding(final NicknameActivity target, View source) {
        this.target = target;

        target.etNickname = Utils.findRequiredViewAsType(source, R.id.etNickname, "field 'etNickname'", EditText.class);
        // One lookup serves both the field cast and the click wiring; the view is also kept in
        // imgRemoveView so unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.imgRemove, "field 'imgRemove' and method 'onViewClicked'");
        target.imgRemove = Utils.castView(view, R.id.imgRemove, "field 'imgRemove'", ImageView.class);
        imgRemoveView = view;
        // The debouncing listener drops rapid repeat taps, so onViewClicked is not run twice for
        // one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        NicknameActivity target = this.target;
        // A second unbind call fails here, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNickname = null;
        target.imgRemove = null;

        imgRemoveView.setOnClickListener(null);
        imgRemoveView = null;
    }
}
