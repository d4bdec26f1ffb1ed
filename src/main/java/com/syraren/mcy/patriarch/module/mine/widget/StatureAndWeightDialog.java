/*
 * Builds a dialog that asks for a weight in kg or a height in cm, picking the title, hint and unit
 * text from the option string passed in. Instances come only from create, which runs the private
 * constructor and then turns on the shared static dismiss flag, so either button closes the
 * dialog. show then displays it and returns the same object so calls can be chained.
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

import com.syraren.mcy.patriarch.R;

/**
 * 输入体重或者身高的弹框
 */
@Deprecated
public class StatureAndWeightDialog {
    private AlertDialog dialog;
    private EditText inputField;
    private TextView titleView,unitView,dateView;

    private Button cancelButton,determineButton;
    /**
     * Static, so one flag is shared by every instance. The click handlers read it at click time,
     * which is why create can set it after the constructor has attached them.
     */
    private static boolean dismissEnabled = false;
    public OnDetermineButtonClickListener determineListener;

    private StatureAndWeightDialog(Activity activity,String option) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.mine_stature_and_weight_dialog, null);
        titleView= dialogView.findViewById(R.id.tvCommonDialog);
        inputField = dialogView.findViewById(R.id.etStatureWeight);
        unitView = dialogView.findViewById(R.id.tvUnit);
        dateView = dialogView.findViewById(R.id.tvRecordDate);
        cancelButton = dialogView.findViewById(R.id.btnCancel);
        determineButton = dialogView.findViewById(R.id.btnDetermine);
        // Only the exact, case-sensitive string "weight" picks the kg labels; any other value gets
        // the height labels, and a null option throws NullPointerException here.
        if(option.equals("weight")) {
            titleView.setText("体重:");
            inputField.setHint("输入体重");
            unitView.setText("kg");
        }else{
            titleView.setText("身高:");
            inputField.setHint("输入身高");
            unitView.setText("cm");
        }
        dialog = new AlertDialog.Builder(activity)
                .setView(dialogView)
                .create();
        // Makes the window background transparent so that only the inflated layout's own
        // background shows around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (dismissEnabled) {
                    dialog.dismiss();
                }
            }
        });

        determineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (dismissEnabled) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * The flag is set after construction, but because it is static it applies to every instance,
     * including ones made earlier.
     */
    public static StatureAndWeightDialog create(Activity activity, String option) {
        StatureAndWeightDialog dialog = new StatureAndWeightDialog(activity, option);
        dismissEnabled = true;
        return dialog;
    }

    /**
     * Returns this so that create(...).show() can be written as a single expression.
     */
    public final StatureAndWeightDialog show() {
        dialog.show();
        return this;
    }


    public interface OnDetermineButtonClickListener {
            public void onClick(String string);
    }

}
