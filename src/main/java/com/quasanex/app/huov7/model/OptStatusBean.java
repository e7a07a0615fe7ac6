/*
 * Holds the outcome of an operation: an int status, a feedback id and content text.
 */
package com.quasanex.app.huov7.model;

public class OptStatusBean {

    private int status;
    private String feedbackId;
    private String content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Prints all three fields; unset strings print as null inside the quotes, so status 1 alone
     * gives OptStatusBean{status=1, feedbackId='null', content='null'}.
     */
    @Override
    public String toString() {
        return "OptStatusBean{" +
                "status=" + status +
                ", feedbackId='" + feedbackId + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
