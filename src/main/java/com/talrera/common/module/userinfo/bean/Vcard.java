/*
 * Holds a user's vcard as parsed from a query reply: identity, profile text, body measurements,
 * counters and flags as child elements, plus nested avatar, voice intro, phone, bound accounts,
 * photo lists and gifts. VcardFetchCallback stores one instance both on the activity and as the
 * application's local vcard, so a setter changes that shared copy in place. Fields that have only
 * a getter can be filled only by parsing.
 */
package com.talrera.common.module.userinfo.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.io.Serializable;
import java.util.List;

/**
 * A user's vcard, the reply to a vcard query; the own one is kept by the application.
 */
@XMLElement("query")
public class Vcard extends BaseIQResults implements Serializable {

    @XMLElement
    private String jid;

    @XMLElement
    private String id;

    @XMLElement
    private String nick;

    @XMLElement
    private String sex;

    /**
     * Age is a String here but an Integer in EditVcard, so moving a value between the two needs a
     * parse or a toString. Birthday is likewise kept as text.
     */
    @XMLElement
    private String age;

    @XMLElement
    private String birthday;

    /**
     * A primitive int, so an absent height reads 0. EditVcard holds it as a nullable Integer, and
     * unboxing a null from there into setHeight throws NullPointerException.
     */
    @XMLElement
    private int height;

    @XMLElement
    private String sig;

    @XMLElement
    private String job;

    @XMLElement
    private String province;

    @XMLElement
    private String city;

    @XMLElement
    private String shape;

    @XMLElement
    private String bodypart;

    @XMLElement
    private String cup;

    @XMLElement
    private String bust;

    @XMLElement
    private String waistline;

    @XMLElement
    private String hipline;

    /**
     * These counters are primitive ints and read 0 when the reply does not set them, so a real 0
     * cannot be told apart from a missing value.
     */
    @XMLElement
    private int viplevel;

    @XMLElement
    private int gold;

    @XMLElement
    private int glamour;

    @XMLElement
    private int giftsum;

    @XMLElement
    private int fansnum;

    @XMLElement
    private int todaylikestatus;

    /**
     * The boolean flags default to false when unset. Only isfollow and ischangedpwd have setters,
     * so indestblacklist can come only from the reply.
     */
    @XMLElement
    private boolean isfollow;

    @XMLElement
    private boolean indestblacklist;

    @XMLElement
    private boolean ischangedpwd;

    @XMLElement
    private Avatar avatar;

    @XMLElement
    private Voiceintro voiceintro;

    @XMLElement
    private Phone phone;

    @XMLElement
    private Bindinfo bindinfo;

    /**
     * The lists use the same Photo and PrivatePhoto types that EditVcard sends, so a list can be
     * handed between them. The fields start as null, so callers need a null check unless the
     * parser has filled them.
     */
    @XMLElement
    private List<Photo> photos;

    @XMLElement
    private List<PrivatePhoto> privatephotos;

    /**
     * gift has only a getter, so the GiftItem list can come only from the parsed reply.
     */
    @XMLElement
    private List<GiftItem> gift;

    /**
     * jid can be set from code, while id has only a getter and comes from the reply alone.
     */
    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public String getJob() {
        return job;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getShape() {
        return shape;
    }

    public String getBodypart() {
        return bodypart;
    }

    public String getCup() {
        return cup;
    }

    public String getBust() {
        return bust;
    }

    public String getWaistline() {
        return waistline;
    }

    public String getHipline() {
        return hipline;
    }

    public int getViplevel() {
        return viplevel;
    }

    public void setViplevel(int viplevel) {
        this.viplevel = viplevel;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getGlamour() {
        return glamour;
    }

    public int getGiftsum() {
        return giftsum;
    }

    public int getFansnum() {
        return fansnum;
    }

    public void setFansnum(int fansnum) {
        this.fansnum = fansnum;
    }

    public int getTodaylikestatus() {
        return todaylikestatus;
    }

    public boolean isIsfollow() {
        return isfollow;
    }

    public void setIsfollow(boolean isfollow) {
        this.isfollow = isfollow;
    }

    public boolean isIndestblacklist() {
        return indestblacklist;
    }

    public boolean isIschangedpwd() {
        return ischangedpwd;
    }

    public void setIschangedpwd(boolean ischangedpwd) {
        this.ischangedpwd = ischangedpwd;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public Voiceintro getVoiceintro() {
        return voiceintro;
    }

    public Phone getPhone() {
        return phone;
    }

    public void setPhone(Phone phone) {
        this.phone = phone;
    }

    public Bindinfo getBindinfo() {
        return bindinfo;
    }

    public void setBindinfo(Bindinfo bindinfo) {
        this.bindinfo = bindinfo;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public List<PrivatePhoto> getPrivatephotos() {
        return privatephotos;
    }

    public void setPrivatephotos(List<PrivatePhoto> privatephotos) {
        this.privatephotos = privatephotos;
    }

    public List<GiftItem> getGift() {
        return gift;
    }
}
