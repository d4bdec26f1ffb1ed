/*
 * Renders one homework entry inside a day's list: a badge holding the first character of the
 * subject name, with a background picked by teacher type, then the teacher, time and content, and
 * a divider on every row but the last.
 */
package com.syraren.mcy.patriarch.module.work.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.WorkSubclassList;

import java.util.List;

/**
 * Description: 作业子类
 */
public class WorkSubclassAdapter extends BaseQuickAdapter<WorkSubclassList, BaseViewHolder> {

    public WorkSubclassAdapter(List list) {
        super(R.layout.work_item_subclass_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WorkSubclassList workSubclassList) {
        TextView txtSubjectIc = baseViewHolder.getView(R.id.tvSubjectIc);

        String subjectName=workSubclassList.getSubjectName();
        // Keeps only the first character for the badge; the name must be non-empty, since
        // substring(0,1) throws on an empty string.
        subjectName=subjectName.substring(0,1);
        //定义背景
        if (workSubclassList.getTeacherType() == 2) {
            txtSubjectIc.setText(subjectName);
            txtSubjectIc.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.work_ic_chinese));
        } else if (workSubclassList.getTeacherType() == 3) {
            txtSubjectIc.setText(subjectName);
            txtSubjectIc.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.work_ic_mathematics));
        } else if (workSubclassList.getTeacherType() == 4) {
            txtSubjectIc.setText(subjectName);
            txtSubjectIc.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.work_ic_english));
        } else {
            txtSubjectIc.setText(subjectName);
            txtSubjectIc.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.work_ic_all));
        }

        baseViewHolder.setText(R.id.tvTeacherName, workSubclassList.getTeacherName())
                .setText(R.id.tvWorkDate, workSubclassList.getTime())
                .setText(R.id.tvWorkContent, workSubclassList.getContent());

        //每天最后一行云掉，显示下条日期
        if(baseViewHolder.getAdapterPosition()==mData.size()-1){
            baseViewHolder.getView(R.id.workLine).setVisibility(View.GONE);
        }else {
            baseViewHolder.getView(R.id.workLine).setVisibility(View.VISIBLE);
        }
    }
}
