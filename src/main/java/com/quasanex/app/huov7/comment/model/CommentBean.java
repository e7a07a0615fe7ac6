/*
 * Holds one comment on a topic: its author, text and image URLs, flags for pinned, quality and
 * liked, like and reply counts, scores, status, times, a list of ReplyBean replies and VIP data.
 * The setters store list references as given and do not copy them, so a list that the caller
 * changes after passing it in also changes here. toString lists every field, and the nested reply
 * list and VIP object print through their own toString.
 */
package com.quasanex.app.huov7.comment.model;

import com.quasanex.app.huov7.vip.model.ExtentionVipInfo;

import java.util.List;

public class CommentBean {
    /**
     * The comment id is an int while topic_id and from_mem_id are long; converting between them
     * needs care with values outside the int range.
     */
    private int id;
    private long topic_id;
    private int topic_type;
    private String content;
    /**
     * Null until set; nothing here puts in an empty list instead, so readers must check before
     * iterating.
     */
    private List<String> image;
    private long from_mem_id;
    private String username;
    private String nickname;
    private String avatar;
    /**
     * is_top, is_quality and is_like are ints rather than booleans, so any integer the source
     * sends is kept, not only 0 and 1.
     */
    private int is_top;
    private int is_quality;
    /**
     * score and userScoring are separate fields with separate accessors; setting one never changes
     * the other.
     */
    private int score;
    private int userScoring;
    /**
     * Counts are kept as stored: nothing here raises like_num when is_like changes, or ties
     * reply_num to the size of replyList.
     */
    private int like_num;
    private int reply_num;
    private int status;
    private long create_time;
    private long update_time;
    private int is_like;
    /**
     * Holds the reply objects directly inside the comment; it is null when no list has been set.
     */
    private List<ReplyBean> replyList;
    /**
     * VIP details kept as an ExtentionVipInfo object, next to a separate int gloryVipLevel that
     * nothing here derives from it.
     */
    private ExtentionVipInfo vipInfo;
    private int gloryVipLevel;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getFrom_mem_id() {
        return from_mem_id;
    }

    public int getGloryVipLevel() {
        return gloryVipLevel;
    }

    public int getId() {
        return id;
    }

    public List<String> getImage() {
        return image;
    }

    public int getIs_like() {
        return is_like;
    }

    public int getIs_quality() {
        return is_quality;
    }

    public int getIs_top() {
        return is_top;
    }

    public int getLike_num() {
        return like_num;
    }

    public String getNickname() {
        return nickname;
    }

    public List<ReplyBean> getReplyList() {
        return replyList;
    }

    public int getReply_num() {
        return reply_num;
    }

    public int getScore() {
        return score;
    }

    public int getStatus() {
        return status;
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

    public int getUserScoring() {
        return userScoring;
    }

    public String getUsername() {
        return username;
    }

    public ExtentionVipInfo getVipInfo() {
        return vipInfo;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setFrom_mem_id(long from_mem_id) {
        this.from_mem_id = from_mem_id;
    }

    public void setGloryVipLevel(int gloryVipLevel) {
        this.gloryVipLevel = gloryVipLevel;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public void setIs_quality(int is_quality) {
        this.is_quality = is_quality;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReplyList(List<ReplyBean> replyList) {
        this.replyList = replyList;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public void setUserScoring(int userScoring) {
        this.userScoring = userScoring;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVipInfo(ExtentionVipInfo vipInfo) {
        this.vipInfo = vipInfo;
    }

    /**
     * Builds a one-line dump of every field; string fields are wrapped in single quotes while
     * numbers, lists and nested objects are not, and a null reference prints as null.
     */
    @Override
    public String toString() {
        return "CommentBean{" +
                "id=" + id +
                ", topic_id=" + topic_id +
                ", topic_type=" + topic_type +
                ", content='" + content + '\'' +
                ", image=" + image +
                ", from_mem_id=" + from_mem_id +
                ", username='" + username + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", is_top=" + is_top +
                ", is_quality=" + is_quality +
                ", score=" + score +
                ", userScoring=" + userScoring +
                ", like_num=" + like_num +
                ", reply_num=" + reply_num +
                ", status=" + status +
                ", create_time=" + create_time +
                ", update_time=" + update_time +
                ", is_like=" + is_like +
                ", replyList=" + replyList +
                ", vipInfo=" + vipInfo +
                ", gloryVipLevel=" + gloryVipLevel +
                '}';
    }
}
