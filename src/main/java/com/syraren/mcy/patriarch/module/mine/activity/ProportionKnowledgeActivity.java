/*
 * Shows a web page chosen by the title passed in when the activity starts. start puts the title
 * into the intent, and onCreate reads it back, shows it as the screen title and maps it to one of
 * three fixed pages loaded into a JavaScript-enabled WebView.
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

public class ProportionKnowledgeActivity extends NavBarActivity {
    /**
     * Intent extra key for the title string; the same text is both the visible title and the
     * selector for the page.
     */
    private static final String KEY_SHOW_TYPE = "KEY_SHOW_TYPE";

    public static void start(Context context, String showTitle) {
        Intent intent = new Intent(context, ProportionKnowledgeActivity.class);
        intent.putExtra(KEY_SHOW_TYPE, showTitle);
        context.startActivity(intent);
    }

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_proportion_knowledge);
        ButterKnife.bind(this);
        String showTitle = getIntent().getStringExtra(KEY_SHOW_TYPE);
        setTitleText(showTitle);
        webView.getSettings().setJavaScriptEnabled(true);
        // Matching is by exact title text; any title other than the three listed loads no page, so
        // the WebView stays blank.
        switch (showTitle) {
            case "什么是膳食算盘":
                webView.loadUrl("http://content.example/webapp/module/abacus.html");
                break;
            case "营养比例知识":
                webView.loadUrl("http://content.example/webapp/module/proportion.html");
                break;
            case "三餐比例知识":
                webView.loadUrl("http://content.example/webapp/module/mealKnowledge.html");
                break;
        }

    }
}
