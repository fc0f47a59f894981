/*
 * Handles the back buttons on the edge and neon screens (modes 0 and 1) and the battery toggle on
 * the settings screen (mode 2); other modes do nothing. It follows the same pattern as
 * PrefClickListener, but its toggle treats a missing key as false.
 */
package app.clicks;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.liveclockwallpaperapp.ui.fragments.EdgeClockSetFragment;
import com.example.liveclockwallpaperapp.ui.fragments.NeonClockFragment;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.SettingsFragment;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.AppPrefs;
import app.ui.WallpaperHelper;

/**
 * لستنر بيختار التصرّف حسب الـ mode: الرجوع، أو تبديل إظهار البطارية.
 */
public final class ToggleClickListener implements View.OnClickListener {
    /**
     * 0 and 1 go back from the edge and neon screens, and 2 toggles the battery setting.
     */
    public final int mode;
    /**
     * Typed as Object; each case casts it to the fragment it expects.
     */
    public final Object target;

    public ToggleClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                Fragment fragment = (EdgeClockSetFragment) target;
                NavHostFragment.findNavController(fragment).navigateUp();
                // The interstitial is requested after navigating up.
                WallpaperHelper.showInterstitialAd(fragment.requireActivity());
                return;
            }
            case 1: {
                Fragment fragment = (NeonClockFragment) target;
                NavHostFragment.findNavController(fragment).navigateUp();
                WallpaperHelper.showInterstitialAd(fragment.requireActivity());
                return;
            }
            case 2: {
                toggleSwitch(
                        (SettingsFragment) target, "showBattery");
                return;
            }
        }
    }

    private void toggleSwitch(SettingsFragment fragment, String key) {
        // With no stored value the key counts as false, so the first click turns showBattery on
        // and the next turns it off.
        boolean newVal = !AppPrefs.sharedPreferences.getBoolean(key, false);
        // apply updates the in-memory preferences at once, so refreshSettings sees the new value.
        AppPrefs.sharedPreferences.edit().putBoolean(key, newVal).apply();
        fragment.refreshSettings();
    }

}
