/*
 * Shows a dialog with the number of buds won, a close icon and a do-tasks link; the link opens
 * BudTaskActivity and also closes the dialog. Callers show the package-visible dialog field
 * themselves.
 */
package com.syraren.mcy.patriarch.module.home.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.mine.activity.BudTaskActivity;

/**
 * 签到中奖弹窗
 */
public class SignWinningDialog implements View.OnClickListener {
    private final TextView winningNameView;
    private final TextView doTasksView;
    Context context;
    final AlertDialog dialog;
    /**
     * Kept so SigninCardsDialog can send the same amount in its score request.
     */
    int winningBuds;
    private ImageView removeView;

    public SignWinningDialog(Context context, int winningBuds) {
        this.context = context;
        this.winningBuds = winningBuds;
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.home_signin_winning_dialog, null);
        winningNameView = (TextView) viewDialog.findViewById(R.id.tvWinningName);
        doTasksView = (TextView) viewDialog.findViewById(R.id.tvDoTasks);
        removeView = (ImageView) viewDialog.findViewById(R.id.imgRemove);

        dialog = new AlertDialog.Builder(context)
                .setView(viewDialog)
                .create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setWindowAnimations(R.style.found_signin_dialog_anim_style);

        // String.valueOf makes the int count display as text; passing the int straight to setText
        // would be taken as a string resource id.
        winningNameView.setText(String.valueOf(winningBuds));
        removeView.setOnClickListener(this);
        doTasksView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The do-tasks case has no break, so after starting the activity it falls through and
            // dismisses the dialog too.
            case R.id.tvDoTasks:
                context.startActivity(new Intent(context, BudTaskActivity.class));
            case R.id.imgRemove:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
