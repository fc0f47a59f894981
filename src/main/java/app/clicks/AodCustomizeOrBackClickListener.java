/*
 * Handles two clicks chosen by mode. Mode 1, on MainFragment, enters always-on mode and opens the
 * analog customize screen when overlay drawing is allowed; otherwise it marks the overlay request
 * pending and asks for the permission. Mode 2 goes up one destination, then runs the interstitial
 * hook. Any other mode does nothing.
 */
package app.clicks;

import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.WallpaperHelper;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.MainActivity;
import com.example.liveclockwallpaperapp.ui.fragments.MainFragment;

import java.util.Locale;

/**
 * mode 1: opens the analog customize screen in always-on mode, behind the overlay permission;
 * mode 2: goes back from the huge clocks list.
 */
public final class AodCustomizeOrBackClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment fragment;

    public AodCustomizeOrBackClickListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 1: {
                // The target must be a MainFragment in mode 1, or this cast throws
                // ClassCastException.
                MainFragment mainFragment = (MainFragment) fragment;
                if (Settings.canDrawOverlays(mainFragment.requireContext())) {
                    // Set before navigating so the set screens reached from here take their
                    // always-on branch.
                    MainActivity.isAodMode = true;
                    WallpapersOrPictureClocksClickListener.navigateFrom(mainFragment, R.id.mainFragment,
                            R.id.action_mainFragment_to_analogClockCustomizeFragment);
                    return;
                }
                mainFragment.overlayPending = true;
                // Lower-cased with Locale.ROOT so the match does not depend on the device locale;
                // Xiaomi devices get their own request path.
                if ("xiaomi".equals(Build.MANUFACTURER.toLowerCase(Locale.ROOT))) {
                    mainFragment.requestXiaomiPermission();
                } else {
                    mainFragment.requestOverlayPermission();
                }
                return;
            }
            case 2: {
                NavHostFragment.findNavController(fragment).navigateUp();
                WallpaperHelper.showInterstitialAd(fragment.requireActivity());
                return;
            }
        }
    }
}
