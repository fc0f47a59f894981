package app.clicks;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.core.CoroutineHelper;
import app.premium.PremiumManager;
import app.rating.RateUsFragment;
import app.review.RateUsCoroutine;
import app.screenreceiver.ClockSettings;
import app.toast.ToastHelper;
import app.ui.ClockPreferences;
import app.ui.WallpaperHelper;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.MainActivity;
import com.example.liveclockwallpaperapp.ui.fragments.AnimationSetFragment;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.HugeClockSetFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serves three buttons, chosen by action when the listener is built. The fragment must be the type
 * that action expects, or the cast throws ClassCastException: 0 means AnimationSetFragment, 1
 * means HugeClockSetFragment, and any other value means RateUsFragment.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final Fragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Fragment fragment = this.fragment;
        // The action index tells which screen's button this listener serves.
        switch (action) {
            case 0:
                AnimationSetFragment animationSetFragment = (AnimationSetFragment) fragment;
                int selectedPos = AnimationSetFragment.selectedPos;
                // A null fragment passes the cast but fails here with NullPointerException.
                Intrinsics.checkNotNullParameter(animationSetFragment, "this$0");
                com.google.android.play.core.appupdate.q_2.s(animationSetFragment).j();
                WallpaperHelper.showInterstitialAd2(animationSetFragment.P());
                return;
            case 1:
                HugeClockSetFragment hugeClockSetFragment = (HugeClockSetFragment) fragment;
                int defaultPosition = HugeClockSetFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(hugeClockSetFragment, "this$0");
                FragmentActivity hostActivity = hugeClockSetFragment.g();
                if (hostActivity != null) {
                    MainActivity mainActivity = (MainActivity) hostActivity;
                    MainActivity.logEvent("aod_clock_apply");
                }
                // The static style is changed before saveValue is checked. If saveValue is unset,
                // this change stays and nothing below runs.
                ClockSettings.selectedStyle = hugeClockSetFragment.selectedStyle;
                ClockPreferences clockPreferences = hugeClockSetFragment.saveValue;
                if (clockPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("saveValue");
                    throw null;
                }
                clockPreferences.saveString("alwaysonclockStyle", "huge");
                // This cast throws ClassCastException unless P() returns a MainActivity.
                MainActivity mainActivity = (MainActivity) hugeClockSetFragment.P();
                MainActivity.applyClockStyle(hugeClockSetFragment.R());
                ToastHelper.makeText(hugeClockSetFragment.R(), hugeClockSetFragment.n(R.string.aod_applied)).show();
                WallpaperHelper.preloadInterstitial((AppCompatActivity) hugeClockSetFragment.P());
                return;
            default:
                RateUsFragment rateUsFragment = (RateUsFragment) fragment;
                int defaultPos = RateUsFragment.DEFAULT_POS;
                Intrinsics.checkNotNullParameter(rateUsFragment, "this$0");
                BaseBundle arguments = rateUsFragment.h;
                // This is true only when the arguments hold "arg_rate_source" equal to "relaunch".
                // A null bundle or a missing key gives false.
                boolean relaunch = Intrinsics.areEqual(arguments != null ? arguments.getString("arg_rate_source", null) : null, "relaunch");
                FragmentActivity activity = rateUsFragment.P();
                CoroutineHelper.launch(com.google.android.play.core.appupdate.q_2.z(activity), null, new RateUsCoroutine(activity, null, relaunch), 3);
                PremiumManager premiumManager = PremiumManager.PremiumManagerCompanion.getInstance();
                // The positive result is recorded before hasRated is set and W() is called.
                premiumManager.rating.setResult("positive");
                PremiumManager eventManager = PremiumManager.PremiumManagerCompanion.getInstance();
                // The empty array logs the event with no parameters.
                Bundle[] bundles = new Bundle[0];
                eventManager.analytics.logEvent("Rate_us_positive", bundles);
                rateUsFragment.hasRated = true;
                rateUsFragment.W();
                return;
        }
    }

    public ActionClickListener2(int action, Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }
}
