/*
 * Shows a dialog that asks for a tooth count under a caller-supplied tip, with an optional
 * prefilled value. newInstance puts the tip and default into the arguments, onCreate reads them,
 * and onCreateView wires the buttons. OK rejects empty input and counts above 32, and otherwise
 * passes the trimmed text unchanged to okListener before dismissing.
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

/**
 * 添加牙齿记录
 */
public class AddToothDialog extends BaseDialog {

    public OnOkButtonClickListener okListener;

    /**
     * 默认显示的数字
     */
    private String defaultValue;

    private String tips;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The tip string is shown as-is above the input; a missing tip leaves it null.
            tips = arguments.getString("TIPS");
            defaultValue = arguments.getString("KEY_DEFAULT_VALUE");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.dialog_add_tooth, container);

        TextView tv_ok = (TextView) root.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) root.findViewById(R.id.tv_cancel);
        TextView tv_tip = (TextView) root.findViewById(R.id.tv_tip);
        tv_tip.setText(tips);

        final EditText input = (EditText) root.findViewById(R.id.etInput);
        // Prefills only a non-empty default and puts the cursor at its end.
        if (!TextUtils.isEmpty(defaultValue)) {
            input.setText(defaultValue);
            input.setSelection(defaultValue.length());
        }

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddToothDialog.this.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String weightHeight = input.getText().toString().trim();
                if (TextUtils.isEmpty(weightHeight)) {
                    ToastUtils.showShortToast(getActivity(),"请输入数量");
                } else if(Integer.parseInt(weightHeight)>32){
                    ToastUtils.showShortToast(getActivity(),"请输入合理的数量");
                }
                else {
                    if (okListener != null) {
                        // The callback receives the trimmed string, not the parsed number.
                        okListener.onClick(weightHeight);
                    }
                    AddToothDialog.this.dismiss();
                }
            }
        });
        return root;
    }


    /**
     * Arguments are used instead of constructor fields so that onCreate can read the values back.
     */
    public static AddToothDialog newInstance(String tips, String defaultValue) {
        AddToothDialog dialog = new AddToothDialog();

        Bundle args = new Bundle();
        args.putString("TIPS", tips);
        args.putString("KEY_DEFAULT_VALUE", defaultValue);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * 提交记录时的回调
     */
    public interface OnOkButtonClickListener {
        void onClick(String heightWeight);
    }
}
