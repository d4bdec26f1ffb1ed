/*
 * Lets a parent view and edit a child's health tags. onCreate resolves the child and requests the
 * tag list. onResponseSuccess turns the reply into a tag layout with selected positions. Each
 * later select, unselect, add or delete is confirmed in a dialog and sent to the server. On
 * success, a fresh FlagsGet rebuilds the screen. selectedPositions is shared by the click
 * handlers, submitSelectedFlags and the error handler. A successful change sets flagsChanged, so
 * that leaving the screen posts a HealthTagChangeEvent.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.children.ChildInfo;
import com.syraren.mcy.patriarch.business.model.diet.Flags;
import com.syraren.mcy.patriarch.business.model.rsp.FlagsGetRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.CommonDialog;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.mcy.patriarch.module.common.widget.flowlayout.TagFlowLayout;
import com.syraren.mcy.patriarch.module.mine.adapter.HealthTagAdapter;
import com.syraren.mcy.patriarch.module.mine.event.HealthTagChangeEvent;
import com.syraren.mcy.patriarch.module.mine.widget.AddCustomHealthTagDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class HealthTagActivity extends NavBarActivity {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tagLayout)
    TagFlowLayout tagLayout;

    /**
     * All tags offered for the child, in server order. It is null until the first FlagsGet reply
     * arrives.
     */
    private List<Flags> flagList;

    /**
     * Indexes into flagList of the tags the child currently has. The set is cleared and refilled
     * on every FlagsGet reply, and the tag click dialogs edit it before submitting.
     */
    Set<Integer> selectedPositions = new HashSet<>();

    private HealthTagAdapter adapter;

    /**
     * Set once any add, delete or selection save succeeds, and read only when leaving the screen.
     */
    private boolean flagsChanged = false;

    private ChildInfo child;

    /**
     * Opens the screen for the application's current child, because no CHILD_ID extra is set.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, HealthTagActivity.class);
        context.startActivity(starter);
    }

    /**
     * Opens the screen for a given child. A non-empty id makes onCreate build a ChildInfo from
     * these two extras instead of using the current child.
     */
    public static void startForChild(Context context, String childName, String childId) {
        Intent intent = new Intent(context, HealthTagActivity.class);
        intent.putExtra("CHILD_NAME", childName);
        intent.putExtra("CHILD_ID", childId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_health_tag);
        ButterKnife.bind(this);
        setTitleText("健康标签");

        // The explain icon opens HealthKnowledgeActivity with page type 3, its health tag text.
        titleBar.setRightIcon(R.drawable.ic_health_tag_explain).rightIconClickListener = new CommonTitleBar.OnRightIconClickListener() {
            @Override
            public final void onRightIconClick() {

                HealthKnowledgeActivity.launch(HealthTagActivity.this, 3);

            }
        };

        String childId = getIntent().getStringExtra("CHILD_ID");

        // A null or empty CHILD_ID selects the application's current child.
        if (TextUtils.isEmpty(childId)) {

            child = MCYApplication.getInstance().currentChild;
            // With no current child, the method returns before any request, so the name and tag
            // layout stay empty.
            if (child == null)
                return;

            tvName.setText(child.getName() + "的标签");
            getRecommendTime();


        } else {

            String childName = getIntent().getStringExtra("CHILD_NAME");

            // Only the id and name are set on this ChildInfo, which are the only fields this class
            // reads from it.
            child = new ChildInfo();
            child.setName(childName);
            child.setId(childId);

            tvName.setText(child.getName() + "的标签");
            getRecommendTime();

        }

    }

    /**
     * Requests the full tag list and the child's current tags. The reply is handled in
     * onResponseSuccess, which also calls this again after each successful change.
     */
    private void getRecommendTime() {

        SWTRequest request = newRequest("/parent/FlagsGet");
        request.addTextParam("childId", child.getId());
        request.send("post");

    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {

        super.onResponseSuccess(request, response);

        if (response.matchAPI("/parent/FlagsGet", "post")) {

            FlagsGetRsp flagsGetRsp = JSON.parseObject(response.getData(), FlagsGetRsp.class);

            flagList = flagsGetRsp.getFlagList();

            // curFlagList holds the tags the child already has. They are matched to flagList by id
            // to find their positions.
            List<Flags> selectedFlagList = flagsGetRsp.getCurFlagList();

            selectedPositions.clear();

            // Each current tag takes the index of the first flagList entry with the same id, and
            // current tags absent from flagList are skipped. For example, flagList ids [a, b, c]
            // with current [c, a] give {2, 0}.
            for (Flags flags : selectedFlagList)
                for (int i = 0; i < flagList.size(); i++) {
                    if (flags.getId().equals(flagList.get(i).getId())) {
                        selectedPositions.add(i);
                        break;
                    }
                }

            // A new adapter is built on each reply, so the layout follows the server's state after
            // every change.
            adapter = new HealthTagAdapter(this, flagList);
            tagLayout.setAdapter(adapter);

            adapter.setSelectedPositions(selectedPositions);

            // Deleting asks for confirmation and then sends operType 2 with the tag's id.
            adapter.onDeleteClickListener = new HealthTagAdapter.OnDeleteClickListener() {
                @Override
                public final void onDeleteClick(Flags flags) {

                    final String id = flags.getId();
                    CommonDialog commonDialog = CommonDialog.newInstance("是否删除该标签？");
                    commonDialog.okClickListener = new CommonDialog.OnOkButtonClickListener() {
                        @Override
                        public void onClick() {
                            saveFlag(2, id);
                        }
                    };
                    commonDialog.show(getSupportFragmentManager());
                }
            };
            tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public final boolean onTagClick(final int i) {

                    // The tapped position changes only inside the confirm callback, so dismissing
                    // the dialog leaves the selection as it was.
                    if (selectedPositions.contains(i)) {
                        CommonDialog commonDialog = CommonDialog.newInstance("是否确定取消该标签？");
                        commonDialog.okClickListener = new CommonDialog.OnOkButtonClickListener() {
                            @Override
                            public void onClick() {
                                selectedPositions.remove(i);
                                submitSelectedFlags();
                            }
                        };
                        commonDialog.show(getSupportFragmentManager());
                    } else {
                        CommonDialog commonDialog = CommonDialog.newInstance("是否确定小孩有此症状？");
                        commonDialog.okClickListener = new CommonDialog.OnOkButtonClickListener() {
                            @Override
                            public void onClick() {
                                selectedPositions.add(i);
                                submitSelectedFlags();
                            }
                        };
                        commonDialog.show(getSupportFragmentManager());
                    }
                    return true;
                }
            });

        } else if (response.matchAPI("/parent/FlagsDelOrAdd", "post")) {

            // After an add or delete succeeds, the list is reloaded to pick up the new or removed
            // tag.
            flagsChanged = true;
            getRecommendTime();

        } else if (response.matchAPI("/parent/FlagsSel", "post")) {

            // Reloading after a selection save replaces selectedPositions with the server's own
            // view of the selection.
            flagsChanged = true;
            getRecommendTime();

        }
    }

    /**
     * Sends the whole selection, not only the change: the flags at each selected position,
     * skipping positions past the end of flagList. Their order follows HashSet iteration, not tag
     * order. An empty selection is sent as an empty flagArr string rather than a JSON array.
     */
    final void submitSelectedFlags() {

        List<Flags> selFlags = new ArrayList<>();
        for (Integer position : selectedPositions)
            if (position < flagList.size())
                selFlags.add(flagList.get(position));

        SWTRequest request = newRequest("/parent/FlagsSel");
        request.addTextParam("childId", child.getId());
        if (selFlags.size() == 0) {

            request.addTextParam("flagArr", "");

        } else {

            String selectFlags = JSON.toJSONString(selFlags);
            request.addTextParam("flagArr", selectFlags);

        }
        request.send("post");
    }

    /**
     * Opens the custom tag dialog. The entered name is added with operType 1 only after a second
     * confirmation.
     */
    @OnClick({R.id.rlAddTag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlAddTag:
                AddCustomHealthTagDialog addHealthTagDialog = AddCustomHealthTagDialog.newInstance();
                addHealthTagDialog.okListener = new AddCustomHealthTagDialog.OnOkButtonClickListener() {
                    @Override
                    public void onClick(final String tagName) {
                        CommonDialog commonDialog = CommonDialog.newInstance("是否确定小孩有此症状？");
                        commonDialog.okClickListener = new CommonDialog.OnOkButtonClickListener() {
                            @Override
                            public void onClick() {
                                saveFlag(1, tagName);
                            }
                        };
                        commonDialog.show(getSupportFragmentManager());
                    }
                };
                addHealthTagDialog.show(getSupportFragmentManager(), "");
                break;
        }
    }

    /**
     * Posts an add or delete for the child. This screen passes 1 with a new tag name and 2 with an
     * existing tag id.
     */
    public final void saveFlag(int operType, String flag) {

        SWTRequest request = newRequest("/parent/FlagsDelOrAdd");
        request.addTextParam("childId", child.getId());
        request.addTextParam("operType", String.valueOf(operType));
        request.addTextParam("flag", flag);
        request.send("post");

    }


    @Override
    public void onBackPressed() {

        // The event is posted only if some change succeeded, and then the normal back handling
        // runs.
        if (flagsChanged)
            EventBus.getDefault().post(new HealthTagChangeEvent());
        super.onBackPressed();

    }

    /**
     * Only a FlagsSel failure touches state here. Failures of FlagsGet or FlagsDelOrAdd go
     * straight to the base handler.
     */
    @Override
    public final void onResponseError(SWTRequest request, SWTResponse response) {

        // A failed save takes the selection back from the tag layout
        if (response.matchAPI("/parent/FlagsSel", "post"))
            selectedPositions = tagLayout.getSelectedList();

        super.onResponseError(request, response);

    }
}
