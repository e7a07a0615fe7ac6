/*
 * Holds one award record entry with subusername, integral and gettime, all kept as strings exactly
 * as set; nothing is parsed or validated, so any format reaches readers unchanged.
 */
package com.quasanex.app.huov7.model;

public class AwardRecordItem {
    private String subusername;

    private String integral;

    private String gettime;

    public String getGettime() {
        return gettime;
    }

    public String getIntegral() {
        return integral;
    }

    public String getSubusername() {
        return subusername;
    }

    public void setGettime(String gettime) {
        this.gettime = gettime;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setSubusername(String subusername) {
        this.subusername = subusername;
    }
}
