/*
 * Collects the own-vcard fields that an edit request carries, each as a child element. It reuses
 * the Photo and PrivatePhoto item types of the full Vcard, so lists read from a Vcard can be set
 * here directly.
 */
package com.talrera.common.module.userinfo.bean;

import com.talrera.common.xmpp.annotation.XMLElement;

import java.io.Serializable;
import java.util.List;

/**
 * The fields of the own vcard that an edit sends; a field left null is not changed.
 */
@XMLElement
public class EditVcard implements Serializable {

    @XMLElement
    private String nick;

    @XMLElement
    private String sex;

    /**
     * Integer rather than int, so an untouched age stays null and is left out of the edit. Once
     * setAge has been called it cannot be cleared back to null, because that setter takes a
     * primitive.
     */
    @XMLElement
    private Integer age;

    @XMLElement
    private String birthday;

    /**
     * Boxed like age, but its setter takes an Integer, so passing null clears it. Vcard keeps
     * height as a primitive int, so unboxing a null height from here into Vcard.setHeight throws
     * NullPointerException.
     */
    @XMLElement
    private Integer height;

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

    @XMLElement
    private Avatar avatar;

    @XMLElement
    private List<Photo> photos;

    @XMLElement
    private List<PrivatePhoto> privatephotos;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * The int argument is autoboxed into the Integer field. Vcard holds age as a String, so a
     * value taken from there must be parsed before it is passed in.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public void setBodypart(String bodypart) {
        this.bodypart = bodypart;
    }

    public void setCup(String cup) {
        this.cup = cup;
    }

    public void setBust(String bust) {
        this.bust = bust;
    }

    public void setWaistline(String waistline) {
        this.waistline = waistline;
    }

    public void setHipline(String hipline) {
        this.hipline = hipline;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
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

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }
}
