/*
 * Holds one system message. create_time and readed are primitives, so a missing key reads as 0,
 * which means the epoch and unread.
 */
package com.quasanex.app.huov7.model;

/**
 * One system message of user/msg/list; msgid identifies it for user/msg/delete.
 */
public class Message {

    private String msgid;
    private String title;
    private String content;
    /** Unix seconds. */
    private long create_time;
    /** 1 once the user has read the message. */
    private int readed;

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getReaded() {
        return readed;
    }

    public void setReaded(int readed) {
        this.readed = readed;
    }
}
