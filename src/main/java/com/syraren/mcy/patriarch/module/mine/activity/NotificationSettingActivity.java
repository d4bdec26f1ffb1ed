/*
 * Settings screen for notifications: onCreate inflates its layout and sets the title, and the
 * layout carries all the content.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.os.Bundle;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

public class NotificationSettingActivity extends NavBarActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_notification_setting);
        setTitleText("通知设置");
    }
}
