package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.s_2;

import app.core.CoroutineHelper;
import app.internal.Intrinsics;
import app.log.LogUtil;
import app.premium.InterstitialPreloader;
import app.premium.PremiumManager;

import com.google.android.play.core.appupdate.q_2;

public final class WallpaperHelper {
    /**
     * Logs the activity's class name on every call, even when no ad is shown.
     */
    public static final void showInterstitialAd2(final s_2 activity) {
        LogUtil.log("InterstitialAd: showInterstitialAd(): Activity=%s", activity.getClass().getSimpleName());
        if (!PremiumManager.Companion.getInstance().isAdReady()) {
            PremiumManager.Companion.getInstance().showAd(activity, null, false, true);
        }
    }

    /**
     * The activity must be non-null. Preloading is passed to CoroutineHelper.launch with an
     * InterstitialPreloader.
     */
    public static void preloadInterstitial(AppCompatActivity appCompatActivity) {
        Intrinsics.checkNotNullParameter(appCompatActivity, "appCompatActivity");
        PremiumManager premiumManager = PremiumManager.Companion.getInstance();
        CoroutineHelper.launch(q_2.z(appCompatActivity), null, new InterstitialPreloader(500, premiumManager, appCompatActivity, -1, null, null), 3);
    }
}
