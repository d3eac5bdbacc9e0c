/*
 * Holds one entry of the hot-discover list, parsed from an "item" XML element. It carries profile,
 * measurement, picture and unlock fields through plain getters and setters. Identity rests only on
 * the pair of jid and large_pic: equals and hashCode both read just those two strings, so two
 * entries for the same user and large picture compare equal even when their other fields differ.
 * The class is Serializable, which lets DiscoverHotFragment's receiver pull an instance out of an
 * Intent extra. The nested UnlockStatus enum maps the integer codes 0, 1 and 2 to named constants
 * and back.
 */
package com.talrera.common.module.discover.bean;

import com.talrera.common.xmpp.annotation.XMLElement;

import java.io.Serializable;

@XMLElement("item")
public class DiscoverHotItem implements Serializable {

    private String jid;
    private String avatar;
    private String nick;
    private int vauth;
    private long lastonline;
    private String sex;
    private int age;
    private String province;
    private String city;
    private int glamour;
    private String cup;
    private int bust;
    private int waistline;
    private int hipline;
    private String small_pic;
    private String large_pic;
    private int unlockcount;
    private int unlock;
    /**
     * Not filled from the server reply in any code shown here.
     * DiscoverHotFragment.updateUnlockStatus overwrites it from the locally stored
     * DiscoverPicStatus record whose id is this item's large_pic. Its getter is named
     * isIsvipUnlockPic because the field name itself starts with "is".
     */
    private boolean isvipUnlockPic;
    private int viplevel;
    private int todaylikestatus;

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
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

    public int getVauth() {
        return vauth;
    }

    public void setVauth(int vauth) {
        this.vauth = vauth;
    }

    public long getLastonline() {
        return lastonline;
    }

    public void setLastonline(long lastonline) {
        this.lastonline = lastonline;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getGlamour() {
        return glamour;
    }

    public void setGlamour(int glamour) {
        this.glamour = glamour;
    }

    public String getCup() {
        return cup;
    }

    public void setCup(String cup) {
        this.cup = cup;
    }

    public int getBust() {
        return bust;
    }

    public void setBust(int bust) {
        this.bust = bust;
    }

    public int getWaistline() {
        return waistline;
    }

    public void setWaistline(int waistline) {
        this.waistline = waistline;
    }

    public int getHipline() {
        return hipline;
    }

    public void setHipline(int hipline) {
        this.hipline = hipline;
    }

    public String getSmall_pic() {
        return small_pic;
    }

    public void setSmall_pic(String small_pic) {
        this.small_pic = small_pic;
    }

    public String getLarge_pic() {
        return large_pic;
    }

    public void setLarge_pic(String large_pic) {
        this.large_pic = large_pic;
    }

    public int getUnlockcount() {
        return unlockcount;
    }

    public void setUnlockcount(int unlockcount) {
        this.unlockcount = unlockcount;
    }

    public int getUnlock() {
        return unlock;
    }

    public void setUnlock(int unlock) {
        this.unlock = unlock;
    }

    /**
     * Equality uses jid and large_pic only, each compared null-safely through sameValue. Any
     * argument that is not a DiscoverHotItem, null included, gives false. For example, two items
     * with jid "a" and a null large_pic are equal, but jid "a" with large_pic null and jid "a"
     * with large_pic "x" are not.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof DiscoverHotItem) {
            DiscoverHotItem item = (DiscoverHotItem) o;
            if (sameValue(item.getJid(), this.getJid()) && sameValue(item.getLarge_pic(), this.getLarge_pic()))
                return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal items always hash alike; a null field
        // counts as 0. For example, jid null and large_pic null give 31 * 0 + 0 = 0.
        int result = jid == null ? 0 : jid.hashCode();
        result = 31 * result + (large_pic == null ? 0 : large_pic.hashCode());
        return result;
    }

    /**
     * Two nulls count as the same value; null against any non-null string does not.
     */
    private static boolean sameValue(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public boolean isIsvipUnlockPic() {
        return isvipUnlockPic;
    }

    public void setIsvipUnlockPic(boolean isvipUnlockPic) {
        this.isvipUnlockPic = isvipUnlockPic;
    }

    /**
     * The integer codes are fixed by the constructor arguments: unlocked is 0, giftUnlock is 1 and
     * vipUnlock is 2. value() returns that code.
     */
    public enum UnlockStatus {
        unlocked(0), giftUnlock(1), vipUnlock(2);

        private int value;

        private UnlockStatus(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        /**
         * Reverse lookup from an integer code, overloading the enum's generated valueOf(String).
         * Any code other than 0, 1 or 2 falls through the switch and returns null; for example,
         * valueOf(3) is null, so callers must check the result before use.
         */
        public static UnlockStatus valueOf(int i) {
            UnlockStatus status = null;
            switch (i) {
                case 0:
                    status = UnlockStatus.unlocked;
                    break;
                case 1:
                    status = UnlockStatus.giftUnlock;
                    break;
                case 2:
                    status = UnlockStatus.vipUnlock;
                    break;
            }
            return status;
        }
    }

    public int getViplevel() {
        return viplevel;
    }

    public void setViplevel(int viplevel) {
        this.viplevel = viplevel;
    }

    public int getTodaylikestatus() {
        return todaylikestatus;
    }

    public void setTodaylikestatus(int todaylikestatus) {
        this.todaylikestatus = todaylikestatus;
    }
}
