/*
 * Describes one day in a sign-in calendar: a date string, its score, and four flags marking today,
 * tomorrow, already signed, and whether that day can be signed late.
 */
package com.quasanex.app.huov7.model;

public class SigninDetailBean {
    private String date;
    private int score;
    /**
     * The setters are setToday, setTomorrow and setSigned while the getters are isToday,
     * isTomorrow and isSigned, so bean-style tools see properties named today, tomorrow and
     * signed.
     */
    private boolean isToday;
    private boolean isTomorrow;
    private boolean isSigned;
    private boolean is_resign;//是否可以补签当天

    public String getDate() {
        return date;
    }

    public int getScore() {
        return score;
    }

    public boolean isIs_resign() {
        return is_resign;
    }

    public boolean isSigned() {
        return isSigned;
    }

    public boolean isToday() {
        return isToday;
    }

    public boolean isTomorrow() {
        return isTomorrow;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIs_resign(boolean is_resign) {
        this.is_resign = is_resign;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSigned(boolean signed) {
        isSigned = signed;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public void setTomorrow(boolean tomorrow) {
        isTomorrow = tomorrow;
    }
}
