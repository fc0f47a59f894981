/*
 * Hosts the app's navigation graph and applies app-wide setup: attachBaseContext swaps in the
 * saved language before any resources load, and onCreate styles the system bars and toasts, then
 * builds the notification-permission requester stored on AppPermissions. The requester fires once
 * when the activity is opened from the language screen. onPermissionsResult fires it again
 * whenever notifications are still denied on Android 13 and later, except while the language
 * fragment is showing. The companion gives Java callers static helpers, including one that
 * restarts the always-on service.
 */
package com.example.liveclockwallpaperapp

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.clock.ClockCatalog
import com.alwayson.amoled.screen.alwayson.display.R
import com.example.liveclockwallpaperapp.alwaysOn.AlwaysOnService
import com.zipoapps.permissions.MultiplePermissionsRequester
import helpers.AppPermissions
import listeners.PermissionResult
import listeners.PermissionsResultListener
import toast.StyledToast
import app.ui.AppPrefs
import app.ui.WrappedContext
import app.ui.WallpaperHelper
import java.util.Locale

class MainActivity : AppCompatActivity(), PermissionsResultListener {
    private lateinit var navController: NavController
    private lateinit var appPermissions: AppPermissions

    /**
     * Runs before onCreate, so the locale chosen here governs every string and layout the activity
     * inflates. For example, a saved "fr" on a device set to English makes French the default
     * locale and the configuration's locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val defaultLang = Locale.getDefault().language
        val lang = AppPrefs.sharedPreferences.getString("lang", defaultLang).toString()
        val baseConfig = newBase.resources.configuration
        val currentLocale =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) baseConfig.locales.get(0) else baseConfig.locale
        // An empty saved language leaves the system locale untouched, here and below.
        if (lang != "" && currentLocale.language != lang) {
            val newLocale = Locale(lang)
            Locale.setDefault(newLocale)
            baseConfig.setLocale(newLocale)
        }
        // The configuration object is changed in place, passed to createConfigurationContext, and
        // the resulting context is wrapped in WrappedContext before it becomes the base context.
        super.attachBaseContext(WrappedContext(newBase.createConfigurationContext(baseConfig)))
        // Applies the locale again to the attached base context's own Resources, so lookups
        // through baseContext also use the saved language.
        if (lang != "") {
            val locale = Locale(lang)
            val res: Resources = baseContext.resources
            val config = res.configuration
            config.setLocale(locale)
            res.updateConfiguration(config, res.displayMetrics)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Global toast style settings
        StyledToast.d = true
        StyledToast.gravity = Gravity.TOP
        StyledToast.xOffset = 0
        StyledToast.yOffset = 250
        StyledToast.h = true

        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
        // window paint the bar colours set below, and layout-fullscreen lets content extend under
        // the transparent status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26, so older versions get
        // layout-fullscreen alone; the light flag gives dark navigation icons over the white bar
        // set next.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        window.navigationBarColor = ResourcesCompat.getColor(resources, R.color.white, null)
        window.statusBarColor = Color.TRANSPARENT

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = navHostFragment.navController

        // AppPermissions is referenced as an object, so the requester and pending action stored on
        // it are shared state rather than fields of this activity.
        appPermissions = AppPermissions

        appPermissions.permissionRequester =
            MultiplePermissionsRequester(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            ).also {
                // Both callbacks end in request(): without a rationale it asks at once, and with
                // one the onRationale handler asks as well, so the request proceeds in either
                // case.
                it.onBeforeRequest = { _, shouldProvideRationale, request ->
                    if (!shouldProvideRationale) {
                        request()
                    }
                }

                it.onRationale = { _, request ->
                    request()
                }

                it.onGranted = {
                }

                it.onPermanentlyDenied = {
                }
            }

        // Only a launch carrying isNavigatedFromLanguageScreen set to true prompts here; a missing
        // extra or extras bundle skips it. pendingAction is first replaced with a lambda that does
        // nothing.
        intent.extras?.let {
            val isNavigate =
                it.getBoolean("isNavigatedFromLanguageScreen", false)
            if (isNavigate) {
                appPermissions.pendingAction = {}
                appPermissions.permissionRequester.request()
            }
        }
    }

    /**
     * The annotations serve Java callers: the functions become static methods and isAodMode a
     * plain static field shared across the process.
     */
    companion object {
        @JvmStatic
        fun logEvent(event: String) {
            // Lower-cases with the default locale, turns spaces into underscores and trims, so
            // "Set Wallpaper" becomes "set_wallpaper".
            val eventKey =
                event.lowercase(Locale.getDefault()).replace(' ', '_').trim()
            Bundle().putString(eventKey, eventKey)
        }

        @JvmField
        var isAodMode = false


        @JvmStatic
        fun toggleAlwaysOnService(context: Context) {
            // A running service is stopped and then started again with the same intent, while a
            // stopped one is simply started. ContextCompat.startForegroundService uses
            // startForegroundService on API 26 and later and startService below that.
            val isRunning = ClockCatalog.ClockLookup.isAlwaysOnRunning(context)
            Intent(context, AlwaysOnService::class.java).also {
                if (isRunning) {
                    // Stop the service
                    context.stopService(it)
                }
                ContextCompat.startForegroundService(context, it)
            }

        }
    }

    override fun onPermissionsResult(result: PermissionResult) {
        // Drops results delivered while the activity is finishing or destroyed, before
        // navController is touched.
        if (isFinishing || !lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip this
        // recheck. Each requested permission is checked against the requester's activity, and if
        // any is missing the prompt is requested again unless the language fragment is the current
        // destination.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionRequester = appPermissions.permissionRequester
            val allGranted = permissionRequester.permissions.all { ContextCompat.checkSelfPermission(permissionRequester.activity, it) == PackageManager.PERMISSION_GRANTED }
            if (!allGranted) {
                val currentDestination = navController.currentDestination?.id
                if (currentDestination == R.id.languageFragment) {
                    return
                }
                appPermissions.pendingAction = {}
                appPermissions.permissionRequester.request()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code counts: every RESULT_OK reply is treated as a successful wallpaper set,
        // preloading the next interstitial and showing the toast.
        if (resultCode == RESULT_OK) {
            WallpaperHelper.preloadInterstitial(this)
            StyledToast.makeText(this, this.getString(R.string.wallpaper_set_successfully)).show()
        }
    }
}
