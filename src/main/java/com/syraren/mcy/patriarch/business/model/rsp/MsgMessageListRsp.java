/*
 * Holds one page of chat messages as a single list.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.message.model.Message;

import java.util.List;

/**
 * A page of chat messages, oldest first.
 */
public class MsgMessageListRsp {

    /**
     * Null until set; the list keeps whatever order it was given.
     */
    private List<Message> msgList;

    public List<Message> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<Message> msgList) {
        this.msgList = msgList;
    }
}
