/*
 * Wraps a single signInfo DataBean that gathers sign-in state: day counters such as serialDay,
 * totalDay, signNumWeek and signNumMonth, score bounds and myScore, VIP and make-up counters, and
 * three lists. Two lists hold SignAwardBean entries, one weekly and one monthly, and the third
 * holds SigninDetailBean entries per listed day, so this class ties the other sign-in beans
 * together. No field is computed or checked. Unset references stay null while ints default to 0
 * and booleans to false, so a reader must null-check signInfo and each list.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class SigninDetailResultBean {

    /**
     * The outer class's only field; getSignInfo returns null until setSignInfo has been called.
     */
    private DataBean signInfo;

    public DataBean getSignInfo() {
        return signInfo;
    }

    public void setSignInfo(DataBean signInfo) {
        this.signInfo = signInfo;
    }

    /**
     * Static nested, so it can be built on its own and then passed to setSignInfo.
     */
    public static class DataBean {
        private int serialDay;
        private int signNumMonth;
        /**
         * signScoreMax and signScoreMin are stored independently; nothing here keeps min at or
         * below max.
         */
        private int signScoreMax;
        private int vipResignNum;
        private boolean todayIsSigned;
        private int signNumWeek;
        private int totalDay;
        private int yearVipResignNum;
        private boolean can_resign;
        private int vipStatus;
        /**
         * remain_resign_num, vipResignNum and yearVipResignNum are separate counters, none derived
         * from the others. can_resign is its own flag, not a test of remain_resign_num > 0.
         */
        private int remain_resign_num;//剩余可补签次数
        private int canGainScore;
        private int vipLevel;//VIP级别
        /**
         * myScore and canGainScore are plain ints set from outside; nothing here adds a sign-in
         * score to myScore.
         */
        private int myScore;
        private int signScoreMin;
        /**
         * Lists are stored and returned by reference, so changes a caller makes to a returned list
         * show up in this bean.
         */
        private List<SignAwardBean> weekSignAward;
        private List<SignAwardBean> monthSignAward;
        private List<SigninDetailBean> signList;

        public int getCanGainScore() {
            return canGainScore;
        }

        public List<SignAwardBean> getMonthSignAward() {
            return monthSignAward;
        }

        public int getMyScore() {
            return myScore;
        }

        public int getRemain_resign_num() {
            return remain_resign_num;
        }

        public int getSerialDay() {
            return serialDay;
        }

        public List<SigninDetailBean> getSignList() {
            return signList;
        }

        public int getSignNumMonth() {
            return signNumMonth;
        }

        public int getSignNumWeek() {
            return signNumWeek;
        }

        public int getSignScoreMax() {
            return signScoreMax;
        }

        public int getSignScoreMin() {
            return signScoreMin;
        }

        public int getTotalDay() {
            return totalDay;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public int getVipResignNum() {
            return vipResignNum;
        }

        public int getVipStatus() {
            return vipStatus;
        }

        public List<SignAwardBean> getWeekSignAward() {
            return weekSignAward;
        }

        public int getYearVipResignNum() {
            return yearVipResignNum;
        }

        public boolean isCan_resign() {
            return can_resign;
        }

        public boolean isTodayIsSigned() {
            return todayIsSigned;
        }

        public void setCanGainScore(int canGainScore) {
            this.canGainScore = canGainScore;
        }

        public void setCan_resign(boolean can_resign) {
            this.can_resign = can_resign;
        }

        public void setMonthSignAward(List<SignAwardBean> monthSignAward) {
            this.monthSignAward = monthSignAward;
        }

        public void setMyScore(int myScore) {
            this.myScore = myScore;
        }

        public void setRemain_resign_num(int remain_resign_num) {
            this.remain_resign_num = remain_resign_num;
        }

        public void setSerialDay(int serialDay) {
            this.serialDay = serialDay;
        }

        public void setSignList(List<SigninDetailBean> signList) {
            this.signList = signList;
        }

        public void setSignNumMonth(int signNumMonth) {
            this.signNumMonth = signNumMonth;
        }

        public void setSignNumWeek(int signNumWeek) {
            this.signNumWeek = signNumWeek;
        }

        public void setSignScoreMax(int signScoreMax) {
            this.signScoreMax = signScoreMax;
        }

        public void setSignScoreMin(int signScoreMin) {
            this.signScoreMin = signScoreMin;
        }

        public void setTodayIsSigned(boolean todayIsSigned) {
            this.todayIsSigned = todayIsSigned;
        }

        public void setTotalDay(int totalDay) {
            this.totalDay = totalDay;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public void setVipResignNum(int vipResignNum) {
            this.vipResignNum = vipResignNum;
        }

        public void setVipStatus(int vipStatus) {
            this.vipStatus = vipStatus;
        }

        public void setWeekSignAward(List<SignAwardBean> weekSignAward) {
            this.weekSignAward = weekSignAward;
        }

        public void setYearVipResignNum(int yearVipResignNum) {
            this.yearVipResignNum = yearVipResignNum;
        }
    }
}
