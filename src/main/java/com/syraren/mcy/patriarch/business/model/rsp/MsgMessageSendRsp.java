package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.message.model.Message;

/**
 * The chat message as the server stored it.
 */
public class MsgMessageSendRsp {

    private Message item;

    public Message getItem() {
        return item;
    }

    public void setItem(Message item) {
        this.item = item;
    }
}
