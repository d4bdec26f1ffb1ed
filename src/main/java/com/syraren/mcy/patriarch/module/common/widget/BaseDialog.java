/*
 * Base DialogFragment that applies a custom dialog style, removes the window title and lets a
 * touch outside cancel the dialog. It also adds a show overload that uses an empty tag. Subclasses
 * build their content in onCreateView after calling this one.
 */
package com.syraren.mcy.patriarch.module.common.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.syraren.mcy.patriarch.R;

/**
 * DialogFragment基类
 */
public abstract class BaseDialog extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applies R.style.CustomDialog after the superclass call.
        setStyle(STYLE_NORMAL, R.style.CustomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        if (window != null) {
            // Window features must be requested before the dialog's content is set, which is why
            // this runs in onCreateView.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        getDialog().setCanceledOnTouchOutside(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Declared final so subclasses cannot override onViewCreated.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void show(FragmentManager manager) {
        super.show(manager, "");
    }
}
