/*
 * Settings screen that shows the app version and sends each row tap to a screen or an action
 * through one onViewClicked switch on the view id. Most rows open an activity. Check update asks
 * UpgradeService.UpgradeBinder to look for a new version, and logout first asks for confirmation
 * in a CommonDialog.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.DeviceInfo;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.service.UpgradeService;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.CommonDialog;

/**
 * 设置
 */

public class SettingActivity extends NavBarActivity {

    @BindView(R.id.tvVersionName) TextView tvVersionName;

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.mine_activity_setting);
        ButterKnife.bind(this);
        setTitleText("设置");
        // The version name gets a "v" prefix, so version name 2.3.1 shows as v2.3.1.
        tvVersionName.setText("v" + DeviceInfo.getAppVersionName(this));

    }

    /**
     * Every id listed here reaches this one handler, so a new row needs its id added here and a
     * matching case below.
     */
    @OnClick({R.id.rlyChangePwd, R.id.rlyIllustration, R.id.rlyAboutUs, R.id.rlyAdvise, R.id.rlyCheckUpdate,R.id.rlyNotificationSetting, R.id.btnLogout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyChangePwd:
                startActivity(new Intent(this, ChangePwdActivity.class));
                break;
            case R.id.rlyAboutUs:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.rlyAdvise:
                startActivity(new Intent(this, AdviseActivity.class));
                break;
            case R.id.rlyCheckUpdate:
                // A new binder is created on each tap, built on the application context.
                UpgradeService.UpgradeBinder upgrade = new UpgradeService.UpgradeBinder(this.getApplicationContext());
                upgrade.checkUpgrade(this);
                break;
            case R.id.btnLogout:
                CommonDialog dialog = CommonDialog.newInstance("确定要退出登录吗？");
                dialog.okClickListener = new CommonDialog.OnOkButtonClickListener() {
                    @Override
                    public void onClick() {
                        // The logout request is posted and local logout runs at once without
                        // waiting for the reply, so the user is logged out locally even if the
                        // request fails.
                        SWTRequest request = newRequest("/parent/UserLoginOut");
                        request.addParam("userType", "1");
                        request.send("post");
                        MCYApplication.getInstance().logout();
                    }
                };
                dialog.show(getSupportFragmentManager());
                break;
            case R.id.rlyNotificationSetting:
                startActivity(new Intent(this, NotificationSettingActivity.class));
                break;
        }
    }


}
