package com.syraren.mcy.patriarch.module.common.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syraren.mcy.patriarch.R;

/**
 * A notice with one OK button, for example a hint that leads the user to the next step. The listener, when set, runs after the dialog closes.
 */
public class GuideDialog {

    public interface OnOkButtonClickListener {
        void onClick();
    }

    public AlertDialog dialog;
    public OnOkButtonClickListener okClickListener;
    private TextView okView;

    private GuideDialog(Activity activity, String tip) {
        View view = LayoutInflater.from(activity).inflate(R.layout.common_dialog_guide, null);
        okView = (TextView) view.findViewById(R.id.tv_ok);
        ((TextView) view.findViewById(R.id.tv_tip)).setText(tip);
        dialog = new AlertDialog.Builder(activity).setView(view).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (okClickListener != null) {
                    okClickListener.onClick();
                }
            }
        });
    }

    public static GuideDialog create(Activity activity, String tip) {
        return new GuideDialog(activity, tip);
    }

    /** Sets the text of the OK button. */
    public GuideDialog setButtonText(String text) {
        okView.setText(text);
        return this;
    }
}
