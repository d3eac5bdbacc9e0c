/*
 * A single EventBus payload shared by several kinds of notice. type says which kind it is. The
 * other fields carry a VIP level, a success flag, a vcard-updated flag and a photo thumb, filled
 * as that kind needs. Fields the poster leaves unset keep 0, false or null.
 */
package com.talrera.common.module.event;

import com.talrera.common.module.photos.bean.ImgThumbBean;

public class EventMessage extends BaseEvent {

    private int type;

    private int vipLevel;

    private boolean success;

    private boolean vcardUpdated;

    /**
     * Stays null unless the poster attaches a photo thumb.
     */
    private ImgThumbBean thumbBean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isVcardUpdated() {
        return vcardUpdated;
    }

    public void setVcardUpdated(boolean vcardUpdated) {
        this.vcardUpdated = vcardUpdated;
    }

    public ImgThumbBean getThumbBean() {
        return thumbBean;
    }

    public void setThumbBean(ImgThumbBean thumbBean) {
        this.thumbBean = thumbBean;
    }
}
