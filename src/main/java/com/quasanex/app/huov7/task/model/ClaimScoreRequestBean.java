/*
 * Request bean extending BaseRequestBean that carries a task code and its category code. With no
 * constructor of its own, both stay null until their setters run.
 */
package com.quasanex.app.huov7.task.model;

import com.game.sdk.domain.BaseRequestBean;

public class ClaimScoreRequestBean extends BaseRequestBean {

    private String task_code;   // 小项目code
    private String task_pcode; // 大项目code（大类别）

    public String getTask_code() {
        return task_code;
    }

    public String getTask_pcode() {
        return task_pcode;
    }

    public void setTask_code(String task_code) {
        this.task_code = task_code;
    }

    public void setTask_pcode(String task_pcode) {
        this.task_pcode = task_pcode;
    }

}
