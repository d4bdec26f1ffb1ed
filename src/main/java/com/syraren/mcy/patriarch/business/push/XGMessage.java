/*
 * Holds one push payload. XGMessageReceiver parses the custom JSON into it with fastjson, then
 * passes it between components as a Serializable Intent extra under KEY. cmd decides how the
 * receiver reacts, unReadCnt becomes the notification number, and ext carries a child id and a
 * value.
 */
package com.syraren.mcy.patriarch.business.push;

import java.io.Serializable;

public class XGMessage  implements Serializable {

    public class Ext  {

        private String childId;
        private String value;

        public String getChildId() {
            return childId;
        }

        public void setChildId(String childId) {
            this.childId = childId;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
    /**
     * The extra name under which XGMessageReceiver broadcasts the message and XGNotificationCenter
     * reads it back.
     */
    public static final String KEY = "XGMessage";

    private Ext ext;
    private String senderId;
    private Cmd cmd;
    private String id;
    private String time;
    /**
     * Passed to buildNotification as the notification's number.
     */
    private int unReadCnt;

    public int getUnReadCnt() {
        return unReadCnt;
    }

    public void setUnReadCnt(int unReadCnt) {
        this.unReadCnt = unReadCnt;
    }

    public Ext getExt() {
        return ext;
    }

    public void setExt(Ext ext) {
        this.ext = ext;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public Cmd getCmd() {
        return cmd;
    }

    public void setCmd(Cmd cmd) {
        this.cmd = cmd;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * The receiver handles only NEW_STUDENT, CHILD_INVITE and KiCK specially. Every other value,
     * and a missing cmd, takes the generic path.
     */
    public enum Cmd {
        UNKNOWN, MSG, ACTIVITY, COMMENT, REPLY, KiCK, TAG, WORK, NEW_STUDENT, UNKNOWN1, UNKNOWN2, CHILD_INVITE
    }
}
