/*
 * Holds a sign-in summary: a description, a day count and a total count, all kept as strings, plus
 * a list of SignData entries. Each entry gives a day number, an integral string and a signed
 * string.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class SignInResultBean {
    private String signdesc;
    /**
     * signdays and count are strings, so a caller must parse them before doing arithmetic and must
     * handle null when they are unset.
     */
    private String signdays;
    private String count;
    private List<SignData> list;

    public String getCount() {
        return count;
    }

    public List<SignData> getList() {
        return list;
    }

    public String getSigndays() {
        return signdays;
    }

    public String getSigndesc() {
        return signdesc;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setList(List<SignData> list) {
        this.list = list;
    }

    public void setSigndays(String signdays) {
        this.signdays = signdays;
    }

    public void setSigndesc(String signdesc) {
        this.signdesc = signdesc;
    }


    public static class SignData {
        private int day;
        private String integral;
        /**
         * Kept as a string rather than a boolean, so testing whether a day is signed depends on
         * the exact text stored.
         */
        private String signed;

        public int getDay() {
            return day;
        }

        public String getIntegral() {
            return integral;
        }

        public String getSigned() {
            return signed;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setSigned(String signed) {
            this.signed = signed;
        }
    }
}
