/*
 * A bean whose annotated fields are written by PacketParserUtils.javaBeanToXML: every @XMLAttr
 * field, including those inherited from Packet, as an attribute of <message>, and body as a child
 * element. Outgoing messages are built through the setters and then toXML. title, link, pic and
 * btntitle have getters but no setters, so this class never fills them itself.
 */
package com.talrera.common.xmpp.packet;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;
import com.talrera.common.xmpp.utils.PacketParserUtils;

/**
 * A chat message. The app's fields travel as attributes of {@code <message>}, the text as
 * {@code <body>}. A read receipt is a message whose chattype is "msgreaded".
 */
@XMLElement("message")
public class Message extends Packet {

    /**
     * Starts as "chat", and this class has no setter to change it.
     */
    @XMLAttr
    private String type = "chat";
    /**
     * Set through setLanguage, not through a setter named after the field.
     */
    @XMLAttr
    private String lang;
    @XMLAttr
    private String chattype;
    @XMLAttr
    private String newstype;
    @XMLAttr
    private String turnafterread;
    @XMLAttr
    private String time;
    @XMLAttr
    private String newsId;
    @XMLAttr
    private String age;
    @XMLAttr
    private String nick;
    @XMLAttr
    private String sex;
    @XMLAttr
    private String avatar;
    /**
     * vip is the only boolean among the message's own attributes; the rest are Strings.
     */
    @XMLAttr
    private boolean vip;
    @XMLAttr
    private String sessionid;
    @XMLAttr
    private String index;
    @XMLAttr
    private String largefield;
    @XMLAttr
    private String thumbfield;
    @XMLAttr
    private String len;
    @XMLAttr
    private String voicefield;
    @XMLAttr
    private String magicPic;
    /** A system notice's title, link, picture and link button text (chattype system). */
    @XMLAttr
    private String title;
    @XMLAttr
    private String link;
    @XMLAttr
    private String pic;
    @XMLAttr
    private String btntitle;
    @XMLElement
    private String body;

    @Override
    public String toXML() {
        // Output depends only on javaBeanToXML reading this bean's annotated fields. The
        // annotations above, not the getters, decide what is sent.
        return PacketParserUtils.javaBeanToXML(this);
    }

    public void setLanguage(String lang) {
        this.lang = lang;
    }

    public String getChattype() {
        return chattype;
    }

    public void setChattype(String chattype) {
        this.chattype = chattype;
    }

    public String getNewstype() {
        return newstype;
    }

    public void setNewstype(String newstype) {
        this.newstype = newstype;
    }

    public String getTurnafterread() {
        return turnafterread;
    }

    public void setTurnafterread(String turnafterread) {
        this.turnafterread = turnafterread;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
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

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getLargefield() {
        return largefield;
    }

    public void setLargefield(String largefield) {
        this.largefield = largefield;
    }

    public String getThumbfield() {
        return thumbfield;
    }

    public void setThumbfield(String thumbfield) {
        this.thumbfield = thumbfield;
    }

    public String getLen() {
        return len;
    }

    public void setLen(String len) {
        this.len = len;
    }

    public String getVoicefield() {
        return voicefield;
    }

    public void setVoicefield(String voicefield) {
        this.voicefield = voicefield;
    }

    public String getMagicPic() {
        return magicPic;
    }

    public void setMagicPic(String magicPic) {
        this.magicPic = magicPic;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getPic() {
        return pic;
    }

    public String getBtntitle() {
        return btntitle;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
