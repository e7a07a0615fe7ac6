/*
 * Response of deal/account/myGames, decoded into DataBean by HttpCallbackDecode in
 * ChooseSaleGameActivity, whose list becomes that screen's rows. Gson leaves objects and strings
 * null and numbers 0 where the body omits them.
 */
package com.quasanex.app.huov7.shop.model;

import com.quasanex.app.huov7.model.BaseModel;

import java.util.List;

/**
 * The games the user recharged in and may sell an account of; count is the total.
 */
public class MyGameBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The list holds ListBean rows, the one type registered with the adapter in
     * ChooseSaleGameActivity.
     */
    public static class DataBean {
        private int count;
        /**
         * May be null; ChooseSaleGameActivity adds rows only when it is present and otherwise
         * shows its empty text.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One game and what the user recharged in it (real_amount_sum).
         */
        public static class ListBean {
            private int id;
            private String gamename;
            private String icon;
            /**
             * Held as a string, not a number, so no parsing or rounding happens in this model.
             */
            private String real_amount_sum;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGamename() {
                return gamename;
            }

            public void setGamename(String gamename) {
                this.gamename = gamename;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getReal_amount_sum() {
                return real_amount_sum;
            }

            public void setReal_amount_sum(String real_amount_sum) {
                this.real_amount_sum = real_amount_sum;
            }
        }
    }
}
