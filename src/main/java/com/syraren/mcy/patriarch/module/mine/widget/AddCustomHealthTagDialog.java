/*
 * Dialog fragment asking for one custom symptom name. OK trims the input and prompts if it is
 * empty; otherwise it passes the name to okListener and closes. Cancel just closes.
 */
package com.syraren.mcy.patriarch.module.mine.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.widget.BaseDialog;

public class AddCustomHealthTagDialog extends BaseDialog {

    /**
     * Optional. If it is unset, a valid OK still dismisses without reporting the name.
     */
    public OnOkButtonClickListener okListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_add_health_tag, container);
        TextView tvOK = (TextView) view.findViewById(R.id.tv_ok);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        final EditText etInput = (EditText) view.findViewById(R.id.etInput);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etInput.getText().toString().trim();
                // Because the input is trimmed first, whitespace-only input is rejected with the
                // prompt and the dialog stays open.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShortToast(getActivity(), "请输入症状名");
                } else {
                    if (okListener != null) {
                        okListener.onClick(name);
                    }
                    // Dismissal follows the callback, so the listener runs while the dialog is
                    // still showing.
                    dismiss();
                }
            }
        });

        return view;
    }

    /**
     * No arguments are stored; configure okListener on the returned dialog.
     */
    public static AddCustomHealthTagDialog newInstance() {
        AddCustomHealthTagDialog instance = new AddCustomHealthTagDialog();
        return instance;
    }

    public interface OnOkButtonClickListener {

        void onClick(String name);
    }

}
