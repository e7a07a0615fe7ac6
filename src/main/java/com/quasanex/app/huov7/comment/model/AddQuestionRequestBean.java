/*
 * Holds a question's text and the id of the game it is asked about, as two string fields added to
 * the inherited request base, set and read through plain accessors.
 */
package com.quasanex.app.huov7.comment.model;

import com.game.sdk.domain.BaseRequestBean;

public class AddQuestionRequestBean extends BaseRequestBean{
    private String content;
    private String game_id;

    public void setContent(String content) {
        this.content = content;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getContent() {
        return content;
    }

    public String getGame_id() {
        return game_id;
    }
}
