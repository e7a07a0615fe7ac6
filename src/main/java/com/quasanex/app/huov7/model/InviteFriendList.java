/*
 * Groups a list of award record items with a count and a total, both kept as strings.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class InviteFriendList {


    /**
     * Kept as text, so callers must parse it for arithmetic, and nothing ties it to the size of
     * list.
     */
    private String count;

    private List<AwardRecordItem> list;

    private String totalintegral;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<AwardRecordItem> getList() {
        return list;
    }

    public void setList(List<AwardRecordItem> list) {
        this.list = list;
    }

    public String getTotalintegral() {
        return totalintegral;
    }

    public void setTotalintegral(String totalintegral) {
        this.totalintegral = totalintegral;
    }


}
