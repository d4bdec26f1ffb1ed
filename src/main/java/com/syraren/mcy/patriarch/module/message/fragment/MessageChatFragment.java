/*
 * Runs the chat screen for the currently selected child: it loads the message list from the
 * server, pages older messages in on pull-down, appends messages announced by push notifications,
 * and sends typed text. Every network reply comes back through onResponseSuccess, onResponseError
 * or onError, which tell requests apart by API path. A sent message is first added as a SENDING
 * placeholder and set as the request tag, so the reply handlers can swap it for the server's copy
 * or mark it FAILD. When a CurrentChildChangeEvent arrives over EventBus, the list is cleared and
 * reloaded.
 */
package com.syraren.mcy.patriarch.module.message.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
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
import com.syraren.mcy.patriarch.module.common.base.BaseFragment;
import com.syraren.mcy.patriarch.module.home.event.CurrentChildChangeEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageChatFragment extends BaseFragment {

    public static Fragment newInstance() {
        return new MessageChatFragment();
    }

    @BindView(R.id.rvMessage)
    MessageListView rvMessage;
    @BindView(R.id.etMessageInput)
    EditText etMessageInput;
    @BindView(R.id.llMessageInput)
    LinearLayout llMessageInput;
    @BindView(R.id.ptrFrameLayout)
    PtrClassicFrameLayout mPtrFrameLayout;
    /**
     * Push listener created in onViewCreated and unregistered in onDestroy; an existing one is
     * unregistered before a new one replaces it.
     */
    private XGNotificationCenter notificationCenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so child-change events arrive for the
        // whole fragment lifetime and are handled on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.message_chat_fragment;
    }

    /**
     * Set after older messages are put in front; the next scroll callback uses it once to bring
     * the previously first message to the top edge.
     */
    boolean pendingScroll = false;
    /**
     * Number of messages put in front by the last paging load, which is also the new index of the
     * previously first message.
     */
    int prependedCount = 0;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rvMessage.setShowName(true);
        rvMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs only on the first scroll event after a prepend, which scrollToPosition in
                // onResponseSuccess triggers.
                if (pendingScroll) {
                    pendingScroll = false;
                    // 有新消息加入, 插入到前面
                    LinearLayoutManager manager = (LinearLayoutManager) rvMessage.getLayoutManager();
                    // pos is prependedCount less manager.findFirstVisibleItemPosition(), e.g. 20 - 18 = 2; scrolling by that
                    // child's top brings it to the top edge. Out-of-range values skip the
                    // adjustment.
                    int pos = prependedCount - manager.findFirstVisibleItemPosition();
                    if (pos >= 0 && pos < rvMessage.getChildCount()) {
                        View child = rvMessage.getChildAt(pos);
                        int top = child.getTop();
                        rvMessage.scrollBy(0, top);
                    }
                }
            }
        });
        if (notificationCenter != null) {
            notificationCenter.unregister();
        }
        notificationCenter = new XGNotificationCenter(getContext());
        notificationCenter.listener = new XGNotificationCenter.XGNotificationListener() {
            @Override
            public void onMessage(XGMessage message) {
                // Only MSG pushes that carry an extension for the currently selected child lead to
                // a fetch; all others are ignored.
                if (message.getCmd() != XGMessage.Cmd.MSG) return;
                if (message.getExt() == null) return;
                if (!message.getExt().getChildId().equals(MCYApplication.getInstance().getCurrentChildId())) return;
                // The push id and time are sent with the child id, and the reply is handled under
                // GetUnReadMsgList in onResponseSuccess.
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

        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when the content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Paging sends the id of the first message in the list; with no messages there is
                // nothing to page from, so the refresh ends at once.
                List<Message> list = rvMessage.getMessageAdapter().messages;
                if (list != null && list.size() > 0) {
                    loadMessages(list.get(0).getMsgId() + "");
                } else {
                    frame.refreshComplete();
                }
            }
        });
    }

    /**
     * 加载消息
     */
    private void loadMessages(String maxMsgId) {
        // An empty maxMsgId is sent for the first load and after a child change, while pull-down
        // sends the first message's id; the reply is matched by this path in onResponseSuccess.
        SWTRequest req = newRequest("/v1/parent/MsgMessageList");
        req.addTextParam("childId", MCYApplication.getInstance().getCurrentChildId());
        req.addTextParam("msgID", maxMsgId);
        req.post();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // notificationCenter is only created in onViewCreated, so this relies on the view having
        // been created.
        notificationCenter.unregister();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        if (response.matchAPI("/v1/parent/MsgMessageList", "post")) {
            MsgMessageListRsp rsp = response.parseObject(MsgMessageListRsp.class);
            List<Message> list = rvMessage.getMessageAdapter().messages;
            // When messages are already shown the reply goes in front of them. Example: 5 shown
            // and 20 returned puts the old first message at index 20, which becomes prependedCount
            // for the scroll listener.
            if (list != null && list.size() > 0) {
                list.addAll(0, rsp.getMsgList());
                rvMessage.getMessageAdapter().notifyDataSetChanged();
                prependedCount = rsp.getMsgList().size();
                pendingScroll = true;
                rvMessage.scrollToPosition(prependedCount);
                // 加载完成
                mPtrFrameLayout.refreshComplete();
            } else {
                // With no messages yet the reply becomes the list and the view jumps to its last
                // entry.
                rvMessage.setMessageList(rsp.getMsgList());
                rvMessage.scrollToPosition(rsp.getMsgList().size()-1);
            }

        } else if (response.matchAPI("/parent/MsgMessageSend", "post")) {
            MsgMessageSendRsp rsp = response.parseObject(MsgMessageSendRsp.class);
            if (rsp!=null) {
                // The tag is the placeholder itself; the server's item replaces it wherever it
                // now is.
                int position = rvMessage.getMessageList().indexOf(request.getTag());
                Message message = rsp.getItem();
                message.setState(Message.MessageState.SUCCESS);
                // If the placeholder is no longer in the list, for example after a child change
                // replaced it, the server copy is not inserted.
                if (position >= 0) {
                    rvMessage.getMessageList().remove(position);
                    rvMessage.getMessageList().add(position, message);
                    rvMessage.getMessageAdapter().notifyItemChanged(position);
                }
                etMessageInput.setText("");
                // 滚动到底部
                scrollToBottom();
            }
        } else if (response.matchAPI("/parent/GetUnReadMsgList", "post")) {
            GetUnReadMsgListRsp rsp = response.parseObject(GetUnReadMsgListRsp.class);
            // Unread messages are appended after everything loaded so far, then the view scrolls
            // to the bottom.
            rvMessage.getMessageList().addAll(rsp.getMsgItems());
            rvMessage.getMessageAdapter().notifyDataSetChanged();
            scrollToBottom();
        }
    }

    /**
     * Overridden with an empty body and no super call.
     */
    @Override
    public final void onRequestStart(SWTRequest request) {

    }

    @Override
    public final void onResponseError(SWTRequest request, SWTResponse response) {
        super.onResponseError(request, response);
        // A failed list load only ends the refresh; a failed send marks its tagged placeholder
        // FAILD.
        if (response.matchAPI("/v1/parent/MsgMessageList", "post")) {
            mPtrFrameLayout.refreshComplete();
        } else if (response.matchAPI("/parent/MsgMessageSend", "post")) {
            // 设置消息发送状态
            ((Message) request.getTag()).setState(Message.MessageState.FAILD);
            rvMessage.getMessageAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public final void onError(SWTRequest request, Exception e) {
        super.onError(request, e);
        // onError has no response, so requests are matched by path, ignoring case.
        if (request.getPath().equalsIgnoreCase("/parent/MsgMessageSend")) {
            // 设置消息发送状态
            ((Message) request.getTag()).setState(Message.MessageState.FAILD);
            rvMessage.getMessageAdapter().notifyDataSetChanged();
        } else if (request.getPath().equalsIgnoreCase("/v1/parent/MsgMessageList")) {
            mPtrFrameLayout.refreshComplete();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CurrentChildChangeEvent info) {
        // The list is emptied first, so the reply to loadMessages("") takes the empty-list branch
        // in onResponseSuccess and replaces it.
        rvMessage.setMessageList(new ArrayList<Message>());
        loadMessages("");
    }

    @OnClick(R.id.tvSendMessage)
    public void onViewClicked() {
        String msg = etMessageInput.getText().toString();
        // Empty input only shows a toast; nothing is added or sent.
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showShortToast(context, "请输入消息内容");
        } else {
            // 聊天界面的用户信息从本地取
            User user = MCYApplication.getInstance().findLastLoginUser();
            // 发送的消息预先进入消息列表 延迟发送
            Message message = new Message();
            message.setSenderName(user.getName());
            message.setPicUrl(user.getPicURL());
            message.setType(Message.MessageType.MSG_TEXT);
            message.setContent(msg);
            message.setMy(true);
            message.setState(Message.MessageState.SENDING);
            // The local send time in yyyy-MM-dd HH:mm:ss form, shown until the server copy
            // replaces the placeholder.
            message.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            rvMessage.addMessage(message);
            // 滚动到底部
            rvMessage.scrollToPosition(rvMessage.getMessageList().size() - 1);
            // 发送消息到服务器
            SWTRequest request = newRequest("/parent/MsgMessageSend");
            request.addTextParam("childId", MCYApplication.getInstance().getCurrentChildId());
            request.addTextParam("msg", msg);
            request.addParam("type", Integer.valueOf(1));
            // The placeholder itself is the tag; the reply handlers rely on it.
            request.setTag(message);
            request.post();

            // The input is cleared right after posting, before any reply arrives.
            etMessageInput.setText("");
        }
    }

    // 滚动到底部
    private void scrollToBottom() {
        if (rvMessage != null) {
            // Uses the adapter's item count, which includes appended unread messages; rvMessage is
            // null once the binding has been cleared, and that case is skipped.
            rvMessage.scrollToPosition(rvMessage.getMessageAdapter().getItemCount() - 1);
        }
    }
}
