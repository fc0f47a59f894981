/*
 * MainFragment is the app's home screen. It holds a navigation drawer, buttons that open the clock
 * screens, and switches for dark mode and the always-on service. It inflates its view once and
 * keeps the root in drawerLayout, and it wires the click listeners only on the pass that inflated
 * it. Each onResume syncs the switches and premium views and checks whether overlay permission has
 * been granted. If it has, and a pending flag is set, it enters AOD mode and moves on to the clock
 * wallpapers. The permission requests depend on the launchers that onCreate registers, so onCreate
 * must run before either request method.
 */
package com.example.liveclockwallpaperapp.ui.fragments

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.clicks.ActionClickListener
import app.clicks.ApplyClickListener
import app.clicks.BackPressedCallback
import app.clicks.DarkModeSwitchListener
import app.clicks.AlwaysOnSwitchListener
import app.clicks.WallpapersOrPictureClocksClickListener
import app.clicks.AnimationApplyOrHugeClocksOrBackClickListener
import app.clicks.AnalogCustomizeOrEdgeClocksClickListener
import app.clicks.DrawerOrEmojiClocksClickListener
import app.clicks.PremiumOrAnimationClocksClickListener
import app.clicks.AodCustomizeOrBackClickListener
import app.clicks.BackOrAodClocksOrSystemLanguageClickListener
import listeners.CustomerSupportClickListener
import app.clicks.NavigationClickListener
import app.clicks.MenuClickListener
import app.clicks.FragmentClickListener
import app.clock.ClockCatalog.ClockLookup
import com.alwayson.amoled.screen.alwayson.display.R
import com.example.liveclockwallpaperapp.MainActivity
import com.example.liveclockwallpaperapp.alwaysOn.AlwaysOnService
import app.screenreceiver.ClockSettings
import databinding.FragmentMainBinding
import kotlinx.coroutines.launch
import premium.PremiumManager
import app.ui.AppPrefs
import app.ui.DialogHelper

class MainFragment : Fragment() {

    companion object {
        /**
         * Scans every running service; the limit Int.MAX_VALUE keeps the list from being cut
         * short. It compares fully qualified class names, so only AlwaysOnService counts as a
         * match. It returns false when nothing matches, including when the list is empty.
         */
        fun isAlwaysOnServiceRunning(context: Context): Boolean {
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (service in activityManager.getRunningServices(Int.MAX_VALUE)) {
                if (AlwaysOnService::class.java.name == service.service.className) {
                    return true
                }
            }
            return false
        }

        const val defaultFlag = 0
    }

    /**
     * Holds the root view after the first onCreateView. Because it is non-null from then on, later
     * view creations reuse the same view tree instead of inflating a new one.
     */
    var drawerLayout: DrawerLayout? = null
    lateinit var overlayPermissionResult: ActivityResultLauncher<Intent>
    lateinit var xiaomiPermissionResult: ActivityResultLauncher<Intent>
    /**
     * Read in onResume together with Settings.canDrawOverlays. When both are true, the screen
     * switches to AOD mode, and this flag is cleared so the switch happens only once.
     */
    @JvmField
    var overlayPending = false
    @JvmField
    var aodSwitchPending = false
    lateinit var binding: FragmentMainBinding
    /**
     * True only when the latest onCreateView inflated a new binding. onViewCreated checks it, so
     * listeners are attached once per view tree.
     */
    var bindingInflated = false


