/*
 * Fills each morning check row with a record's date, direction, symptom and temperature, using the
 * record's getters directly with no formatting.
 */
package com.syraren.mcy.patriarch.module.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.check.MorningCheckRecord;

public class MorningCheckAdapter extends BaseQuickAdapter {

    public MorningCheckAdapter() {
        super(R.layout.home_morning_check_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        MorningCheckRecord record = (MorningCheckRecord) item;

        TextView txtDate = (TextView) helper.getView(R.id.txtDate);
        // The direction value goes into the view with id txtAttendance and the symptom into
        // txtMorningCheck; the local names differ from the ids.
        TextView txtDirection = (TextView) helper.getView(R.id.txtAttendance);
        TextView txtSymptom = (TextView) helper.getView(R.id.txtMorningCheck);
        TextView txtTemperature = (TextView) helper.getView(R.id.txtTemperature);

        txtDate.setText(record.getMcDateTime());
        txtDirection.setText(record.getMcDirection());
        txtSymptom.setText(record.getMcSymptom());
        txtTemperature.setText(record.getMcTemperature());
    }
}
