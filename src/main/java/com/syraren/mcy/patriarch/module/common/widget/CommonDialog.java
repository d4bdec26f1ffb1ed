/*
 * Confirmation dialog that shows a tip text with cancel and OK buttons. The tip comes through the
 * fragment arguments set by newInstance. The button texts and okClickListener are plain fields set
 * on the instance before it is shown. Cancel only dismisses, while OK calls the listener, if one
 * is set, and then dismisses.
 */
package com.syraren.mcy.patriarch.module.common.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syraren.mcy.patriarch.R;

/**
 * 公共使用的对话框，支持带有取消和确定按钮的对话框
 */
public class CommonDialog extends BaseDialog {

    public interface OnOkButtonClickListener {
        void onClick();
    }

    private String tipText = "";
    private String cancelText = "取消";
    private String okText = "确定";

    public OnOkButtonClickListener okClickListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getString returns null when TIP is missing, and that null replaces the empty
            // default.
            tipText = args.getString("TIP");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called for the title and outside-touch setup done by the superclass; its return value is
        // discarded.
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.dialog_common, container);

        TextView okTv = (TextView) view.findViewById(R.id.tv_ok);
        TextView cancelTv = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tipTv = (TextView) view.findViewById(R.id.tv_tip);

        tipTv.setText(tipText);
        okTv.setText(okText);
        cancelTv.setText(cancelText);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button only dismisses; no listener is notified.
                CommonDialog.this.dismiss();
            }
        });

        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dialog is dismissed, which happens even when no
                // listener is set.
                if (okClickListener != null) {
                    okClickListener.onClick();
                }
                CommonDialog.this.dismiss();
            }
        });

        return view;
    }

    /**
     * 显示信息
     */
    public static CommonDialog newInstance(String tipText) {
        CommonDialog dialog = new CommonDialog();
        Bundle args = new Bundle();
        args.putString("TIP", tipText);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * 设置底部按钮的文字内容
     */
    public final CommonDialog setButtonTexts(String cancelText, String okText) {
        this.cancelText = cancelText;
        this.okText = okText;
        return this;
    }

}
