/*
 * Dispatches a click by the mode given at construction, casting target to the fragment type that
 * mode needs. Mode 0 selects the customizer's dial chip and refills the picker with dial ids. Mode
 * 1 opens the premium offering with "toolbar_button" as its source. Mode 2 navigates up from the
 * wallpaper list and shows an interstitial, and mode 3 opens the privacy URL from PremiumManager.
 * Other mode values do nothing.
 */
package app.clicks;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.liveclockwallpaperapp.ui.fragments.AnalogClockCustomizeFragment;
import com.example.liveclockwallpaperapp.ui.fragments.MainFragment;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.ClockWallPapersFragment;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.SettingsFragment;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.WallpaperHelper;
import premium.PremiumManager;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * 0 selects the dials chip, 1 starts the premium flow from the toolbar, 2 goes back, 3 opens
     * the settings link.
     */
    public final int mode;
    /**
     * Object rather than Fragment, so any target can be passed in; mode 1 only needs a plain
     * Fragment.
     */
    public final Object target;

    public MenuClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                AnalogClockCustomizeFragment fragment = (AnalogClockCustomizeFragment) target;
                fragment.currentChip = fragment.binding.chipDials;
                fragment.updateChipColors();
                // With no picker yet, only the chip and its colours change.
                if (fragment.itemPicker != null) {
                    fragment.itemPicker.replaceItems(fragment.dialIds);
                }
                return;
            }
            case 1: {
                Fragment fragment = (Fragment) target;
                FragmentActivity activity = fragment.requireActivity();
                PremiumManager.getInstance().showPremiumOffering(activity, "toolbar_button");
                return;
            }
            case 2: {
                Fragment fragment = (ClockWallPapersFragment) target;
                NavHostFragment.findNavController(fragment).navigateUp();
                // The ad is requested after navigateUp, using the activity taken from the
                // fragment.
                WallpaperHelper.showInterstitialAd(fragment.requireActivity());
                return;
            }
            case 3: {
                Fragment fragment = (SettingsFragment) target;
                FragmentActivity activity = fragment.requireActivity();
                PremiumManager premiumManager = PremiumManager.getInstance();
                // The URL comes from the same PremiumManager instance that opens it.
                premiumManager.openUrl(activity, premiumManager.getPrivacyUrl());
                return;
            }
        }
    }
}
