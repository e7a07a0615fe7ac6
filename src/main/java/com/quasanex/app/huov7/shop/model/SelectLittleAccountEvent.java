/*
 * Carries a picked account's ids, its charge value and the list of server names tied to it, with a
 * getter and a setter for each field.
 */
package com.quasanex.app.huov7.shop.model;

import java.util.List;

public class SelectLittleAccountEvent {
    String mgMemId;
    String accont;
    String charge;
    /**
     * Package-private fields; the list is stored as passed, not copied.
     */
    List<String> serverNameList;



    public SelectLittleAccountEvent(String mgMemId, String accont, String charge, List<String> serverNameList) {
        this.mgMemId = mgMemId;
        this.accont = accont;
        this.charge = charge;
        this.serverNameList = serverNameList;
    }

    public String getAccont() {
        return accont;
    }

    public String getCharge() {
        return charge;
    }

    public String getMgMemId() {
        return mgMemId;
    }

    public List<String> getServerNameList() {
        return serverNameList;
    }

    public void setAccont(String accont) {
        this.accont = accont;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setMgMemId(String mgMemId) {
        this.mgMemId = mgMemId;
    }

    public void setServerNameList(List<String> serverNameList) {
        this.serverNameList = serverNameList;
    }

    /**
     * Leaves charge and serverNameList null, so callers of getServerNameList must handle null for
     * events built this way.
     */
    public SelectLittleAccountEvent(String mgMemId, String accont) {
        this.mgMemId = mgMemId;
        this.accont = accont;
    }
}
