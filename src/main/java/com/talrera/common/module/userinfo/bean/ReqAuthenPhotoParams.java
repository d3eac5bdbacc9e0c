/*
 * Request body for submitting photo verification. The query element carries the large and small
 * URLs of the uploaded image, plus a Vavatar child naming the chosen photo and its index.
 */
package com.talrera.common.module.userinfo.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * 提交写真认证资料
 */

@XMLElement("query")
public class ReqAuthenPhotoParams extends BaseReqIQParams {

    @XMLElement
    private String url; // 认证大图地址
    @XMLElement
    private String smallurl; // 认证缩图地址
    @XMLElement
    private Vavatar vavatar; // 认证照片信息

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSmallurl() {
        return smallurl;
    }

    public void setSmallurl(String smallurl) {
        this.smallurl = smallurl;
    }

    public Vavatar getVavatar() {
        return vavatar;
    }

    public void setVavatar(Vavatar vavatar) {
        this.vavatar = vavatar;
    }
}
