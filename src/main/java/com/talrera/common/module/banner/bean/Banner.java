/*
 * Serializable data holder for one banner entry within a banner result, with plain getters and
 * setters and no validation.
 */
package com.talrera.common.module.banner.bean;

import java.io.Serializable;

/**
 * Description: 单条轮转图实体
 */
public class Banner implements Serializable {
    /**
     * Stored exactly as received; BannerLogic.getBannerUrls ignores it and keeps list order
     * instead.
     */
    private int index;//该图在显示列表中的顺序号
    private String picurl;  //图片存放地址
    private String eventurl;//点击该图片后的响应地址
    private String button;  //按钮信息
    /**
     * The validity window is kept as raw long values; nothing here compares the two bounds with
     * each other or with the current time.
     */
    private long avalistartdate;    //图片有效起始时间
    private long avalienddate;  //图片有效截至时间

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getEventurl() {
        return eventurl;
    }

    public void setEventurl(String eventurl) {
        this.eventurl = eventurl;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public long getAvalistartdate() {
        return avalistartdate;
    }

    public void setAvalistartdate(long avalistartdate) {
        this.avalistartdate = avalistartdate;
    }

    public long getAvalienddate() {
        return avalienddate;
    }

    public void setAvalienddate(long avalienddate) {
        this.avalienddate = avalienddate;
    }
}
