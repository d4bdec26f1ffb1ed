/*
 * Shows an explanation page whose title and HTML content arrive through the TITLE and CONTENT
 * extras set by start.
 */
package com.syraren.mcy.patriarch.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

public class ChildExplainActivity extends NavBarActivity {

    @BindView(R.id.tvKnowledge)
    TextView tvKnowledge;

    public static void start(Context context, String titleText, String explain) {// 跳转
        Intent intent = new Intent(context, ChildExplainActivity.class);
        intent.putExtra("TITLE", titleText);
        intent.putExtra("CONTENT", explain);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_explain);
        ButterKnife.bind(this);
        String titleText = getIntent().getStringExtra("TITLE");
        String explain = getIntent().getStringExtra("CONTENT");

        setTitleText(titleText);
        // TextUtils.isEmpty is true for both null and an empty string, so a missing extra shows
        // the centered placeholder instead of reaching Html.fromHtml.
        if (TextUtils.isEmpty(explain)) {
            tvKnowledge.setText("暂无描述");
            tvKnowledge.setGravity(Gravity.CENTER_HORIZONTAL);
        }else {
            // Non-empty content is parsed as HTML, so tags in it are rendered as formatting rather
            // than shown as text.
            tvKnowledge.setText(Html.fromHtml(explain));
        }
    }
}
