/*
 * A compound row view that inflates its own layout into itself, binds four text views through
 * ButterKnife, and shows one morning-check record's direction, date and time, symptom and
 * temperature. Callers hand it a record through setMorningCheckRecord after construction.
 */
package com.syraren.mcy.patriarch.module.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.check.MorningCheckRecord;

public class MorningCheckItem extends LinearLayout {

    @BindView(R.id.txtDate)
    public TextView txtDate;
    @BindView(R.id.txtTemperature)
    public TextView txtTemperature;
    @BindView(R.id.txtMorningCheck)
    public TextView txtMorningCheck;
    @BindView(R.id.txtAttendance)
    public TextView txtAttendance;
    /**
     * Kept only so getMorningCheckRecord can return the last record shown; it stays null until
     * setMorningCheckRecord runs.
     */
    private MorningCheckRecord record;

    public MorningCheckRecord getMorningCheckRecord() {
        return record;
    }

    /**
     * Expects a non-null record, since each getter is called on it directly; the text views are
     * already bound here because every constructor runs initView.
     */
    public void setMorningCheckRecord(MorningCheckRecord morningCheckRecord) {
        this.record = morningCheckRecord;
        txtAttendance.setText(morningCheckRecord.getMcDirection());
        txtDate.setText(morningCheckRecord.getMcDateTime());
        txtMorningCheck.setText(morningCheckRecord.getMcSymptom());
        txtTemperature.setText(morningCheckRecord.getMcTemperature());
    }

    public MorningCheckItem(Context context) {
        super(context);
        initView();
    }

    public MorningCheckItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MorningCheckItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.home_morning_check_item, this);
        ButterKnife.bind(this);
    }
}
