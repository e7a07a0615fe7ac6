/*
 * Plain data holder for a record list: an int count plus a list of DataBean records, each a flat
 * set of action, member, order and numeric values reached only through getters and setters. There
 * is no logic here. count and list are set separately, and nothing keeps count equal to the list
 * size, so read each one on its own. Every field holds Java's default (0, 0.0 or null) until its
 * setter runs.
 */
package com.quasanex.app.huov7.rebate.model;

import java.util.List;

public class CoinRecordListBean {

    private int count;
    /**
     * Null until setList runs. The setter stores the caller's list object itself, so later changes
     * to that list show through getList.
     */
    private List<DataBean> list;

    public int getCount() {
        return count;
    }

    public List<DataBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so records can be created without an enclosing CoinRecordListBean
     * instance.
     */
    public static class DataBean {

        private String act_code;
        private String act_name;
        /**
         * A float keeps fractions but only about seven significant digits, so large or very
         * precise values are rounded.
         */
        private float cnt;
        /**
         * A long, so values beyond the int range are held without overflow.
         */
        private long create_time;
        private int give_integral;
        /**
         * A double, unlike the float cnt, so it keeps about fifteen significant digits.
         */
        private double gold_convert_rate;
        private int id;
        private int ia_id;
        private int ia_link_id;
        private int ias_id;
        private int integral;
        private String mem_id;
        private String order_id;
        private String sign;

        public String getAct_code() {
            return act_code;
        }

        public String getAct_name() {
            return act_name;
        }

        public float getCnt() {
            return cnt;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getGive_integral() {
            return give_integral;
        }

        public double getGold_convert_rate() {
            return gold_convert_rate;
        }

        public int getId() {
            return id;
        }

        public int getIa_id() {
            return ia_id;
        }

        public int getIa_link_id() {
            return ia_link_id;
        }

        public int getIas_id() {
            return ias_id;
        }

        public int getIntegral() {
            return integral;
        }

        public String getMem_id() {
            return mem_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getSign() {
            return sign;
        }

        public void setAct_code(String act_code) {
            this.act_code = act_code;
        }

        public void setAct_name(String act_name) {
            this.act_name = act_name;
        }

        public void setCnt(float cnt) {
            this.cnt = cnt;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setGive_integral(int give_integral) {
            this.give_integral = give_integral;
        }

        public void setGold_convert_rate(double gold_convert_rate) {
            this.gold_convert_rate = gold_convert_rate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIa_id(int ia_id) {
            this.ia_id = ia_id;
        }

        public void setIa_link_id(int ia_link_id) {
            this.ia_link_id = ia_link_id;
        }

        public void setIas_id(int ias_id) {
            this.ias_id = ias_id;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setMem_id(String mem_id) {
            this.mem_id = mem_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
