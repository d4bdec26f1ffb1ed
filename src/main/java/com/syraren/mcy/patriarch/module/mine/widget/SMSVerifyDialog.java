/*
 * Shows an SMS verification dialog with the deduction text and a masked phone number. The send
 * button hands the Button itself to the listener and leaves the dialog open. Confirm rejects an
 * empty code with a toast; otherwise it passes the code to the listener and dismisses. Cancel
 * dismisses only when the static dismissable flag is set. Instances come from create, and callers
 * show the public dialog.
 */
package com.syraren.mcy.patriarch.module.mine.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.util.Utils;

/**
 * 说明：短信验证框
 */

public class SMSVerifyDialog implements View.OnClickListener {
    Activity activity;
        private final TextView deductText, phoneText;//扣除资产的文字，需要发送验证码的手机号码
        private final Button sendButton;//发送按钮
        private final EditText codeInput;//验证码输入
        private final Button cancelButton, determineButton;//Dialog 取消 与 确认 按钮

        /**
         * Static, so the value is shared by every instance rather than kept per dialog.
         */
        private static boolean dismissable = false;//dialog是否能取消
        public final AlertDialog dialog;


        /**
         * Sets the shared flag to true after construction, so cancel dismisses for dialogs built
         * here.
         */
        public static SMSVerifyDialog create(Activity activity, String pt, String dt) {
            SMSVerifyDialog dlg= new SMSVerifyDialog(activity,pt,dt);
            dismissable = true;
            return dlg;
        }

        private SMSVerifyDialog(Activity activity, String pt, String dt) {
            this.activity =activity;
            View view = LayoutInflater.from(activity).inflate(R.layout.mine_bud_sms_verify_layout, null);
            deductText = (TextView)view.findViewById(R.id.tvDeduct);
            phoneText = (TextView)view.findViewById(R.id.tvPhone);
            sendButton = (Button)view.findViewById(R.id.btnSend);
            codeInput = (EditText)view.findViewById(R.id.etCode);
            cancelButton = (Button)view.findViewById(R.id.btnCancel);
            determineButton = (Button)view.findViewById(R.id.btnDetermine);

            deductText.setText(dt);
            // Masks only numbers longer than 6 characters, replacing positions 3 to 6; e.g.
            // "13812345678" becomes "138****5678". Shorter or empty numbers leave the layout's
            // text, and a null number throws.
            if (!(pt.isEmpty() || pt.length() <= 6)) {
                StringBuilder phone_str = new StringBuilder();
                for (int i = 0; i < pt.length(); i++) {
                    char tmp = pt.charAt(i);
                    if (i < 3 || i > 6) phone_str.append(tmp);
                    else phone_str.append("*");
                }
                phoneText.setText(phone_str.toString());
            }

            sendButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            determineButton.setOnClickListener(this);

            dialog=new AlertDialog.Builder(activity).setView(view).create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.btnSend://发送验证码
                    // Only forwards the button; the dialog stays open so a code can then be
                    // entered.
                    if(listener != null)
                        listener.onSendClick(sendButton);
                    break;
                case R.id.btnCancel://取消
                    if (dismissable){
                        dialog.dismiss();
                    }
                    break;
                case R.id.btnDetermine://确认
                    String code = codeInput.getText().toString().trim();
                    // Because of the trim, a code made only of spaces counts as empty and is
                    // rejected before the listener is called.
                    if (Utils.normalizeString(code).length() == 0) {
                        ToastUtils.showShortToast(activity, "验证码不能为空哦!");
                        return;
                    }

                    // With no listener set, a valid code leaves the dialog open.
                    if(listener != null){
                        listener.onClick(code);
                        dialog.dismiss();
                    }

                    break;
                default:
                    break;
            }
        }

        public OnDetermineButtonClickListener listener;

        public interface OnDetermineButtonClickListener {
            void onSendClick(Button senBtn);
            void onClick(String code);
        }

}
