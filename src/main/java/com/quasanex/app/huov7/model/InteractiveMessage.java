/*
 * Holds one interactive message as plain data: sender and recipient member ids, parent and child
 * text, send time, a read flag and a type, plus a nested profile record for each side. No method
 * here checks or derives anything, so each getter returns the field as last set, or the Java
 * default (0, or null for references) if its setter never ran.
 */
package com.quasanex.app.huov7.model;

import com.quasanex.app.huov7.vip.model.ExtentionVipInfo;

public class InteractiveMessage {
    private String childContent;
    private long fromMemId;
    private MessageUserInfo fromUserInfo;
    private long id;
    /**
     * Stored as an int rather than a boolean, and this class gives no meaning to particular
     * values, so callers decide what counts as read.
     */
    private int isRead;
    /**
     * An int, while id and the member ids are long, so values outside the int range cannot be held
     * here.
     */
    private int objectId;
    private String parentContent;
    /**
     * Kept as a raw long with no unit check or conversion applied in this class.
     */
    private long sendTime;
    private String targetId;
    private long toMemId;
    /**
     * Both user info references stay null until their setters run, so readers should check them
     * before dereferencing.
     */
    private MessageUserInfo toUserInfo;
    private int type;

    public String getChildContent() {
        return this.childContent;
    }

    public long getFromMemId() {
        return this.fromMemId;
    }

    public MessageUserInfo getFromUserInfo() {
        return this.fromUserInfo;
    }

    public long getId() {
        return this.id;
    }

    public int getIsRead() {
        return this.isRead;
    }

    public int getObjectId() {
        return this.objectId;
    }

    public String getParentContent() {
        return this.parentContent;
    }

    public long getSendTime() {
        return this.sendTime;
    }

    public String getTargetId() {
        return this.targetId;
    }

    public long getToMemId() {
        return this.toMemId;
    }

    public MessageUserInfo getToUserInfo() {
        return this.toUserInfo;
    }

    public int getType() {
        return this.type;
    }


    public void setChildContent(String childContent) {
        this.childContent = childContent;
    }


    public void setFromMemId(long fromMemId) {
        this.fromMemId = fromMemId;
    }


    public void setFromUserInfo(MessageUserInfo fromUserInfo) {
        this.fromUserInfo = fromUserInfo;
    }


    public void setId(long id) {
        this.id = id;
    }


    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }


    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }


    public void setParentContent(String parentContent) {
        this.parentContent = parentContent;
    }


    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }


    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }


    public void setToMemId(long toMemId) {
        this.toMemId = toMemId;
    }


    public void setToUserInfo(MessageUserInfo toUserInfo) {
        this.toUserInfo = toUserInfo;
    }


    public void setType(int type) {
        this.type = type;
    }

    /**
     * Static nested, so it can be created without an enclosing message, and one type describes
     * both fromUserInfo and toUserInfo.
     */
    public static class MessageUserInfo {
        /**
         * A String, whereas the outer fromMemId and toMemId are long, and nothing here keeps the
         * two in step.
         */
        private String id;
        private String nickname;
        private String portrait;
        private String username;
        /**
         * VIP details from a separate model type, left null unless set.
         */
        private ExtentionVipInfo vipInfo;

        public String getId() {
            return this.id;
        }

        public String getNickname() {
            return this.nickname;
        }

        public String getPortrait() {
            return this.portrait;
        }

        public String getUsername() {
            return this.username;
        }

        public ExtentionVipInfo getVipInfo() {
            return this.vipInfo;
        }


        public void setId(String id) {
            this.id = id;
        }


        public void setNickname(String nickname) {
            this.nickname = nickname;
        }


        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }


        public void setUsername(String username) {
            this.username = username;
        }


        public void setVipInfo(ExtentionVipInfo vipInfo) {
            this.vipInfo = vipInfo;
        }
    }
}
