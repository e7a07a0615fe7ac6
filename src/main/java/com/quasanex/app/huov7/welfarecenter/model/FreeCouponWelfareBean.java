/*
 * Wraps the free-coupon list in a BaseModel. Each item carries a game id, name, icon and amount as
 * strings. CouponItemAdapter shows these items in a list and opens a game's detail screen from its
 * id.
 */
package com.quasanex.app.huov7.welfarecenter.model;

import com.quasanex.app.huov7.model.BaseModel;

import java.util.ArrayList;

public class FreeCouponWelfareBean extends BaseModel {

    private ArrayList<WelfareCenterCouponItembean> data;

    public ArrayList<WelfareCenterCouponItembean> getData() {
        return data;
    }

    public void setData(ArrayList<WelfareCenterCouponItembean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "FreeCouponWelfareBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing
     * FreeCouponWelfareBean.
     */
    public class WelfareCenterCouponItembean {
        String gameId;
        String gameName;
        String icon;
        /**
         * Kept as a string. CouponItemAdapter places it between "送" and "元", so a value of "10" is
         * shown as 送10元.
         */
        String sumAmount;

        public String getGameId() {
            return gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public String getIcon() {
            return icon;
        }

        public String getSumAmount() {
            return sumAmount;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setSumAmount(String sumAmount) {
            this.sumAmount = sumAmount;
        }

        @Override
        public String toString() {
            // The printed label reads "Couponbean" rather than the class name.
            return "Couponbean{" +
                    "gameId='" + gameId + '\'' +
                    ", gameName='" + gameName + '\'' +
                    ", icon='" + icon + '\'' +
                    ", sumAmount='" + sumAmount + '\'' +
                    '}';
        }
    }
}
