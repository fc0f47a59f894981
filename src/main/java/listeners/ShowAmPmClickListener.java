package listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.AppPrefs;

import com.example.liveclockwallpaperapp.ui.fragments.appFrags.SettingsFragment;

/**
 * Settings switch for "showAmPm": flips the stored value (default true when unset) and refreshes the screen.
 */
public final class ShowAmPmClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment target;

    public ShowAmPmClickListener(int mode, Fragment target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // target must be a SettingsFragment; any other fragment throws a ClassCastException.
        SettingsFragment fragment = (SettingsFragment) target;
        // TimeFormatter.amPmMarker reads this key with the same default of true, so both agree
        // before the first write.
        boolean newVal = !AppPrefs.getBoolean("showAmPm", true);
        AppPrefs.putBoolean("showAmPm", newVal);
        fragment.refreshSettings();
    }
}
