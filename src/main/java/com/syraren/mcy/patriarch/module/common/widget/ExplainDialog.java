/*
 * Builds the dialog from the layout and wires the OK button when create is called, but does not
 * show it; the caller shows it through the public dialog field. The listener field can be set any
 * time before OK is pressed.
 */
package com.syraren.mcy.patriarch.module.common.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syraren.mcy.patriarch.R;

/**
 * An explanation text with an OK button that closes it. The listener, when set, runs after the dialog closes.
 */
public class ExplainDialog {

    public interface OnOkButtonClickListener {
        void onClick();
    }

    /**
     * Public so the caller can call show() and change dialog settings.
     */
    public AlertDialog dialog;
    public OnOkButtonClickListener onOkButtonClickListener;
    private TextView okView;

    private ExplainDialog(Activity activity, String tip) {
        View view = LayoutInflater.from(activity).inflate(R.layout.common_dialog_explain, null);
        okView = (TextView) view.findViewById(R.id.tv_ok);
        ((TextView) view.findViewById(R.id.tv_tip)).setText(tip);
        dialog = new AlertDialog.Builder(activity).setView(view).create();
        // A transparent window background lets the layout's own shape and corners show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the listener runs with the dialog already closed.
                dialog.dismiss();
                if (onOkButtonClickListener != null) {
                    onOkButtonClickListener.onClick();
                }
            }
        });
    }

    /**
     * Returns the wired dialog without showing it.
     */
    public static ExplainDialog create(Activity activity, String tip) {
        return new ExplainDialog(activity, tip);
    }
}
