/*
 * Getters only: nothing here sets count or list, so they stay 0 and null until something outside
 * fills them, such as a JSON parser.
 */
package com.quasanex.app.huov7.comment.model;

import java.util.List;

/**
 * A page of comments on a topic (a game): the comments and how many there are in all.
 */
public class CommentListResultBean {

    private int count;
    private List<CommentBean> list;

    public int getCount() {
        return count;
    }

    public List<CommentBean> getList() {
        return list;
    }
}
