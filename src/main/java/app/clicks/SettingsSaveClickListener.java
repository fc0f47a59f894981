package app.clicks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import coroutines.CoroutineHelper;
import kotlin.jvm.internal.Intrinsics;
import premium.Offer;
import premium.PremiumManager;
import purchase.RelaunchPurchaseTask;
import utils.AppPrefs;
import utils.WallpaperHelper;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.ui.fragments.EdgeClockSetFragment;
import com.example.liveclockwallpaperapp.ui.fragments.NatureClockSetFragment;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.RulesFragment;
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity;

/**
 * kind picks the target type: 0 and 1 are the set fragments going back, 2 saves the rules, and
 * anything else starts a purchase in RelaunchPremiumActivity.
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
        int value;
        boolean valid;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Fragment edgeSetFragment = (EdgeClockSetFragment) obj;
                value = EdgeClockSetFragment.selectedPosition;
                Intrinsics.checkNotNullParameter(edgeSetFragment, "this$0");
                com.google.android.play.core.appupdate.q_2.s(edgeSetFragment).j();
                WallpaperHelper.afterNavigation(edgeSetFragment.requireActivity());
                return;
            case 1:
                Fragment natureSetFragment = (NatureClockSetFragment) obj;
                String clockName = NatureClockSetFragment.currentClockName;
                Intrinsics.checkNotNullParameter(natureSetFragment, "this$0");
                com.google.android.play.core.appupdate.q_2.s(natureSetFragment).j();
                WallpaperHelper.afterNavigation(natureSetFragment.requireActivity());
                return;
            case 2:
                RulesFragment rulesFragment = (RulesFragment) obj;
                value = RulesFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(rulesFragment, "this$0");
                value = rulesFragment.getBinding().batterySeekBar.getProgress();
                SharedPreferences prefs = AppPrefs.sharedPreferences;
                if (prefs != null) {
                    // The battery level is saved before the timeout is checked, so an invalid
                    // timeout never discards the battery setting.
                    prefs.edit().putInt("batteryLevel", value).apply();
                    valid = rulesFragment.getBinding().timeoutInput.getText().toString().length() > 0;
                    if (valid) {
                        valid = false;
                        // parseInt throws NumberFormatException on non-numeric text or values
                        // beyond int range, and nothing here catches it, so the click crashes.
                        value = Integer.parseInt(rulesFragment.getBinding().timeoutInput.getText().toString());
                        // Only timeouts from 1 to 1000 are stored
                        if (1 <= value && value < 1001) {
                            valid = true;
                        }
                        if (valid) {
                            int timeout = Integer.parseInt(rulesFragment.getBinding().timeoutInput.getText().toString());
                            SharedPreferences timeoutPrefs = AppPrefs.sharedPreferences;
                            if (timeoutPrefs != null) {
                                timeoutPrefs.edit().putInt("timeout", timeout).apply();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                                throw null;
                            }
                        }
                    }
                    Toast.makeText(rulesFragment.requireContext(), rulesFragment.getString(R.string.rule_changes_saved), 0).show();
                    com.google.android.play.core.appupdate.q_2.s(rulesFragment).j();
                    WallpaperHelper.afterNavigation(rulesFragment.requireActivity());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            default:
                RelaunchPremiumActivity relaunchPremiumActivity = (RelaunchPremiumActivity) obj;
                int n = RelaunchPremiumActivity.n;
                Intrinsics.checkNotNullParameter(relaunchPremiumActivity, "this$0");
                Offer offer = relaunchPremiumActivity.k;
                // With no offer loaded the click does nothing, while a missing premium manager or
                // source throws.
                if (offer != null) {
                    PremiumManager premiumManager = relaunchPremiumActivity.j;
                    if (premiumManager != null) {
                        String source = relaunchPremiumActivity.l;
                        if (source != null) {
                            // The purchase is logged to analytics before the purchase task is
                            // launched in the activity's lifecycle scope.
                            premiumManager.analytics.trackPurchase(source, offer.sku);
                            CoroutineHelper.launch(com.google.android.play.core.appupdate.q_2.z(relaunchPremiumActivity), null, new RelaunchPurchaseTask(relaunchPremiumActivity, null), 3);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("source");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("premiumHelper");
                    throw null;
                }
                return;
        }
    }
}
