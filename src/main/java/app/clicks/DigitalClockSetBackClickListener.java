/*
 * Returns from the digital clock setup screen: for kind 0 it pops the navigation back stack one
 * step and then asks WallpaperHelper to show an interstitial ad, while any other kind does
 * nothing.
 */
package app.clicks;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;
import app.ui.WallpaperHelper;

import com.example.liveclockwallpaperapp.ui.fragments.DigitalClockSetFragment;

/**
 * kind 0 expects a DigitalClockSetFragment and goes back.
 */
public final class DigitalClockSetBackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DigitalClockSetBackClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // A target of another type throws ClassCastException here, and a null target fails
                // the not-null check that follows.
                Fragment clockFragment = (DigitalClockSetFragment) target;
                Intrinsics.checkNotNullParameter(clockFragment, "this$0");
                NavHostFragment.findNavController(clockFragment).navigateUp();
                WallpaperHelper.showInterstitialAd(clockFragment.requireActivity());
                return;
        }
    }
}
