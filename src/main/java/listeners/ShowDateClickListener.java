package listeners;

import android.view.View;

import app.ui.AppPrefs;

import com.example.liveclockwallpaperapp.ui.fragments.appFrags.SettingsFragment;

/**
 * Settings switch for "showDate": flips the stored value (default false when unset) and refreshes the screen.
 */
public final class ShowDateClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public ShowDateClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        // target must be a SettingsFragment; any other object throws a ClassCastException.
        SettingsFragment fragment = (SettingsFragment) target;
        // The default is false here, so the first tap on an unset key stores true.
        boolean newVal = !AppPrefs.getBoolean("showDate", false);
        AppPrefs.putBoolean("showDate", newVal);
        fragment.refreshSettings();
    }
}
