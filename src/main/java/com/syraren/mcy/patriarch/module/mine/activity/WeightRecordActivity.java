/*
 * Shows the weight record screen by reusing the stature record layout, with a weight-specific hint
 * and button text. The title bar's right icon opens the weight curve screen. Tapping the record
 * button opens a weight entry dialog created with the "weight" mode. The list gets a vertical
 * layout manager.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.mine.widget.StatureAndWeightDialog;

/**
 * 体重
 */
public class WeightRecordActivity extends NavBarActivity implements View.OnClickListener {

    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvRecordHeight)
    TextView tvRecordHeight;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with the stature screen, so the weight-specific texts are set here,
        // after binding.
        setContentView(R.layout.mine_activity_stature_record);
        ButterKnife.bind(this);
        setTitleText("体重");
        tvHint.setText("关注孩子的生长速率，建议每个月定时给孩子量体重并记录哦");
        tvRecordHeight.setText("记录体重");

        titleBar.setRightIcon(R.drawable.mine_explain_icon_img);
        // The lambda captures the activity, so the curve screen is started from this screen's
        // context.
        titleBar.rightIconClickListener = () -> {
            WeightRecordCurveActivity.start(this);
        };
        // The activity itself is the listener, so onClick serves only this button; any other view
        // given this listener would also open the dialog.
        tvRecordHeight.setOnClickListener(this);

        // Vertical and not reversed, so the list fills from the top.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

    }

    @Override
    public void onClick(View view) {
//        记录体重
        StatureAndWeightDialog statureAndWeightDialog = StatureAndWeightDialog.create(this, "weight");
        statureAndWeightDialog.determineListener = new StatureAndWeightDialog.OnDetermineButtonClickListener() {
            @Override
            public void onClick(String s) {
            }
        };
        statureAndWeightDialog.show();
    }
}
