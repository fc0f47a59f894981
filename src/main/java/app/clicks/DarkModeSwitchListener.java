package app.clicks;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import app.ui.AppPrefs;

/**
 * Dark-mode switch of the drawer and of Settings: stores "darkMode" and applies the night mode.
 */
public final class DarkModeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stored before the mode changes, because setDefaultNightMode can recreate running
        // activities straight away.
        AppPrefs.putBoolean("darkMode", isChecked);
        AppCompatDelegate.setDefaultNightMode(isChecked
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
