/*
 * Shows a child's disease-symptom profile: basic details, one symptom group and four disease
 * groups, each with a name label and a tag flow of its explanation entries. onCreate reads the
 * child id, points the title bar's right icon at the history list and posts the detail request.
 * onResponseSuccess fills every view and keeps each group object in a field, so that onClick can
 * pass its type code and name to the tag list editor. Each ChildCommonTagEvent received while the
 * activity is registered posts the same request again, which reloads the whole screen.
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
import com.syraren.mcy.patriarch.business.model.children.ChildDisease;
import com.syraren.mcy.patriarch.business.model.children.ChildHealthInfo;
import com.syraren.mcy.patriarch.business.model.children.ChildMedicineAllergy;
import com.syraren.mcy.patriarch.business.model.rsp.RecordGetSymptomDetailRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.mcy.patriarch.module.common.widget.flowlayout.TagFlowLayout;
import com.syraren.mcy.patriarch.module.mine.adapter.ChildCommonHealthConditionAdapter;
import com.syraren.mcy.patriarch.module.mine.event.ChildCommonTagEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 儿童疾病症状
 */
public class ChildDiseaseSymptomActivity extends NavBarActivity {
    /**
     * Uses the extra key "childId"; the history screen opened from here reads its own key, which
     * its own open() sets.
     */
    public static void open(Context context, String childId) {
        Intent intent = new Intent(context, ChildDiseaseSymptomActivity.class);
        intent.putExtra("childId", childId);
        context.startActivity(intent);
    }

