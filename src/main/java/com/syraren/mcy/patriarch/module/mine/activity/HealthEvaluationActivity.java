/*
 * Shows a child's health summary (height, weight, BMI, per-eye conditions, tooth counts and three
 * text reports) by posting the current child id to "/parent/HealthEval" from onCreate and filling
 * every section in onResponseSuccess. showPhysique draws the height, weight and BMI blocks, each
 * as a value plus a divider list handed to a BMIIndicator. It is reused when a
 * ChildrenChangedEvent triggers a "/parent/GetChildPhysique" request that refreshes only that
 * block. Taps open record, explanation and knowledge screens, and results returned with request
 * codes 98 and 99 update the tooth counts and eye labels in place without a new request. The
 * activity stays registered on the default EventBus from onCreate until onDestroy.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.children.BmiInfo;
import com.syraren.mcy.patriarch.business.model.children.EyeInfo;
import com.syraren.mcy.patriarch.business.model.children.EyeRec;
import com.syraren.mcy.patriarch.business.model.children.HeightInfo;
import com.syraren.mcy.patriarch.business.model.children.PhysiqueInfo;
import com.syraren.mcy.patriarch.business.model.children.ScopeInfo;
import com.syraren.mcy.patriarch.business.model.children.ToothInfo;
import com.syraren.mcy.patriarch.business.model.children.WeightInfo;
import com.syraren.mcy.patriarch.business.model.rsp.GetChildPhysiqueRsp;
import com.syraren.mcy.patriarch.business.model.rsp.HealthEvalRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.BMIIndicator;
import com.syraren.mcy.patriarch.module.common.widget.ExplainDialog;
import com.syraren.mcy.patriarch.module.mine.event.ChildrenChangedEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The annotated view fields below are filled by ButterKnife.bind in onCreate and must not be
 * touched before that call.
 */
public class HealthEvaluationActivity extends NavBarActivity {

