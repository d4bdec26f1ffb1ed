/*
 * Shows a child's name, sex and age along with two record categories, diet habits and nutrition
 * status, each as a tag layout, and lets the user edit either one. onCreate registers with
 * EventBus and requests the detail; the response fills the header and both tag layouts and keeps
 * the two category objects. The edit icons open ChildCommonTagListActivity with the chosen
 * category's type code and name, and the ChildCommonTagEvent that screen posts after a save
 * triggers a fresh detail request, so the tags are current on return.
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
import com.syraren.mcy.patriarch.business.model.rsp.RecordGetDiseaseDetailRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.flowlayout.TagFlowLayout;
import com.syraren.mcy.patriarch.module.mine.adapter.ChildCommonHealthConditionAdapter;
import com.syraren.mcy.patriarch.module.mine.event.ChildCommonTagEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChildDietAndNutritionActivity extends NavBarActivity {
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
    @BindView(R.id.dietTagLayout)
    TagFlowLayout dietTagLayout;
    @BindView(R.id.imgNutritionEdit)
    ImageView imgNutritionEdit;
    @BindView(R.id.tvChildNutrition)
    TextView tvChildNutrition;
    @BindView(R.id.nutritionTagLayout)
    TagFlowLayout nutritionTagLayout;
    /**
     * Both stay null until the detail response arrives; the edit clicks check for this and do
     * nothing before then.
     */
    private ChildMedicineAllergy dietInfo;
    private ChildMedicineAllergy nutritionInfo;

    private String childId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_child_diet_nutrition_and);
        // Paired with the unregister in onDestroy; while registered, each ChildCommonTagEvent
        // reloads the detail.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Read under the key "mchildId", the same key that start writes.
        childId = getIntent().getStringExtra("mchildId");
        setTitleText("饮食与营养状况");
        tvChildType.setText("饮食习惯");
        imgDietEdit.setVisibility(View.VISIBLE);
        tvChildNutrition.setText("营养状况");
        getRecommendTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts the detail request for this child; called from onCreate and again after each save
     * event.
     */
    private void getRecommendTime() {
        SWTRequest request = newRequest("/parent/RecordGetDiseaseDetail");
        request.addTextParam("childId", childId);
        request.post();
    }

    @Override
    protected final void onResponseSuccess(SWTRequest swtRequest, SWTResponse swtResponse) {
        super.onResponseSuccess(swtRequest, swtResponse);
        if (swtResponse.matchAPI("/parent/RecordGetDiseaseDetail", "post")) {
            // Every view and adapter is replaced on each response, so a reload after an edit swaps
            // the old tags out instead of adding to them.
            RecordGetDiseaseDetailRsp detailRsp = JSON.parseObject(swtResponse.getData(), RecordGetDiseaseDetailRsp.class);
            ChildHealthInfo csimInfo = detailRsp.getCsimInfo();
            tvChildName.setText(csimInfo.getName());
            tvChildSex.setText(csimInfo.getSex());
            tvChildAge.setText(csimInfo.getYearAge());

            dietInfo = detailRsp.getEat();
            tvChildType.setText(dietInfo.getTypeName());
            ChildCommonHealthConditionAdapter dietAdapter = new ChildCommonHealthConditionAdapter(this, dietInfo.getExplains());
            dietTagLayout.setAdapter(dietAdapter);

            nutritionInfo = detailRsp.getNutrition();
            tvChildNutrition.setText(nutritionInfo.getTypeName());
            ChildCommonHealthConditionAdapter nutritionAdapter = new ChildCommonHealthConditionAdapter(this, nutritionInfo.getExplains());
            nutritionTagLayout.setAdapter(nutritionAdapter);
        }
    }

    @OnClick({R.id.imgDietEdit, R.id.imgNutritionEdit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgDietEdit:
                if (dietInfo != null) {
                    ChildCommonTagListActivity.launch(this, childId, dietInfo.getTypeCode(), dietInfo.getTypeName());
                }
                break;
            case R.id.imgNutritionEdit:
                if (nutritionInfo != null) {
                    ChildCommonTagListActivity.launch(this, childId, nutritionInfo.getTypeCode(), nutritionInfo.getTypeName());
                }
                break;
        }
    }

    /**
     * Delivered on the main thread, so the reload is started from the UI thread just as in
     * onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChildCommonTagEvent event) {
        getRecommendTime();
    }


    public static void start(Context context, String childId) {
        Intent intent = new Intent(context, ChildDietAndNutritionActivity.class);
        intent.putExtra("mchildId", childId);
        context.startActivity(intent);
    }
}
