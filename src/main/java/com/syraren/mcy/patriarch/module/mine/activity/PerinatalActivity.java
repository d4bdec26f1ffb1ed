/*
 * Loads one child's perinatal record from the server, shows it, and lets the user edit it.
 * onCreate reads the child id from the "mchildId" extra, registers with EventBus, binds views and
 * calls getRecommendTime, which posts the detail request. onResponseSuccess fills the text views
 * and both tag flow layouts from that reply. A successful save reply, or any ChildCommonTagEvent,
 * calls getRecommendTime again, so each edit redraws the whole screen. Three edit icons open an
 * input dialog that posts the save request; four others open ChildCommonTagListActivity. childId
 * is the one piece of state shared by every request and launch.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ViewUtil;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.ChildHealthInfo;
import com.syraren.mcy.patriarch.business.model.children.ChildMedicineAllergy;
import com.syraren.mcy.patriarch.business.model.rsp.RecordGetPeripartumDetailRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.flowlayout.TagFlowLayout;
import com.syraren.mcy.patriarch.module.mine.adapter.ChildCommonHealthConditionAdapter;
import com.syraren.mcy.patriarch.module.mine.event.ChildCommonTagEvent;
import com.syraren.mcy.patriarch.module.mine.widget.CommonChildPerinatalDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 围产期资料
 */
public class PerinatalActivity extends NavBarActivity {

    @BindView(R.id.tvChildName)
    TextView tvChildName;

    @BindView(R.id.tvChildSex)
    TextView tvChildSex;

    @BindView(R.id.tvChildAge)
    TextView tvChildAge;

    @BindView(R.id.tvChildbirthAge)
    TextView tvChildbirthAge;

    @BindView(R.id.imgChildbirthEdit)
    ImageView imgChildbirthEdit;

    @BindView(R.id.tvPregnancy)
    TextView tvPregnancy;

    @BindView(R.id.imgPregnancyEdit)
    ImageView imgPregnancyEdit;

    @BindView(R.id.tvDeliveryWay)
    TextView tvDeliveryWay;

    @BindView(R.id.imgDeliveryWayEdit)
    ImageView imgDeliveryWayEdit;

    @BindView(R.id.tvNursing)
    TextView tvNursing;

    @BindView(R.id.imgNursingEdit)
    ImageView imgNursingEdit;

    @BindView(R.id.tvGestational)
    TextView tvGestational;

    @BindView(R.id.imgGestationalEdit)
    ImageView imgGestationalEdit;

    @BindView(R.id.tvWeight)
    TextView tvWeight;

    @BindView(R.id.imgWeightEdit)
    ImageView imgWeightEdit;

    @BindView(R.id.tlPregnancy)
    TagFlowLayout tlPregnancy;

    @BindView(R.id.tlDefects)
    TagFlowLayout tlDefects;

    /**
     * Set once in onCreate. It is sent with every detail and save request and passed to
     * ChildCommonTagListActivity.
     */
    private String childId;

