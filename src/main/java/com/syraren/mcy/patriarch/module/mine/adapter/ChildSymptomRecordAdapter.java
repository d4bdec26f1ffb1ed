/*
 * Binds a symptom record row. It shows the record date, then one text that combines the current
 * condition names in the default color followed by the removed names in gray.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.ChildDiseaseRecord;
import com.syraren.mcy.patriarch.business.model.children.CommonChildHealthCondition;

import java.util.List;

/**
 * 儿童症状记录adapter
 */
public class ChildSymptomRecordAdapter extends
        BaseQuickAdapter<ChildDiseaseRecord, BaseViewHolder> {

    public ChildSymptomRecordAdapter() {
        super(R.layout.child_disease_symptom_record_item_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildDiseaseRecord item) {
        helper.setText(R.id.tvRecordData, item.getOperDate());
        TextView textView = helper.getView(R.id.tvDis);
        List<CommonChildHealthCondition>  delExplains = item.getDelExplains();
        List<CommonChildHealthCondition>  explains = item.getExplains();

        // Names are joined with "、" and no separator after the last, so A, B, C become "A、B、C"; an
        // empty list leaves an empty string.
        StringBuffer de = new StringBuffer();
        if(delExplains.size()>0){
            for(int i=0;i<delExplains.size();i++){
                de.append(delExplains.get(i).getName());
                if(i<delExplains.size()-1){
                    de.append("、");
                }
            }
        }

        StringBuffer ex = new StringBuffer();
        if(explains.size()>0){
            for( int i=0;i<explains.size();i++){
                ex.append(explains.get(i).getName());
                if(i<explains.size()-1){
                    ex.append("、");
                }

            }
        }


        // Only the removed names are wrapped in a span, so only they take the gray color.
        SpannableString ss = new SpannableString(de.toString());

        int deColor = mContext.getResources().getColor(R.color.text_tab_gray);

        // The span covers the whole removed-names string, from 0 to its length;
        // EXCLUSIVE_EXCLUSIVE keeps it from growing over text inserted at either end.
        ss.setSpan(new ForegroundColorSpan(deColor), 0, de.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色

        // concat keeps the span, giving current names then removed names with nothing between
        // them: "A、B" and "C" display as "A、BC" with C in gray.
        textView.setText(TextUtils.concat(ex.toString(), ss));

    }
}
