/*
 * Lists children found at schools who are not yet bound to this parent, and lets the user ignore
 * or review each one. Every onResume posts "/parent/FirstCall". Its response broadcasts the
 * unbound count on EventBus, then either shows the children through a fresh adapter or closes the
 * page when there are none. Ignoring asks for confirmation and posts "/parent/IgnoreStudent", and
 * any success that is not FirstCall sends FirstCall again, so the list and count refresh. The
 * title bar's back icon is hidden and its back click does nothing, leaving the right-hand "关闭"
 * text as the title bar's way out.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.SchoolInfo;
import com.syraren.mcy.patriarch.business.model.rsp.FirstCallRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.CommonDialog;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.mcy.patriarch.module.home.event.SchoolUnbindChildChangedEvent;
import com.syraren.mcy.patriarch.module.mine.adapter.FoundKiddoDataAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发现孩子数据页面
 */
public class FoundKiddoDataActivity extends NavBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_kiddo_data);
        ButterKnife.bind(this);
        setTitleText("发现孩子信息");
        // Paired with the empty onBackClick below, so only the close text ends the page from the
        // title bar.
        titleBar.hideBackIcon();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //设置右上角的关闭按钮
        CommonTitleBar.OnRightTextClickListener onRightTextClickListener = new CommonTitleBar.OnRightTextClickListener() {
            @Override
            public final void onRightTextClick() {
                finish();
            }
        };
        // setRightText returns an object whose listener field is assigned directly.
        titleBar.setRightText("关闭").rightTextClickListener = onRightTextClickListener;
    }


    /**
     * Left empty, so the base class's back-click handling does not run on this page.
     */
    @Override
    protected final void onBackClick() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from the review page shows the current
        // list, or closes this page if nothing is left.
        getRecommendTime();
    }

    private void getRecommendTime() {
        SWTRequest request = newRequest("/parent/FirstCall");
        request.post();
    }


    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);

        // Tells the list response apart from the ignore response, which share this handler.
        if (response.matchAPI("/parent/FirstCall", "post")) {
            FirstCallRsp firstCallRsp = response.parseObject(FirstCallRsp.class);
            List<SchoolInfo> unboundStudentInfoList = firstCallRsp.getUnboundStudentInfoList();

            //发送未绑定孩子个数
            EventBus.getDefault().post(new SchoolUnbindChildChangedEvent(unboundStudentInfoList.size()));

            if (unboundStudentInfoList.size() > 0) {
                // Each response builds a new adapter that replaces the old one, so children no
                // longer returned simply disappear.
                FoundKiddoDataAdapter dataAdapter = new FoundKiddoDataAdapter(unboundStudentInfoList);
                recyclerView.setAdapter(dataAdapter);
                dataAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        // Final so the dialog's listener below can capture it.
                        final SchoolInfo schoolInfo = (SchoolInfo) baseQuickAdapter.getItem(position);
                        switch (view.getId()) {
                            case R.id.neglectTv://忽略
                                CommonDialog commonDialog = CommonDialog.newInstance("忽略后将不再显示此孩童信息，确定忽略吗？");
                                // Only OK sends the request; dismissing the dialog leaves the
                                // child listed.
                                commonDialog.okClickListener = new CommonDialog.OnOkButtonClickListener() {
                                    @Override
                                    public void onClick() {
                                        SWTRequest request = newRequest("/parent/IgnoreStudent");
                                        request.addTextParam("studentId", schoolInfo.getStudentID());
                                        request.addTextParam("studentName", schoolInfo.getChildName());
                                        request.post();
                                    }
                                };
                                commonDialog.show(getSupportFragmentManager());
                                break;
                            case R.id.examineTv://审核
                                // Opens the review page for this child; the cast selects the
                                // Context form of start.
                                ConfirmInvitationInfoActivity.start((Context) FoundKiddoDataActivity.this, schoolInfo);
                                break;
                            default:
                                break;
                        }
                    }
                });
            } else {//孩子数量为零的时候，关闭activity，不显示界面了
                finish();
            }

        } else {
            // Reached after an ignore succeeds, and the refetch drops that child and resends the
            // count. For example, with three unbound children, ignoring one leads to a list of two
            // and a count event of 2. Ignoring the last child yields 0, and the page finishes.
            getRecommendTime();
        }
    }
}
