/*
 * Back and save actions for three screens, chosen by kind. Kinds 0 and 1 pop the edge or nature
 * clock setup screen and request an interstitial ad. Kind 2 stores the battery seek bar value and,
 * when valid, the typed timeout into AppPrefs.sharedPreferences, then shows a saved toast and goes
 * back. Any other kind does nothing.
 */
package app.clicks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;
import app.ui.AppPrefs;
import app.ui.WallpaperHelper;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.ui.fragments.EdgeClockSetFragment;
import com.example.liveclockwallpaperapp.ui.fragments.NatureClockSetFragment;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.RulesFragment;

/**
 * kind picks the target type: 0 and 1 are the set fragments going back, and 2 saves the rules.
 */
public final class SettingsSaveClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SettingsSaveClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Holds the seek bar progress first, then is reused for the parsed timeout.
        int value;
        boolean valid;
        switch (this.kind) {
            case 0:
                Fragment edgeSetFragment = (EdgeClockSetFragment) target;
                Intrinsics.checkNotNullParameter(edgeSetFragment, "this$0");
                NavHostFragment.findNavController(edgeSetFragment).navigateUp();
                WallpaperHelper.showInterstitialAd(edgeSetFragment.requireActivity());
                return;
            case 1:
                Fragment natureSetFragment = (NatureClockSetFragment) target;
                Intrinsics.checkNotNullParameter(natureSetFragment, "this$0");
                NavHostFragment.findNavController(natureSetFragment).navigateUp();
                WallpaperHelper.showInterstitialAd(natureSetFragment.requireActivity());
                return;
            case 2:
                RulesFragment rulesFragment = (RulesFragment) target;
                Intrinsics.checkNotNullParameter(rulesFragment, "this$0");
                value = rulesFragment.getBinding().batterySeekbar.getProgress();
                // If the shared preferences were never set, the check fails with
                // UninitializedPropertyAccessException before anything is stored or shown.
                SharedPreferences prefs = AppPrefs.sharedPreferences;
                if (prefs != null) {
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background.
                    prefs.edit().putInt("batteryLevel", value).apply();
                    // An empty timeout field skips the timeout save but still keeps the battery
                    // level, shows the toast and navigates back.
                    valid = rulesFragment.getBinding().timeoutEt.getText().toString().length() > 0;
                    if (valid) {
                        valid = false;
                        // The field takes at most four digits (fragment_rules.xml), so no value is
                        // beyond int range; text that is no number is not stored.
                        try {
                            value = Integer.parseInt(rulesFragment.getBinding().timeoutEt.getText().toString());
                        } catch (NumberFormatException e) {
                            // Text that is not a number is treated as 0, which then fails the
                            // range check below.
                            value = 0;
                        }
                        // Only timeouts from 1 to 1000 are stored
                        if (1 <= value && value < 1001) {
                            valid = true;
                        }
                        if (valid) {
                            // Parsed a second time; this only runs after the first parse produced
                            // an in-range value, so it cannot throw.
                            int timeout = Integer.parseInt(rulesFragment.getBinding().timeoutEt.getText().toString());
                            SharedPreferences timeoutPrefs = AppPrefs.sharedPreferences;
                            if (timeoutPrefs != null) {
                                timeoutPrefs.edit().putInt("timeout", timeout).apply();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                                throw null;
                            }
                        }
                    }
                    // The toast is shown whether or not a timeout was stored.
                    Toast.makeText(rulesFragment.requireContext(), rulesFragment.getString(R.string.rule_changes_saved), Toast.LENGTH_SHORT).show();
                    NavHostFragment.findNavController(rulesFragment).navigateUp();
                    WallpaperHelper.showInterstitialAd(rulesFragment.requireActivity());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
        }
    }
}
