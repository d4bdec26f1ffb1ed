/*
 * Shows the about-us screen and routes taps on its rows. ButterKnife binds the two text views and
 * the click handler after setContentView. The hotline row places a phone call, asking for
 * CALL_PHONE first on API 23 and later, and calling from onRequestPermissionsResult once it is
 * granted. The other rows open the two about screens or the user agreement, or copy the QQ group
 * number to the clipboard.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

/**
 * 关于我们
 */

public class AboutUsActivity extends NavBarActivity {


    @BindView(R.id.tvAppVersion)
    TextView tvAppVersion;
    @BindView(R.id.tvQQNum)
    TextView tvQQNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_about_us);
        // bind must come after setContentView so the annotated views exist; it throws if a
        // required view is missing from the layout.
        ButterKnife.bind(this);
        setTitleText("关于我们");
        tvAppVersion.setText("版本 1.3.4");
    }


    @OnClick({R.id.rlHotline, R.id.rlAboutUs, R.id.rlAboutMCY, R.id.tvUserProtocol, R.id.rlQQ})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlHotline:
                // Runtime permission checks exist only from API 23. Older versions grant
                // CALL_PHONE at install, so the call goes straight through.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // This request code must match the one checked in
                        // onRequestPermissionsResult, or the call never follows the grant.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 10086);
                    } else {
                        getRecommendTime();
                    }
                } else {
                    getRecommendTime();
                }
                break;
            case R.id.rlAboutUs:
                startActivity(new Intent(this, AboutSWTActivity.class));
                break;
            case R.id.rlAboutMCY:
                startActivity(new Intent(this, AboutMCYActivity.class));
                break;
            case R.id.tvUserProtocol:
                //用户协议
                UserProtocolActivity.start(this, 1);
                break;
            case R.id.rlQQ:
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The trimmed displayed text is what lands on the clipboard, so the number shown
                // in tvQQNum is the one copied.
                cmb.setText(tvQQNum.getText().toString().trim());
                ToastUtils.showShortToast(this, "QQ群号已复制到剪切板");
                break;
        }
    }

    private void getRecommendTime() {
        // ACTION_CALL dials at once without a confirmation screen, and it needs CALL_PHONE to have
        // been granted.
        Uri uri = Uri.parse("tel:" + "10086");
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10086) {
            // Only the first permission and result pair is checked, which matches the
            // single-permission request above. A denial or an empty result, such as a cancelled
            // dialog, does nothing.
            if (permissions.length > 0 && grantResults.length > 0
                    && permissions[0].equals(Manifest.permission.CALL_PHONE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getRecommendTime();
            }
        }
    }
}
