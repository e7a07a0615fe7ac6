/*
 * Describes one answer record: its id, question id, app id, creation time and score, plus nested
 * game and question details. The nested QuestionInfo holds a question's id, text and answer count,
 * and every value passes through unchecked getters and setters.
 */
package com.quasanex.app.huov7.comment.model;

public class MyAnswerBean {

    private int id;
    /**
     * Kept separately from questionInfo; no code here checks that question_id matches
     * questionInfo's id.
     */
    private int question_id;
    /**
     * Likewise independent of gameInfo, whose game_id is never compared with this value.
     */
    private long app_id;
    private long create_time;
    private int score;
    /**
     * Stays null until setGameInfo is called, and questionInfo likewise stays null until
     * setQuestionInfo is called.
     */
    private GameInfo gameInfo;
    private QuestionInfo questionInfo;

    public long getApp_id() {
        return app_id;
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

    public QuestionInfo getQuestionInfo() {
        return questionInfo;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public int getScore() {
        return score;
    }

    public void setApp_id(long app_id) {
        this.app_id = app_id;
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

    public void setQuestionInfo(QuestionInfo questionInfo) {
        this.questionInfo = questionInfo;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Static, so instances can be built and filled without an enclosing MyAnswerBean.
     */
    public static class QuestionInfo {
        private int id;
        private String content;
        private int answer_num;

        public int getAnswer_num() {
            return answer_num;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public void setAnswer_num(int answer_num) {
            this.answer_num = answer_num;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
