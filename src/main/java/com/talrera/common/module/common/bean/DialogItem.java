package com.talrera.common.module.common.bean;

import android.graphics.drawable.Drawable;

/**
 * One row of a list dialog: a label with an optional icon.
 */
public class DialogItem {

    private String name;

    private Drawable icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
