/*
 * Chooses by mode between going back and applying a catalog clock. Mode 0 navigates up, then runs
 * the interstitial hook, for any fragment. Modes 1 and 2 cast the target to the picture or emoji
 * set fragment and hand its clock view, clock, clock name, a style tag and preferences to
 * ApplyClickListener.applyCatalogFace. Any other mode does nothing.
 */
package app.clicks;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.WallpaperHelper;

import com.example.liveclockwallpaperapp.ui.fragments.EmojiClockSetFragment;
import com.example.liveclockwallpaperapp.ui.fragments.PictureClockSetFragment;

/**
 * Serves the back arrow of the analog set screens (mode 0, any fragment) and the apply buttons of
 * the picture (mode 1) and emoji (mode 2) set screens.
 */
public final class BackOrCatalogApplyClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment target;

    public BackOrCatalogApplyClickListener(int mode, Fragment target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                NavHostFragment.findNavController(target).navigateUp();
                WallpaperHelper.showInterstitialAd(target.requireActivity());
                return;
            }
            case 1: {
                // The target must match the mode; a fragment of another type throws
                // ClassCastException here.
                PictureClockSetFragment fragment = (PictureClockSetFragment) target;
                // The clock name is read from a static field of the class, not from this instance.
                ApplyClickListener.applyCatalogFace(fragment, fragment.getBinding().setAnalogClock, fragment.clock,
                        PictureClockSetFragment.clockName, "picture", fragment.clockPreferences);
                return;
            }
            case 2: {
                EmojiClockSetFragment fragment = (EmojiClockSetFragment) target;
                ApplyClickListener.applyCatalogFace(fragment, fragment.getBinding().setAnalogClock, fragment.clock,
                        EmojiClockSetFragment.clockName, "emoji", fragment.clockPreferences);
                return;
            }
        }
    }
}
