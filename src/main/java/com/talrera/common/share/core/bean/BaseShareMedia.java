/*
 * Common share payload fields: identifier, title, thumbnail, description and action URL, inherited
 * by the typed payloads.
 */
package com.talrera.common.share.core.bean;

import android.graphics.Bitmap;

public class BaseShareMedia {
    public String identify;
    public String title;
    public Bitmap thumb;
    public String description;
    public String actionUrl;
}
