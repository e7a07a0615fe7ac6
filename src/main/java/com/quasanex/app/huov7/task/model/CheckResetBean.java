/*
 * Request bean extending BaseRequestBean that carries one category code, set through the
 * constructor and replaceable through its setter.
 */
package com.quasanex.app.huov7.task.model;

import com.game.sdk.domain.BaseRequestBean;

public class CheckResetBean extends BaseRequestBean{

    String task_pcode;// 大项编码

    public CheckResetBean(String task_pcode) {
        this.task_pcode = task_pcode;
    }

    public String getTask_pcode() {
        return task_pcode;
    }

    public void setTask_pcode(String task_pcode) {
        this.task_pcode = task_pcode;
    }

}
