/*
 * Gives the Kotlin answer models in this document, such as GameBeanList, NewsListBean and
 * StartServerGameList, their code and msg through plain getters and setters.
 */
package com.quasanex.app.huov7.model;

/**
 * The shared part of every plain answer, {code, msg, data}: subclasses add their data. Code 200 is
 * success.
 */
public class BaseModel {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
