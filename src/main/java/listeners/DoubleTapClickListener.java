package listeners;

import android.view.View;

import app.ui.AppPrefs;

import com.example.liveclockwallpaperapp.ui.fragments.appFrags.SettingsFragment;

/**
 * Settings switch for "doubleTap": flips the stored value (default true when unset) and refreshes the screen.
 */
public final class DoubleTapClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public DoubleTapClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        // target must be a SettingsFragment; any other object throws a ClassCastException.
        SettingsFragment fragment = (SettingsFragment) target;
        // The switch's checked state is not read; the stored value is flipped, so the first tap
        // stores false.
        boolean newVal = !AppPrefs.getBoolean("doubleTap", true);
        AppPrefs.putBoolean("doubleTap", newVal);
        fragment.refreshSettings();
    }
}
