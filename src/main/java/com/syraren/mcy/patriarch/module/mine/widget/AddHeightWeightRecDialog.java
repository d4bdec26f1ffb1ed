/*
 * Shows a dialog that collects one height or weight value and a date, then hands both as strings
 * to okListener. newInstance stores the type, the default value and the default date in the
 * fragment arguments, and onCreate reads them back before onCreateView builds the views. While the
 * user types, a text watcher trims the input to at most one decimal place and three integer
 * digits. On OK the value is checked against a range that depends on type, and only then is the
 * callback fired and the dialog dismissed. onStart sets the window to three quarters of the screen
 * width.
 */
package com.syraren.mcy.patriarch.module.mine.widget;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.util.PickerUtils;
import com.syraren.mcy.patriarch.module.common.widget.BaseDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 添加身高/体重记录
 */
public class AddHeightWeightRecDialog extends BaseDialog {

    /**
     * Set by the caller after construction. When it is null, OK still validates and dismisses but
     * reports nothing.
     */
    public OnOkButtonClickListener okListener;

    EditText input;

    /**
     * 默认显示的数字
     */
    private String defaultValue;
    /**
     * Seeds both the date label and the picker. After each pick it is replaced by the parsed
     * choice, so reopening the picker starts from the last date chosen.
     */
    private Date defaultDate;
    /**
     * 1:身高，其他:体重
     */
    private int type;

    /**
     * The same pattern formats the label and parses the picker's year-month-day string, so the two
     * stay in step.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // When TYPE is missing, the dialog falls back to 1 and runs in height mode.
            type = arguments.getInt("TYPE", 1);
            defaultValue = arguments.getString("KEY_DEFAULT_VALUE");
            defaultDate = (Date) arguments.getSerializable("KEY_DEFAULT_DATE");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.mine_dialog_add_height_weight_rec, container);

        TextView tv_ok = (TextView) root.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) root.findViewById(R.id.tv_cancel);
        TextView tvHeight = (TextView) root.findViewById(R.id.tvHeight);
        TextView tvUnit = (TextView) root.findViewById(R.id.tvUnit);

        final TextView tvDate = (TextView) root.findViewById(R.id.tvDate);
        LinearLayout llDate = (LinearLayout) root.findViewById(R.id.llDate);

        input = (EditText) root.findViewById(R.id.etHeight);

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps a single decimal place. For "12.34", the length 5 minus 1 minus the dot
                // index 2 gives 2, which is more than 1, so the text is cut to "12.3". Calling
                // setText here fires the watcher again, but the shorter text passes every check,
                // so the recursion stops.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2);
                        input.setText(s);
                        input.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", with the cursor placed after the dot at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    input.setText(s);
                    input.setSelection(2);
                }
                // Values of 1000 or more are cut to their first three characters. For example,
                // "1234" becomes "123".
                if (!TextUtils.isEmpty(s.toString()) && Double.parseDouble(s.toString()) >= 1000) {
                    s = s.subSequence(0, 3);
                    input.setText(s);
                    input.setSelection(s.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        if (type == 1) {//身高
            tvHeight.setText("身高");
            tvUnit.setText("cm");
        } else {
            tvHeight.setText("体重");
            tvUnit.setText("kg");
        }

        if (!TextUtils.isEmpty(defaultValue)) {
            input.setText(defaultValue);
            input.setSelection(defaultValue.length());
        }
        tvDate.setText(dateFormat.format(defaultDate));

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddHeightWeightRecDialog.this.dismiss();
            }
        });
        // The date sent to the callback is the label text, not defaultDate, so it always matches
        // what the user sees.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String weightHeight = input.getText().toString().trim();
                if (TextUtils.isEmpty(weightHeight)) {
                    if (type == 1) {
                        ToastUtils.showShortToast(getActivity(), "请输入身高");
                    } else {
                        ToastUtils.showShortToast(getActivity(), "请输入体重");
                    }
                } else {
                    float number = Float.parseFloat(weightHeight);
                    // Height must be between 65 and 180 and weight between 8 and 100, both ends
                    // included. A height of 60 is refused with the message "(65~180)" and the
                    // dialog stays open.
                    int max = type == 1 ? 180 : 100;
                    int min = type == 1 ? 65:8;
                    if (number < min || number > max) {
                        ToastUtils.showShortToast(getActivity(), "输入的值已超出范围（" + min + "~" + max + "）");
                        return;
                    }
                    if (okListener != null) {
                        okListener.onClick(weightHeight, tvDate.getText().toString());
                    }
                    AddHeightWeightRecDialog.this.dismiss();
                }
            }
        });
        llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickerUtils.showDatePicker(getActivity(), defaultDate, new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        String timeStr = year + "-" + month + "-" + day;
                        try {
                            // If parsing fails, defaultDate keeps its old value, but the label
                            // still shows the picked string.
                            defaultDate = dateFormat.parse(timeStr);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        tvDate.setText(timeStr);
                    }
                });
            }
        });
        return root;
    }


    public static AddHeightWeightRecDialog newInstance(int type, String defaultValue, Date defaultDate) {
        AddHeightWeightRecDialog dialog = new AddHeightWeightRecDialog();

        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        args.putString("KEY_DEFAULT_VALUE", defaultValue);
        args.putSerializable("KEY_DEFAULT_DATE", defaultDate);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (getDialog() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // On a screen 1080 px wide the dialog gets 810 px, and its height wraps the content.
            getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final void show(FragmentManager fm) {
        // Shows the dialog under an empty fragment tag.
        super.show(fm, "");
    }

    /**
     * 提交记录时的回调
     */
    public interface OnOkButtonClickListener {
        void onClick(String heightWeight, String date);
    }
}
