/*
 * Holds the data for posting a reply: the comment id, a reply id, the reply kind, the text, the
 * topic id and type, and the member id and nickname being replied to, added to the inherited
 * request base.
 */
package com.quasanex.app.huov7.comment.model;

import com.game.sdk.domain.BaseRequestBean;

public class CommitReplyRequestBean extends BaseRequestBean{
	/**
	 * Two constants meant for reply_type; the setter accepts any int and does not check it against
	 * them.
	 */
	public static final int COMMENT_OF_REPLY = 1;
	public static final int REPLY_OF_REPLY = 2;
    private String comment_id; //评论ID
    /**
     * The reply id is a long while the comment id is a string; an unset reply_id reads as 0.
     */
    private long reply_id;//回复ID
	private int reply_type;
    private String content;
    private String topic_id;
	private String topic_type;
    private long to_mem_id;
    private String to_nickname;

	public String getComment_id() {
		return comment_id;
	}

	public String getContent() {
		return content;
	}

	public long getReply_id() {
		return reply_id;
	}

	public int getReply_type() {
		return reply_type;
	}

	public long getTo_mem_id() {
		return to_mem_id;
	}

	public String getTo_nickname() {
		return to_nickname;
	}

	public String getTopic_id() {
		return topic_id;
	}

	public String getTopic_type() {
		return topic_type;
	}

	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setReply_id(long reply_id) {
		this.reply_id = reply_id;
	}

	public void setReply_type(int reply_type) {
		this.reply_type = reply_type;
	}

	public void setTo_mem_id(long to_mem_id) {
		this.to_mem_id = to_mem_id;
	}

	public void setTo_nickname(String to_nickname) {
		this.to_nickname = to_nickname;
	}

	public void setTopic_id(String topic_id) {
		this.topic_id = topic_id;
	}

	public void setTopic_type(String topic_type) {
		this.topic_type = topic_type;
	}
}
