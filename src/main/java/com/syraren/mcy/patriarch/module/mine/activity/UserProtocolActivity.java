/*
 * Shows one of two bundled HTML pages from the app's assets in a WebView, chosen by the integer
 * "type" extra that start puts into the intent. A value of 1 loads the user protocol page and 2
 * loads the service terms page. Any other value, including the default 0 when the extra is
 * missing, sets no title and loads nothing.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

/**
 * 用户协议
 */
public class UserProtocolActivity extends NavBarActivity {
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_user_protocol);
        ButterKnife.bind(this);
        int type_url = getIntent().getIntExtra("type",0);
        if (type_url == 1) {
            setTitleText("用户协议");
            webView.loadUrl("file:///android_asset/html/swt_user_protocol.html");
        } else if (type_url == 2) {
            setTitleText("青禾儿童营养服务条款");
            webView.loadUrl("file:///android_asset/html/swt_service_protocol.html");
        }
    }

    /**
     * Starts a plain activity, not for a result; type must be 1 or 2 for a page to appear.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, UserProtocolActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
