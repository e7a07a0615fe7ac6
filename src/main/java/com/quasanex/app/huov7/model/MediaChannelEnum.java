/*
 * Maps each media channel constant to a lowercase name string and looks constants up by that name.
 */
package com.quasanex.app.huov7.model;

public enum MediaChannelEnum {
    ZAOYOUXI("zaoyouxi"),
    BAIDU("baidu"),
    TOUTIAO("toutiao"),
    KUAISHOU("kuaishou"),
    GDT("gdt"),
    LOCAL("local");

    private String mediaName;

    MediaChannelEnum(String name) {
        this.mediaName = name;
    }

    /**
     * Scans all constants in declaration order comparing names with equals, so "baidu" gives BAIDU
     * but "Baidu" gives null, and a null value also gives null.
     */
    public static MediaChannelEnum getEnumByName(String value) {
        MediaChannelEnum[] values = MediaChannelEnum.values();
        for (MediaChannelEnum attribute : values) {
            if (attribute.getMediaName().equals(value)) {
                return attribute;
            }
        }
        return null;
    }

    public String getMediaName() {
        return mediaName;
    }

    /**
     * Changes the name on the shared constant itself, which changes what getEnumByName matches
     * from then on.
     */
    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }
}
