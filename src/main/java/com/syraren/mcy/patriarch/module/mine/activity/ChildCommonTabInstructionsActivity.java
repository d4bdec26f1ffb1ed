/*
 * Shows an explanation text for one type and code pair. onCreate reads both values from the intent
 * and posts "/parent/RecordPubGetExplain". onResponseSuccess then sets the title from the reply's
 * name and renders its content as HTML.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.RecordPubGetExplain;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

/**
 * description: 知晓情况
 */

public class ChildCommonTabInstructionsActivity extends NavBarActivity {

    @BindView(R.id.tvKnowledge)
    TextView tvKnowledge;

    private String typeCode;
    private String code;

    public static void start(Context context, String typeCode, String code) {
        Intent intent = new Intent(context, ChildCommonTabInstructionsActivity.class);
        // The extra keys "TypeCode" and "code" must match the ones onCreate reads, or both values
        // arrive as null.
        intent.putExtra("TypeCode", typeCode);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_child_common_tab_instructions);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        typeCode = intent.getStringExtra("TypeCode");
        code = intent.getStringExtra("code");
        // The request is sent once per creation, so the text is not refreshed when the screen
        // resumes.
        SWTRequest req = this.newRequest("/parent/RecordPubGetExplain");
        req.addTextParam("type", typeCode);
        req.addTextParam("code", code);
        req.post();
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        RecordPubGetExplain recordPubGetExplain = response.parseObject(RecordPubGetExplain.class);
        setTitleText(recordPubGetExplain.getName());
        // Html.fromHtml turns the content's markup into styled text, so tags in the reply show as
        // formatting rather than literally.
        tvKnowledge.setText(Html.fromHtml(recordPubGetExplain.getContext()));
    }
}
