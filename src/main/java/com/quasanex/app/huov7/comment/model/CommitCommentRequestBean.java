/*
 * Holds the data for posting a comment: its text, a score, a from_video int, and the target
 * topic's id and type as strings, added to the inherited request base.
 */
package com.quasanex.app.huov7.comment.model;

import com.game.sdk.domain.BaseRequestBean;

public class CommitCommentRequestBean extends BaseRequestBean{
    private String content;
    private int from_video;
    private int score;
    private String topic_id;

	public String getContent() {
		return content;
	}

	public int getFrom_video() {
		return from_video;
	}

	public int getScore() {
		return score;
	}

	public String getTopic_id() {
		return topic_id;
	}

	public String getTopic_type() {
		return topic_type;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFrom_video(int from_video) {
		this.from_video = from_video;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setTopic_id(String topic_id) {
		this.topic_id = topic_id;
	}

	public void setTopic_type(String topic_type) {
		this.topic_type = topic_type;
	}

	/**
	 * Declared after the accessors that use it; Java allows fields anywhere in the class body.
	 */
	private String topic_type;
}
