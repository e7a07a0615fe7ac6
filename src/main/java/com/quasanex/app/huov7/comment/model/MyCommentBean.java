/*
 * Describes one comment: its topic, author, text, image, counters, flags, timestamps and attached
 * game details. Every getter returns its field and every setter overwrites it, so the bean is a
 * mutable holder with no validation or derived values.
 */
package com.quasanex.app.huov7.comment.model;

public class MyCommentBean {

    private int id;
    private long topic_id;
    private int topic_type;
    /**
     * A long while id is an int, so the two ids have different ranges.
     */
    private long from_mem_id;
    private String nickname;
    private String avatar;
    private String username;
    private String content;
    private String image;
    /**
     * like_num, reply_num and score are ints set directly. Nothing here recomputes them from other
     * data or stops them from going negative.
     */
    private int like_num;
    private int status;
    private int reply_num;
    private int score;
    /**
     * Both timestamps are longs that default to zero. setUpdate_time does not require its value to
     * be at or after create_time.
     */
    private long create_time;
    private long update_time;
    /**
     * is_top and is_quality are ints rather than booleans, so any int can be stored. Code that
     * reads them must decide how non-zero values are treated.
     */
    private int is_top;
    private int is_quality;
    /**
     * Null until setGameInfo is called. getGameInfo returns the stored reference, so edits made
     * through it change this comment's game details.
     */
    private GameInfo gameInfo;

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

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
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

    public String getUsername() {
        return username;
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

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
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

    public void setUsername(String username) {
        this.username = username;
    }


}
