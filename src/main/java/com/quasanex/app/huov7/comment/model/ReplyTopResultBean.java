/*
 * Two-level wrapper: data holds a ReplyTopBean, which holds the comment; either level is null
 * until set.
 */
package com.quasanex.app.huov7.comment.model;

/**
 * Top of a comment's reply page: the comment replied to.
 */
public class ReplyTopResultBean {

    private ReplyTopBean data;

    public ReplyTopBean getData() {
        return data;
    }

    public void setData(ReplyTopBean data) {
        this.data = data;
    }

    /**
     * Inner level whose only content is the replied-to comment.
     */
    public static class ReplyTopBean {

        private CommentBean commentInfo;

        public CommentBean getCommentInfo() {
            return commentInfo;
        }

        public void setCommentInfo(CommentBean commentInfo) {
            this.commentInfo = commentInfo;
        }
    }
}
