/*
 * Plain data holder for an update check: an int force flag, note text, download url and a double
 * version number, marked with the NotProguard annotation and exposed through getters and setters.
 */
package com.quasanex.app.huov7.update;

import com.game.sdk.domain.NotProguard;

@NotProguard
public class VersionEvent {
    private int isConstraint;//是否强制更新

    private String note;
    private String url;//文件下载url
    /**
     * Stored as a double, while UpdateVersionDialog.show takes the version as a String.
     */
    private double versionNo;//版本号

    public int getIsConstraint() {
        return isConstraint;
    }

    public String getNote() {
        return note;
    }

    public String getUrl() {
        return url;
    }

    public double getVersionNo() {
        return versionNo;
    }

    public void setIsConstraint(int isConstraint) {
        this.isConstraint = isConstraint;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionNo(double versionNo) {
        this.versionNo = versionNo;
    }
}
