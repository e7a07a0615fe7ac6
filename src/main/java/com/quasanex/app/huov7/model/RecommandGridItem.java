/*
 * Holds one grid entry: a title, a drawable resource id, a description and an Intent to launch.
 * The constructor sets all four at once, and the setters can replace each one later.
 */
package com.quasanex.app.huov7.model;

import android.content.Intent;

public class RecommandGridItem {

    // 标题
    private String titleName;
    // 图标
    private int drawableId;
    // 描述
    private String description;
    // 跳转Activity
    private Intent intent;


    /**
     * Stores the given Intent reference directly, so later changes to that Intent object show
     * through getIntent.
     */
    public RecommandGridItem(String titleName, int drawableId, String description, Intent intent) {
        // Explicitly calls Object's constructor, which Java would call anyway; removing it changes
        // nothing.
        super();
        this.titleName = titleName;
        this.drawableId = drawableId;
        this.description = description;
        this.intent = intent;
    }

    public String getDescription() {
        return description;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public Intent getIntent() {
        return intent;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
