/*
 * Binds each Task row with its name, the bud reward after " +", and a progress text and icon
 * chosen by the type given at construction.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.user.Task;

import java.util.List;

/**
 * 功能描述：buds任务 适配器
 */
public class TaskAdapter extends BaseQuickAdapter<Task, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime. Value 1, value 2 and any other value select three forms of
     * progress text and icon in convert.
     */
    int type;

    @Override
    protected void convert(BaseViewHolder helper, Task item) {
        ImageView imgBudTaskIcon = helper.getView(R.id.imgBudTaskIcon);
        helper.setText(R.id.tvTaskName, item.getName())
                .setText(R.id.tvTaskCount," +"+item.getAddBuds());
        TextView tvCount = helper.getView(R.id.tvStatePersonalData);
        // Type 1 shows 1/1 or 0/1 from the finished flag, type 2 shows done/total, and other types
        // hide the counter. Nothing sets it visible again, which holds only because type never
        // changes within one adapter.
        if(type==1){
            if(item.getFinished()==1){
                tvCount.setText("1/1");
            }else{
                tvCount.setText("0/1");
            }

            imgBudTaskIcon.setImageResource(R.drawable.mine_bud_task_knowledge_icon);
        }else if(type==2){
            tvCount.setText(item.getDone()+"/"+item.getTotal());
            imgBudTaskIcon.setImageResource(R.drawable.mine_bud_task_clock_icon);
        }else{
            tvCount.setVisibility(View.GONE);
            imgBudTaskIcon.setImageResource(R.drawable.mine_bud_task_email_icon);
        }
    }

    public TaskAdapter(List<Task> data,int type) {
        super(R.layout.mine_item_bud_task, data);
        this.type=type;
    }
}
