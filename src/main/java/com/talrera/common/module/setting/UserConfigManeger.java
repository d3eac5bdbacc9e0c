/*
 * Keeps the signed-in user's local settings in SharedPreference: message sound, unread gift count,
 * black list, discovery filters, the private photo tip flag and authentication photo data. Most
 * keys are per-user format strings filled with getUserID(). That method reads the stored ID and
 * falls back to the connection's JID, so values written under one account ID are not read under
 * another. The black list is stored as a Gson JSON array, and saveBlack hands work to a
 * BlacklistLoader on a TaskExecutor.
 */
package com.talrera.common.module.setting;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.photos.bean.ImgThumbBean;
import com.talrera.common.module.setting.bean.AddBlackItem;
import com.talrera.common.utils.formater.VoiceUrlUtils;
import com.talrera.common.utils.tools.TaskExecutor;
import com.talrera.common.utils.sp.SharedPreference;
import com.talrera.common.xmpp.core.XMPPConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Description: 用户设置相关操作
 */
public class UserConfigManeger {



    public static final String APP_USER_SETTING_MSG_VOICE = "app_user_setting_msg_voice";
    public static final String APP_USER_ID = "app_user_id";


    /**
     * Per-user flag key; for user ID 1001 it becomes user_privatephoto_tips_1001.
     */
    public static final String USER_PRIVATEPHOTO_TIPS = "user_privatephoto_tips_%s";

    /**
     * 用户礼物为领取数量
     */
    public static final String USER_GIFT_UNREAD_NUMBER = "user_gift_unread_number_%s";

    /**
     * 该用户的黑名单
     */
    public static final String USER_BLACK_LIST = "user_black_list_%s";

    /**
     * 筛选条件 (the same keys as DiscoverLogic's FILTER_*), saved per user under USER_FILTER
     */
    public static final String FILTER_PART = "filter_part";
    public static final String FILTER_CUP = "filter_cup";
    public static final String FILTER_CITY = "filter_city";
    public static final String FILTER_PROVINCE = "filter_province";
    public static final String FILTER_MAXAGE = "filter_max_age";
    public static final String FILTER_MINAGE = "filter_min_age";
    public static final String FILTER_AUTHEN = "filter_authen";
    /**
     * Fixed list of keys that getFilterConditions reads back. A new FILTER_ constant is only
     * returned if it is also added here.
     */
    private static final String[] FILTER_KEYS = {FILTER_PART, FILTER_CUP, FILTER_CITY, FILTER_PROVINCE,
            FILTER_MAXAGE, FILTER_MINAGE, FILTER_AUTHEN};
    /**
     * The first %s is the filter key and the second is the user ID, so FILTER_CITY for user 1001
     * gives user_filter_city_1001.
     */
    public static final String USER_FILTER = "user_%s_%s";

    /**
     * 保存用户 ID
     */
    public void saveUserID(String userID) {
        // userID must be non-null, since contains throws NullPointerException on null. An ID
        // containing @ is stored after passing through VoiceUrlUtils.beforeAt, the same treatment
        // getUserID gives a JID.
        if (userID.contains("@")) {
            userID = VoiceUrlUtils.beforeAt(userID);
        }
        SharedPreference.getInstance().saveString(TalreraApplication.instances, APP_USER_ID, userID);
    }

    /**
     * 获取用户 ID
     */
    public String getUserID() {
        String userID = SharedPreference.getInstance().getString(TalreraApplication.instances, APP_USER_ID, "");
        // Only when nothing was saved does it fall back to the live connection's user JID, passed
        // through beforeAt if it has @; with no connection user the result is empty. The fallback
        // is not written back, so within this class only saveUserID writes APP_USER_ID.
        if (TextUtils.isEmpty(userID)) {
            if (XMPPConnection.getUser() != null) {
                userID = XMPPConnection.getUser().getJid();
            } else {
                userID = "";
            }
            if (userID.contains("@")) {
                userID = VoiceUrlUtils.beforeAt(userID);
            }
        }
        return userID;
    }

