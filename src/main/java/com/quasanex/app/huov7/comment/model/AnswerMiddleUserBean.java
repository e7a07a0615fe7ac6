/*
 * Holds the user details shown with a question: the asker's icon URL, nickname, question text, a
 * date already kept as text, and VIP info. Three constructors fill growing subsets of these
 * fields, and each setter overwrites one field.
 */
package com.quasanex.app.huov7.comment.model;

import com.quasanex.app.huov7.vip.model.ExtentionVipInfo;

public class AnswerMiddleUserBean {
    private String userIconUrl;//用户图标
    private String nickName;
    private String questionContent;//问题内容
    private String date;//时间
    private ExtentionVipInfo vipInfo;//vip信息

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public AnswerMiddleUserBean() {
    }

    /**
     * Fills the four text fields and leaves vipInfo null, so code using this form must not expect
     * VIP data.
     */
    public AnswerMiddleUserBean(String userIconUrl, String nickName, String questionContent, String date) {
        this.userIconUrl = userIconUrl;
        this.nickName = nickName;
        this.questionContent = questionContent;
        this.date = date;
    }

    /**
     * Same as the four-argument form, but also stores the given VIP info.
     */
    public AnswerMiddleUserBean(String userIconUrl, String nickName, String questionContent, String date,ExtentionVipInfo vipInfo) {
        this.userIconUrl = userIconUrl;
        this.nickName = nickName;
        this.questionContent = questionContent;
        this.date = date;
        this.vipInfo = vipInfo;
    }


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public ExtentionVipInfo getVipInfo() {
        return vipInfo;
    }

    public void setVipInfo(ExtentionVipInfo vipInfo) {
        this.vipInfo = vipInfo;
    }
}
