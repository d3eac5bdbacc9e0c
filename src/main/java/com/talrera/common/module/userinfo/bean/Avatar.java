package com.talrera.common.module.userinfo.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;

import java.io.Serializable;

/**
 * Holds the small and large avatar values as two attributes. No serialVersionUID is declared, so
 * adding or renaming a field changes the computed one.
 */
public class Avatar implements Serializable {

    @XMLAttr
    private String smallavatar;  // 小头像

    @XMLAttr
    private String largeavatar; // 大头像

    /**
     * @return the smallavatar
     */
    public String getSmallavatar() {
        return smallavatar;
    }

    /**
     * @param smallavatar
     *            the smallavatar to set
     */
    public void setSmallavatar(String smallavatar) {
        this.smallavatar = smallavatar;
    }

    /**
     * @return the largeavatar
     */
    public String getLargeavatar() {
        return largeavatar;
    }

    /**
     * @param largeavatar
     *            the largeavatar to set
     */
    public void setLargeavatar(String largeavatar) {
        this.largeavatar = largeavatar;
    }

}
