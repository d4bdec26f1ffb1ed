/*
 * Lets the user edit one category of a child's record as a set of selectable tags, then saves the
 * result. onCreate reads the child id, type code and type name from the launching intent, sets the
 * prompt text and which blocks show, and posts either the eye request or the general explain-list
 * request. onResponseSuccess builds the matching RecyclerView adapter and seeds selectedEyeChoices
 * or selectedConditions from the items the server already marks as selected. Item clicks then
 * change that shared selection state, and the title bar's confirm text turns it into JSON and
 * posts the save request. When the save succeeds, a ChildCommonTagEvent is posted on the default
 * EventBus and the screen closes.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.ChildEye;
import com.syraren.mcy.patriarch.business.model.children.ChildEyesInfo;
import com.syraren.mcy.patriarch.business.model.children.ChildMedicineAllergy;
import com.syraren.mcy.patriarch.business.model.children.CommonChildHealthCondition;
import com.syraren.mcy.patriarch.business.model.children.TagEyeChoose;
import com.syraren.mcy.patriarch.business.model.rsp.RecordPubGetExplainListRsp;
import com.syraren.mcy.patriarch.business.model.rsp.RecordPubGetEyesExpliansRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.util.Utils;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.mcy.patriarch.module.mine.adapter.ChildEyeSelectAdapter;
import com.syraren.mcy.patriarch.module.mine.adapter.CommonChildHealthTabSelectAdapter;
import com.syraren.mcy.patriarch.module.mine.adapter.CommonChildTabSingleAdapter;
import com.syraren.mcy.patriarch.module.mine.event.ChildCommonTagEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Also serves as the item-child click listener for the multi-select adapter, so this instance
 * receives the tag toggles for every type that is neither eye nor single-choice.
 */
