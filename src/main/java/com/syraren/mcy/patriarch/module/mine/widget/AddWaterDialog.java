/*
 * Shows a dialog for entering an amount of water and hands the trimmed text to okListener when OK
 * is pressed. Empty input shows a toast and keeps the dialog open. Any other text is passed on
 * without a numeric check, and the dialog then dismisses. It reads no arguments, so newInstance
 * only constructs it.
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

public class AddWaterDialog extends BaseDialog {

    /**
     * Set by the caller after newInstance. When it is null, a non-empty OK just dismisses.
     */
    public OnOkButtonClickListener okListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.dialog_add_water, container);

        TextView tv_ok = (TextView) root.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) root.findViewById(R.id.tv_cancel);
        final EditText input = (EditText) root.findViewById(R.id.etInput);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddWaterDialog.this.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leading and trailing spaces are trimmed, so input made only of spaces counts as
                // empty.
                String weightHeight = input.getText().toString().trim();
                if (TextUtils.isEmpty(weightHeight)) {
                    ToastUtils.showShortToast(getActivity(), "请输入饮用的水量");
                } else {
                    if (okListener != null) {
                        okListener.onClick(weightHeight);
                    }
                    AddWaterDialog.this.dismiss();
                }
            }
        });
        return root;
    }


    public static AddWaterDialog newInstance() {
        return new AddWaterDialog();
    }

    /**
     * 提交记录时的回调
     */
    public interface OnOkButtonClickListener {
        void onClick(String num);
    }
}
