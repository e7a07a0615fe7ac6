/*
 * Holds the text of an answer together with the game and question ids it belongs to, as string
 * fields added to the inherited request base; each setter only stores its argument.
 */
package com.quasanex.app.huov7.comment.model;

import com.game.sdk.domain.BaseRequestBean;

public class AddAnswerRequestBean extends BaseRequestBean{
    private String content;
    private String game_id;
    private String question_id;

    public void setContent(String content) {
        this.content = content;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getContent() {
        return content;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getQuestion_id() {
        return question_id;
    }
}
