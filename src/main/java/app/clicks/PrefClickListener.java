/*
 * Handles the back buttons on the emoji and neon set screens: modes 0 and 1 navigate up, then show
 * an interstitial. Any other mode flips the show12Hour preference and refreshes the settings
 * screen.
 */
package app.clicks;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.liveclockwallpaperapp.ui.fragments.EmojiClockFragment;
import com.example.liveclockwallpaperapp.ui.fragments.NeonClockSetFragment;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.SettingsFragment;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.AppPrefs;
import app.ui.WallpaperHelper;

public final class PrefClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment target;

    public PrefClickListener(int mode, Fragment target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                Fragment fragment = (EmojiClockFragment) target;
                NavHostFragment.findNavController(fragment).navigateUp();
                WallpaperHelper.showInterstitialAd(fragment.requireActivity());
                return;
            }
            case 1: {
                Fragment fragment = (NeonClockSetFragment) target;
                NavHostFragment.findNavController(fragment).navigateUp();
                WallpaperHelper.showInterstitialAd(fragment.requireActivity());
                return;
            }
            default: {
                toggleSwitch((SettingsFragment) target, "show12Hour");
                return;
            }
        }
    }

    private void toggleSwitch(SettingsFragment fragment, String key) {
        // A key that was never written reads as true, so the first click stores false, and each
        // later click inverts the stored value.
        boolean newVal = !AppPrefs.sharedPreferences.getBoolean(key, true);
        // apply updates the in-memory preferences at once and writes to disk later, so
        // refreshSettings already sees the new value.
        AppPrefs.sharedPreferences.edit().putBoolean(key, newVal).apply();
        fragment.refreshSettings();
    }

}
