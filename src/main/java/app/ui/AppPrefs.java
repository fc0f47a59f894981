/*
 * Static wrappers over one shared SharedPreferences that must be assigned before first use. Every
 * method throws an UninitializedPropertyAccessException while it is null, so the throw null after
 * that call is never reached.
 */
package app.ui;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class AppPrefs {
    public static SharedPreferences sharedPreferences;

    public static boolean getBoolean(String key, boolean defaultValue) {
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * The default comes before the key here, unlike getBoolean.
     */
    public static int getInt(int defaultValue, String key) {
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        return sharedPreferences.getInt(key, defaultValue);
    }

    public static String getLanguage(String defaultValue) {
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // String.valueOf turns a null result into the text "null": with no "lang" entry and a null
        // default, the caller gets "null", not null.
        return String.valueOf(sharedPreferences.getString("lang", defaultValue));
    }

    public static void putBoolean(String key, boolean value) {
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // failed write is not reported.
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        sharedPreferences.edit().putString(key, value).apply();
    }
}
