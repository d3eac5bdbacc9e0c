// Stand-in for the Sina Weibo SDK 3.x (com.sina.weibo.sdk) openapi User: the fields of a user JSON
// that the app reads.
package com.sina.weibo.sdk.openapi.models;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class User {
    public String id;
    public String screen_name;
    public String gender;
    public String avatar_hd;

    /**
     * Null for empty or malformed JSON.
     */
    public static User parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            User user = new User();
            user.id = object.optString("idstr", object.optString("id", ""));
            user.screen_name = object.optString("screen_name", "");
            user.gender = object.optString("gender", "");
            user.avatar_hd = object.optString("avatar_hd", "");
            return user;
        } catch (JSONException e) {
            return null;
        }
    }
}
