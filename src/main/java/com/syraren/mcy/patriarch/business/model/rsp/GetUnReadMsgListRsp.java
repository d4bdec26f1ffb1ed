/*
 * Returns unread messages as a list of the shared message type, which the setter stores as given
 * without filtering.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.message.model.Message;

import java.util.List;

/**
 * 查询会员未读消息列表响应对象。
 *
 */
public class GetUnReadMsgListRsp {
    private List<Message> msgItems; //   获取未读消息条目

    public List<Message> getMsgItems() {
        return msgItems;
    }

    public void setMsgItems(List<Message> msgItems) {
        this.msgItems = msgItems;
    }
}
