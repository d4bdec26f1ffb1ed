/*
 * Shows a child's diet-adjustment tags in five flow layouts, four of which can be collapsed. The
 * fragment registers with EventBus when it is created. Each CurrentChildChangeEvent makes it post
 * a request for the current child's flags. When the reply arrives, onResponseSuccess sorts the
 * returned items into five lists by item id and gives each list to its flow layout through an
 * adapter. Tapping a tag opens the detail screen for that tag's Flags, and tapping a section
 * header shows or hides that section's layout and rotates its arrow.
 */
package com.syraren.mcy.patriarch.module.diet.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.diet.Flags;
import com.syraren.mcy.patriarch.business.model.rsp.DietAdjustFlagsRsp;
import com.syraren.mcy.patriarch.module.common.base.BaseFragment;
import com.syraren.mcy.patriarch.module.common.widget.flowlayout.TagFlowLayout;
import com.syraren.mcy.patriarch.module.diet.activity.DietAdjustDetailActivity;
import com.syraren.mcy.patriarch.module.diet.adapter.DietAdjustTagAdapter;
import com.syraren.mcy.patriarch.module.diet.adapter.DietAdjustTagGreyAdapter;
import com.syraren.mcy.patriarch.module.home.event.CurrentChildChangeEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DietAdjustFragment extends BaseFragment {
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
     * These lists are assigned only in onResponseSuccess, one per item id (1 label, 2 symptom, 3
     * function, 4 disease, 5 nutrition). Each stays null until a reply carries its id. The click
     * listeners also read them at click time.
     */
    List<Flags> labelFlags;
    List<Flags> symptomFlags;
    List<Flags> functionFlags;
    List<Flags> diseaseFlags;
    List<Flags> nutritionFlags;


    @Override
    public int getLayoutId() {
        return R.layout.diet_fragment_diet_adjust;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This pairs with the unregister in onDestroy. onMessageEvent is the only place this class
        // sends its request, so without registration nothing would ever load.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from keeping a reference to this fragment and calling it
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);

        // Every reply that reaches this handler is parsed as diet flags, because the flags request
        // is the only one this class sends. An item's id chooses which list gets its flags. Ids
        // outside 1 to 5 fall through the switch and are ignored. If an id repeats, the later
        // item's flags win.
        DietAdjustFlagsRsp rsp = JSON.parseObject(response.getData(), DietAdjustFlagsRsp.class);
        for (DietAdjustFlagsRsp.Item item : rsp.getItemList()) {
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

        // The header text is the current child's name followed by a fixed suffix.
        tvLabel.setText(MCYApplication.getInstance().currentChild.getName() + "的标签");
        // The label section uses DietAdjustTagAdapter, while the other four sections use the grey
        // adapter.
        flowLabel.setAdapter(new DietAdjustTagAdapter(context, labelFlags));
        flowLabel.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(int position) {
                // The list is read from the field when the tag is clicked, not captured earlier.
                // Each reply also sets a new adapter, so the position and the list come from the
                // same reply.
                Flags flags = labelFlags.get(position);

                DietAdjustDetailActivity.start(context, flags);
                return true;
            }
        });
        flowSymptom.setAdapter(new DietAdjustTagGreyAdapter(context, symptomFlags));
        flowSymptom.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(int position) {
                Flags flags = symptomFlags.get(position);
                DietAdjustDetailActivity.start(context, flags);
                return true;
            }
        });

        flowDisease.setAdapter(new DietAdjustTagGreyAdapter(context, diseaseFlags));
        flowDisease.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(int position) {
                Flags flags = diseaseFlags.get(position);

                DietAdjustDetailActivity.start(context, flags);

                return true;
            }
        });

        flowFunction.setAdapter(new DietAdjustTagGreyAdapter(context, functionFlags));
        flowFunction.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(int position) {
                Flags flags = functionFlags.get(position);

                DietAdjustDetailActivity.start(context, flags);

                return true;
            }
        });

        flowNutrition.setAdapter(new DietAdjustTagGreyAdapter(context, nutritionFlags));
        flowNutrition.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(int position) {
                Flags flags = nutritionFlags.get(position);

                DietAdjustDetailActivity.start(context, flags);

                return true;
            }
        });

    }

    /**
     * Each header row id maps to one flow layout and its arrow. Adding a section needs both a new
     * id in this annotation and a new case in the switch.
     */
    @OnClick({R.id.rlySymptom, R.id.rlyFunction, R.id.rlyDisease, R.id.rlyNutrition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlySymptom:
                toggleFlowVisibility(flowSymptom, ivSymptom);
                break;
            case R.id.rlyFunction:
                toggleFlowVisibility(flowFunction, ivFunction);
                break;
            case R.id.rlyDisease:
                toggleFlowVisibility(flowDisease, ivDisease);

                break;

            case R.id.rlyNutrition:
                toggleFlowVisibility(flowNutrition, ivNutrition);
                break;
        }
    }

    // Reloads the diet flags whenever the selected child changes.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CurrentChildChangeEvent event) {

        // The request carries the id of the currently selected child, and the fragment's request
        // machinery delivers the reply to onResponseSuccess.
        SWTRequest request = newRequest("/parent/DietAdjustFlags");

        request.addParam("childId", MCYApplication.getInstance().getCurrentChildId());

        request.send("post");
    }

    // Shows or hides the tag list and rotates its arrow icon accordingly.
    private static void toggleFlowVisibility(View flow, ImageView img) {

        // The current visibility decides the direction. A VISIBLE list becomes GONE and its arrow
        // animates from 180 to 0 degrees over 100 ms. Any other state, INVISIBLE or GONE, becomes
        // VISIBLE and the arrow animates from 0 to 180. Both start angles are fixed, so the arrow
        // jumps to the start angle if it was not already there.
        if (flow.getVisibility() == View.VISIBLE) {
            flow.setVisibility(View.GONE);
            ObjectAnimator.ofFloat(img, "rotation", 180, 0).setDuration(100).start();

        } else {
            flow.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(img, "rotation", 0, 180).setDuration(100).start();

        }

    }

}
