/*
 * Small wrapper over the private preferences file "LiveClockAPPdb", opened once per instance; each
 * write is committed with apply.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

// Define a helper class for preferences
public final class ClockPreferences {
    public final SharedPreferences preferences;

    public ClockPreferences(Context context) {
        preferences = context.getSharedPreferences("LiveClockAPPdb", Context.MODE_PRIVATE);
    }

    public final void saveString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public final void resetFlag(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        // Writes false instead of deleting the key, so a later read with a default of true still
        // sees false; remove is what deletes the entry.
        editor.putBoolean(key, false);
        editor.apply();
    }

    public final void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