public class ChildCommonTagListActivity extends NavBarActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.tagRecyclerView)
    RecyclerView tagRecyclerView;
    @BindView(R.id.cbOthers)
    CheckBox cbOthers;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.llCustom)
    LinearLayout llCustom;
    @BindView(R.id.tvTypeName)
    TextView tvTypeName;
    @BindView(R.id.llEye)
    LinearLayout llEye;
    /**
     * Created only for multi-select types when the explain list arrives; its clicks come back to
     * this activity's onItemChildClick.
     */
    private CommonChildHealthTabSelectAdapter healthTabAdapter;
    String typeCode;
    String typeName;
    private String childId;
    /**
     * Created only for types 10601 and 10603; the confirm handler reads its selectedCondition to
     * build the single saved entry.
     */
    CommonChildTabSingleAdapter singleTabAdapter;
    ChildEyeSelectAdapter eyeSelectAdapter;
    /**
     * Eye choices keyed by item id, so repeated clicks on one item update the same TagEyeChoose
     * instead of adding another; the map's values are what gets saved for type 10404.
     */
    HashMap<String, TagEyeChoose> selectedEyeChoices = new HashMap<>();
    /**
     * Copies of the selected non-eye items, seeded from the server's isSel flags and changed by
     * clicks; an entry with id "0" holds the free-text "other" answer.
     */
    List<CommonChildHealthCondition> selectedConditions = new ArrayList<>();
    /**
     * Set only by the explain-list response. The confirm handler reads its type code for non-eye
     * types, so it does nothing for them until that response has arrived.
     */
    ChildMedicineAllergy symptoms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_child_common_tag_list);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        typeName = intent.getStringExtra("typeName");
        typeCode = intent.getStringExtra("typeCode");
        childId = intent.getStringExtra("childId");
        // The prompt and the visible blocks depend on the type code: 10601 and 10603 are labelled
        // single-choice and the rest multi-choice; 10601, 10603, 10604 and 10404 hide the
        // free-text row llCustom, and only 10404 shows the eye block.
        if (Utils.normalizeString(typeName).length() != 0) {
            setTitleText(typeName);

            if ("10601".equals(typeCode) || "10603".equals(typeCode)) {
                tvTypeName.setText("请选择" + typeName + "(单选)");
                llCustom.setVisibility(View.GONE);
            } else if ("10604".equals(typeCode)) {
                tvTypeName.setText("请选择" + typeName + "(可多选)");
                llCustom.setVisibility(View.GONE);
            } else if ("10404".equals(typeCode)) {
                tvTypeName.setText("请选择" + typeName + "(可多选)");
                llCustom.setVisibility(View.GONE);
                llEye.setVisibility(View.VISIBLE);
            } else {
                tvTypeName.setText("请选择" + typeName + "(可多选)");
            }

            etContent.setHint("请输入" + typeName);
        }
        // Type 10404 has its own endpoint that takes only the child id, while every other type is
        // fetched by type code from the shared explain-list endpoint; with an empty type code no
        // request is sent and the list stays empty.
        if (Utils.normalizeString(typeCode).length() != 0) {
            if ("10404".equals(typeCode)) {
                SWTRequest request = newRequest("/parent/RecordPubGetEyesExplians");
                request.addTextParam("childId", childId);
                request.post();
            } else {
                String type = typeCode;
                SWTRequest request = newRequest("/parent/RecordPubGetExplainList");
                request.addTextParam("type", type);
                request.addTextParam("childId", childId);
                request.post();
            }
        }
        titleBar.setRightText("确定").rightTextClickListener = new CommonTitleBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                // For eyes the whole map is saved as it stands, with no check of the free-text
                // box; an entry stays in the map even after both its sides are toggled off again.
                if ("10404".equals(typeCode)) {
                    saveExplain("10404", new ArrayList(selectedEyeChoices.values()));
                    return;
                }
                if (symptoms == null) {
                    return;
                }
                String type = symptoms.getTypeCode();
                String content = etContent.getText().toString();
                // Single-choice types replace the whole selection with one copy of the adapter's
                // current choice; the "other" checkbox and the text box are not read on this path.
                if ("10601".equals(type) || "10603".equals(type)) {
                    selectedConditions.clear();
                    CommonChildHealthCondition selectedCondition = singleTabAdapter.selectedCondition;
                    CommonChildHealthCondition condition = new CommonChildHealthCondition();
                    condition.setId(selectedCondition.getId());
                    condition.setName(selectedCondition.getName());
                    condition.setValue(selectedCondition.getValue());
                    condition.setIsSel(selectedCondition.getIsSel());
                    selectedConditions.add(condition);
                } else if (cbOthers.isChecked()) {
                    if (Utils.normalizeString(content).length() == 0) {
                        ToastUtils.showShortToast(ChildCommonTagListActivity.this, "请输入其他" + typeName);
                        return;
                    }
                    CommonChildHealthCondition condition = new CommonChildHealthCondition();
                    condition.setId("0");
                    condition.setName("其他");
                    condition.setValue(content);
                    condition.setIsSel(true);
                    // Walks from the end so that removing an index does not shift the entries
                    // still to be checked.
                    for (int x = selectedConditions.size() - 1; x >= 0; x--) {
                        if ("0".equals(selectedConditions.get(x).getId())) {
                            selectedConditions.remove(x);
                        }
                    }
                    selectedConditions.add(condition);
                } else if (Utils.normalizeString(content).length() != 0 && !cbOthers.isChecked()) {
                    ToastUtils.showShortToast(ChildCommonTagListActivity.this, "请勾选其他");
                    return;
                }
                saveExplain(type, selectedConditions);
            }
        };
        tagRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Posts the chosen list as a JSON string in the value parameter, with operType fixed at 2; the
     * screen stays open until the matching success response reaches onResponseSuccess.
     */
    private void saveExplain(String type, List list) {
        SWTRequest request = newRequest("/parent/RecordPubSaveExplain");
        request.addTextParam("childId", childId);
        request.addTextParam("type", type);
        request.addParam("operType", 2);
        request.addTextParam("value", type.equals("10404") ? JSON.toJSONString(list) : JSON.toJSONString(list));
        request.post();
    }

    @Override
    protected final void onResponseSuccess(SWTRequest swtRequest, SWTResponse swtResponse) {
        super.onResponseSuccess(swtRequest, swtResponse);
        // Routes by endpoint: the two fetch responses build the list and seed the selection, and
        // the save response notifies listeners and closes the screen.
        if (swtResponse.matchAPI("/parent/RecordPubGetExplainList", "post")) {
            // Kept for the confirm handler, which takes the type code from this object rather than
            // from the intent.
            symptoms = swtResponse.parseObject(swtResponse.getData(), RecordPubGetExplainListRsp.class).getSymptoms();
            List<CommonChildHealthCondition> explains = symptoms.getExplains();
            if (explains != null) {
                // Seeds the selection with copies of the items the server marks selected, so
                // saving without any click keeps the existing answers.
                for (int x = 0; x < explains.size(); x++) {
                    if (explains.get(x).getIsSel()) {
                        CommonChildHealthCondition condition = new CommonChildHealthCondition();
                        condition.setId(explains.get(x).getId());
                        condition.setName(explains.get(x).getName());
                        condition.setValue(explains.get(x).getValue());
                        condition.setIsSel(explains.get(x).getIsSel());
                        selectedConditions.add(condition);
                    }
                }
                // The adapter is chosen by the server's type code, the same test the confirm
                // handler uses to pick its branch.
                if ("10601".equals(symptoms.getTypeCode()) || "10603".equals(symptoms.getTypeCode())) {
                    singleTabAdapter = new CommonChildTabSingleAdapter(this, explains);
                    tagRecyclerView.setAdapter(singleTabAdapter);
                } else {
                    healthTabAdapter = new CommonChildHealthTabSelectAdapter(explains);
                    tagRecyclerView.setAdapter(healthTabAdapter);
                    healthTabAdapter.setOnItemChildClickListener(this);
                }
            }
        } else if (swtResponse.matchAPI("/parent/RecordPubGetEyesExplians", "post")) {
            ChildEyesInfo eyesExplians = JSON.parseObject(swtResponse.getData(), RecordPubGetEyesExpliansRsp.class).getEyesExplians();
            List<ChildEye> eyeSyptoms = eyesExplians.getEyeSyptoms();
            // Only items with the left or right side selected go into the map, keyed by id, with
            // both flags copied.
            for (int x = 0; x < eyeSyptoms.size(); x++) {
                boolean lSel = eyeSyptoms.get(x).getLIsSel();
                boolean rSel = eyeSyptoms.get(x).getRIsSel();
                if (lSel || rSel) {
                    TagEyeChoose choose = new TagEyeChoose();
                    choose.setId(eyeSyptoms.get(x).getId());
                    choose.setName(eyeSyptoms.get(x).getName());
                    choose.setValue(eyeSyptoms.get(x).getValue());
                    choose.setLeftSel(lSel);
                    choose.setRightSel(rSel);
                    selectedEyeChoices.put(eyeSyptoms.get(x).getId(), choose);
                }
            }
            // The adapter shows the same ChildEye objects whose flags the click handler below
            // flips, so each toggle shows up after the refresh.
            eyeSelectAdapter = new ChildEyeSelectAdapter(eyesExplians.getEyeSyptoms());
            tagRecyclerView.setAdapter(eyeSelectAdapter);
            eyeSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    ChildEye childEye = (ChildEye) baseQuickAdapter.getItem(position);
                    // Looks up the choice by item id and, the first time an item is touched,
                    // creates and registers a fresh one, so later clicks change that same map
                    // entry.
                    TagEyeChoose selectedEyChoose = ChildCommonTagListActivity.this.selectedEyeChoices.get(childEye.getId());
                    if (selectedEyChoose == null) {
                        TagEyeChoose tagEyeChoose = new TagEyeChoose();
                        tagEyeChoose.setId(childEye.getId());
                        tagEyeChoose.setName(childEye.getName());
                        tagEyeChoose.setValue(childEye.getValue());
                        ChildCommonTagListActivity.this.selectedEyeChoices.put(tagEyeChoose.getId(), tagEyeChoose);

                        selectedEyChoose = tagEyeChoose;
                    }
                    // Each eye icon flips the item's own flag, which drives what is drawn, and
                    // copies the new value into the map entry; other child views change nothing
                    // but still trigger a refresh.
                    switch (view.getId()) {
                        case R.id.imgLeftVision:
                            childEye.setLIsSel(!childEye.getLIsSel());
                            selectedEyChoose.setLeftSel(childEye.getLIsSel());
                            break;
                        case R.id.imgRightVision:
                            childEye.setRIsSel(!childEye.getRIsSel());
                            selectedEyChoose.setRightSel(childEye.getRIsSel());
                            break;
                    }
                    eyeSelectAdapter.notifyDataSetChanged();
                }
            });
        } else if (swtResponse.matchAPI("/parent/RecordPubSaveExplain", "post")) {
            // Lets subscribers, such as the diet and nutrition screen, reload before this screen
            // closes.
            EventBus.getDefault().post(new ChildCommonTagEvent());
            finish();
        }
    }

    /**
     * Handles toggles from the multi-select adapter; clicks on any view other than imgContent are
     * ignored.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CommonChildHealthCondition tabItem = (CommonChildHealthCondition) adapter.getItem(position);
        CommonChildHealthCondition condition = new CommonChildHealthCondition();
        switch (view.getId()) {
            case R.id.imgContent:
                // Deselecting clears the item's flag and drops the copy with the same id;
                // selecting sets the flag and appends a new copy, so the list follows the flags on
                // the adapter's items.
                if (tabItem.getIsSel()) {
                    for (int x = 0; x < selectedConditions.size(); x++) {
                        if (tabItem.getId().equals(selectedConditions.get(x).getId())) {
                            tabItem.setIsSel(false);
                            selectedConditions.remove(x);
                        }
                    }
                } else {
                    tabItem.setIsSel(true);
                    condition.setId(tabItem.getId());
                    condition.setName(tabItem.getName());
                    condition.setValue(tabItem.getValue());
                    condition.setIsSel(tabItem.getIsSel());
                    selectedConditions.add(condition);
                }
                healthTabAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Entry point for callers; onCreate reads the three extras back under the same keys.
     */
    public static void launch(Context context, String childId, String typeCode, String typeName) {
        Intent intent = new Intent(context, ChildCommonTagListActivity.class);
        intent.putExtra("typeCode", typeCode);
        intent.putExtra("typeName", typeName);
        intent.putExtra("childId", childId);
        context.startActivity(intent);
    }
}
