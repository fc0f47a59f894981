// Stand-in for the premium helper service (purchases, ads, rate dialog, consent, support).
// Answers "not premium" unless a test sets `premium`; ad, rate, offer, consent and support calls
// show nothing; openUrl fires ACTION_VIEW for a non-empty URL.
package premium

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

class PremiumManager private constructor() {

    @JvmField
    var premium: Boolean = false

    fun isPremium(): Boolean = premium

    fun canShowPersonalizedAds(): Boolean = false

    fun ignoreNextAppStart() {}

    fun isAdReady(): Boolean = false

    fun showAd(activity: FragmentActivity, listener: Any?, isSplash: Boolean, useDelay: Boolean) {}

    fun prepare() {}

    fun showPremiumOffering(activity: Activity, source: String) {}

    fun showRateDialog(fragmentManager: FragmentManager) {}

    fun getPrivacyUrl(): String = ""

    fun getTermsUrl(): String = ""

    fun openUrl(activity: Activity, url: String) {
        if (url.isEmpty()) return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
        }
    }

    fun showConsentDialog(activity: AppCompatActivity) {}

    fun contactSupport(activity: Activity) {}

    companion object {
        private val instance = PremiumManager()

        @JvmStatic
        fun getInstance(): PremiumManager = instance
    }
}
