/*
 * Describes one question: its id, creation time, app and member ids, text, answer count and game
 * details. All of these are held in plain fields behind unchecked getters and setters.
 */
package com.quasanex.app.huov7.comment.model;

public class MyQuestionBean {
    private int id;
    private long create_time;
    private long app_id;
    private long mem_id;
    private String content;
    /**
     * Stored as given; it is not kept in step with any list of answers.
     */
    private int answer_num;
    /**
     * Null until setGameInfo is called, and nothing compares its game_id with app_id.
     */
    private GameInfo gameInfo;

    public int getAnswer_num() {
        return answer_num;
    }

    public long getApp_id() {
        return app_id;
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public int getId() {
        return id;
    }

    public long getMem_id() {
        return mem_id;
    }

    public void setAnswer_num(int answer_num) {
        this.answer_num = answer_num;
    }

    public void setApp_id(long app_id) {
        this.app_id = app_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMem_id(long mem_id) {
        this.mem_id = mem_id;
    }
}