    override fun onResume() {
        super.onResume()

        // Masks uiMode down to its night bits and tests them against UI_MODE_NIGHT_YES. Because
        // onResume runs after onViewCreated, this value replaces the one onViewCreated read from
        // the "darkMode" preference.
        val isNightMode =
            (requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
        binding.navDrawerLayout.darkModeSwitch.isChecked = isNightMode

        // Premium users do not see the premium entry points, and the support label changes for
        // them.
        binding.navDrawerLayout.premiumView.isVisible = !PremiumManager.getInstance().isPremium()
        binding.premiumBtn.isVisible = !PremiumManager.getInstance().isPremium()

        if (PremiumManager.getInstance().isPremium()) {
            binding.navDrawerLayout.customerSupport.text = getString(R.string.ph_feature_4)
        }

        // Each branch needs overlay permission to have been granted. The overlayPending branch
        // clears its flag before it navigates, and the aodSwitchPending branch clears its flag
        // after.
        if (Settings.canDrawOverlays(requireContext()) && overlayPending) {
            overlayPending = false
            MainActivity.isAodMode = true
            ClockSettings.clockSelected = false
            Toast.makeText(
                requireContext(), getString(R.string.select_and_apply_aod_clock), Toast.LENGTH_SHORT
            ).show()
            // The action is defined from mainFragment, so navigation happens only while that is
            // the current destination. If another destination were current, navigating with this
            // action id would fail.
            val currentDest = NavHostFragment.findNavController(this).currentDestination
            if (currentDest?.id == R.id.mainFragment) {
                NavHostFragment.findNavController(this)
                    .navigate(R.id.action_mainFragment_to_clockWallPapersFragment, null)
            }
        } else if (Settings.canDrawOverlays(requireContext()) && aodSwitchPending) {
            MainActivity.isAodMode = true
            ClockSettings.clockSelected = false
            Toast.makeText(
                requireContext(), getString(R.string.select_and_apply_aod_clock), Toast.LENGTH_SHORT
            ).show()
            val currentDest = NavHostFragment.findNavController(this).currentDestination
            if (currentDest?.id == R.id.mainFragment) {
                NavHostFragment.findNavController(this)
                    .navigate(R.id.action_mainFragment_to_clockWallPapersFragment, null)
            }
            aodSwitchPending = false
        } else {
            // Without a pending request, or without the permission, nothing changes and the call
            // is only logged.
            Log.i("dnkbjkd", "onResume: ad load")
        }


        // Setting isChecked from code still calls the AlwaysOnSwitchListener attached in
        // onViewCreated whenever the value actually changes.
        lifecycleScope.launch {
            try {
                binding.navDrawerLayout.aodSwitch.isChecked = isAlwaysOnServiceRunning(requireContext())
            } catch (e: Throwable) {
                // Updating the switch failed: (re)start the always-on service instead
                val context = requireContext()
                // Whichever branch runs, the service ends up started as a foreground service. If
                // ClockLookup reports it running, it is stopped first so that it starts fresh.
                val serviceIntent: Intent = if (!ClockLookup.isAlwaysOnRunning(
                        context
                    )
                ) {
                    Intent(context, AlwaysOnService::class.java)
                } else {
                    context.stopService(Intent(context, AlwaysOnService::class.java))
                    Intent(context, AlwaysOnService::class.java)
                }

                ContextCompat.startForegroundService(context, serviceIntent)
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Runs only on the pass that inflated a new binding, because a reused view already carries
        // its listeners.
        if (bindingInflated) {
            binding.premiumBtn.setOnClickListener(MenuClickListener(this@MainFragment, 1))

            binding.navDrawerLayout.premiumView.setOnClickListener(
                PremiumOrAnimationClocksClickListener(
                    this@MainFragment, 1
                )
            )

            binding.menuBtn.setOnClickListener(DrawerOrEmojiClocksClickListener(this@MainFragment, 1))

            binding.clockWallPaperBtn.setOnClickListener(WallpapersOrPictureClocksClickListener(this@MainFragment, 1))

            binding.customizeWallpaperBtn.setOnClickListener(
                AnalogCustomizeOrEdgeClocksClickListener(this@MainFragment, 1)
            )

            binding.customizeAodBtn.setOnClickListener(AodCustomizeOrBackClickListener(1, this@MainFragment))

            binding.navDrawerLayout.aodSwitch.setOnCheckedChangeListener(
                AlwaysOnSwitchListener(this@MainFragment)
            )

            binding.hugeClocksBtn.setOnClickListener(
                AnimationApplyOrHugeClocksOrBackClickListener(this@MainFragment, 1)
            )

            binding.alwaysOnBtn.setOnClickListener(BackOrAodClocksOrSystemLanguageClickListener(1, this@MainFragment))

            binding.navDrawerLayout.settingsBtn.setOnClickListener(
                FragmentClickListener(1, this@MainFragment)
            )

            binding.navDrawerLayout.langBtn.setOnClickListener(
                NavigationClickListener(1, this@MainFragment)
            )

            binding.navDrawerLayout.shareAppBtn.setOnClickListener(
                ActionClickListener(this@MainFragment, 1)
            )

            binding.navDrawerLayout.customerSupport.setOnClickListener(
                CustomerSupportClickListener(1, this@MainFragment)
            )

            binding.navDrawerLayout.rateUs.setOnClickListener(
                ApplyClickListener(3, this@MainFragment)
            )

            // The preference is applied before DarkModeSwitchListener is attached, so this initial
            // assignment does not reach that listener.
            binding.navDrawerLayout.darkModeSwitch.isChecked =
                AppPrefs.sharedPreferences.getBoolean(
                    "darkMode",
                    false
                )

            binding.navDrawerLayout.darkModeSwitch.setOnCheckedChangeListener(
                DarkModeSwitchListener()
            )
        }

        // Registered on every view creation, but tied to viewLifecycleOwner, so each callback is
        // removed when its view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressedCallback(this)

        )

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The first call inflates with the fragment's own layoutInflater rather than the inflater
        // passed in, and caches the root. Every later call returns that same cached root.
        if (drawerLayout == null) {
            binding =
                FragmentMainBinding.inflate(layoutInflater)
            drawerLayout = binding.root
            bindingInflated = true
            return drawerLayout as ViewGroup
        }
        // The view is reused, so listeners are not set up again in onViewCreated
        bindingInflated = false
        return drawerLayout as ViewGroup
    }

    /**
     * Shows a dialog first and builds the intent only once the user confirms. The intent opens the
     * system overlay settings for this app's package. The result callback is empty, so the outcome
     * is picked up in onResume through Settings.canDrawOverlays and the pending flags.
     */
    fun requestOverlayPermission() {
        try {
            DialogHelper.showOverlayPermissionDialog(
                requireContext()
            ) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${requireActivity().packageName}")
                )

                // Called just before the settings screen opens, so that the app start after
                // returning is handled the way PremiumManager expects.
                PremiumManager.getInstance().ignoreNextAppStart()
                overlayPermissionResult.launch(intent)
            }
        } catch (e: ActivityNotFoundException) {
            Log.d("MyTesting", "showGetPermissionDialog: $e")
        }
    }

