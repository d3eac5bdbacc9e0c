package com.talrera.common.module.userinfo.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * This uses the same item element name as Interest, so the tag alone does not mark an item as a
 * user. It is also not Serializable, so writing a User through ObjectOutputStream throws
 * NotSerializableException.
 */
@XMLElement("item")
public class User {

    /**
     * All int and long fields are primitives. Any attribute that is never set stays 0, which reads
     * the same as an explicit 0 flag or count.
     */
    @XMLAttr
    private int index;

    @XMLAttr
    private String username; // 用户名

    @XMLAttr
    private String nick; // 昵称

    @XMLAttr
    private String sex; // 性别

    @XMLAttr
    private int age; // 年龄

    /**
     * This is a single avatar string, unlike the Avatar bean, which keeps small and large values
     * apart.
     */
    @XMLAttr
    private String avatar; // 头像

    @XMLAttr
    private int islover; // 是否情侣

    /**
     * This is a long, unlike the other numeric fields, so values above 2147483647 fit; narrowing
     * it to int would overflow them.
     */
    @XMLAttr
    private long lovervaliditytime; // 情侣有效期

    @XMLAttr
    private int loverreq; // 情侣请求状态

    /**
     * Unset and zero look alike here, so a missing attribute is indistinguishable from no messages
     * left.
     */
    @XMLAttr
    private int surplussendmsgcount; // 剩余发送消息数

    @XMLAttr
    private int status; // 用户账号状态

    @XMLAttr
    private int indestblacklist; // 是否在他的黑名单中

    @XMLAttr
    private int online; // 在线状态

    @XMLAttr
    private int isfans; // 是否为粉丝

    /**
     * blockstrangercall and blockstrangermsg are block flags while allowstrangertel is an allow
     * flag, so a set value means the opposite restriction for the third.
     */
    @XMLAttr
    private int blockstrangercall; //是否屏蔽陌生人来电

    @XMLAttr
    private int blockstrangermsg; //是否屏蔽陌生人消息

    @XMLAttr
    private int allowstrangertel; //是否允许陌生人拨号

    @XMLAttr
    private int phonestatus; // 手机绑定状态

    /**
     * The phone number is kept as a String, which preserves leading zeros and a plus sign that a
     * numeric type would drop.
     */
    @XMLAttr
    private String phone; // 手机号码

    /**
     * @return the index
     */
    public int getIndex() {
        return index;
    }

    /**
     * @param index
     *            the index to set
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * @return the username
     */
    public String getUsername() {
        return username;
    }

    /**
     * @param username
     *            the username to set
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * @return the nick
     */
    public String getNick() {
        return nick;
    }

    /**
     * @param nick
     *            the nick to set
     */
    public void setNick(String nick) {
        this.nick = nick;
    }

    /**
     * @return the sex
     */
    public String getSex() {
        return sex;
    }

    /**
     * @param sex
     *            the sex to set
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * @return the age
     */
    public int getAge() {
        return age;
    }

    /**
     * @param age
     *            the age to set
     */
    public void setAge(int age) {
        this.age = age;
    }

    /**
     * @return the avatar
     */
    public String getAvatar() {
        return avatar;
    }

    /**
     * @param avatar
     *            the avatar to set
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * @return the islover
     */
    public int getIslover() {
        return islover;
    }

    /**
     * @param islover
     *            the islover to set
     */
    public void setIslover(int islover) {
        this.islover = islover;
    }

    /**
     * @return the lovervaliditytime
     */
    public long getLovervaliditytime() {
        return lovervaliditytime;
    }

    /**
     * @param lovervaliditytime
     *            the lovervaliditytime to set
     */
    public void setLovervaliditytime(long lovervaliditytime) {
        this.lovervaliditytime = lovervaliditytime;
    }

    /**
     * @return the loverreq
     */
    public int getLoverreq() {
        return loverreq;
    }

    /**
     * @param loverreq
     *            the loverreq to set
     */
    public void setLoverreq(int loverreq) {
        this.loverreq = loverreq;
    }

    /**
     * @return the surplussendmsgcount
     */
    public int getSurplussendmsgcount() {
        return surplussendmsgcount;
    }

    /**
     * @param surplussendmsgcount
     *            the surplussendmsgcount to set
     */
    public void setSurplussendmsgcount(int surplussendmsgcount) {
        this.surplussendmsgcount = surplussendmsgcount;
    }

    /**
     * @return the status
     */
    public int getStatus() {
        return status;
    }

    /**
     * @param status
     *            the status to set
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * @return the indestblacklist
     */
    public int getIndestblacklist() {
        return indestblacklist;
    }

    /**
     * @param indestblacklist
     *            the indestblacklist to set
     */
    public void setIndestblacklist(int indestblacklist) {
        this.indestblacklist = indestblacklist;
    }

    /**
     * @return the online
     */
    public int getOnline() {
        return online;
    }

    /**
     * @param online
     *            the online to set
     */
    public void setOnline(int online) {
        this.online = online;
    }

    /**
     * @return the isfans
     */
    public int getIsfans() {
        return isfans;
    }

    /**
     * @param isfans
     *            the isfans to set
     */
    public void setIsfans(int isfans) {
        this.isfans = isfans;
    }

    public int getBlockstrangercall() {
        return blockstrangercall;
    }

    public void setBlockstrangercall(int blockstrangercall) {
        this.blockstrangercall = blockstrangercall;
    }

    public int getBlockstrangermsg() {
        return blockstrangermsg;
    }

    public void setBlockstrangermsg(int blockstrangermsg) {
        this.blockstrangermsg = blockstrangermsg;
    }

    public int getAllowstrangertel() {
        return allowstrangertel;
    }

    public void setAllowstrangertel(int allowstrangertel) {
        this.allowstrangertel = allowstrangertel;
    }

    public int getPhonestatus() {
        return phonestatus;
    }

    public void setPhonestatus(int phonestatus) {
        this.phonestatus = phonestatus;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
