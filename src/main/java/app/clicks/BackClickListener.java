package app.clicks;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.WallpaperHelper;

/**
 * Back arrow of any screen: goes back one destination and runs the interstitial hook. The mode
 * is kept as passed; every mode does the same.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment fragment;

    public BackClickListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NavHostFragment.findNavController(fragment).navigateUp();
        // Runs even when navigateUp had nothing to go back to; requireActivity throws if the
        // fragment is detached.
        WallpaperHelper.showInterstitialAd(fragment.requireActivity());
    }
}
