/*
 * Renders task groups (RankTask) as rows, each holding a nested vertical list of its tasks. Every
 * bind sets the group name, installs a new TaskAdapter over the group's task list, and registers
 * an item-click listener. That listener opens a BudTaskCompleteDialog for the tapped task. The
 * dialog's button then starts a screen chosen from the group's rank type and the task's type code.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.user.RankTask;
import com.syraren.mcy.patriarch.module.mine.activity.ChildrenDataActivity;
import com.syraren.mcy.patriarch.module.mine.activity.DietRecordsActivity;
import com.syraren.mcy.patriarch.module.mine.activity.HealthEvaluationActivity;
import com.syraren.mcy.patriarch.module.mine.activity.HealthTagActivity;
import com.syraren.mcy.patriarch.module.mine.activity.My2dCodeActivity;
import com.syraren.mcy.patriarch.module.mine.activity.PersonalDataActivity;
import com.syraren.mcy.patriarch.module.mine.widget.BudTaskCompleteDialog;

import java.util.List;

public class BudTaskAdapter extends BaseQuickAdapter<RankTask, BaseViewHolder> {

    public BudTaskAdapter(List<RankTask> data) {
        super(R.layout.mine_item_task_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RankTask item) {
        int type = item.getRankType();

        RecyclerView rv = helper.getView(R.id.recyclerView);
        // 设置布局管理器
        if (rv.getLayoutManager() == null) {
            // Reused row views already carry a layout manager, so one is created only the first
            // time a row view is bound.
            rv.setLayoutManager(new LinearLayoutManager(mContext));
        }

        // The nested adapter is created each time a row view is bound, so it always holds the
        // item currently shown in that row.
        TaskAdapter adapter = (TaskAdapter) rv.getAdapter();
        // All three branches set the same text; the rank type matters only to the nested adapter
        // and to the click routing below.
        if (type == 1) {
            helper.setText(R.id.tvTaskType, item.getName());
        } else if (type == 2) {
            helper.setText(R.id.tvTaskType, item.getName());
        } else {
            helper.setText(R.id.tvTaskType, item.getName());
        }
        {
            // The value read from getAdapter() above is overwritten here, and type is handed to
            // TaskAdapter so it can render tasks by rank type.
            adapter = new TaskAdapter(item.getTaskList(), type);
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override public void onItemClick(BaseQuickAdapter quickAdapter, View view, final int position) {
                    // The dialog gets the whole group plus the tapped position, and that same
                    // position indexes item.getTaskList() when the button is pressed.
                    BudTaskCompleteDialog dialog = BudTaskCompleteDialog.create(mContext, item, position);
                    dialog.listener = new BudTaskCompleteDialog.OnCompleteButtonClickListener() {
                        @Override public void onClick() {
                            // The tapped task's type code, not the group's, selects the target
                            // screen.
                            int taskId=item.getTaskList().get(position).getType();

                            // Rank type 1 maps code 20 to personal data and 21 to the current
                            // child's data. Rank type 2 maps 23, 24 and 25 to diet records, growth
                            // evaluation and health tags. Any other rank type opens the QR code
                            // screen only for code 50, and unmatched codes open nothing.
                            if(item.getRankType()==1){
                                if(taskId==20){
                                    //个人资料
                                    mContext.startActivity(new Intent(mContext, PersonalDataActivity.class));
                                }else if (taskId==21){
                                    //孩子资料
                                    ChildrenDataActivity.start(mContext,MCYApplication.getInstance().getCurrentChildId());
                                }

                            }else if (item.getRankType()==2){
                                // 类型22无跳转
                                if(taskId!=22){
                                    // For example, rank type 2 with code 24 opens
                                    // HealthEvaluationActivity, while code 22 skips every branch.
                                    if (taskId==23){
                                        //饮食摄入
                                        mContext.startActivity(new Intent(mContext, DietRecordsActivity.class));
                                    }else if(taskId==24){
                                        // 生长评估
                                        mContext.startActivity(new Intent(mContext, HealthEvaluationActivity.class));
                                    }else if(taskId==25){
                                        // 体质 初筛测试
                                        mContext.startActivity(new Intent(mContext, HealthTagActivity.class));

                                    }
                                }
                            }else if(taskId==50){
                                mContext.startActivity(new Intent(mContext, My2dCodeActivity.class));
                            }
                        }
                    };
                    // The listener is assigned before show(), so the button is already wired when
                    // the dialog appears.
                    dialog.dialog.show();
                }
            });
        }
    }
}