    @BindView(R.id.tvChildName)
    TextView tvChildName;
    @BindView(R.id.tvChildSex)
    TextView tvChildSex;
    @BindView(R.id.tvChildAge)
    TextView tvChildAge;
    @BindView(R.id.imgDietEdit)
    ImageView imgDietEdit;
    @BindView(R.id.tvChildType)
    TextView tvChildType;
    @BindView(R.id.imgChildTypeIc)
    ImageView imgChildTypeIc;
    @BindView(R.id.tvChildPhysical)
    TextView tvChildPhysical;
    @BindView(R.id.imgAllergyEdit1)
    ImageView imgAllergyEdit1;
    @BindView(R.id.rvPhysical)
    TagFlowLayout rvPhysical;
    @BindView(R.id.tvAllergyType)
    TextView tvAllergyType;
    @BindView(R.id.tvGenetic)
    TextView tvGenetic;
    @BindView(R.id.imgGeneticEdit)
    ImageView imgGeneticEdit;
    @BindView(R.id.rvGenetic)
    TagFlowLayout rvGenetic;
    @BindView(R.id.tvNutrition)
    TextView tvNutrition;
    @BindView(R.id.imgNutritionEdit)
    ImageView imgNutritionEdit;
    @BindView(R.id.rvNutrition)
    TagFlowLayout rvNutrition;
    @BindView(R.id.tvEye)
    TextView tvEye;
    @BindView(R.id.imgEyeEdit)
    ImageView imgEyeEdit;
    @BindView(R.id.rvEye)
    TagFlowLayout rvEye;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.imgOtherEdit)
    ImageView imgOtherEdit;
    @BindView(R.id.rvOther)
    TagFlowLayout rvOther;

    /**
     * Set from the intent in onCreate, then sent with every detail request and every editor
     * launch.
     */
    String childId;

    /**
     * The group fields below stay null until the first detail response assigns them. onClick reads
     * all of them except disease.
     */
    private ChildMedicineAllergy symptom;
    private ChildDisease disease;
    private ChildMedicineAllergy geneticSick;
    private ChildMedicineAllergy nutritionSick;
    private ChildMedicineAllergy eyeSick;
    private ChildMedicineAllergy otherSick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_child_disease_symptom);
        // Registering here, before the first request is posted, lets an event trigger a reload at
        // any time while the screen is alive. The matching unregister in onDestroy stops the bus
        // from holding this activity as a subscriber after it is destroyed.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        setTitleText("疾病症状");

        // The section header is given a fixed title and icon, and the symptom group's edit icon is
        // made visible.
        tvChildType.setText("疾病症状");
        imgChildTypeIc.setImageResource(R.drawable.mine_child_home_allergy_labelling_ic);
        imgAllergyEdit1.setVisibility(View.VISIBLE);

        childId = getIntent().getStringExtra("childId");

        // The right icon opens the history list for the same childId.
        titleBar.setRightIcon(R.drawable.mine_child_disease_record_ic).rightIconClickListener = new CommonTitleBar.OnRightIconClickListener() {
            @Override
            public void onRightIconClick() {
                ChildDiseaseHistoryRecordActivity.open(ChildDiseaseSymptomActivity.this, childId);
            }
        };
        getRecommendTime();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts the detail request for childId, and onResponseSuccess handles the reply. It is called
     * once from onCreate and again for each ChildCommonTagEvent.
     */
    private void getRecommendTime() {
        SWTRequest request = newRequest("/parent/RecordGetSymptomDetail");
        request.addTextParam("childId", childId);
        request.post();
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // Only the post reply of the detail API is handled here; any other reply gets only the
        // superclass handling above.
        if (response.matchAPI("/parent/RecordGetSymptomDetail", "post")) {
            RecordGetSymptomDetailRsp recordRsp = JSON.parseObject(response.getData(), RecordGetSymptomDetailRsp.class);
            // The reply must carry every group. A null csimInfo, symptom, sicks or sub-group
            // throws at its first getter, and the views after that point stay unfilled.
            ChildHealthInfo csimInfo = recordRsp.getCsimInfo();

            tvChildName.setText(csimInfo.getName());
            tvChildSex.setText(csimInfo.getSex());
            tvChildAge.setText(csimInfo.getYearAge());

            symptom = recordRsp.getSymptom();
            tvChildPhysical.setText(symptom.getTypeName());
            // Each reload builds a new adapter, which replaces the old one, so each tag flow shows
            // only the latest explanations.
            ChildCommonHealthConditionAdapter adapter = new ChildCommonHealthConditionAdapter(this, symptom.getExplains());
            rvPhysical.setAdapter(adapter);

            // All four disease groups come from this one object, and its own name fills
            // tvAllergyType.
            disease = recordRsp.getSicks();
            tvAllergyType.setText(disease.getName());

            geneticSick = disease.getHereditySick();
            tvGenetic.setText(geneticSick.getTypeName());
            ChildCommonHealthConditionAdapter adapter1 = new ChildCommonHealthConditionAdapter(this, geneticSick.getExplains());
            rvGenetic.setAdapter(adapter1);

            nutritionSick = disease.getNutritionSick();
            tvNutrition.setText(nutritionSick.getTypeName());
            ChildCommonHealthConditionAdapter adapter2 = new ChildCommonHealthConditionAdapter(this, nutritionSick.getExplains());
            rvNutrition.setAdapter(adapter2);

            eyeSick = disease.getEysSick();
            tvEye.setText(eyeSick.getTypeName());
            ChildCommonHealthConditionAdapter adapter3 = new ChildCommonHealthConditionAdapter(this, eyeSick.getExplains());
            rvEye.setAdapter(adapter3);

            otherSick = disease.getOtherSick();
            tvOther.setText(otherSick.getTypeName());
            ChildCommonHealthConditionAdapter adapter4 = new ChildCommonHealthConditionAdapter(this, otherSick.getExplains());
            rvOther.setAdapter(adapter4);
        }
    }

    @OnClick({R.id.imgAllergyEdit1, R.id.imgGeneticEdit, R.id.imgNutritionEdit, R.id.imgEyeEdit, R.id.imgOtherEdit})
    public void onClick(View view) {
        // Until a detail response has set otherSick, every edit click except the eye icon returns
        // here. The eye case reads no group field, so it is let through. For example, tapping the
        // genetic icon before the reply arrives does nothing, while tapping the eye icon opens the
        // editor at once.
        if (otherSick == null && view.getId() != R.id.imgEyeEdit) {
            return;
        }
        switch (view.getId()) {
            case R.id.imgAllergyEdit1:
                ChildCommonTagListActivity.launch(this, childId, symptom.getTypeCode(), symptom.getTypeName());
                break;

            case R.id.imgGeneticEdit:
                ChildCommonTagListActivity.launch(this, childId, geneticSick.getTypeCode(), geneticSick.getTypeName());
                break;

            case R.id.imgNutritionEdit:
                ChildCommonTagListActivity.launch(this, childId, nutritionSick.getTypeCode(), nutritionSick.getTypeName());
                break;

            case R.id.imgEyeEdit:
                // Unlike the other cases, this one does not read eyeSick; the type code and title
                // are constants.
                ChildCommonTagListActivity.launch(this, childId, "10404", "眼科疾病");
                break;

            case R.id.imgOtherEdit:
                ChildCommonTagListActivity.launch(this, childId, otherSick.getTypeCode(), otherSick.getTypeName());
                break;
        }
    }

    /**
     * The event is delivered on the main thread, its content is ignored, and the whole detail is
     * fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChildCommonTagEvent event) {
        getRecommendTime();
    }
}
