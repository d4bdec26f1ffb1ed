/*
 * Shows the message thread with the current child's class teacher. onCreate registers a push
 * listener and loads the newest page with an empty msgID. Pulling down asks for the page before
 * the oldest shown message, and a matching push asks the server for unread messages. All replies
 * arrive in onResponseSuccess, onResponseError or onError and are routed by API path. A sent text
 * enters the list at once as a SENDING placeholder that is also the request's tag, so the reply
 * can find it by indexOf and then replace it or mark it failed.
 */
package com.syraren.mcy.patriarch.module.message.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.message.model.Message;
import com.syraren.mcy.message.view.MessageListView;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.rsp.GetUnReadMsgListRsp;
import com.syraren.mcy.patriarch.business.model.rsp.MsgMessageListRsp;
import com.syraren.mcy.patriarch.business.model.rsp.MsgMessageSendRsp;
import com.syraren.mcy.patriarch.business.model.user.User;
import com.syraren.mcy.patriarch.business.push.XGMessage;
import com.syraren.mcy.patriarch.business.push.XGNotificationCenter;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 与当前孩子班级老师的留言：加载历史消息，下拉加载更早的消息，发送文字，推送到达时拉取新消息
 */
public class ChatActivity extends NavBarActivity {

    @BindView(R.id.rvMessage)
    MessageListView rvMessage;
    @BindView(R.id.etMessageInput)
    EditText etMessageInput;
    @BindView(R.id.llMessageInput)
    LinearLayout llMessageInput;
    @BindView(R.id.ptrFrameLayout)
    PtrClassicFrameLayout mPtrFrameLayout;
    /**
     * Created and registered in onCreate and unregistered in onDestroy, so pushes reach this
     * screen only while it exists.
     */
    private XGNotificationCenter notificationCenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_chat_fragment);
        ButterKnife.bind(this);
        titleBar.setTitle("老师留言");

        rvMessage.setShowName(true);
        notificationCenter = new XGNotificationCenter(this);
        // Runs for each push. A push that is not a MSG command, has no ext, or belongs to another
        // child is dropped before any request is made.
        notificationCenter.listener = new XGNotificationCenter.XGNotificationListener() {
            @Override
            public void onMessage(XGMessage message) {
                // 只处理当前孩子的留言推送
                if (message.getCmd() != XGMessage.Cmd.MSG) return;
                if (message.getExt() == null) return;
                // Compares against the child selected at this moment, so a push for a sibling is
                // ignored even though the parent is the same user.
                if (!message.getExt().getChildId().equals(MCYApplication.getInstance().getCurrentChildId())) return;
                // The pushed message's ID and time go with the child so the server can return the
                // unread messages; onResponseSuccess appends the reply at the end of the list.
                SWTRequest getUnread = newRequest("/parent/GetUnReadMsgList");
                getUnread.addParam("msgID", message.getId());
                getUnread.addParam("msgTime", message.getTime());
                getUnread.addTextParam("childId", MCYApplication.getInstance().getCurrentChildId());
                getUnread.post();
            }
        };
        notificationCenter.register();
        // 加载消息列表
        loadMessages("");

        // Pull-down is the only way to page back. The header stays until refreshComplete is
        // called, from a reply or from the empty-list branch below.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Lets the refresh start only when the list is scrolled to its top, so a pull in
                // the middle just scrolls.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 下拉加载更早的消息
                List<Message> list = rvMessage.getMessageAdapter().messages;
                if (list != null && list.size() > 0) {
                    // The oldest shown message is at index 0, and its ID tells the server where
                    // the earlier page ends. With nothing shown there is no ID to page from, so
                    // the header closes at once.
                    loadMessages(list.get(0).getMsgId() + "");
                } else {
                    mPtrFrameLayout.refreshComplete();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        notificationCenter.unregister();
    }

    /**
     * 加载消息，msgID 为空时加载最新一页
     */
    private void loadMessages(String maxMsgId) {
        // The first page and older pages use the same call. The reply handler tells them apart by
        // whether the list already holds messages, not by the msgID sent.
        SWTRequest req = newRequest("/v1/parent/MsgMessageList");
        req.addTextParam("childId", MCYApplication.getInstance().getCurrentChildId());
        req.addTextParam("msgID", maxMsgId);
        req.post();
    }

    @Override
    public void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        if (response.matchAPI("/v1/parent/MsgMessageList", "post")) {
            MsgMessageListRsp rsp = response.parseObject(MsgMessageListRsp.class);
            List<Message> list = rvMessage.getMessageAdapter().messages;
            // An empty list means this reply is the first page; otherwise it is older history from
            // a pull-down.
            if (list != null && list.size() > 0) {
                // 更早的消息插入到前面
                list.addAll(0, rsp.getMsgList());
                rvMessage.getMessageAdapter().notifyDataSetChanged();
                // After prepending, the message that was first sits at the index equal to the page
                // size. With 20 older messages it moves from 0 to 20, and scrolling there keeps
                // the reader at the same place.
                rvMessage.scrollToPosition(rsp.getMsgList().size());
                mPtrFrameLayout.refreshComplete();
            } else {
                rvMessage.setMessageList(rsp.getMsgList());
                // The first page is shown with its newest message, at the last index, in view.
                rvMessage.scrollToPosition(rsp.getMsgList().size() - 1);
            }
        } else if (response.matchAPI("/parent/MsgMessageSend", "post")) {
            MsgMessageSendRsp rsp = response.parseObject(MsgMessageSendRsp.class);
            if (rsp != null) {
                // 用服务器返回的消息替换发送中的占位消息
                int position = rvMessage.getMessageList().indexOf(request.getTag());
                // The server copy replaces the placeholder at the same index so the bubble keeps
                // its place. Remove then add leaves the list size unchanged, which is why only
                // this one item is redrawn.
                Message message = rsp.getItem();
                message.setState(Message.MessageState.SUCCESS);
                rvMessage.getMessageList().remove(position);
                rvMessage.getMessageList().add(position, message);
                rvMessage.getMessageAdapter().notifyItemChanged(position);
                scrollToBottom();
            }
        } else if (response.matchAPI("/parent/GetUnReadMsgList", "post")) {
            GetUnReadMsgListRsp rsp = response.parseObject(GetUnReadMsgListRsp.class);
            // Messages fetched after a push go after everything shown, and the view follows them.
            rvMessage.getMessageList().addAll(rsp.getMsgItems());
            rvMessage.getMessageAdapter().notifyDataSetChanged();
            scrollToBottom();
        }
    }

    @Override
    public void onResponseError(SWTRequest request, SWTResponse response) {
        super.onResponseError(request, response);
        if (response.matchAPI("/v1/parent/MsgMessageList", "post")) {
            mPtrFrameLayout.refreshComplete();
        } else if (response.matchAPI("/parent/MsgMessageSend", "post")) {
            sendFailed(request);
        }
    }

    @Override
    public void onError(SWTRequest request, Exception e) {
        super.onError(request, e);
        // onError has no response to match, so the request path decides. A failed send is marked
        // as failed, and a failed page load closes the header.
        if (request.getPath().equalsIgnoreCase("/parent/MsgMessageSend")) {
            sendFailed(request);
        } else if (request.getPath().equalsIgnoreCase("/v1/parent/MsgMessageList")) {
            mPtrFrameLayout.refreshComplete();
        }
    }

    /** 设置消息发送失败状态 */
    private void sendFailed(SWTRequest request) {
        // The request's tag is the placeholder added in onViewClicked. indexOf finds it, and its
        // state becomes FAILD so the bubble redraws as failed.
        int position = rvMessage.getMessageList().indexOf(request.getTag());
        rvMessage.getMessageList().get(position).setState(Message.MessageState.FAILD);
        rvMessage.getMessageAdapter().notifyDataSetChanged();
    }

    @OnClick(R.id.tvSendMessage)
    public void onViewClicked() {
        String msg = etMessageInput.getText().toString();
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showShortToast(this, "请输入消息内容");
            return;
        }
        // 发送的消息先以发送中状态进入列表
        User user = MCYApplication.getInstance().findLastLoginUser();
        // The placeholder carries the logged-in user's name and picture and is marked as the
        // user's own, so it draws as an outgoing bubble before the server answers.
        Message message = new Message();
        message.setSenderName(user.getName());
        message.setPicUrl(user.getPicURL());
        message.setType(Message.MessageType.MSG_TEXT);
        message.setContent(msg);
        message.setMy(true);
        message.setState(Message.MessageState.SENDING);
        // Stamps the placeholder with the device's local time; the server copy that replaces it
        // brings its own date.
        message.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        rvMessage.addMessage(message);
        scrollToBottom();
        SWTRequest request = newRequest("/parent/MsgMessageSend");
        request.addTextParam("childId", MCYApplication.getInstance().getCurrentChildId());
        request.addTextParam("msg", msg);
        request.addParam("type", Integer.valueOf(1));
        // The tag must be set before post so every reply path can find this placeholder in the
        // list.
        request.setTag(message);
        request.post();
        etMessageInput.setText("");
    }

    // 滚动到底部
    private void scrollToBottom() {
        // The last adapter position holds the newest message; with 15 items it scrolls to 14.
        rvMessage.scrollToPosition(rvMessage.getMessageAdapter().getItemCount() - 1);
    }
}
