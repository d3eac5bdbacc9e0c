/*
 * One shared instance over the preferences file "talrera_config". The context-free getters and put
 * methods reach it through the application. The puts go into one editor, made on demand, that
 * commit() writes and drops, so all puts between commits land together. The context-taking getters
 * and save methods open the file through the given context, and each save writes its value at
 * once, apart from any pending puts.
 */
package com.talrera.common.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.talrera.common.application.TalreraApplication;

/**
 * The app's key-value settings in one preferences file. The put methods collect changes until
 * commit(); the save methods write at once.
 */
public class SharedPreference {

    private static final String PREFS_NAME = "talrera_config";

    private static final SharedPreference INSTANCE = new SharedPreference();

    /**
     * Editor shared by all put calls; null when nothing has been put since the last commit.
     */
    private SharedPreferences.Editor editor;

    public static SharedPreference getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs(TalreraApplication.getLocalTalrera());
    }

    /**
     * Made on the first put after a commit; it is synchronized with commit so the two do not
     * change the field at the same time.
     */
    private synchronized SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = prefs().edit();
        }
        return editor;
    }

    /**
     * Reads see only written values; a put waiting for commit() is not visible here yet.
     */
    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        editor().putBoolean(key, value);
    }

    public void putInt(String key, int value) {
        editor().putInt(key, value);
    }

    public void putString(String key, String value) {
        editor().putString(key, value);
    }

    /**
     * Writes the changes made by the put methods since the last commit.
     */
    public synchronized void commit() {
        if (editor != null) {
            // commit writes synchronously; clearing the field makes the next put start a fresh
            // editor.
            editor.commit();
            editor = null;
        }
    }

    public boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public void saveBoolean(Context context, String key, boolean value) {
        // Each save opens its own editor, so it never writes the puts still waiting for commit().
        prefs(context).edit().putBoolean(key, value).commit();
    }

    public void saveInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    public void saveString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }
}
