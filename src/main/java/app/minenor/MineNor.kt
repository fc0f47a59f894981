/*
 * Builds and fills an exit-ad overlay on top of an activity's content. loadExitAd inflates the
 * close view and its background once, loads an exit view (through AppLovin or by binding a native
 * ad into ph_exit_native_ad_layout), keeps it in exitContainer and sizes ph_ad_close_container to
 * it. attachExitView puts a container's view into ph_ad_close_container and hides the progress
 * view. loadAndShowBannerAsync does the same for a banner and then reports it to analytics. Load
 * failures give null rather than exceptions, and shouldShowExitAd decides whether an exit ad
 * applies at all.
 */
package app.minenor

import ads.AdManager
import ads.AdManager.AdType
import android.app.Activity
import android.app.Application
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alwayson.amoled.screen.alwayson.display.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.zipoapps.ads.config.PHAdSize
import configuration.Configuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import l0.f0_2
import l5.b_2
import logging.LoggerDelegate
import nativeads.NativeAdBinder
import premium.PremiumManager
import results.AdResult
import kotlin.coroutines.resume

class MineNor(
    private val adManager: AdManager,
    private val application: Application
) {

    /**
     * Logs under the tag PremiumHelper; only loadAdViewAsync writes to it, when an AppLovin load
     * throws.
     */
    private val log by LoggerDelegate("PremiumHelper")

    private var isLoaded = false

    var exitAdListener: ExitAdListener? = null

    /**
     * Returns null when banners are disabled; otherwise wraps whatever loadBanner returns, which
     * may be null, with isNative left false.
     */
    private suspend fun loadBannerAsync(activity: Activity): ExitViewContainer? {
        return if (adManager.isEnabled(AdType.BANNER)) {
            var isNative = false
            val adView = adManager.loadBanner(
                PHAdSize.SizeType.ADAPTIVE,
                PHAdSize.adaptiveBanner(activity, 250),
                BannerAdListener(),
                true
            )
            ExitViewContainer(adView, isNative)
        } else {
            null
        }
    }

    /**
     * Returns early when there is no banner or no view. The view is attached on the main thread
     * because it changes the view tree. The show is then reported as BANNER_MEDIUM_RECT, since
     * isNative is always false on this path.
     */
    suspend fun loadAndShowBannerAsync(activity: Activity) {
        loadBannerAsync(activity)?.let { (adView, isNative) ->
            if (adView == null) return
            withContext(Dispatchers.Main) {
                attachExitView(activity, ExitViewContainer(adView, isNative))
            }
            PremiumManager.getInstance()
                .analytics.onAdShown(if (isNative) AdType.NATIVE else AdType.BANNER_MEDIUM_RECT, "exit_ad")
        }
    }

    /**
     * Does nothing when the activity has no ph_ad_close_container. The parent check keeps an
     * already attached view from being added a second time, which Android rejects with an
     * exception; the progress view is hidden either way.
     */
    fun attachExitView(activity: Activity, adView: ExitViewContainer) {
        activity.findViewById<ViewGroup>(R.id.ph_ad_close_container)?.let { ad_close_container ->
            if (adView.exitView?.parent == null) {
                ad_close_container.addView(adView.exitView)
            }
            activity.findViewById<View>(R.id.ph_ad_close_progress).visibility = View.GONE
        }
    }

    data class ExitViewContainer(
        val exitView: View?,
        val isNative: Boolean
    )

    private suspend fun loadExitAdView(
        activity: Activity,
        container: ViewGroup,
        isNativeAllowed: Boolean
    ): ExitViewContainer? {
        /**
         * Every failure (a thrown exception, a disabled native type or a non-success result) ends
         * as null instead of propagating.
         */
        return try {
            if (adManager.isEnabled(AdType.NATIVE)) {
                when {
                    adManager.adsProvider == Configuration.AdsProvider.APPLOVIN -> {

                        val adView = loadAdViewAsync(activity)

                        ExitViewContainer(adView, true)
                    }

                    else -> {
                        when (val adResult = adManager.loadNativeAd(
                            attemptCache = true,
                            adSize = null
                        )) {
                            is AdResult.Success -> {
                                // Inflated against the container so it receives that parent's
                                // layout params, but it is not attached here.
                                val adView = (LayoutInflater.from(activity)
                                    .inflate(R.layout.ph_exit_native_ad_layout, container, false)
                                    as NativeAdView).apply {

                                    val nativeAd = adResult.value as b_2

                                    NativeAdBinder.bind(nativeAd, this)
                                }

                                ExitViewContainer(adView, true)
                            }

                            else -> null
                        }
                    }
                }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    private suspend fun loadAdViewAsync(activity: Activity): View? {
        return try {
            // The view is produced on a global coroutine and handed back through the continuation
            suspendCancellableCoroutine<View?> { continuation ->
                GlobalScope.launch {
                    val adView = adManager.loadAppLovinNativeAdView(activity)
                    // The load on GlobalScope is not tied to the caller. If the caller was
                    // cancelled in the meantime, the view is dropped instead of resuming a
                    // finished continuation.
                    if (continuation.isActive) {
                        continuation.resume(adView)
                    }
                }
            }
        } catch (exc: Exception) {
            log.error(exc)
            null
        }
    }

    suspend fun loadExitAd(activity: Activity, isNativeAllowed: Boolean) {

        val content = activity.findViewById<ViewGroup>(android.R.id.content)


        var inflated = false

        // On the first call, the background is added before the close view so the close view draws
        // above it, and the insets listener is registered on the close view.
        if (content.findViewById<View>(R.id.ph_ad_close_view) == null) {
            inflated = true

            val inflater = LayoutInflater.from(activity)

            val adCloseView =
                inflater.inflate(R.layout.ph_ad_close_view, content, false)
            val background =
                inflater.inflate(R.layout.ph_ad_close_background, content, false)

            content.addView(background)

            content.addView(adCloseView)

            f0_2.i_2.u(adCloseView, BottomSheetInsetsListener(adCloseView))
        } else {
            // When the views already exist, the ad is reloaded only if the container is empty, so
            // an exit ad already shown is kept.
            if (content.findViewById<ViewGroup>(R.id.ph_ad_close_container).childCount == 0) {
                inflated = true
            }
        }

        if (inflated) {

            val adContainer = activity.findViewById<ViewGroup>(R.id.ph_ad_close_container)

            // A result whose exitView is null is stored as null, so exitContainer is either null
            // or holds a view.
            exitContainer =
                loadExitAdView(activity, adContainer, isNativeAllowed)
                    .takeIf { it?.exitView != null }

            activity.findViewById<ViewGroup>(R.id.ph_ad_close_container).let {

                (exitContainer?.exitView?.layoutParams as FrameLayout.LayoutParams?)?.let { layoutParams ->

                    layoutParams.gravity = Gravity.CENTER

                }


                val adView = exitContainer?.exitView

                // Copies the ad view's height into the container's minimum height. For example, a
                // view laid out at 600 px keeps the container at least 600 px tall; a null view
                // gives 0.
                fun onLayout(view: View?) {
                    it?.minimumHeight = view?.height ?: 0
                }

                if (adView != null) {
                    // When f0_2.g_2.c returns false or a layout is pending, the height is read
                    // after the next layout pass. The listener removes itself first so it runs
                    // only once.
                    if (!f0_2.g_2.c(adView) || adView.isLayoutRequested) {

                        adView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                view.removeOnLayoutChangeListener(this)

                                onLayout(view)
                            }
                        })
                    } else {
                        onLayout(adView)
                    }
                }
            }
        }
    }

    /**
     * The last exit view loaded by loadExitAd. It is left unchanged when loadExitAd finds the
     * container already filled.
     */
    var exitContainer: MineNor.ExitViewContainer? = null

    /**
     * True only when there is no active purchase and EXIT_AD_ENABLED is on; a purchase alone makes
     * it false.
     */
    fun shouldShowExitAd(): Boolean {
        val premiumManager = PremiumManager.getInstance()
        return premiumManager.hasActivePurchase().not() && premiumManager
            .config[Configuration.EXIT_AD_ENABLED]
    }

}
