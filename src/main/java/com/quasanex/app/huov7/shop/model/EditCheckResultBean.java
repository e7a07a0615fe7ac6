/*
 * Gson fills data from the response; if status is missing it keeps the int default 0, which is not
 * 1, so the goods reads as not editable.
 */
package com.quasanex.app.huov7.shop.model;

import com.quasanex.app.huov7.model.BaseModel;

/**
 * Answer of deal/account/editcheck: status 1 = the goods may still be edited.
 */
public class EditCheckResultBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
