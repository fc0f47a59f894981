package app.clicks;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import app.screenreceiver.ClockSettings;
import app.ui.ClockPreferences;
import app.ui.WallpaperHelper;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.MainActivity;
import com.example.liveclockwallpaperapp.ui.fragments.AnimationSetFragment;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.HugeClockSetFragment;

import kotlin.jvm.internal.Intrinsics;
import toast.StyledToast;

/**
 * Serves two buttons, chosen by action when the listener is built. The fragment must be the type
 * that action expects, or the cast throws ClassCastException: 0 means AnimationSetFragment and 1
 * means HugeClockSetFragment.
 */
public final class BackOrHugeClockApplyClickListener implements View.OnClickListener {
    /**
     * Values other than 0 and 1 make a click do nothing.
     */
    public final int action;
    public final Fragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The action index tells which screen's button this listener serves.
        switch (action) {
            case 0:
                AnimationSetFragment animationSetFragment = (AnimationSetFragment) fragment;
                // A null fragment passes the cast but fails here with NullPointerException.
                Intrinsics.checkNotNullParameter(animationSetFragment, "this$0");
                NavHostFragment.findNavController(animationSetFragment).navigateUp();
                WallpaperHelper.showInterstitialAd(animationSetFragment.requireActivity());
                return;
            case 1:
                HugeClockSetFragment hugeClockSetFragment = (HugeClockSetFragment) fragment;
                Intrinsics.checkNotNullParameter(hugeClockSetFragment, "this$0");
                // Only the log depends on attachment; the apply below still runs, and
                // requireContext throws if the fragment is detached.
                FragmentActivity hostActivity = hugeClockSetFragment.getActivity();
                if (hostActivity != null) {
                    MainActivity.logEvent("aod_clock_apply");
                }
                // The static style is changed before clockPreferences is checked. If clockPreferences is unset,
                // this change stays and nothing below runs.
                ClockSettings.hugeStyle = hugeClockSetFragment.selectedStyle;
                ClockPreferences clockPreferences = hugeClockSetFragment.clockPreferences;
                if (clockPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clockPreferences");
                    throw null;
                }
                // The style key is written before the service toggle, the same order as the
                // animation apply path.
                clockPreferences.saveString("alwaysonclockStyle", "huge");
                MainActivity.toggleAlwaysOnService(hugeClockSetFragment.requireContext());
                StyledToast.makeText(hugeClockSetFragment.requireContext(), hugeClockSetFragment.getString(R.string.aod_applied)).show();
                // Requires an AppCompatActivity host; any other type throws ClassCastException.
                WallpaperHelper.preloadInterstitial((AppCompatActivity) hugeClockSetFragment.requireActivity());
                return;
        }
    }

    public BackOrHugeClockApplyClickListener(int action, Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }
}
