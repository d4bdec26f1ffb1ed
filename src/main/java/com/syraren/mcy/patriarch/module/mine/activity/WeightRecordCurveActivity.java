/*
 * Shows a weight screen. start() launches it. onCreate inflates the layout, binds the annotated
 * views through ButterKnife and then calls init(). init() fills the title, unit, status and range
 * texts with fixed strings and wires the title bar's right icon. Binding has to run before init(),
 * because init() writes to the bound fields.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;

/**
 * 体重记录曲线
 */
public class WeightRecordCurveActivity extends NavBarActivity {

    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.tvNameAndState)
    TextView tvNameAndState;
    @BindView(R.id.tvStateScope)
    TextView tvStateScope;
    @BindView(R.id.tvNewestData)
    TextView tvNewestData;
    @BindView(R.id.flCurve)
    FrameLayout flCurve;

    /**
     * Launches this screen with an Intent that carries no extras, so what it shows comes only from
     * the fixed texts set in init().
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, WeightRecordCurveActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_stature_record_curve);
        // Must follow setContentView, since the views are looked up in the inflated layout, and
        // must precede init(), which dereferences tvUnit, tvNameAndState and tvStateScope.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setTitleText("体重");
        tvUnit.setText("kg");
        tvNameAndState.setText("小明体重正常");
        tvStateScope.setText("正常范围20~40kg");

        titleBar.setRightIcon(R.drawable.mine_explain_icon_img);
        // Tapping the right icon calls finish(), which closes this screen and returns to the
        // previous one.
        titleBar.rightIconClickListener = new CommonTitleBar.OnRightIconClickListener() {
            @Override
            public void onRightIconClick() {
                finish();
            }
        };
    }
}
