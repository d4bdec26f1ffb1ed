/*
 * Loads the current child's diet-adjustment tags and shows them in five flow layouts, one per
 * category. onCreate binds the views and posts a request with the child id. onResponseSuccess then
 * parses the reply, files each item's flags into one of five lists by item id, and builds an
 * adapter and a tap listener for each list. A tapped tag opens DietAdjustDetailActivity with the
 * Flags at that position, so each listener reads the same list its adapter was built from. Tapping
 * the symptom, function, disease or nutrition header row shows or hides that section and rotates
 * its arrow; the label section has no toggle.
 */
package com.syraren.mcy.patriarch.module.diet.activity;

import android.animation.ObjectAnimator;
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
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.diet.Flags;
import com.syraren.mcy.patriarch.business.model.rsp.DietAdjustFlagsRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.flowlayout.TagFlowLayout;
import com.syraren.mcy.patriarch.module.diet.adapter.DietAdjustTagAdapter;
import com.syraren.mcy.patriarch.module.diet.adapter.DietAdjustTagGreyAdapter;

import java.util.List;

/**
 * @description：饮食调理
 */

public class DietAdjustActivity extends NavBarActivity {

    @BindView(R.id.tvLabel)
    TextView tvLabel;
    @BindView(R.id.flowLabel)
    TagFlowLayout flowLabel;
    @BindView(R.id.flowSymptom)
    TagFlowLayout flowSymptom;
    @BindView(R.id.flowFunction)
    TagFlowLayout flowFunction;
    @BindView(R.id.flowDisease)
    TagFlowLayout flowDisease;
    @BindView(R.id.flowNutrition)
    TagFlowLayout flowNutrition;
    @BindView(R.id.ivSymptom)
    ImageView ivSymptom;
    @BindView(R.id.ivFunction)
    ImageView ivFunction;
    @BindView(R.id.ivDisease)
    ImageView ivDisease;
    @BindView(R.id.ivNutrition)
    ImageView ivNutrition;
    /**
     * These five lists are assigned only in onResponseSuccess; a category whose id is missing from
     * the reply leaves its list unassigned.
     */
    List<Flags> labelFlags;
    List<Flags> symptomFlags;
    List<Flags> functionFlags;
    List<Flags> diseaseFlags;
    List<Flags> nutritionFlags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet_adjust);
        ButterKnife.bind(this);
        setTitleText("饮食调理");
        //获取标签列表
        SWTRequest request = newRequest("/parent/DietAdjustFlags");
        // The child id comes from the application-wide current child, and the reply is handled in
        // onResponseSuccess below.
        request.addParam("childId", MCYApplication.getInstance().getCurrentChildId());
        request.send("post");
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);

        // The raw data string is parsed with fastjson into the response model, and its item list
        // drives the switch below.
        DietAdjustFlagsRsp rsp = JSON.parseObject(response.getData(), DietAdjustFlagsRsp.class);
        List<DietAdjustFlagsRsp.Item> items = rsp.getItemList();
        for (DietAdjustFlagsRsp.Item item : items) {
            // Ids map as 1 label, 2 symptom, 3 function, 4 disease, 5 nutrition. Any other id
            // matches no case and is skipped. If an id appears twice, the later item's flags
            // replace the earlier ones.
            switch (item.getId()) {
                case 1:
                    labelFlags = item.getFlags();
                    break;
                case 2:
                    symptomFlags = item.getFlags();
                    break;
                case 3:
                    functionFlags = item.getFlags();
                    break;
                case 4:
                    diseaseFlags = item.getFlags();
                    break;
                case 5:
                    nutritionFlags = item.getFlags();
                    break;

            }
        }
        //标签栏
        tvLabel.setText(MCYApplication.getInstance().currentChild.getName() + "的标签");
        // Only the label row uses DietAdjustTagAdapter; the four category rows use the grey
        // adapter.
        DietAdjustTagAdapter tagAdapter = new DietAdjustTagAdapter(this, labelFlags);
        flowLabel.setAdapter(tagAdapter);
        flowLabel.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(int position) {
                // position indexes labelFlags, the list this adapter was built from. Replacing the
                // field would make taps read the new list while the adapter still shows the old
                // one.
                Flags flags = labelFlags.get(position);
                DietAdjustDetailActivity.start(DietAdjustActivity.this, flags);
                return true;
            }
        });
        //症状调理
        DietAdjustTagGreyAdapter aglAdapter1 = new DietAdjustTagGreyAdapter(this, symptomFlags);
        flowSymptom.setAdapter(aglAdapter1);
        flowSymptom.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(int position) {
                Flags flags = symptomFlags.get(position);
                DietAdjustDetailActivity.start(DietAdjustActivity.this, flags);
                return true;
            }
        });
        //疾病调理
        DietAdjustTagGreyAdapter aglAdapter2 = new DietAdjustTagGreyAdapter(this, diseaseFlags);
        flowDisease.setAdapter(aglAdapter2);
        flowDisease.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(int position) {
                Flags flags = diseaseFlags.get(position);
                DietAdjustDetailActivity.start(DietAdjustActivity.this, flags);
                return true;
            }
        });
        //功能调理
        DietAdjustTagGreyAdapter aglAdapter3 = new DietAdjustTagGreyAdapter(this, functionFlags);
        flowFunction.setAdapter(aglAdapter3);
        flowFunction.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(int position) {
                Flags flags = functionFlags.get(position);
                DietAdjustDetailActivity.start(DietAdjustActivity.this, flags);
                return true;
            }
        });
        //营养调理
        DietAdjustTagGreyAdapter aglAdapter4 = new DietAdjustTagGreyAdapter(this, nutritionFlags);
        flowNutrition.setAdapter(aglAdapter4);
        flowNutrition.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(int position) {
                Flags flags = nutritionFlags.get(position);
                DietAdjustDetailActivity.start(DietAdjustActivity.this, flags);
                return true;
            }
        });
    }

    /**
     * Each header row id is paired with its own flow layout and arrow, e.g. rlyDisease toggles
     * flowDisease and ivDisease.
     */
    @OnClick({R.id.rlySymptom, R.id.rlyFunction, R.id.rlyDisease, R.id.rlyNutrition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlySymptom: {
                toggleTagFlow(flowSymptom, ivSymptom);
            }
            break;
            case R.id.rlyFunction: {
                toggleTagFlow(flowFunction, ivFunction);
            }
            break;
            case R.id.rlyDisease: {
                toggleTagFlow(flowDisease, ivDisease);
            }
            break;
            case R.id.rlyNutrition: {
                toggleTagFlow(flowNutrition, ivNutrition);
            }
            break;
        }
    }

    //展开收起标签
    private static void toggleTagFlow(View tagFlow, ImageView arrow) {
        // The current visibility picks the direction. A visible section becomes GONE, which frees
        // its space, and its arrow turns from 180 to 0 degrees over 100 ms. Any other state,
        // INVISIBLE included, becomes VISIBLE with the arrow turning from 0 to 180. The animation
        // always starts from these fixed angles, not from the arrow's current rotation.
        if (tagFlow.getVisibility() == View.VISIBLE) {
            tagFlow.setVisibility(View.GONE);
            ObjectAnimator.ofFloat(arrow, "rotation", 180, 0).setDuration(100).start();
        } else {
            tagFlow.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(arrow, "rotation", 0, 180).setDuration(100).start();
        }
    }

}
