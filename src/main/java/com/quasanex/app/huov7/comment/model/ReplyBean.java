/*
 * Describes one reply: its topic, parent comment and reply target, sender and recipient details,
 * like and status values, timestamps and VIP data. Setters overwrite fields without checks, and
 * toString renders every field in declaration order.
 */
package com.quasanex.app.huov7.comment.model;

import com.quasanex.app.huov7.vip.model.ExtentionVipInfo;

public class ReplyBean {

    private int id;
    private long topic_id;
    private int topic_type;
    /**
     * comment_id, reply_type and reply_id are three separate ints. No code here ties reply_id to
     * any other reply or checks which values reply_type may take.
     */
    private int comment_id;
    private int reply_type;
    private int reply_id;
    private String content;
    /**
     * Recipient fields (to_mem_id, to_nickname) and sender fields (from_*) are set independently.
     * Nothing checks that a nickname belongs to the member id beside it.
     */
    private long to_mem_id;
    private String from_username;
    private long from_mem_id;
    private String from_avatar;
    private String from_nickname;
    private String to_nickname;
    private int like_num;
    private int status;
    private long create_time;
    private long update_time;
    /**
     * is_delete and is_like are ints, so any int can be stored, and both are zero until set.
     */
    private int is_delete;
    private int is_like;
    /**
     * Null until setVipInfo is called. gloryVipLevel is kept apart from it and is never read from
     * it.
     */
    private ExtentionVipInfo vipInfo;
    private int gloryVipLevel;

    public int getComment_id() {
        return comment_id;
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getFrom_avatar() {
        return from_avatar;
    }

    public long getFrom_mem_id() {
        return from_mem_id;
    }

    public String getFrom_nickname() {
        return from_nickname;
    }

    public String getFrom_username() {
        return from_username;
    }

    public int getGloryVipLevel() {
        return gloryVipLevel;
    }

    public int getId() {
        return id;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public int getIs_like() {
        return is_like;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getReply_id() {
        return reply_id;
    }

    public int getReply_type() {
        return reply_type;
    }

    public int getStatus() {
        return status;
    }

    public long getTo_mem_id() {
        return to_mem_id;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public long getTopic_id() {
        return topic_id;
    }

    public int getTopic_type() {
        return topic_type;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public ExtentionVipInfo getVipInfo() {
        return vipInfo;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setFrom_avatar(String from_avatar) {
        this.from_avatar = from_avatar;
    }

    public void setFrom_mem_id(long from_mem_id) {
        this.from_mem_id = from_mem_id;
    }

    public void setFrom_nickname(String from_nickname) {
        this.from_nickname = from_nickname;
    }

    public void setFrom_username(String from_username) {
        this.from_username = from_username;
    }

    public void setGloryVipLevel(int gloryVipLevel) {
        this.gloryVipLevel = gloryVipLevel;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setReply_id(int reply_id) {
        this.reply_id = reply_id;
    }

    public void setReply_type(int reply_type) {
        this.reply_type = reply_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTo_mem_id(long to_mem_id) {
        this.to_mem_id = to_mem_id;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public void setTopic_id(long topic_id) {
        this.topic_id = topic_id;
    }

    public void setTopic_type(int topic_type) {
        this.topic_type = topic_type;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setVipInfo(ExtentionVipInfo vipInfo) {
        this.vipInfo = vipInfo;
    }

    /**
     * Lists all 21 fields in the order they are declared, so a new field only appears in the
     * output if it is added here by hand.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, and string concatenation
        // turns a null into the text null. For example, a fresh bean with only id set to 5 yields
        // ReplyBean{id=5, topic_id=0, topic_type=0, … content='null', … vipInfo=null,
        // gloryVipLevel=0}. A non-null vipInfo contributes its own toString.
        return "ReplyBean{" +
                "id=" + id +
                ", topic_id=" + topic_id +
                ", topic_type=" + topic_type +
                ", comment_id=" + comment_id +
                ", reply_type=" + reply_type +
                ", reply_id=" + reply_id +
                ", content='" + content + '\'' +
                ", to_mem_id=" + to_mem_id +
                ", from_username='" + from_username + '\'' +
                ", from_mem_id=" + from_mem_id +
                ", from_avatar='" + from_avatar + '\'' +
                ", from_nickname='" + from_nickname + '\'' +
                ", to_nickname='" + to_nickname + '\'' +
                ", like_num=" + like_num +
                ", status=" + status +
                ", create_time=" + create_time +
                ", update_time=" + update_time +
                ", is_delete=" + is_delete +
                ", is_like=" + is_like +
                ", vipInfo=" + vipInfo +
                ", gloryVipLevel=" + gloryVipLevel +
                '}';
    }
}
