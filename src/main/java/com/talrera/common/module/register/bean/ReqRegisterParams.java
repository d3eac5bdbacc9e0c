/*
 * Request body of registration, serialized as a <query> element with one child per field. Callers
 * fill it through setters only, and with no getters nothing here reads it back. It carries the
 * account fields (nick, phone, password, verify code, email), the ids of three third-party logins,
 * and device details (os, uniqueid, sdkversion, mac, model, version).
 */
package com.talrera.common.module.register.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class ReqRegisterParams extends BaseReqIQParams {

    @XMLElement
    private String nick;

    /**
     * A separate element from nick, so setting one leaves the other unchanged.
     */
    @XMLElement
    private String third_nick;

    @XMLElement
    private String phone;

    @XMLElement
    private String password;

    @XMLElement
    private String verifycode;

    @XMLElement
    private String email;

    @XMLElement
    private String sina_id;

    @XMLElement
    private String qq_id;

    @XMLElement
    private String weixin_id;

    @XMLElement
    private String os;

    @XMLElement
    private String uniqueid;

    /**
     * sdkversion and version are separate elements, and both are plain strings whose format is not
     * checked here.
     */
    @XMLElement
    private String sdkversion;

    @XMLElement
    private String mac;

    @XMLElement
    private String model;

    @XMLElement
    private String version;

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setThird_nick(String third_nick) {
        this.third_nick = third_nick;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSina_id(String sina_id) {
        this.sina_id = sina_id;
    }

    public void setQq_id(String qq_id) {
        this.qq_id = qq_id;
    }

    public void setWeixin_id(String weixin_id) {
        this.weixin_id = weixin_id;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
    }

    public void setSdkversion(String sdkversion) {
        this.sdkversion = sdkversion;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