    /**
     * Builds an explicit intent aimed at a named activity in another package and passes this app's
     * package name as an extra. It launches only if queryIntentActivities finds a matching
     * activity. Otherwise it falls back to requestOverlayPermission, which shows a second dialog.
     */
    fun requestXiaomiPermission() {
        try {
            DialogHelper.showXiaomiOverlayDialog(
                requireContext()
            ) {
                val xiaomiIntent = Intent("miui.intent.action.APP_PERM_EDITOR")
                xiaomiIntent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                )
                xiaomiIntent.putExtra(
                    "extra_pkgname",
                    requireActivity().packageName
                )

                PremiumManager.getInstance().ignoreNextAppStart()
                if (requireContext().packageManager.queryIntentActivities(
                        xiaomiIntent,
                        PackageManager.MATCH_DEFAULT_ONLY
                    ).size > 0
                ) {
                    xiaomiPermissionResult.launch(xiaomiIntent)
                } else {
                    requestOverlayPermission()
                }
            }
        } catch (e: ActivityNotFoundException) {
            Log.d("MyTesting", "showGetPermissionDialog: $e")
        }
    }


    /**
     * Both launchers must be registered here, during creation, because registerForActivityResult
     * cannot be called once the fragment has started. Their result callbacks are empty, so the
     * permission outcome is read in onResume instead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overlayPermissionResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

        xiaomiPermissionResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    }
}
