/*
 * Shows a child's basic info together with food and medicine allergy tags, loaded from
 * "/parent/RecordGetAllergyDetail" for the child id passed in through start. onCreate registers
 * with EventBus, binds the views, sets the header to the allergy label and icon, and sends the
 * request. onResponseSuccess fills the header and both TagFlowLayouts and keeps the two
 * ChildMedicineAllergy sections in fields. The edit icons open ChildCommonTagListActivity for the
 * matching section, and any later ChildCommonTagEvent sends the same request again so the screen
 * reloads.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.ChildHealthInfo;
import com.syraren.mcy.patriarch.business.model.children.ChildMedicineAllergy;
import com.syraren.mcy.patriarch.business.model.rsp.RecordGetAllergyDetailRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.flowlayout.TagFlowLayout;
import com.syraren.mcy.patriarch.module.mine.adapter.ChildCommonHealthConditionAdapter;
import com.syraren.mcy.patriarch.module.mine.event.ChildCommonTagEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 孩子过敏
 */

public class ChildAllergiesMainActivity extends NavBarActivity {

    @BindView(R.id.tvChildName)
    TextView tvChildName;
    @BindView(R.id.tvChildSex)
    TextView tvChildSex;
    @BindView(R.id.tvChildAge)
    TextView tvChildAge;
    @BindView(R.id.tvChildType)
    TextView tvChildType;
    @BindView(R.id.tvChildPhysical)
    TextView tvChildPhysical;
    @BindView(R.id.imgChildTypeIc)
    ImageView imgChildTypeIc;
    @BindView(R.id.imgAllergyEdit1)
    ImageView imgAllergyEdit1;
    @BindView(R.id.rvPhysical)
    TagFlowLayout rvPhysical;
    @BindView(R.id.tvAllergyType)
    TextView tvAllergyType;
    @BindView(R.id.rvAllergy)
    TagFlowLayout rvAllergy;

    /**
     * Read from the "CHILD_ID" extra, whose key must match the one start writes. It is sent with
     * every detail request.
     */
    private String childId;
    /**
     * Both sections stay null until the first reply arrives, and the click handler skips editing
     * while they are null.
     */
    private ChildMedicineAllergy foodAllergy;
    private ChildMedicineAllergy medicineAllergy;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ChildAllergiesMainActivity.class);
        intent.putExtra("CHILD_ID", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_child_allergies_main);
        // Registration here is paired with unregister in onDestroy. Without that pairing, the bus
        // would keep delivering events to a finished activity and keep holding it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        childId = getIntent().getStringExtra("CHILD_ID");
        setTitleText("过敏史");
        tvChildType.setText("过敏");
        // The food section's edit icon is made visible here. The medicine icon has no bound field
        // and stays as the layout defines it.
        imgAllergyEdit1.setVisibility(View.VISIBLE);
        imgChildTypeIc.setVisibility(View.VISIBLE);
        imgChildTypeIc.setImageResource(R.drawable.mine_child_home_allergy_labelling_ic);
        getRecommendTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Used both for the first load and for every reload triggered by onMessageEvent.
     */
    private void getRecommendTime() {
        // 获取过敏详情
        SWTRequest req = this.newRequest("/parent/RecordGetAllergyDetail");
        req.addTextParam("childId", childId);
        req.post();
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // Matching the API keeps any other success reply that reaches this method from being
        // parsed as allergy detail.
        if (response.matchAPI("/parent/RecordGetAllergyDetail", "post")) {
            RecordGetAllergyDetailRsp recordGetAllergyDetailRsp = JSON.parseObject(response.getData(), RecordGetAllergyDetailRsp.class);
            //孩子健康信息
            ChildHealthInfo csimInfo = recordGetAllergyDetailRsp.getCsimInfo();
            tvChildName.setText(csimInfo.getName());
            tvChildSex.setText(csimInfo.getSex());
            tvChildAge.setText(csimInfo.getYearAge());
            //食物过敏
            foodAllergy = recordGetAllergyDetailRsp.getFoodAllergy();
            // Food allergy fills the upper section, whose views carry the physical-condition ids.
            // Medicine allergy fills the lower tvAllergyType and rvAllergy pair.
            tvChildPhysical.setText(foodAllergy.getTypeName());
            ChildCommonHealthConditionAdapter food = new ChildCommonHealthConditionAdapter(this, foodAllergy.getExplains());
            rvPhysical.setAdapter(food);
            //药物过敏
            medicineAllergy = recordGetAllergyDetailRsp.getMedicineAllergy();
            tvAllergyType.setText(medicineAllergy.getTypeName());
            ChildCommonHealthConditionAdapter medicine = new ChildCommonHealthConditionAdapter(this, medicineAllergy.getExplains());
            rvAllergy.setAdapter(medicine);
        }
    }

    @OnClick({R.id.imgAllergyEdit1, R.id.imgAllergyEdit2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgAllergyEdit1:
                //食物过敏
                if (foodAllergy != null) {
                    // Passes the child id and this section's typeCode and typeName, taken from the
                    // last reply.
                    ChildCommonTagListActivity.launch(this, childId, foodAllergy.getTypeCode(), foodAllergy.getTypeName());
                }
                break;
            case R.id.imgAllergyEdit2:
                //药物过敏
                if (medicineAllergy != null) {
                    ChildCommonTagListActivity.launch(this, childId, medicineAllergy.getTypeCode(), medicineAllergy.getTypeName());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread. Any ChildCommonTagEvent, whatever its content, triggers a full
     * reload of both sections.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChildCommonTagEvent childCommonTagEvent) {
        //重新加载
        getRecommendTime();
    }
}
