/*
 * Static helpers for interstitial ads from the premium manager singleton: one shows an ad only if
 * one is ready, and the other starts a preload coroutine.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.core.CoroutineHelper;
import app.log.LogUtil;
import app.premium.InterstitialPreloader;

import kotlin.jvm.internal.Intrinsics;

import premium.PremiumManager;

public final class WallpaperHelper {
    public static final void showInterstitialAd(final FragmentActivity activity) {
        LogUtil.log("InterstitialAd: showInterstitialAd(): Activity=%s", activity.getClass().getSimpleName());
        // When no ad is ready, the call only logs and returns.
        if (PremiumManager.Companion.getInstance().isAdReady()) {
            PremiumManager.Companion.getInstance().showAd(activity, null, false, true);
        }
    }

    public static void preloadInterstitial(AppCompatActivity appCompatActivity) {
        Intrinsics.checkNotNullParameter(appCompatActivity, "appCompatActivity");
        PremiumManager premiumManager = PremiumManager.Companion.getInstance();
        // The coroutine runs in the activity's lifecycle scope, so it is cancelled when that
        // activity is destroyed.
        CoroutineHelper.launch(LifecycleOwnerKt.getLifecycleScope(appCompatActivity), null, new InterstitialPreloader(500, premiumManager, appCompatActivity, -1, null, null), 3);
    }
}
