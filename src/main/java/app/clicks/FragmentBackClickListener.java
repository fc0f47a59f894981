/*
 * Back and toggle actions for three screens, chosen by kind. Kinds 0 and 1 pop the edge or nature
 * clock list off the navigation stack and then request an interstitial ad. Kind 2 flips the stored
 * chargeState flag and shows the matching label on the rules screen. Any other kind does nothing.
 */
package app.clicks;

import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.navigation.fragment.NavHostFragment;

import databinding.RulesBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ui.AppPrefs;
import app.ui.WallpaperHelper;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.ui.fragments.EdgeClockFragment;
import com.example.liveclockwallpaperapp.ui.fragments.NatureClockFragment;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.RulesFragment;

/**
 * kind picks the target type: 0 is EdgeClockFragment, 1 is NatureClockFragment, and 2 is
 * RulesFragment. A mismatched target throws ClassCastException.
 */
public final class FragmentBackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FragmentBackClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Starts false and becomes true only in the branch where the stored flag was false, so the
        // value written back is always the opposite of the one read.
        boolean charging = false;
        switch (this.kind) {
            case 0:
                Fragment edgeFragment = (EdgeClockFragment) target;
                Intrinsics.checkNotNullParameter(edgeFragment, "this$0");
                NavHostFragment.findNavController(edgeFragment).navigateUp();
                WallpaperHelper.showInterstitialAd(edgeFragment.requireActivity());
                return;
            case 1:
                Fragment natureFragment = (NatureClockFragment) target;
                Intrinsics.checkNotNullParameter(natureFragment, "this$0");
                NavHostFragment.findNavController(natureFragment).navigateUp();
                WallpaperHelper.showInterstitialAd(natureFragment.requireActivity());
                return;
            case 2:
                RulesFragment rulesFragment = (RulesFragment) target;
                Intrinsics.checkNotNullParameter(rulesFragment, "this$0");
                // Toggle the stored charging state
                if (AppPrefs.getBoolean("chargeState", false)) {
                    RulesBinding rulesBinding = rulesFragment.getBinding();
                    String text = rulesFragment.getString(R.string.not_charging);
                    rulesBinding.connectedTv.setText(text);
                } else {
                    RulesBinding rulesBinding = rulesFragment.getBinding();
                    String text = rulesFragment.getString(R.string.charging);
                    rulesBinding.connectedTv.setText(text);
                    charging = true;
                }
                // The label is set before the flag is written, so the text matches the state that
                // is then stored.
                AppPrefs.putBoolean("chargeState", charging);
                return;
        }
    }
}
