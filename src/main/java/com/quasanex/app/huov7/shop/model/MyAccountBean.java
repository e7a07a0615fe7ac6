/*
 * Holds a reply listing the user's game accounts: a status code and a message around a data block
 * that has a count and a list of account entries. Each entry carries ids, a charge code, a level,
 * names, per-server role details and a selection flag.
 */
package com.quasanex.app.huov7.shop.model;

import java.util.List;

public class MyAccountBean {

    /**
     * code : 0
     * msg : 成功
     */

    private String code;
    /**
     * Null until setData is called; getData returns it as stored.
     */
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested class, so it can be created without a MyAccountBean instance, unlike
     * RoleInfoBean below.
     */
    public static class DataBean {
        /**
         * count : 1
         */

        private int count;
        /**
         * count is held apart from list and is not checked against its size.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Static nested entry; the isSelected flag sits beside the reply fields, and the sample
         * lists it as false.
         */
        public static class ListBean {
            /**
             * level : 20
             * role_info : [{"level":10,"money":20,"role":"刀客","servername":"傲视群雄"}]
             * isSelected : false
             */

            private String charge; //充值码
            private int id; //绑定游戏号
            /**
             * A primitive boolean, so it starts false; its accessors are isSelected and
             * setSelected.
             */
            private boolean isSelected; //是否被选中
            private int level; //等级
            /**
             * An int here, while GoodsBean stores mg_mem_id as a String and GoodsModelNew stores
             * it as a long.
             */
            private int mg_mem_id; //小号id
            private String nickname; //游戏账号
            /**
             * Each element is a RoleInfoBean; the list stays null until it is set.
             */
            private List<RoleInfoBean> role_info; //角色信息
            private String rolename; //角色名

            public String getCharge() {
                return charge;
            }

            public int getId() {
                return id;
            }

            public int getLevel() {
                return level;
            }

            public int getMg_mem_id() {
                return mg_mem_id;
            }

            public String getNickname() {
                return nickname;
            }

            public List<RoleInfoBean> getRole_info() {
                return role_info;
            }

            public String getRolename() {
                return rolename;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setCharge(String charge) {
                this.charge = charge;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setMg_mem_id(int mg_mem_id) {
                this.mg_mem_id = mg_mem_id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setRole_info(List<RoleInfoBean> role_info) {
                this.role_info = role_info;
            }

            public void setRolename(String rolename) {
                this.rolename = rolename;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }
        }
    }

    /**
     * Non-static inner class with public fields and no accessors, so code outside can create one
     * only through a MyAccountBean instance; money is a float.
     */
    public class RoleInfoBean {
        public String servername;
        public int level;
        public float money;
        public String role;
    }
}