    /**
     * 设置是否开启新消息声音提醒功能
     */
    public void setVoiceRemind(boolean isRemind) {
        SharedPreference.getInstance().saveBoolean(TalreraApplication.instances, APP_USER_SETTING_MSG_VOICE, isRemind);
    }

    /**
     * 获取设置是否开启新消息声音提醒的功能
     */
    public boolean getVoiceRemind() {
        // Sound reminders default to on until setVoiceRemind stores a value.
        return SharedPreference.getInstance().getBoolean(TalreraApplication.instances, APP_USER_SETTING_MSG_VOICE, true);
    }


    /**
     * 获取当前得到并未观看的礼物的数量
     */
    public int getUnreadGiftNumber() {
        return SharedPreference.getInstance().getInt(TalreraApplication.instances, String.format(USER_GIFT_UNREAD_NUMBER, getUserID()), 0);
    }


    /**
     * 未观看的礼物数量加一
     */
    public void addOneGift() {
        // Read and write are separate preference calls, and each resolves the key through
        // getUserID; a stored count of 3 becomes 4.
        int count = getUnreadGiftNumber();
        ++count;
        SharedPreference.getInstance().saveInt(TalreraApplication.instances, String.format(USER_GIFT_UNREAD_NUMBER, getUserID()), count);
    }

    /**
     * 清空未观看的礼物数量
     */
    public void clearGiftCount() {
        SharedPreference.getInstance().saveInt(TalreraApplication.instances, String.format(USER_GIFT_UNREAD_NUMBER, getUserID()), 0);
    }

    /**
     * 保存黑名单列表
     */
    public void saveBlack() {
        // Hands a BlacklistLoader holding this manager to the TaskExecutor obtained for this
        // class's name; the loader's own code decides what is saved.
        TaskExecutor.getInstance(UserConfigManeger.class.getName()).submit(new BlacklistLoader(this));
    }




