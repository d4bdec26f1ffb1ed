/*
 * Builds a dialog for one task taken from rankTask's task list at taskPosition. It fills in the
 * name, reward, description and progress text, and chooses whether the complete button is visible
 * from the rank type and the task's state. The complete button calls the listener and then
 * dismisses; the close icon only dismisses. The dialog is created but not shown here, so callers
 * get it from create, set the listener and call show on the public dialog.
 */
package com.syraren.mcy.patriarch.module.mine.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.user.RankTask;
import com.syraren.mcy.patriarch.business.model.user.Task;

/**
 * 说明：嫩芽任务完成 对话框
 */

public class BudTaskCompleteDialog implements View.OnClickListener {
    private Context context;
    private TextView taskNameText;//任务名称
    private TextView rewardBudText;//任务完成后，奖励的春芽数
    private TextView taskContentText;//任务详情
    private TextView stateCountText;//任务完成的状态/数量 eg.0/1
    private Button accomplishButton;//完成任务按钮
    private TextView stateText; // 任务状态
    private ImageView deleteImage;  //删除叉叉
    /**
     * Public so the caller can show it; neither create nor the constructor calls show.
     */
    public AlertDialog dialog;

    private RankTask rankTask;
    private int taskPosition;

    public OnCompleteButtonClickListener listener;

    /**
     * The only way to build an instance, since the constructor is private.
     */
    public static BudTaskCompleteDialog create(Context context, RankTask rankTask, int taskPosition) {
        return new BudTaskCompleteDialog(context,rankTask, taskPosition);
    }

    private BudTaskCompleteDialog(Context context, RankTask rankTask, int taskPosition) {
        this.context = context;
        this.rankTask = rankTask;
        this.taskPosition = taskPosition;

        View view = LayoutInflater.from(context).inflate(R.layout.mine_bud_task_complete_dialog, null);

        taskNameText = (TextView) view.findViewById(R.id.tvTaskName);
        rewardBudText = (TextView) view.findViewById(R.id.tvRewardBud);
        taskContentText = (TextView) view.findViewById(R.id.tvTaskContent);
        stateCountText = (TextView) view.findViewById(R.id.tvStateCount);
        accomplishButton = (Button) view.findViewById(R.id.btnTaskAccomplish);
        stateText = (TextView) view.findViewById(R.id.tvState);
        deleteImage = (ImageView) view.findViewById(R.id.imgDelete);

        dialog = new AlertDialog.Builder(this.context).setView(view).create();
        // Replaces the window's default background with a transparent one so only the inflated
        // layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //设置监听点
        accomplishButton.setOnClickListener(this);
        deleteImage.setOnClickListener(this);

        // taskPosition must be a valid index into the task list, or get throws
        // IndexOutOfBoundsException.
        Task task = this.rankTask.getTaskList().get(this.taskPosition);

        //设置任务名称
        taskNameText.setText(task.getName());
        //设置春芽数量
        rewardBudText.setText("+" + task.getAddBuds());
        //设置任务内容
        taskContentText.setText(task.getDescrip());
        //设置任务状态
        if(this.rankTask.getRankType() == 1) {   //每日嫩芽
            // Rank type 1 counts as one step: a finished value of 1 shows "1/1" and hides the
            // button, and any other value shows "0/1" with the button.
            if (task.getFinished() == 1) { //已完成状态 1
                stateCountText.setText("1/1");
                accomplishButton.setVisibility(View.GONE);
            } else {  //未完成状态 0
                accomplishButton.setVisibility(View.VISIBLE);
                stateCountText.setText("0/1");
            }
        }else if(this.rankTask.getRankType() == 2) { //新手嫩芽
            // For rank type 2, the button is hidden only when done equals total; e.g. done 2 and
            // total 3 shows "2/3" with the button.
            if (task.getDone() == task.getTotal()) {
                accomplishButton.setVisibility(View.GONE);
                stateCountText.setText(task.getDone() + "/" + task.getTotal());
            }else{
                accomplishButton.setVisibility(View.VISIBLE);
                stateCountText.setText(task.getDone() + "/" + task.getTotal());
            }
        }else if(this.rankTask.getRankType() == 3) { //成长嫩芽
            //添加宝宝信息单独处理
            if(task.getType() == 50){ //添加宝宝 状态为一直可做
                // For rank type 3, only task type 50 changes the layout, hiding the state label
                // and count; other type-3 tasks and other rank types keep the layout's default
                // visibility.
                stateText.setVisibility(View.GONE);
                stateCountText.setVisibility(View.INVISIBLE);
            }

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The callback runs before the dismiss, so it still sees the dialog as showing.
            case R.id.btnTaskAccomplish:
                if(listener != null)
                    listener.onClick();
                dialog.dismiss();
                break;
            case R.id.imgDelete:
                dialog.dismiss();
                break;
        }
    }

    public interface OnCompleteButtonClickListener {
        void onClick();
    }
}
