/*
 * Builds an AlertDialog around the BMI explanation layout whose OK button closes it and then
 * notifies an optional listener. Instances come only from create, and callers show the public
 * dialog field themselves.
 */
package com.syraren.mcy.patriarch.module.home.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syraren.mcy.patriarch.R;

public class BmiExplainDialog {
    private TextView tipView;

    private BmiExplainDialog(Activity activity) {
        View viewDialog = LayoutInflater.from(activity).inflate(R.layout.dialog_bmi_explain, null);
        TextView okView = (TextView) viewDialog.findViewById(R.id.tv_ok);
        tipView = (TextView) viewDialog.findViewById(R.id.tv_tip);

        this.dialog = new AlertDialog.Builder(activity)
                .setView(viewDialog)
                .create();
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // shows.
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing comes first, so the listener runs after the dialog is gone; with no
                // listener set, the tap only closes it.
                dialog.dismiss();
                if(null != listener){
                    listener.onClick();
                }
            }
        });
    }

    private OnOkButtonClickListener listener;

    public AlertDialog dialog;

    /**
     * 点击确定按钮的事件处理
     *
     */
    public interface OnOkButtonClickListener {
        void onClick();
    }
    public static BmiExplainDialog create(Activity activity){
        return new BmiExplainDialog(activity);
    }
}
