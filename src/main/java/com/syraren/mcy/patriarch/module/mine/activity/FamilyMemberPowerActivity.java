/*
 * Lets the user pick one of two roles for a family member and hands the choice back to the caller.
 * start opens the page for a result with request code 110 and the current role in the "POWER"
 * extra, and onCreate reads it and checks the matching box. Tapping either row stores the new
 * role, rechecks the boxes, returns the role as "select_power" with RESULT_OK and closes the page.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

/**
 * 权限
 */
public class FamilyMemberPowerActivity extends NavBarActivity {


    /**
     * Entries 1 and 2 line up with the role values 1 and 2 used below; entry 0 holds the same text
     * as entry 1.
     */
    public static final String[] powerNames = new String[]{"管理员", "管理员", "记录"};

    /***
     * 角色 1.管理员 2.记录
     */
    private int power;
    /**
     * Checked only when power is 2.
     */
    @BindView(R.id.ivPowerRecord)
    CheckBox ivPowerRecord;
    /**
     * Checked only when power is 1.
     */
    @BindView(R.id.ivPowerManage)
    CheckBox ivPowerManage;

    /***
     * 启动页面
     * @param activity 上下文
     * @param power 角色 1.管理员 2.记录
     */
    public static void start(Activity activity, int power) {
        Intent intent = new Intent(activity, FamilyMemberPowerActivity.class);
        intent.putExtra("POWER", power);
        // The caller must match request code 110 in its onActivityResult and read the chosen role
        // from the "select_power" extra of the returned intent.
        activity.startActivityForResult(intent, 110);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_member_power);
        ButterKnife.bind(this);
        setTitleText("权限");
        // A missing extra falls back to 1, so the manage box starts checked.
        this.power = getIntent().getIntExtra("POWER", 1);
        refreshPowerChecks();
    }

    @OnClick({R.id.rlPowerRecord, R.id.rlPowerManage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlPowerRecord:
                power = 2;
                getRecommendTime();
                break;
            case R.id.rlPowerManage:
                power = 1;
                getRecommendTime();
                break;
            default:
                break;
        }
    }

    /**
     * Runs right after a row sets power, so the box shown and the value returned agree before
     * finish closes the page.
     */
    private void getRecommendTime() {
        refreshPowerChecks();
        Intent intent = new Intent();
        intent.putExtra("select_power", power);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Clears both boxes before checking one, so at most one is checked; a power other than 1 or 2
     * leaves both unchecked.
     */
    private void refreshPowerChecks() {
        ivPowerRecord.setChecked(false);
        ivPowerManage.setChecked(false);
        switch (power) {
            case 1:
                ivPowerManage.setChecked(true);
                break;
            case 2:
                ivPowerRecord.setChecked(true);
                break;
            default:
                break;
        }
    }
}
