/*
 * Event carrying either a selected type id or a position; position stays -1 when the event is
 * built from a type id.
 */
package com.quasanex.app.huov7.model;

/**
 * 游戏大分类选择事件
 */
public class GameTypeSelectEvent {
    public static final String SUSPEND = "-1";
    /* 记录选中的是哪个游戏类型 */
    public String typeid;
    /* 记录在大分类中的位置 */
    public int position = -1;

    public GameTypeSelectEvent(String typeid) {
        this.typeid = typeid;
    }

    public GameTypeSelectEvent(int position) {
        this.typeid = typeid;
        this.position = position;
    }
}