    /**
     * 获取黑名单信息
     */
    public List<AddBlackItem> getBlackList() {
        List<AddBlackItem> blackList = new ArrayList<AddBlackItem>();
        // A missing or empty entry yields a new empty list. Otherwise the JSON is decoded with the
        // generic type from AddBlackItemListType, because a plain List class would lose the
        // AddBlackItem element type to erasure.
        String json = SharedPreference.getInstance().getString(TalreraApplication.instances, getBlackListKey(), "");
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            AddBlackItemListType type = new AddBlackItemListType(this);
            blackList = gson.fromJson(json, type.getType());
        }
        return blackList;
    }

    /**
     * 根据 value 来判断当前用户是否是黑名单
     */
    public boolean isBlackOne(String value) {
        // value must be non-null. A value without @ is passed through normalizeSuffix first so it
        // has the same form as stored item values. The comparison is an exact, case-sensitive
        // equals.
        if (!value.contains("@")) {
            value = VoiceUrlUtils.normalizeSuffix(value);
        }
        List<AddBlackItem> blackList = getBlackList();
        if (null == blackList || blackList.isEmpty()) {
            return false;
        }
        for (AddBlackItem black : blackList) {
            if (black.getValue().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 修改黑名单列表
     */
    public void motifyBlackList(List<AddBlackItem> list) {
        String json = "";
        // A null or empty list is stored as an empty string, which getBlackList reads back as a
        // new empty list rather than decoding JSON.
        if (null != list && !list.isEmpty()) {
            Gson gson = new Gson();
            json = gson.toJson(list);
        }
        SharedPreference.getInstance().saveString(TalreraApplication.instances, getBlackListKey(), json);
    }

    public void clearBlackList() {
        SharedPreference.getInstance().saveString(TalreraApplication.instances, getBlackListKey(), "");
    }

    /**
     * 获得当前用户下的黑名单列表 key
     */
    final String getBlackListKey() {
        String userID;
        // getUserID already applies the same connection fallback, so this branch repeats it.
        // Either way the key is USER_BLACK_LIST filled with the ID, for example
        // user_black_list_1001.
        if (TextUtils.isEmpty(getUserID())) {
            if (XMPPConnection.getUser() != null) {
                userID = XMPPConnection.getUser().getJid();
            } else {
                userID = "";
            }
            if (userID.contains("@")) {
                userID = VoiceUrlUtils.beforeAt(userID);
            }
        } else {
            userID = getUserID();
        }
        String key = String.format(USER_BLACK_LIST, userID);
        return key;
    }

    /**
     * 保存一个筛选条件
     */
    public void saveFilter(String key, String value) {
        SharedPreference.getInstance().saveString(TalreraApplication.instances, String.format(USER_FILTER, key, getUserID()), value);
    }

    /**
     * 获取保存的筛选条件 (only those saved)
     */
    public ConcurrentHashMap<String, String> getFilterConditions() {
        ConcurrentHashMap<String, String> conditions = new ConcurrentHashMap<String, String>();
        for (String key : FILTER_KEYS) {
            String value = SharedPreference.getInstance().getString(TalreraApplication.instances, String.format(USER_FILTER, key, getUserID()), "");
            // Empty values are skipped, so the map holds only filters saved with non-empty text.
            // The check also keeps null out of the ConcurrentHashMap, which rejects null values.
            if (!TextUtils.isEmpty(value)) {
                conditions.put(key, value);
            }
        }
        return conditions;
    }

    //获取私密照的提示
    public boolean getPrivatephotoTips() {
        // Defaults to false until setPrivatephotoTips stores a value for this user.
        return SharedPreference.getInstance().getBoolean(TalreraApplication.instances, String.format(USER_PRIVATEPHOTO_TIPS, getUserID()), false);
    }

    //设置私密照的提示
    public void setPrivatephotoTips(boolean isRemind) {
        SharedPreference.getInstance().saveBoolean(TalreraApplication.instances, String.format(USER_PRIVATEPHOTO_TIPS, getUserID()), isRemind);
    }

    /**
     * 写真认证提交的照片, saved per user under USER_AUTHEN (the key names the part)
     */
    public static final String USER_AUTHEN = "user_authen_%s_%s";

    public void saveAuthenPhotos(ImgThumbBean uploaded, ImgThumbBean authen) {
        // uploaded and authen must be non-null. photo_url takes the authen image's thumbnail
        // rather than its full URL, and the index is saved as an int under the photo_index part.
        saveAuthen("upload_url", uploaded.getImgUrl());
        saveAuthen("upload_small_url", uploaded.getImgThumb());
        saveAuthen("photo_url", authen.getImgThumb());
        SharedPreference.getInstance().saveInt(TalreraApplication.instances, String.format(USER_AUTHEN, "photo_index", getUserID()), authen.getIndex());
    }

    private void saveAuthen(String part, String value) {
        SharedPreference.getInstance().saveString(TalreraApplication.instances, String.format(USER_AUTHEN, part, getUserID()), value);
    }

    private String getAuthen(String part) {
        // Missing parts read back as an empty string; for user 1001 the upload_url part is stored
        // under user_authen_upload_url_1001.
        return SharedPreference.getInstance().getString(TalreraApplication.instances, String.format(USER_AUTHEN, part, getUserID()), "");
    }

    public String getAuthenUploadePhotoUrl() {
        return getAuthen("upload_url");
    }

    public String getAuthenUploadePhotoSmallUrl() {
        return getAuthen("upload_small_url");
    }

    public String getAuthenPhotoUrl() {
        return getAuthen("photo_url");
    }

    public int getAuthenPhotoIndex() {
        // Defaults to 0 when no index was saved for this user.
        return SharedPreference.getInstance().getInt(TalreraApplication.instances, String.format(USER_AUTHEN, "photo_index", getUserID()), 0);
    }
}
