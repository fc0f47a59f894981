/*
 * Starts the always-on display activity when the screen turns off, optionally only above a battery
 * threshold. If the "rules" preference is set, it compares the current battery percentage with the
 * stored "batteryLevel" (default 30) first; otherwise it always launches. Every launch calls
 * PremiumManager's prepare() before startActivity. Other actions do nothing, and exceptions are
 * swallowed.
 */
package app.screenreceiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import com.example.liveclockwallpaperapp.alwaysOn.AlwaysOnDisplayActivity
import app.ui.AppPrefs
import premium.PremiumManager

class BatteryScreenReceiver : BroadcastReceiver() {


    companion object {
        const val ZERO = 0
    }

    /**
     * Assigned on each screen-off event; reading it before the first assignment throws.
     */
    lateinit var batteryManager: BatteryManager

    @SuppressLint("ClickableViewAccessibility")
    override fun onReceive(context: Context?, intent: Intent?) {

        try {

            when (intent?.action) {
                Intent.ACTION_BATTERY_CHANGED -> {
                }

                Intent.ACTION_SCREEN_OFF -> {

                    // A null context makes this cast throw, and the catch below absorbs it, so
                    // nothing launches.
                    batteryManager = context?.getSystemService(Context.BATTERY_SERVICE) as BatteryManager

                    if (AppPrefs.sharedPreferences.getBoolean("rules", false)) {

                        // Only show the always-on display while the battery is above the configured level
                        val battery =
                            batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                        // The comparison is strict: with threshold 30, a reading of 30 skips the
                        // launch and 31 launches.
                        if (battery > AppPrefs.sharedPreferences.getInt(
                                "batteryLevel",
                                30
                            )
                        ) {
                            val i = Intent(context, AlwaysOnDisplayActivity::class.java)
                            // The flag is needed because the activity is started from a receiver's
                            // context rather than from an activity.
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            PremiumManager.getInstance().prepare()
                            context.applicationContext?.startActivity(i)
                        }

                    } else {
                        val i = Intent(context, AlwaysOnDisplayActivity::class.java)
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        PremiumManager.getInstance().prepare()
                        context?.applicationContext?.startActivity(i)
                    }
                }

                Intent.ACTION_SCREEN_ON -> {}


            }
        } catch (e: Exception) {
        }

    }
}
