package app.clicks;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.WallpaperHelper;

import com.example.liveclockwallpaperapp.ui.fragments.MainFragment;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.MainActivity;

/**
 * mode 1: opens the clock categories in wallpaper mode; mode 2: opens the picture clocks from the categories screen.
 */
public final class WallpapersOrPictureClocksClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public WallpapersOrPictureClocksClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Modes other than 1 and 2 do nothing.
        switch (mode) {
            case 1: {
                // Mode 1 needs target to be a MainFragment, or the cast throws.
                Fragment fragment = (MainFragment) target;
                // Wallpaper mode: the set screens reached from here apply a live wallpaper.
                MainActivity.isAodMode = false;
                navigateFrom(fragment, R.id.mainFragment, R.id.action_mainFragment_to_clockWallPapersFragment);
                return;
            }
            case 2: {
                // Mode 2 accepts any Fragment, because the guard checks the current screen id.
                Fragment fragment = (Fragment) target;
                // Guarded like the other category cards so a repeated tap does not fire the action
                // from the wrong screen. The click is logged in either case.
                navigateFrom(fragment, R.id.clockWallPapersFragment,
                        R.id.action_clockWallPapersFragment_to_pictureClockFragment);
                if (fragment.getActivity() != null) {
                    MainActivity.logEvent("picture_clocks_click");
                }
                return;
            }
        }
    }

    /** The guarded navigation below, for an action that takes no arguments. */
    public static void navigateFrom(Fragment fragment, int fromDestinationId, int actionId) {
        // Null arguments mean the destination receives none.
        navigateFrom(fragment, fromDestinationId, actionId, null);
    }

    /**
     * Navigates with the action and its arguments and shows the interstitial hook only if the
     * current screen is the given one, so a repeated tap on a stale view does nothing.
     */
    public static void navigateFrom(Fragment fragment, int fromDestinationId, int actionId, Bundle args) {
        // findNavController throws IllegalStateException if the fragment is not inside a
        // NavHostFragment.
        NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        // A null destination counts as a mismatch, so nothing happens.
        if (destination != null && destination.getId() == fromDestinationId) {
            NavHostFragment.findNavController(fragment).navigate(actionId, args);
            // The ad hook runs only after a navigation that was actually started.
            WallpaperHelper.showInterstitialAd(fragment.requireActivity());
        }
    }
}
