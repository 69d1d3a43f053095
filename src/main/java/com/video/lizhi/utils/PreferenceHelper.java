/*
 * Wraps one SharedPreferences file, "app_prefs", behind a lazily made singleton tied to
 * App.getContext(). Reads go straight to the file. Writes go into one editor shared by every
 * caller, so changes staged anywhere are written together by the next commit.
 */
package com.video.lizhi.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.video.lizhi.App;

/**
 * The app's one key/value store. store... calls stage a change; commit writes it.
 */
public class PreferenceHelper {

    private static volatile PreferenceHelper instance;
    private final Context context;
    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    private PreferenceHelper(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /** One helper per application context. */
    public static PreferenceHelper ins() {
        // The check is double: the volatile field lets the unlocked first check see a fully built
        // helper, and a different context object causes a new helper to be built.
        if (instance == null || instance.context != App.getContext()) {
            synchronized (PreferenceHelper.class) {
                if (instance == null || instance.context != App.getContext()) {
                    instance = new PreferenceHelper(App.getContext());
                }
            }
        }
        return instance;
    }

    public boolean getBooleanShareData(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public String getStringShareData(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /** A null value removes the key. */
    public void storeShareStringData(String key, String value) {
        if (value == null) {
            // Removal is staged like a put and takes effect only at commit.
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
    }

    public void storeBooleanShareData(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public void commit() {
        // commit writes synchronously on the calling thread, and its boolean result is not used.
        editor.commit();
    }
}
