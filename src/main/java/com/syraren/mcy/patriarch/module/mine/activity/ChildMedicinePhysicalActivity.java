/*
 * Shows a child's traditional-medicine constitution tags, loaded from the server, and sends taps
 * on them and on two buttons to follow-up screens. `launch` puts the child id and name into the
 * intent. `onCreate` binds the views, sets fixed labels, registers the tag listener and then posts
 * the record request for that child. `onResponseSuccess` parses the reply, fills in name, sex and
 * age, and hands the constitution list to the tag adapter. The list is shared with both click
 * paths and is set only once the reply has arrived.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.ChildHealthInfo;
import com.syraren.mcy.patriarch.business.model.rsp.RecordGetTMCRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.flowlayout.TagFlowLayout;
import com.syraren.mcy.patriarch.module.home.activity.HealthAssessmentActivity;
import com.syraren.mcy.patriarch.module.home.activity.TCMRecommendDishActivity;
import com.syraren.mcy.patriarch.module.mine.adapter.ChildTCMTagAdapter;

import java.util.List;

public class ChildMedicinePhysicalActivity extends NavBarActivity {

    @BindView(R.id.tvChildName)
    TextView tvChildName;
    @BindView(R.id.tvChildSex)
    TextView tvChildSex;
    @BindView(R.id.tvChildAge)
    TextView tvChildAge;
    @BindView(R.id.imgAllergyEdit1)
    ImageView imgAllergyEdit1;
    @BindView(R.id.tvChildType)
    TextView tvChildType;
    @BindView(R.id.rvPhysical)
    TagFlowLayout rvPhysical;
    @BindView(R.id.llRecommendCook)
    LinearLayout llRecommendCook;
    @BindView(R.id.btnAssessment)
    Button btnAssessment;
    @BindView(R.id.imgDietEdit)
    ImageView imgDietEdit;
    @BindView(R.id.imgChildTypeIc)
    ImageView imgChildTypeIc;
    @BindView(R.id.tvChildPhysical)
    TextView tvChildPhysical;

    private String childId;
    private ChildTCMTagAdapter tagAdapter;
    /**
     * Constitution entries from the latest reply, in the order shown; the same list backs the
     * adapter, so a tag position indexes straight into it.
     */
    List<RecordGetTMCRsp.Tizhi> tizhis;

    /**
     * The extra keys "CHILD_ID" and "CHILD_NAME" must match the keys read in `onCreate` and
     * `onViewClicked`.
     */
    public static void launch(Context context, String childId, String childName) {
        Intent intent = new Intent(context, ChildMedicinePhysicalActivity.class);
        intent.putExtra("CHILD_ID", childId);
        intent.putExtra("CHILD_NAME", childName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_medicine_physical);
        ButterKnife.bind(this);
        setTitleText("中医体质");

        // Read once and reused for the request and for the child id passed to both follow-up
        // screens.
        childId = getIntent().getStringExtra("CHILD_ID");

        tvChildType.setText("中医体质");
        tvChildPhysical.setText("您孩子当前的体质是");

        // The position maps to `tizhis` because the adapter below is built from that same list.
        rvPhysical.setOnTagClickListener(position -> {
            RecordGetTMCRsp.Tizhi tizhi = tizhis.get(position);
            // Opens the instructions screen for category "tz" with the tapped entry's code.
            ChildCommonTabInstructionsActivity.start(ChildMedicinePhysicalActivity.this, "tz", tizhi.getTizhiCode());
            return true;
        });

        // Posted after the listener is set; the reply is parsed in the `onResponseSuccess`
        // override below.
        SWTRequest request = newRequest("/parent/RecordGetTMC");
        request.addTextParam("childId", childId);
        request.post();
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // The response data is JSON text that fastjson maps onto `RecordGetTMCRsp`.
        RecordGetTMCRsp rsp = JSON.parseObject(response.getData(), RecordGetTMCRsp.class);
        ChildHealthInfo csimInfo = rsp.getCsimInfo();
        tvChildName.setText(csimInfo.getName());
        tvChildSex.setText(csimInfo.getSex());
        tvChildAge.setText(csimInfo.getYearAge());

        // 体质
        tizhis = rsp.getZhyTizhis();
        // Each reply builds a fresh adapter, replacing any earlier tag set.
        tagAdapter = new ChildTCMTagAdapter(this, tizhis);
        rvPhysical.setAdapter(tagAdapter);
    }

    @OnClick({R.id.llRecommendCook, R.id.btnAssessment})
    public void onViewClicked(View view) {
        // Only the two ids listed in `@OnClick` reach this switch.
        switch (view.getId()) {
            case R.id.llRecommendCook:
                // 推荐点菜
                StringBuilder stringBuilder = new StringBuilder();
                // Joins every entry's code with commas, so codes A, B, C become "A,B,C". A null
                // list passes an empty string.
                if (tizhis != null) {
                    for (int i = 0; i < tizhis.size(); i++) {
                        // The comma goes before every element but the first, which leaves no
                        // trailing separator.
                        if (i != 0) {
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(tizhis.get(i).getTizhiCode());
                    }
                }
                TCMRecommendDishActivity.start(this, childId, stringBuilder.toString());
                break;
            case R.id.btnAssessment:
                // 健康测评
                HealthAssessmentActivity.start(this, childId, getIntent().getStringExtra("CHILD_NAME"));
                break;
        }
    }
}
