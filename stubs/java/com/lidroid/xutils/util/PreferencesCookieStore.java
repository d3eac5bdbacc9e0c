// Stand-in for xUtils 2 (com.lidroid.xutils) PreferencesCookieStore: an httpclient CookieStore
// that keeps its cookies in SharedPreferences, so they outlive the process.
package com.lidroid.xutils.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.ClientCookie;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PreferencesCookieStore implements CookieStore {
    private static final String PREFS_NAME = "CookiePrefsFile";

    private final SharedPreferences prefs;
    private final Map<String, Cookie> cookies = new LinkedHashMap<String, Cookie>();

    public PreferencesCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            try {
                cookies.put(entry.getKey(), decode(new JSONObject(String.valueOf(entry.getValue()))));
            } catch (JSONException e) {
                prefs.edit().remove(entry.getKey()).apply();
            }
        }
    }

    @Override
    public synchronized void addCookie(Cookie cookie) {
        String key = cookie.getName() + "@" + cookie.getDomain() + cookie.getPath();
        if (cookie.isExpired(new Date())) {
            cookies.remove(key);
            prefs.edit().remove(key).apply();
        } else {
            cookies.put(key, cookie);
            prefs.edit().putString(key, encode(cookie).toString()).apply();
        }
    }

    @Override
    public synchronized List<Cookie> getCookies() {
        return new ArrayList<Cookie>(cookies.values());
    }

    @Override
    public synchronized boolean clearExpired(Date date) {
        boolean removed = false;
        SharedPreferences.Editor editor = prefs.edit();
        for (Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Cookie> entry = it.next();
            if (entry.getValue().isExpired(date)) {
                it.remove();
                editor.remove(entry.getKey());
                removed = true;
            }
        }
        editor.apply();
        return removed;
    }

    @Override
    public synchronized void clear() {
        cookies.clear();
        prefs.edit().clear().apply();
    }

    /**
     * Only name, value, domain, path, version, secure and expiry are saved, so the comment that
     * the library's serialized cookie also keeps is lost on reload.
     */
    private static JSONObject encode(Cookie cookie) {
        JSONObject json = new JSONObject();
        try {
            json.put("name", cookie.getName());
            json.put("value", cookie.getValue());
            json.put("domain", cookie.getDomain());
            json.put("path", cookie.getPath());
            json.put("version", cookie.getVersion());
            json.put("secure", cookie.isSecure());
            if (cookie.getExpiryDate() != null) {
                json.put("expiry", cookie.getExpiryDate().getTime());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    private static Cookie decode(JSONObject json) throws JSONException {
        BasicClientCookie cookie = new BasicClientCookie(json.getString("name"), json.optString("value", null));
        cookie.setDomain(json.optString("domain", null));
        cookie.setPath(json.optString("path", null));
        cookie.setVersion(json.optInt("version"));
        cookie.setSecure(json.optBoolean("secure"));
        if (json.has("expiry")) {
            cookie.setExpiryDate(new Date(json.getLong("expiry")));
        }
        if (cookie.getDomain() != null) {
            cookie.setAttribute(ClientCookie.DOMAIN_ATTR, cookie.getDomain());
        }
        if (cookie.getPath() != null) {
            cookie.setAttribute(ClientCookie.PATH_ATTR, cookie.getPath());
        }
        return cookie;
    }
}
