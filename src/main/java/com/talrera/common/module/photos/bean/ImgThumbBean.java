/*
 * Serializable holder of one picture's index, thumbnail URL, full URL, local path and unlock
 * count, with plain accessors and no checks on any value.
 */
package com.talrera.common.module.photos.bean;

import java.io.Serializable;

/**
 * A picture as the photo screens show it: thumbnail and full URL, or a local file.
 */
public class ImgThumbBean implements Serializable {

    /**
     * StepTwoPhotoClickListener copies this from Photo.getIndex().
     */
    private int index;

    /**
     * StepTwoPhotoClickListener fills this from the small picture and imgUrl from the large one.
     */
    private String imgThumb;

    private String imgUrl;

    private String absolutePath;

    /**
     * Has no setter, so an instance built through these setters keeps 0 here.
     */
    private int unlockcount;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getImgThumb() {
        return imgThumb;
    }

    public void setImgThumb(String imgThumb) {
        this.imgThumb = imgThumb;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public int getUnlockcount() {
        return unlockcount;
    }
}
