/*
 * count and list are separate: count is the server's total of messages, list only this page's
 * rows, and null when absent.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * The page of system messages that user/msg/list answers; count is the total.
 */
public class MessageRequestBean {

    private int count;
    private List<Message> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Message> getList() {
        return list;
    }

    public void setList(List<Message> list) {
        this.list = list;
    }
}
