package com.syraren.mcy.message.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One chat message. Own messages (my) show on the right, with their sending state.
 */
public class Message {

    private String msgId;
    private String content;
    private String picUrl;
    private String senderName;
    private Date sendDate;
    private MessageType type;
    /**
     * Messages from the server were delivered; an own message being sent is set to SENDING.
     */
    private MessageState state = MessageState.SUCCESS;
    private boolean my;
    private Img img;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public Date getSendDate() {
        return sendDate;
    }

    public void setSendDate(Date sendDate) {
        this.sendDate = sendDate;
    }

    public MessageType getType() {
        return type;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    public MessageState getState() {
        return state;
    }

    public void setState(MessageState state) {
        this.state = state;
    }

    public boolean isMy() {
        return my;
    }

    public void setMy(boolean my) {
        this.my = my;
    }

    public Img getImg() {
        return img;
    }

    public void setImg(Img img) {
        this.img = img;
    }

    /**
     * Sets the send date from text in the pattern yyyy-MM-dd HH:mm:ss.
     */
    public void setDate(String date) {
        try {
            this.sendDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sending state of an own message.
     */
    public enum MessageState {
        SENDING, SUCCESS, FAILD
    }

    /**
     * Kind of message; value is the number the list uses to pick the item view.
     */
    public enum MessageType {
        MSG_TEXT(1);

        private final int value;

        MessageType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
