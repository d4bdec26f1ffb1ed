/*
 * Home-school screen. onViewCreated sets up the newest-dynamics list and shows the application's
 * current child. It then posts /v1/parent/MsgActivityList for that child's first page of three
 * entries, and the matching reply fills the list. Taps on the dynamics, morning-check and message
 * entries open their screens; the other entries show a tip instead. With no current child the name
 * is blank and nothing is requested, so the list stays empty.
 */
package com.syraren.mcy.patriarch.module.school.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.children.NutritionChildInfo;
import com.syraren.mcy.patriarch.business.model.rsp.MsgActivityListRsp;
import com.syraren.mcy.patriarch.module.common.base.BaseFragment;
import com.syraren.mcy.patriarch.module.home.activity.MorningCheckListActivity;
import com.syraren.mcy.patriarch.module.message.activity.ActivityNoticeActivity;
import com.syraren.mcy.patriarch.module.message.activity.ChatActivity;
import com.syraren.mcy.patriarch.module.message.adapter.ActivityNoticeAdapter;

/**
 * 家园共育：孩子与学校信息、最新班级动态，以及动态、晨检、留言等入口
 */
public class HomeSchoolFragment extends BaseFragment {

    @BindView(R.id.tvChildName)
    TextView tvChildName;
    /**
     * Hidden at every tap and shown again only when the tapped entry has no screen to open.
     */
    @BindView(R.id.tvNoFunctionTip)
    TextView tvNoFunctionTip;
    @BindView(R.id.tvSchoolName)
    TextView tvSchoolName;
    @BindView(R.id.tvWorkDot)
    TextView tvWorkDot;
    @BindView(R.id.tvMsgDot)
    TextView tvMsgDot;
    @BindView(R.id.rvNewestDynamic)
    RecyclerView recyclerView;
    @BindView(R.id.rlDynamic)
    RelativeLayout rlDynamic;
    /**
     * Created in onViewCreated before the request is sent, so it already exists when the reply
     * arrives.
     */
    private ActivityNoticeAdapter dynamicAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.school_fragment_home_school;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        dynamicAdapter = new ActivityNoticeAdapter();
        recyclerView.setAdapter(dynamicAdapter);
        // Read once, when the view is created; a child chosen later shows only after the view is
        // made again.
        NutritionChildInfo child = MCYApplication.getInstance().currentChild;
        if (child == null) {
            tvChildName.setText("");
            // Returning here skips the request, which needs the child's id.
            return;
        }
        tvChildName.setText(child.getNickOrName());
        //最新动态
        SWTRequest request = newRequest("/v1/parent/MsgActivityList");
        request.addTextParam("childId", child.getId());
        request.addTextParam("activityID", "");
        request.addParam("pageNum", 1);
        // Asks for page 1 with three entries only, enough for the short preview list.
        request.addParam("pageSize", 3);
        request.post();
    }

    @Override
    public void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        if (response.matchAPI("/v1/parent/MsgActivityList", "post")) {
            MsgActivityListRsp rsp = response.parseObject(MsgActivityListRsp.class);
            // setNewData replaces the rows instead of adding to them, so a repeated reply does not
            // pile up entries.
            dynamicAdapter.setNewData(rsp.getActivityList());
        }
    }

    @OnClick({R.id.rlDynamic, R.id.llCurriculum, R.id.llCheck, R.id.llLeave, R.id.llMsg, R.id.llWork, R.id.llPhotoAlbum})
    public void onClick(View v) {
        // Hiding first means tapping a working entry also clears a tip left by an earlier tap.
        tvNoFunctionTip.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.rlDynamic://班级动态
                ActivityNoticeActivity.launch(context);
                break;
            case R.id.llCheck://晨检
                startActivity(new Intent(context, MorningCheckListActivity.class));
                break;
            case R.id.llMsg://留言
                startActivity(new Intent(context, ChatActivity.class));
                break;
            default://课程表、请假、作业、相册：学校尚未开通
                tvNoFunctionTip.setVisibility(View.VISIBLE);
                break;
        }
    }
}
