/*
 * Shows a paged list of class activity posts for the current child and lets the parent like,
 * unlike and comment on them. Every request reply arrives in onResponseSuccess, which dispatches
 * on the API path. For likes and comments it finds the matching post in the adapter's loaded data,
 * changes it in place and redraws that row. A push message of the COMMENT kind triggers a fetch of
 * unread comments, which are appended to the matching post. childId is written only in loadPage,
 * and the like, unlike and comment requests send whatever value it last held. refresh runs at the
 * end of onCreate and again whenever a CurrentChildChangeEvent arrives.
 */
package com.syraren.mcy.patriarch.module.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.message.ActivityDetail;
import com.syraren.mcy.patriarch.business.model.message.MsgActivityLike;
import com.syraren.mcy.patriarch.business.model.rsp.GetUnReadActivityCommentRsp;
import com.syraren.mcy.patriarch.business.model.rsp.MsgActivityCommentSendRsp;
import com.syraren.mcy.patriarch.business.model.rsp.MsgActivityListRsp;
import com.syraren.mcy.patriarch.business.model.user.User;
import com.syraren.mcy.patriarch.business.push.XGMessage;
import com.syraren.mcy.patriarch.business.push.XGNotificationCenter;
import com.syraren.mcy.patriarch.module.common.base.PaginationActivity;
import com.syraren.mcy.patriarch.module.home.event.CurrentChildChangeEvent;
import com.syraren.mcy.patriarch.module.message.adapter.ActivityNoticeAdapter;
import com.syraren.mcy.patriarch.module.message.widget.CommentInputPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityNoticeActivity extends PaginationActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through ActivityNoticeActivity_ViewBinding, and
     * cleared by its unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The last parsed list page. Response handlers search and change the adapter's loaded data,
     * whose indices go straight to notifyItemChanged as adapter positions.
     */
    private MsgActivityListRsp activityListRsp;

    /**
     * Created and registered in onCreate and unregistered in onDestroy, so push messages reach
     * this screen only between those two calls.
     */
    private XGNotificationCenter notificationCenter;

    /**
     * Looked up once in onCreate; its id is matched against the ids of the people who liked a post
     * to find the parent's own like.
     */
    User currentUser;

    /**
     * Replaced each time the comment icon is tapped; the comment-send reply dismisses whichever
     * popup is current.
     */
    CommentInputPopup commentPopup;

    /**
     * The child id captured by the latest loadPage, reused by the like, unlike and comment
     * requests.
     */
    String childId;

    /**
     * Starts the screen with no extras; everything it shows is loaded from the server.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ActivityNoticeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_notice_activity);
        // Must run before recyclerView is used below, since the field is null until binding.
        ButterKnife.bind(this);
        initListView();

        //注册EventBus
        EventBus.getDefault().register(this);

        //创建推送通知中心
        notificationCenter = new XGNotificationCenter(this);
        // Only COMMENT commands are handled: the message's id and time go to the unread-comment
        // API, whose reply is merged in onResponseSuccess.
        notificationCenter.listener = new XGNotificationCenter.XGNotificationListener() {
            @Override
            public void onMessage(XGMessage message) {
                if (message.getCmd() == XGMessage.Cmd.COMMENT) {
                    SWTRequest rawRequest = newRequest("/v1/parent/GetUnReadActivityComment");
                    rawRequest.addParam("commentID", message.getId());
                    rawRequest.addParam("commentTime", message.getTime());
                    rawRequest.post();
                }
            }
        };
        // Paired with unregister in onDestroy.
        notificationCenter.register();

        setTitleText("动态");

        currentUser = MCYApplication.getInstance().findLastLoginUser();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        ((ActivityNoticeAdapter) adapter).listener = new ActivityNoticeAdapter.ActivityNoticeAdapterListener() {
            @Override
            public void onPhotoClick(ActivityDetail activity, int position) {
                // Passes the whole post as the "photoList" extra and the tapped photo's index as
                // "subscript"; PicturePreviewActivity reads both keys.
                Intent goPictureDetail = new Intent(ActivityNoticeActivity.this,PicturePreviewActivity.class);
                goPictureDetail.putExtra("photoList",activity);
                goPictureDetail.putExtra("subscript",position);
                startActivity(goPictureDetail);
            }
        };

        // position is the adapter position of the tapped row, so item is the post shown in that
        // row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final ActivityDetail item = (ActivityDetail) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ivComment:

                        // item is captured as final so the send callback posts the comment against
                        // the post whose icon was tapped.
                        commentPopup = new CommentInputPopup(ActivityNoticeActivity.this);
                        commentPopup.listener = new CommentInputPopup.OnSendClickListener() {
                            @Override
                            public void onClick(String message) {
                                SWTRequest rawRequest = newRequest("/v1/parent/MsgActivityCommentSend");
                                rawRequest.addTextParam("childId", childId);//孩子id
                                rawRequest.addTextParam("activityId", item.getId());//活动ID
                                rawRequest.addTextParam("senderName", "");//发件人全名
                                rawRequest.addTextParam("receiveName", "");//收件人全名
                                rawRequest.addTextParam("receiveID", "");//收件人ID
                                rawRequest.addTextParam("comment", message); //评论内容
                                rawRequest.post();
                            }
                        };
                        // Anchors the popup to the first child of the window's content frame,
                        // which is the root of this screen's layout.
                        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
                        commentPopup.showAtBottom(contentView.getChildAt(0));
                        break;

                    case R.id.ivLike:

                        // isOk chooses between liking and cancelling an existing like.
                        if (!item.getIsOk()) {
                            SWTRequest rawRequest = newRequest("/v1/parent/MsgActivitySendOk");
                            rawRequest.addTextParam("childId", childId);      //孩子ID
                            rawRequest.addTextParam("activityId", item.getId());
                            rawRequest.post();
                        } else {

                            // Scans the people who liked the post and sends one cancel request for
                            // the first whose id, parsed as an int, equals the current user's id;
                            // if none matches, nothing is sent, and an id that is not numeric
                            // makes parseInt throw NumberFormatException.
                            for (int i = 0; i < item.getPeopleOfsendOk().size(); i++) {
                                if (Integer.parseInt(item.getPeopleOfsendOk().get(i).getId()) == currentUser.getId()) {
                                    SWTRequest rawRequest = newRequest("/v1/parent/MsgActivityCancelOk");
                                    rawRequest.addTextParam("childId", childId);      //孩子ID
                                    // The cancel API takes the post id under the key "id", not
                                    // "activityId".
                                    rawRequest.addTextParam("id", item.getId());
                                    rawRequest.post();
                                    break;
                                }
                            }

                        }
                        break;
                }

            }
        });

        // Runs after the adapter listeners are set, so the first rows are clickable when they
        // appear.
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        notificationCenter.unregister();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The base class keeps this as its adapter; the cast to ActivityNoticeAdapter in onCreate
        // depends on this type.
        return new ActivityNoticeAdapter();
    }

    @Override
    protected void loadPage(int page) {
        SWTRequest rawRequest = newRequest(getApiName());
        // Re-read on every page request, so a refresh after a child switch loads and acts on the
        // new child.
        childId = MCYApplication.getInstance().getCurrentChildId();
        rawRequest.addTextParam("childId", childId);
        rawRequest.addTextParam("activityID", "");
        rawRequest.addParam("pageNum", page);
        // Page size is fixed at 20; pageNum comes from the base class.
        rawRequest.addParam("pageSize", 20);
        rawRequest.post();
    }

    @Override
    protected String getApiName() {
        return "/v1/parent/MsgActivityList";
    }

    @Override
    protected void onResponseSuccess(SWTRequest request, SWTResponse response) {
        // The base class handles the reply before this method dispatches on its API path.
        super.onResponseSuccess(request, response);
        if (response.matchAPI("/v1/parent/MsgActivityList", "post")) {
            //更新UI
            activityListRsp = response.parseObject(MsgActivityListRsp.class);
            // If the reply parses to null, it returns early and the adapter's data is left as it
            // was.
            if (activityListRsp==null || activityListRsp.getActivityList().size()<0) {
                return;
            }
            setPageData(activityListRsp.getActivityList());
        } else if (response.matchAPI("/v1/parent/MsgActivitySendOk", "post")) { //班级活动点赞成功

            // Matches the post by activityID, ignoring case; on the first match it appends the
            // returned liker, raises okNum (3 becomes 4), sets isOk, redraws that row, shows a
            // toast and returns. If no loaded post matches, nothing changes and no toast is shown.
            MsgActivityLike results = response.parseObject(MsgActivityLike.class);
            String activityId = results.getActivityID();

            //遍历返回的数据，添加点赞数
            for (int x = 0; x < adapter.getData().size(); x++) {
                ActivityDetail item = (ActivityDetail) adapter.getItem(x);
                if (item.getId().equalsIgnoreCase(activityId)) {
                    item.getPeopleOfsendOk().add(results.getPeopleOfsendOk());
                    item.setOkNum(item.getOkNum() + 1);
                    item.setIsOk(true);
                    adapter.notifyItemChanged(x);
                    ToastUtils.showShortToast(this, "点赞成功");
                    return;
                }
            }

        } else if (response.matchAPI("/v1/parent/MsgActivityCancelOk", "post")) {
            //取消点赞

            MsgActivityLike results = response.parseObject(MsgActivityLike.class);
            // For the post whose id matches, it removes the liker entry whose id equals the
            // returned liker's id, lowers okNum by one and clears isOk; the inner break stops
            // after one removal per post, while the outer loop still checks the rest of the posts.
            String pactivityId = results.getActivityID();

            //遍历本地数据删除要取消的点赞数
            for (int x = 0; x < adapter.getData().size(); x++) {
                ActivityDetail item = (ActivityDetail) adapter.getItem(x);
                for (int y = 0; y < item.getPeopleOfsendOk().size(); y++) {
                    String cmtId = item.getPeopleOfsendOk().get(y).getId();
                    if (item.getId().equalsIgnoreCase(pactivityId) && cmtId.equalsIgnoreCase(results.getPeopleOfsendOk().getId())) {
                        item.getPeopleOfsendOk().remove(y);
                        item.setOkNum(item.getOkNum() - 1);
                        item.setIsOk(false);
                        adapter.notifyItemChanged(x);

                        ToastUtils.showShortToast(this, "取消点赞成功");
                        break;
                    }
                }
            }

        } else if (response.matchAPI("/v1/parent/MsgActivityCommentSend", "post")) {

            //发表评论成功

            MsgActivityCommentSendRsp msgActivityCommentSendRsp = response.parseObject(MsgActivityCommentSendRsp.class);
            // On the first matching post it appends the returned comment, raises commentNum by
            // one, dismisses the popup and returns; if no loaded post matches, the popup stays
            // open.
            String pactivityId = msgActivityCommentSendRsp.getActivityID(); //活动ID

            //遍历本地数据添加评论内容
            for (int i = 0; i < adapter.getData().size(); i++) {
                ActivityDetail item = (ActivityDetail) adapter.getItem(i);
                if (item.getId().equalsIgnoreCase(pactivityId)) {
                    item.getCommentList().add(msgActivityCommentSendRsp.getComment());
                    item.setCommentNum(item.getCommentNum() + 1);
                    adapter.notifyItemChanged(i);
                    commentPopup.dismiss();
                    ToastUtils.showShortToast(this, "评论成功");
                    return;
                }
            }

        } else if (response.matchAPI("/v1/parent/GetUnReadActivityComment", "post")) {

            //获取动态评论未读消息，自动刷新

            GetUnReadActivityCommentRsp getUnReadActivityCommentRsp = response.parseObject(GetUnReadActivityCommentRsp.class);
            // There is no return in this loop, so every loaded post with a matching id gets all
            // the returned comments, and commentNum grows by their count (5 plus 2 new gives 7).
            String pactivityId = getUnReadActivityCommentRsp.getActivityID();

            //遍历本地数据添加评论内容
            for (int i = 0; i < adapter.getData().size(); i++) {
                ActivityDetail item = (ActivityDetail) adapter.getItem(i);
                if (item.getId().equalsIgnoreCase(pactivityId)) {
                    item.getCommentList().addAll(getUnReadActivityCommentRsp.getItems());
                    item.setCommentNum(item.getCommentNum() + getUnReadActivityCommentRsp.getItems().size());
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so refresh may touch views; it reloads the list for the newly
     * selected child.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CurrentChildChangeEvent event) {
        refresh();
    }



}
