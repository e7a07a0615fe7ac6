/*
 * Feedback request that adds linkman, gamecontent, gameid and content strings to the base request
 * fields; each is stored exactly as set, and any left unset stays null.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class FeedbackRequestBean extends BaseRequestBean {
    private String linkman;
    private String gamecontent;
    /**
     * Held as a String, so game ids pass through without numeric parsing.
     */
    private String gameid;
    private String content;


    public String getContent() {
        return content;
    }

    public String getGamecontent() {
        return gamecontent;
    }

    public String getGameid() {
        return gameid;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGamecontent(String gamecontent) {
        this.gamecontent = gamecontent;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }
}
