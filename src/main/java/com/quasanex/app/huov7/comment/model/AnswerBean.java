/*
 * Holds one answer as a flat record: the answer's text, score and status, who posted it (member
 * id, nickname, avatar), the question and app it belongs to, and its creation and update times.
 * Every accessor only reads or writes one field and does no checks, so values arrive as given. An
 * unset int reads as 0, an unset long as 0L, and an unset string or VIP object as null.
 */
package com.quasanex.app.huov7.comment.model;

import com.quasanex.app.huov7.vip.model.ExtentionVipInfo;

public class AnswerBean{


private int app_id;
private String avatar;
private String content;
/**
 * Both timestamps are long rather than int; no unit is fixed here, and the class does no
 * conversion.
 */
private long create_time;
private int id;
/**
 * Kept as a raw int, not a boolean, so any value passes through unchanged.
 */
private int is_delete;
private String nickname;
private int question_id;
private int score;
private int status;
private long update_time;
private int mem_id;
private ExtentionVipInfo vipInfo;
private int gloryVipLevel;

public int getApp_id() {
	return app_id;
}
public void setApp_id(int app_id) {
	this.app_id = app_id;
}
public String getAvatar() {
	return avatar;
}
public void setAvatar(String avatar) {
	this.avatar = avatar;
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
public int getId() {
	return id;
}
public void setId(int id) {
	this.id = id;
}
public int getIs_delete() {
	return is_delete;
}
public void setIs_delete(int is_delete) {
	this.is_delete = is_delete;
}
public String getNickname() {
	return nickname;
}
public void setNickname(String nickname) {
	this.nickname = nickname;
}
public int getQuestion_id() {
	return question_id;
}
public void setQuestion_id(int question_id) {
	this.question_id = question_id;
}
public int getScore() {
	return score;
}
public void setScore(int score) {
	this.score = score;
}
public int getStatus() {
	return status;
}
public void setStatus(int status) {
	this.status = status;
}
public long getUpdate_time() {
	return update_time;
}
public void setUpdate_time(long update_time) {
	this.update_time = update_time;
}
public int getMem_id() {
	return mem_id;
}
public void setMem_id(int mem_id) {
	this.mem_id = mem_id;
}
    public ExtentionVipInfo getVipInfo() {
        return vipInfo;
    }

    public void setVipInfo(ExtentionVipInfo vipInfo) {
        this.vipInfo = vipInfo;
    }

    public int getGloryVipLevel() {
        return gloryVipLevel;
    }

    public void setGloryVipLevel(int gloryVipLevel) {
        this.gloryVipLevel = gloryVipLevel;
    }
}
