/*
 * Shows a one-field input dialog for a value identified by a type code. The code picks the hint,
 * and the OK button hands the type and the trimmed text to the listener and then dismisses. Cancel
 * only dismisses. Instances come from create, and callers show the public dialog themselves.
 */
package com.syraren.mcy.patriarch.module.mine.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syraren.mcy.patriarch.R;

/**
 * 说明：妈妈分娩年龄、宝宝出生孕周、宝宝出生体重  弹出对话框
 */

public class CommonChildPerinatalDialog implements View.OnClickListener {

    public Context context;

    private EditText contentEdit;  // 内容文本
    private TextView cancelText, okText;
    public AlertDialog dialog;
    public OnCommonOKClickListener listener;

    /**
     * Compared with equals in the constructor, so a null type passed to create throws there.
     */
    private String type = "";
    private String initialValue = "";

    public static CommonChildPerinatalDialog create(Context context, String type, String initialValue) {
        return new CommonChildPerinatalDialog(context, type, initialValue);
    }

    private CommonChildPerinatalDialog(Context context, String type, String initialValue) {
        this.context = context;
        this.type = type;
        this.initialValue = initialValue;
        View view = LayoutInflater.from(context).inflate(R.layout.common_child_perinatal_dialog_layout, null);

        dialog = new AlertDialog.Builder(this.context).setView(view).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        contentEdit = (EditText) view.findViewById(R.id.etContent);
        contentEdit.setText(this.initialValue);
        // Places the cursor after the prefilled text so typing appends to it.
        contentEdit.setSelection(contentEdit.getText().toString().length());
        cancelText = (TextView) view.findViewById(R.id.tvCancel);
        okText = (TextView) view.findViewById(R.id.tvOk);
        cancelText.setOnClickListener(this);
        okText.setOnClickListener(this);

        // Only the codes 10605, 10606 and 10607 get a hint here, for delivery age, gestational
        // weeks and birth weight respectively; any other code keeps the layout's hint.
        if(this.type.equals("10605")){
            contentEdit.setHint("请输入妈妈分娩年龄，如28 岁");
        }else if(this.type.equals("10606")){
            contentEdit.setHint("请输入孩子出生孕周，如40 周");
        }else if(this.type.equals("10607")){
            contentEdit.setHint("请输入孩子出生体重，如3000 克");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dialog.dismiss();
                break;
            case R.id.tvOk: {
                // No validation here, so an empty string can reach the listener.
                String content = contentEdit.getText().toString().trim();
                // With no listener set, OK leaves the dialog open.
                if(listener != null){
                    listener.onOKClick(type,content);
                    dialog.dismiss();
                }
                break;
            }
        }
    }



    public interface OnCommonOKClickListener{
        void onOKClick(String type, String content);
    }
}
