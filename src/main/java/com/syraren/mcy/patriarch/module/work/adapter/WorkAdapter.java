/*
 * Binds one row per day of homework: each row shows the day's date and hosts a nested vertical
 * list of that day's entries, rendered by WorkSubclassAdapter.
 */
package com.syraren.mcy.patriarch.module.work.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.WorkParentList;

/**
 * Description: 作业
 */
public class WorkAdapter extends BaseQuickAdapter<WorkParentList, BaseViewHolder> {

    public WorkAdapter() {
        // Starts with no data; the day groups are supplied later through the base adapter.
        super(R.layout.work_item_parent_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WorkParentList workParentList) {
        baseViewHolder.setText(R.id.tvWorkDate, workParentList.getDate());

        RecyclerView workRecyclerView=baseViewHolder.getView(R.id.workRecyclerView);
        // A new layout manager and child adapter are built on every bind, so a recycled row never
        // shows the previous day's entries.
        workRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        WorkSubclassAdapter workSubclassAdapter =new WorkSubclassAdapter(workParentList.getHomeWorkList());
        workRecyclerView.setAdapter(workSubclassAdapter);

    }
}
