/*
 * A screen built on BaseActivity's hooks: it supplies the layout id and makes the title bar's back
 * button act like the system back key.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import butterknife.BindView;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.BaseActivity;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;

public class HealthStateActivity extends BaseActivity {

    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;

    @Override
    protected final int getLayoutId() {

        return R.layout.mine_activity_health_state;

    }

    @Override
    protected final void initTitleBar() {

        // Back clicks go through onBackPressed, so they follow the same path as the hardware back
        // key.
        commonTitleBar.backClickListener = new CommonTitleBar.OnBackClickListener() {

            @Override
            public final void onBackClick() {
                HealthStateActivity.this.onBackPressed();
            }
        };

    }

    @Override
    protected final void initData() {
    }
}
