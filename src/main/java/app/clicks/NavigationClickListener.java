/*
 * Dispatches a click by the mode given at construction. Mode 0 selects the customizer's hour-hand
 * chip and refills the picker with hour-hand ids. Mode 1 opens the language screen from the main
 * screen, and mode 2 opens the analog clocks from the wallpaper list and logs the tap. Any other
 * value opens the terms URL from the settings screen. Both navigating modes check the current
 * destination, then navigate, then show an interstitial. target is cast per mode, so a mismatched
 * mode and fragment throw ClassCastException.
 */
package app.clicks;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.MainActivity;
import com.example.liveclockwallpaperapp.ui.fragments.AnalogClockCustomizeFragment;
import com.example.liveclockwallpaperapp.ui.fragments.MainFragment;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.ClockWallPapersFragment;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.SettingsFragment;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.WallpaperHelper;
import premium.PremiumManager;

public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment target;

    public NavigationClickListener(int mode, Fragment target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                AnalogClockCustomizeFragment fragment = (AnalogClockCustomizeFragment) target;
                fragment.currentChip = fragment.binding.chipHours;
                fragment.updateChipColors();
                // A null picker leaves only the chip change.
                if (fragment.itemPicker != null) {
                    fragment.itemPicker.replaceItems(fragment.hourHandIds);
                }
                return;
            }
            case 1: {
                Fragment fragment = (MainFragment) target;
                // الانتقال فقط لو الشاشة الحالية هي الـ MainFragment
                NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                // A tap arriving after navigation has left the main screen is ignored, because the
                // action id is defined from that destination.
                if (destination != null && destination.getId() == R.id.mainFragment) {
                    Bundle bundle = new Bundle();
                    // Tells the language screen it was reached from the main screen.
                    bundle.putBoolean("isFromMainFragment", true);
                    NavHostFragment.findNavController(fragment)
                            .navigate(R.id.action_mainFragment_to_languageFragment, bundle);
                    WallpaperHelper.showInterstitialAd(fragment.requireActivity());
                }
                return;
            }
            case 2: {
                Fragment fragment = (ClockWallPapersFragment) target;
                NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                // The same destination guard as mode 1, applied to the wallpaper list.
                if (destination != null && destination.getId() == R.id.clockWallPapersFragment) {
                    NavHostFragment.findNavController(fragment)
                            .navigate(R.id.action_clockWallPapersFragment_to_analogClockFragment, null);
                    WallpaperHelper.showInterstitialAd(fragment.requireActivity());
                }
                // The tap is logged even when the guard skipped navigation.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    MainActivity.logEvent("analog_clocks_click");
                }
                return;
            }
            // Every mode value outside 0 to 2 reaches this branch, which needs a SettingsFragment
            // target.
            default: {
                Fragment fragment = (SettingsFragment) target;
                // The cast throws ClassCastException if the host activity is not an
                // AppCompatActivity.
                AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
                PremiumManager premiumManager = PremiumManager.getInstance();
                premiumManager.openUrl(activity, premiumManager.getTermsUrl());
                return;
            }
        }
    }
}