    /**
     * Stores childId under "mchildId", the same key onCreate reads back. A launch that uses any
     * other key leaves childId null.
     */
    public static void start(Context context, String childId) {
        Intent intent = new Intent(context, PerinatalActivity.class);
        intent.putExtra("mchildId", childId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_perinatal);
        // Pairs with the unregister in onDestroy. onMessageEvent receives events only between
        // these two calls.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // This must run before getRecommendTime at the end of onCreate, because the request
        // carries childId.
        this.childId = getIntent().getStringExtra("mchildId");
        setTitleText("围产期资料");
        titleBar.setRightIcon(R.drawable.ic_health_tag_explain).rightIconClickListener = () -> HealthKnowledgeActivity.launch(PerinatalActivity.this, 5);
        getRecommendTime();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only sends the detail request. The reply arrives later in onResponseSuccess, which fills the
     * views. It is called on create, after each save and on each tag event.
     */
    private void getRecommendTime() {
        SWTRequest request = newRequest("/parent/RecordGetPeripartumDetail");
        request.addTextParam("childId", childId);
        request.post();
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        // The base class runs first. Replies are then routed by API path and method, so only the
        // detail and save calls are handled here.
        super.onResponseSuccess(request, response);

        if (response.matchAPI("/parent/RecordGetPeripartumDetail", "post")) {
            // The reply data is parsed straight into the response model. csimInfo, pregnancySicks
            // and defects are dereferenced without null checks, so the reply must contain all
            // three.
            RecordGetPeripartumDetailRsp data = JSON.parseObject(response.getData(), RecordGetPeripartumDetailRsp.class);
            ChildHealthInfo csimInfo = data.getCsimInfo();

            tvChildName.setText(csimInfo.getName());
            tvChildSex.setText(csimInfo.getSex());
            tvChildAge.setText(csimInfo.getYearAge());

            // Concatenating with an empty string turns each value into text before it is set on
            // the view.
            tvChildbirthAge.setText(data.getMomAge() + "");
            tvGestational.setText(data.getBrithWeek() + "");
            tvWeight.setText(data.getBrithWgt() + "");
            tvNursing.setText(data.getFeed());
            tvDeliveryWay.setText(data.getDelivery());

            ChildMedicineAllergy pregnancySicks = data.getPregnancySicks();
            // A new adapter is built on every reply, so each tag area is replaced by the latest
            // explains rather than appended to.
            ChildCommonHealthConditionAdapter pregnancyAdapter = new ChildCommonHealthConditionAdapter(this, pregnancySicks.getExplains());
            this.tlPregnancy.setAdapter(pregnancyAdapter);

            ChildMedicineAllergy defects = data.getDefects();
            ChildCommonHealthConditionAdapter defectsAdapter = new ChildCommonHealthConditionAdapter(this, defects.getExplains());
            this.tlDefects.setAdapter(defectsAdapter);

        } else if (response.matchAPI("/parent/RecordPubSaveExplain", "post")) {
            // After a save succeeds, the record is fetched again so the screen shows what the
            // server now holds.
            getRecommendTime();

        }
    }

    /**
     * type is the code of the field being edited and value is its current text, used to fill the
     * dialog. The listener posts whatever type and value the dialog hands back, and the save reply
     * then triggers a reload in onResponseSuccess.
     */
    private void showEditDialog(String type, String value) {
        CommonChildPerinatalDialog dialog = CommonChildPerinatalDialog.create(this, type, value);
        dialog.listener = (type1, value1) -> {
            SWTRequest request = newRequest("/parent/RecordPubSaveExplain");
            request.addTextParam("childId", childId);
            request.addTextParam("type", type1);
            request.addTextParam("value", value1);
            request.post();
        };
        dialog.dialog.show();
        // Fix the dialog width at 300dp, keeping its height
        WindowManager.LayoutParams attributes = dialog.dialog.getWindow().getAttributes();
        dialog.dialog.getWindow().setLayout(ViewUtil.dp2px(dialog.context, 300.0F), attributes.height);
    }

    /**
     * Covers seven icons. Childbirth age, gestational and weight open showEditDialog with the
     * trimmed text now shown. Pregnancy, defects, nursing and delivery way open
     * ChildCommonTagListActivity with childId, a type code and a title. imgDefectsEdit is routed
     * here by id alone, since it has no field.
     */
    @OnClick({R.id.imgChildbirthEdit, R.id.imgPregnancyEdit, R.id.imgDefectsEdit, R.id.imgNursingEdit, R.id.imgDeliveryWayEdit, R.id.imgGestationalEdit, R.id.imgWeightEdit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgChildbirthEdit:
                showEditDialog("10605", tvChildbirthAge.getText().toString().trim());
                break;
            case R.id.imgPregnancyEdit:
                // Tag-based fields are edited on a separate screen. Their changes come back here
                // as a ChildCommonTagEvent, not through a save reply.
                ChildCommonTagListActivity.launch(this, childId, "10602", "孕期疾病");
                break;
            case R.id.imgDefectsEdit:
                ChildCommonTagListActivity.launch(this, childId, "10604", "出生缺陷");
                break;
            case R.id.imgNursingEdit:
                ChildCommonTagListActivity.launch(this, childId, "10603", "喂养方式");
                break;
            case R.id.imgDeliveryWayEdit:
                ChildCommonTagListActivity.launch(this, childId, "10601", "分娩方式");
                break;
            case R.id.imgGestationalEdit:
                showEditDialog("10606", tvGestational.getText().toString().trim());
                break;
            case R.id.imgWeightEdit:
                showEditDialog("10607", tvWeight.getText().toString().trim());
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread. Any such event reloads the full
     * record, whatever its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChildCommonTagEvent event) {
        getRecommendTime();
    }
}