    @BindView(R.id.tvHeight)
    TextView tvHeight;
    @BindView(R.id.tvHeightStatus)
    TextView tvHeightStatus;
    @BindView(R.id.indicatorHeight)
    BMIIndicator indicatorHeight;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvWeightStatus)
    TextView tvWeightStatus;
    @BindView(R.id.indicatorWeight)
    BMIIndicator indicatorWeight;
    @BindView(R.id.tvBMI)
    TextView tvBMI;
    @BindView(R.id.indicatorBMI)
    BMIIndicator indicatorBMI;
    @BindView(R.id.tvBodyReport)
    TextView tvBodyReport;
    @BindView(R.id.tvRightSightValue)
    TextView tvRightSightValue;
    @BindView(R.id.llRightSight)
    LinearLayout llRightSight;
    @BindView(R.id.tvRightNearSight)
    TextView tvRightNearSight;
    @BindView(R.id.tvRightAstigmia)
    TextView tvRightAstigmia;
    @BindView(R.id.tvRightFarSight)
    TextView tvRightFarSight;
    @BindView(R.id.tvRightWeakSight)
    TextView tvRightWeakSight;
    @BindView(R.id.tvRightSideSight)
    TextView tvRightSideSight;
    @BindView(R.id.tvRightBlindness)
    TextView tvRightBlindness;
    @BindView(R.id.tvRightTrachoma)
    TextView tvRightTrachoma;
    @BindView(R.id.tvLeftSightValue)
    TextView tvLeftSightValue;
    @BindView(R.id.llLeftSight)
    LinearLayout llLeftSight;
    @BindView(R.id.tvLeftNearSight)
    TextView tvLeftNearSight;
    @BindView(R.id.tvLeftAstigmia)
    TextView tvLeftAstigmia;
    @BindView(R.id.tvLeftFarSight)
    TextView tvLeftFarSight;
    @BindView(R.id.tvLeftWeakSight)
    TextView tvLeftWeakSight;
    @BindView(R.id.tvLeftSideSight)
    TextView tvLeftSideSight;
    @BindView(R.id.tvLeftBlindness)
    TextView tvLeftBlindness;
    @BindView(R.id.tvLeftTrachoma)
    TextView tvLeftTrachoma;
    @BindView(R.id.tvEyesReport)
    TextView tvEyesReport;
    @BindView(R.id.tvDecayedToothNum)
    TextView tvDecayedToothNum;
    @BindView(R.id.tvChangeToothNum)
    TextView tvChangeToothNum;
    @BindView(R.id.tvToothReport)
    TextView tvToothReport;
    @BindView(R.id.rlBMI)
    RelativeLayout rlBMI;
    @BindView(R.id.tvAddHeightRecord)
    TextView tvAddHeightRecord;
    @BindView(R.id.tvAddWeightRecord)
    TextView tvAddWeightRecord;

    /**
     * Margin placed below the lowest and above the highest server BMI boundary to build the two
     * outer dividers; the lower result is clamped at 0.
     */
    private static final int BMI_MIN_VALUE = 10;

    /**
     * Background for the height and weight status labels, indexed by ScopeInfo.getStatusCode():
     * codes 0 and 2 share the normal background, 1 uses the low one and 3 the high one, so a
     * status code must lie in 0..3.
     */
    private static final int[] statusBackgrounds = new int[]{
            R.drawable.home_bg_normal,
            R.drawable.home_bg_low,
            R.drawable.home_bg_normal,
            R.drawable.home_bg_high};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_health_evaluation);

        // From here on onMessageEvent can fire; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // Must follow setContentView, because the ids are resolved against the layout that call
        // installs.
        ButterKnife.bind(this);
        setTitleText("健康测评");
        // The reply comes back through onResponseSuccess, which recognises it by this path and the
        // "post" method.
        SWTRequest request = newRequest("/parent/HealthEval");
        request.addParam("childId", MCYApplication.getInstance().getCurrentChildId());
        request.send("post");
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        if (response.matchAPI("/parent/HealthEval", "post")) {
            HealthEvalRsp rsp = JSON.parseObject(response.getData(), HealthEvalRsp.class);
            showPhysique(rsp.getPhysiqueInfo());

            //体测建议
            String physicReport = rsp.getPhysicReport();
            // Each report view is hidden with GONE when the server sends null or an empty string,
            // so its space collapses instead of showing a blank box.
            if (TextUtils.isEmpty(physicReport)) {
                tvBodyReport.setVisibility(View.GONE);
            } else {
                tvBodyReport.setText(physicReport);
                tvBodyReport.setVisibility(View.VISIBLE);
            }

            // Flags for both eyes arrive in one list; showEyeInfo picks the side for each entry.
            List<EyeInfo> eyeInfos = rsp.getEyeRecInfo().getEyeInfoList();
            showEyeInfo(eyeInfos);

            //视力建议
            String eyeReport = rsp.getEyeReport();
            if (TextUtils.isEmpty(eyeReport)) {
                tvEyesReport.setVisibility(View.GONE);
            } else {
                tvEyesReport.setText(eyeReport);
                tvEyesReport.setVisibility(View.VISIBLE);
            }

            // 牙齿
            ToothInfo toothInfo = rsp.getToothInfo().getToothInfo();
            // A missing tooth record shows "0" for both counts. These texts are read back when the
            // tooth row is tapped, so what is shown here is also what is handed to the tooth
            // record screen.
            tvDecayedToothNum.setText(toothInfo == null ? "0" : toothInfo.getDecayedToothNum() + "");
            tvChangeToothNum.setText(toothInfo == null ? "0" : toothInfo.getChangeToothNum() + "");

            String toothReport = rsp.getToothReport();
            if (TextUtils.isEmpty(toothReport)) {
                tvToothReport.setVisibility(View.GONE);
            } else {
                tvToothReport.setText(toothReport);
                tvToothReport.setVisibility(View.VISIBLE);
            }
        } else if (response.matchAPI("/parent/GetChildPhysique", "post")) {
            GetChildPhysiqueRsp rsp = JSON.parseObject(response.getData(), GetChildPhysiqueRsp.class);
            showPhysique(rsp.getPhysique());
        }
    }

    /**
     * Sets the visibility of the seven condition labels of one eye from the boolean flags of each
     * entry. A null or empty list leaves every label as it was, and if two entries land on the
     * same side the later one wins. Also called from onActivityResult with the list returned by
     * the eye record screen.
     */
    private void showEyeInfo(List<EyeInfo> eyeInfos) {
        if (eyeInfos != null && eyeInfos.size() > 0) {
            for (EyeInfo info : eyeInfos) {
                // eye type 1 is the left eye, anything else the right one
                if (info.getEyeType() == 1) {
                    tvLeftNearSight.setVisibility(info.isNearSighted() ? View.VISIBLE : View.GONE);
                    tvLeftAstigmia.setVisibility(info.isAstigmia() ? View.VISIBLE : View.GONE);
                    tvLeftFarSight.setVisibility(info.isFarSighted() ? View.VISIBLE : View.GONE);
                    tvLeftWeakSight.setVisibility(info.isWeakSighted() ? View.VISIBLE : View.GONE);
                    tvLeftSideSight.setVisibility(info.isSideSighted() ? View.VISIBLE : View.GONE);
                    tvLeftBlindness.setVisibility(info.isBlindness() ? View.VISIBLE : View.GONE);
                    tvLeftTrachoma.setVisibility(info.isTrachoma() ? View.VISIBLE : View.GONE);
                } else {
                    tvRightNearSight.setVisibility(info.isNearSighted() ? View.VISIBLE : View.GONE);
                    tvRightAstigmia.setVisibility(info.isAstigmia() ? View.VISIBLE : View.GONE);
                    tvRightFarSight.setVisibility(info.isFarSighted() ? View.VISIBLE : View.GONE);
                    tvRightWeakSight.setVisibility(info.isWeakSighted() ? View.VISIBLE : View.GONE);
                    tvRightSideSight.setVisibility(info.isSideSighted() ? View.VISIBLE : View.GONE);
                    tvRightBlindness.setVisibility(info.isBlindness() ? View.VISIBLE : View.GONE);
                    tvRightTrachoma.setVisibility(info.isTrachoma() ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    /**
     * Single handler for the nine bound clickable views, switched on view id; the two eye areas
     * and the eyes bar all open the same eye record screen.
     */
    @OnClick({R.id.rlHeight, R.id.rlWeight, R.id.ivBMIArrow,
            R.id.llEyesBar, R.id.llLeftEye, R.id.llRightEye,
            R.id.llTeeth, R.id.ivDecayedToothTips, R.id.ivChangeToothTips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llLeftEye:
            case R.id.llRightEye:
            case R.id.llEyesBar:
                EyesRecordActivity.start(this);
                break;
            case R.id.llTeeth:
                // Passes the counts currently on screen, which come either from the server or from
                // an earlier tooth record result.
                TeethRecordActivity.start(this,tvDecayedToothNum.getText().toString(),tvChangeToothNum.getText().toString());
                break;
            case R.id.rlHeight:
                // The second argument tells the record screen which row was tapped: 1 for height,
                // 2 for weight.
                HeightWeightRecordActivity.start(this, 1);
                break;
            case R.id.rlWeight:
                HeightWeightRecordActivity.start(this, 2);
                break;
            case R.id.ivBMIArrow:
                ExplainDialog.create(this, getString(R.string.bmi_explain)).dialog.show();
                break;
            case R.id.ivDecayedToothTips:
                // 1 is sent from the decayed-tooth tip and 2 from the tooth-change tip.
                HealthKnowledgeActivity.launch(HealthEvaluationActivity.this, 1);
                break;
            case R.id.ivChangeToothTips:
                HealthKnowledgeActivity.launch(HealthEvaluationActivity.this, 2);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the height, weight and BMI blocks. Height and weight each switch to an empty state
     * with an add-record prompt when their inner info is null, while BMI hides its whole block
     * when getBmiStatus() is null.
     */
    private void showPhysique(PhysiqueInfo physiqueInfo) {
        //身高
        HeightInfo heightInfo = physiqueInfo.getHeightInfo().getHeightInfo();
        if (heightInfo == null) {
            showHeightEmptyState(true);
        } else {
            // Must run before the status check below: it makes the status label visible, and the
            // check may then set it INVISIBLE, which keeps its space, unlike the GONE used by the
            // empty state.
            showHeightEmptyState(false);
            tvHeight.setText(heightInfo.getHeight() + "cm");

            ScopeInfo heightScopeInfo = heightInfo.getScopeInfo();
            // Width of the normal range, truncated to a whole number by the int cast, used to add
            // one equal band below low and one above high. Example: low 100 and high 110 give 10
            // and dividers 90, 100, 110, 120; low 100.5 and high 110.2 give 9 rather than 9.7, so
            // the dividers are 91.5, 100.5, 110.2, 119.2.
            int oneRange = (int) (heightScopeInfo.getHigh() - heightScopeInfo.getLow());
            List<Float> heightList = new ArrayList<>();
            heightList.add(heightScopeInfo.getLow() - oneRange);
            heightList.add(heightScopeInfo.getLow());
            heightList.add(heightScopeInfo.getHigh());
            heightList.add(heightScopeInfo.getHigh() + oneRange);

            indicatorHeight.setDividersAndIndicateValue(heightList, heightInfo.getHeight());
            tvHeightStatus.setText(heightScopeInfo.getStatus());
            tvHeightStatus.setBackgroundResource(statusBackgrounds[heightScopeInfo.getStatusCode()]);

            if (TextUtils.isEmpty(heightScopeInfo.getStatus())) {
                tvHeightStatus.setVisibility(View.INVISIBLE);
            } else {
                tvHeightStatus.setVisibility(View.VISIBLE);
            }
        }

        //体重
        WeightInfo weightInfo = physiqueInfo.getWeightInfo().getWeightInfo();
        if (weightInfo == null) {
            showWeightEmptyState(true);
        } else {
            showWeightEmptyState(false);
            tvWeight.setText(weightInfo.getWeight() + "kg");
            ScopeInfo weightScopeInfo = weightInfo.getScopeInfo();
            // Same four-divider scheme as height: for example low 20 and high 26 give 6 and
            // dividers 14, 20, 26, 32.
            int oneRange = (int) (weightScopeInfo.getHigh() - weightScopeInfo.getLow());
            List<Float> weightList = new ArrayList<>();
            weightList.add(weightScopeInfo.getLow() - oneRange);
            weightList.add(weightScopeInfo.getLow());
            weightList.add(weightScopeInfo.getHigh());
            weightList.add(weightScopeInfo.getHigh() + oneRange);

            indicatorWeight.setDividersAndIndicateValue(weightList, weightInfo.getWeight());
            tvWeightStatus.setText(weightScopeInfo.getStatus());
            tvWeightStatus.setBackgroundResource(statusBackgrounds[weightScopeInfo.getStatusCode()]);

            if (TextUtils.isEmpty(weightScopeInfo.getStatus())) {
                tvWeightStatus.setVisibility(View.INVISIBLE);
            } else {
                tvWeightStatus.setVisibility(View.VISIBLE);
            }

        }

        //BMI
        BmiInfo bmiInfo = physiqueInfo.getBmiInfo();
        if (bmiInfo.getBmiStatus() == null) {
            rlBMI.setVisibility(View.GONE);
        } else {
            rlBMI.setVisibility(View.VISIBLE);

            List<Float> list = new ArrayList<>();
            List<Float> bmiScope = bmiInfo.getBmiScope2();

            // With at least three server boundaries, five dividers are built: the first boundary
            // minus 10 clamped at 0, the three boundaries, then the third plus 10. Example: 18.5,
            // 24, 28 give 8.5, 18.5, 24, 28, 38; a first boundary of 8 yields 0 instead of -2.
            // Elements after index 2 are ignored.
            if (bmiScope != null && bmiScope.size() >= 3) {
                list.add(bmiScope.get(0) - BMI_MIN_VALUE < 0 ? 0 : (bmiScope.get(0) - BMI_MIN_VALUE));
                list.add(bmiScope.get(0));
                list.add(bmiScope.get(1));
                list.add(bmiScope.get(2));
                list.add(bmiScope.get(2) + BMI_MIN_VALUE);
            } else {
                // Fixed dividers used when the server list is null or has fewer than three values.
                list.add(10f);
                list.add(18.5f);
                list.add(23.9f);
                list.add(27.9f);
                list.add(40f);
            }

            indicatorBMI.setDividersAndIndicateValue(list, physiqueInfo.getBmiInfo().getBmi());
            tvBMI.setText(bmiInfo.getBmi() + "");
        }

    }

    /**
     * Switches height between the add-record prompt and the value, status label and indicator.
     * Both branches set all four views, so the result does not depend on the previous state.
     */
    private void showHeightEmptyState(boolean isEmpty) {
        if (isEmpty) {
            tvAddHeightRecord.setVisibility(View.VISIBLE);
            tvHeight.setVisibility(View.GONE);
            tvHeightStatus.setVisibility(View.GONE);
            indicatorHeight.setVisibility(View.GONE);
        } else {
            tvAddHeightRecord.setVisibility(View.GONE);
            tvHeight.setVisibility(View.VISIBLE);
            tvHeightStatus.setVisibility(View.VISIBLE);
            indicatorHeight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Weight counterpart of showHeightEmptyState, with the same four-view switch.
     */
    private void showWeightEmptyState(boolean isEmpty) {
        if (isEmpty) {
            tvAddWeightRecord.setVisibility(View.VISIBLE);
            tvWeight.setVisibility(View.GONE);
            tvWeightStatus.setVisibility(View.GONE);
            indicatorWeight.setVisibility(View.GONE);
        } else {
            tvAddWeightRecord.setVisibility(View.GONE);
            tvWeight.setVisibility(View.VISIBLE);
            tvWeightStatus.setVisibility(View.VISIBLE);
            indicatorWeight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the screen unchanged, and a null Intent is ignored for both
        // request codes.
        if (resultCode == RESULT_OK) {
            // 98: tooth record result, 99: eye record result
            if (requestCode == 98 && data != null) {
                // The extras are strings and replace the shown counts directly; an absent extra
                // yields null, which shows as empty text.
                tvDecayedToothNum.setText(data.getStringExtra("badTooth"));
                tvChangeToothNum.setText(data.getStringExtra("changeTooth"));
            } else if (requestCode == 99 && data != null) {
                // The eye record comes back as a Serializable EyeRec; its list goes to
                // showEyeInfo, so labels only change when that list is non-empty.
                EyeRec rec = (EyeRec) data.getSerializableExtra("eyeRec");
                if (rec != null) {
                    showEyeInfo(rec.getEyeInfoList());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the event bus would keep a
        // reference to the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it can start a request directly. Only height, weight and BMI are
     * fetched again, for whichever child is current when the event arrives, and the reply is
     * handled by the GetChildPhysique branch of onResponseSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChildrenChangedEvent event) {
        SWTRequest request = newRequest("/parent/GetChildPhysique");
        request.addParam("childId", MCYApplication.getInstance().getCurrentChildId());
        request.send("post");
    }

}
