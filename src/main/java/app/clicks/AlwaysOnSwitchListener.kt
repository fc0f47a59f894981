package app.clicks

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.example.liveclockwallpaperapp.alwaysOn.AlwaysOnService
import com.example.liveclockwallpaperapp.ui.fragments.MainFragment
import java.util.Locale

/**
 * Drawer AOD switch: starts or stops AlwaysOnService. It acts only when the switch differs from
 * the service state, so onResume's programmatic re-sync of the switch does nothing here.
 */
class AlwaysOnSwitchListener(private val fragment: MainFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val context = fragment.requireContext()
        // Read fresh on every change, so a switch that already matches the service state neither
        // starts nor stops anything.
        val running = MainFragment.isAlwaysOnServiceRunning(context)
        if (isChecked && !running) {
            if (Settings.canDrawOverlays(context)) {
                // On Android 8 and later a service started this way must call startForeground soon
                // after starting.
                ContextCompat.startForegroundService(
                    context, Intent(context, AlwaysOnService::class.java)
                )
            } else {
                // The switch stays off until the permission is granted; onResume follows up.
                fragment.aodSwitchPending = true
                // Unchecking re-enters this listener with isChecked false; the service is not
                // running, so that nested call stops nothing.
                buttonView.isChecked = false
                // Locale.ROOT keeps the match independent of the device locale and of how the
                // maker's name is cased.
                if ("xiaomi" == Build.MANUFACTURER.lowercase(Locale.ROOT)) {
                    fragment.requestXiaomiPermission()
                } else {
                    fragment.requestOverlayPermission()
                }
            }
        } else if (!isChecked && running) {
            context.stopService(Intent(context, AlwaysOnService::class.java))
        }
    }
}
