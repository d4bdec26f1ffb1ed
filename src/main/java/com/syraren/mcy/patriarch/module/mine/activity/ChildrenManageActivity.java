/*
 * Shows the parent's children and pending invitations in one list and handles the actions on each
 * row. The list is loaded from /parent/ChildList in onCreate. It is loaded again after each
 * successful /parent/DelChild and whenever a ChildrenChangedEvent arrives, and every response
 * arrives in onResponseSuccess, which routes it by endpoint. Deleting, unfollowing and unbinding
 * all send the same DelChild request and differ only in the isRelieve value. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.ChildBase;
import com.syraren.mcy.patriarch.business.model.children.SchoolInfo;
import com.syraren.mcy.patriarch.business.model.rsp.ChildListRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.CommonDialog;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.mcy.patriarch.module.common.widget.SwipeMenuLayout;
import com.syraren.mcy.patriarch.module.mine.adapter.ChildrenListAdapter;
import com.syraren.mcy.patriarch.module.mine.event.ChildDeleteEvent;
import com.syraren.mcy.patriarch.module.mine.event.ChildrenChangedEvent;
import com.syraren.mcy.patriarch.module.mine.widget.ChildManageOverflowPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 孩子管理
 */
public class ChildrenManageActivity extends NavBarActivity {
    @BindView(R.id.rvChildList)
    RecyclerView rvChildList;
    private ChildrenListAdapter childAdapter;
    /**
     * Cleared by the first ChildList response, so the unbound-school prompt shows at most once per
     * activity instance. Later reloads after a delete or a change event do not show it again.
     */
    private boolean firstLoad = true;
    /**
     * Created on the first tap of the title-bar icon and reused on later taps.
     */
    ChildManageOverflowPopup overflowPopup;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChildrenManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_children_manage);
        // Registration comes before the first request so no ChildrenChangedEvent is missed while
        // the screen is open; onDestroy undoes it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setTitleText("孩童列表");
        titleBar.setRightIcon(R.drawable.ic_title_bar_more);
        titleBar.rightIconClickListener = new CommonTitleBar.OnRightIconClickListener() {
            @Override
            public void onRightIconClick() {
                // Building the popup and its listener only once keeps a single instance across
                // taps.
                if (overflowPopup == null) {
                    overflowPopup = new ChildManageOverflowPopup(ChildrenManageActivity.this);
                    overflowPopup.listener = new ChildManageOverflowPopup.OnItemClickListener() {
                        @Override
                        public void onAddChild() {
                            ChildrenDataActivity.start(ChildrenManageActivity.this, "");
                        }

                        @Override
                        public void onInviteFamily() {
                            InviteChildListActivity.start(ChildrenManageActivity.this);
                        }
                    };
                }
                overflowPopup.showAsDropDownWithOffset(titleBar);
            }
        };


        rvChildList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));

        childAdapter = new ChildrenListAdapter();

        // Every row control routes through this one listener, and the clicked view's id selects
        // the action.
        childAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {

                switch (view.getId()) {
                    case R.id.content: {
                        // The list holds both children and invitations, so every row item is read
                        // as a ChildBase.
                        ChildBase childBase = (ChildBase) adapter.getItem(i);

                        ChildrenHomeActivity.start(ChildrenManageActivity.this,
                                childBase.getId(), childBase.getNickName());
                    }
                    break;

                    case R.id.ivDeleteChild: {

                        // Deleting sends isRelieve 3. The other two dialogs send 2 for unfollow
                        // and 1 for unbind, all to the same endpoint.
                        CommonDialog dialog = CommonDialog.newInstance("此操作会导致该孩童在系统的相关信息被删除，是否删除该孩童信息？");
                        dialog.okClickListener = new CommonDialog.OnOkButtonClickListener() {
                            @Override
                            public void onClick() {
                                // The item is read when OK is tapped, not when the dialog opens,
                                // so position i is looked up in the adapter's data at that moment.
                                ChildBase childBase = (ChildBase) adapter.getItem(i);
                                SWTRequest request = newRequest("/parent/DelChild");
                                request.addTextParam("childId", childBase.getId());
                                request.addParam("isRelieve", 3);
                                // The reply reaches the DelChild branch of onResponseSuccess,
                                // which refreshes the list.
                                request.send("post");
                            }
                        };
                        dialog.show(getSupportFragmentManager());
                    }

                    break;

                    case R.id.llInvite: {
                        ChildBase childBase = (ChildBase) adapter.getItem(i);
                        ChildInviteRemindActivity.start(ChildrenManageActivity.this, childBase);

                    }
                    break;

                    case R.id.tvUnFollow: {
                        //取消关注

                        CommonDialog dialog = CommonDialog.newInstance("取消关注后将看不到当前孩童信息哦，确定要取消吗？")
                                .setButtonTexts("不", "取消关注");
                        dialog.okClickListener = new CommonDialog.OnOkButtonClickListener() {
                            @Override
                            public void onClick() {
                                ChildBase childBase = (ChildBase) adapter.getItem(i);
                                SWTRequest request = newRequest("/parent/DelChild");
                                request.addTextParam("childId", childBase.getId());
                                request.addParam("isRelieve", 2);
                                request.send("post");
                            }
                        };
                        dialog.show(getSupportFragmentManager());
                    }

                    break;

                    case R.id.tvUnbind: {
                        //解绑

                        CommonDialog dialog = CommonDialog.newInstance("解除绑定后该孩童与当前学校的关联信息将被清除，确定要解绑吗？");
                        dialog.okClickListener = new CommonDialog.OnOkButtonClickListener() {
                            @Override
                            public void onClick() {
                                ChildBase childBase = (ChildBase) adapter.getItem(i);
                                SWTRequest request = newRequest("/parent/DelChild");
                                request.addTextParam("childId", childBase.getId());
                                request.addParam("isRelieve", 1);
                                request.send("post");
                            }
                        };
                        dialog.show(getSupportFragmentManager());

                    }
                    break;


                }
            }
        });

        // Lifting a finger anywhere on the list closes whichever swipe menu SwipeMenuLayout holds
        // as open. Returning false lets the list still scroll and handle clicks.
        rvChildList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
                    if (viewCache != null) {
                        viewCache.closeMenu();
                    }

                }
                return false;
            }
        });


        // setEmptyView with a layout id inflates against the bound RecyclerView, so binding must
        // come first.
        childAdapter.bindToRecyclerView(rvChildList);
        childAdapter.setEmptyView(R.layout.view_empty);
        getRecommendTime();
    }

    /**
     * Sends the list request. It is called on create, after each delete reply and on
     * ChildrenChangedEvent.
     */
    private void getRecommendTime() {
        SWTRequest request = newRequest("/parent/ChildList");
        request.send("post");
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // Children come first, then invitations. For example, 2 children and 1 invitation give 3
        // rows with the invitation last.
        if (response.matchAPI("/parent/ChildList", "post")) {
            ChildListRsp rsp = response.parseObject(ChildListRsp.class);
            List<ChildBase> studentInfoList = rsp.getChildList();

            List<ChildBase> invitInfList = rsp.getInvitInfList();
            // The rows are collected into a new list that is then handed to the adapter.
            List<ChildBase> studentInfoList2 = new ArrayList<>();
            studentInfoList2.addAll(studentInfoList);
            studentInfoList2.addAll(invitInfList);

            childAdapter.setNewData(studentInfoList2);
            //首次进入页面并且有未绑定的学生，弹窗提示
            if (firstLoad) {
                firstLoad = false;
                List<SchoolInfo> unboundStudentInfoList = rsp.getUnboundStudentInfoList();
                // A null or empty unbound list shows no prompt, and firstLoad is already cleared,
                // so the prompt is not checked again.
                if (unboundStudentInfoList != null && unboundStudentInfoList.size() > 0) {
                    CommonDialog dialog = CommonDialog.newInstance("发现有您孩子的学校信息，马上去看看？");
                    dialog.okClickListener = new CommonDialog.OnOkButtonClickListener() {
                        @Override
                        public void onClick() {
                            startActivity(new Intent(ChildrenManageActivity.this, FoundKiddoDataActivity.class));
                        }
                    };
                    dialog.show(getSupportFragmentManager());
                }

            }
        } else if (response.matchAPI("/parent/DelChild", "post")) {
            // Other screens are told about the deletion through EventBus, then this list is
            // reloaded.
            EventBus.getDefault().post(new ChildDeleteEvent());
            getRecommendTime();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because the reply to the reload updates the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChildrenChangedEvent event) {
        getRecommendTime();
    }
}
