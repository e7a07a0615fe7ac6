/*
 * Holds a server-list reply made of a status code, a message and a list of entries, each carrying
 * one server name; the nested entry type mirrors the objects in the data array of the sample
 * below.
 */
package com.quasanex.app.huov7.shop.model;

import java.util.List;

public class AccountServerListBean {

    /**
     * code : 0
     * data : [{"servername":"区服1"}]
     * msg : 成功
     */

    private String code;
    private List<ServerBean> data;
    private String msg;

    public String getCode() {
        return code;
    }

    public List<ServerBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<ServerBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Non-static inner class, so code outside can create it only through an AccountServerListBean
     * instance.
     */
    public class ServerBean{

        /**
         * servername : 区服1
         */

        String servername;

        public String getServername() {
            return servername;
        }

        public void setServername(String servername) {
            this.servername = servername;
        }
    }
}
