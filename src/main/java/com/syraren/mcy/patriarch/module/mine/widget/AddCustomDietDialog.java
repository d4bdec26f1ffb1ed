/*
 * Dialog fragment that collects a custom ingredient's name and weight as text and hands both to
 * okListener. Both fields are trimmed and must be non-empty. The name is checked first, so when
 * both are blank only the name prompt shows. Cancel dismisses without notifying.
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

public class AddCustomDietDialog extends BaseDialog {

    /**
     * Set by the caller after newInstance. When it is null, OK with valid input still dismisses.
     */
    public OnOkButtonClickListener okListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.add_custom_diet_dialog_layout, container);
        final EditText etDietName = (EditText) view.findViewById(R.id.etDietName);
        final EditText etDietWeight = (EditText) view.findViewById(R.id.etDietWeight);
        TextView tvCustomCancel = (TextView) view.findViewById(R.id.tvCustomCancel);
        TextView tvCustomOk = (TextView) view.findViewById(R.id.tvCustomOk);

        tvCustomCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvCustomOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etDietName.getText().toString().trim();
                // The weight is passed on as trimmed text and never parsed, so any non-blank entry
                // is accepted here.
                String weight = etDietWeight.getText().toString().trim();

                // The check runs on trimmed text, so input made only of spaces counts as empty and
                // keeps the dialog open.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShortToast(getActivity(), "请输入食材名称");
                } else if (TextUtils.isEmpty(weight)) {
                    ToastUtils.showShortToast(getActivity(), "请输入食材重量");
                } else {
                    if (okListener != null) {
                        okListener.onClick(name, weight);
                    }
                    dismiss();
                }
            }
        });

        return view;
    }

    /**
     * Takes no arguments; assign the listener on the returned instance before showing it.
     */
    public static AddCustomDietDialog newInstance() {
        AddCustomDietDialog instance = new AddCustomDietDialog();
        return instance;
    }

    public interface OnOkButtonClickListener {

        void onClick(String name, String weight);
    }

}
