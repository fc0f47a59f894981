/*
 * Routes a button click to one of three screen-specific actions, chosen by the integer type given
 * at construction. Type 0 expects a DigitalClockSetFragment and goes back one screen, type 1
 * expects a MainFragment and opens settings, and any other value expects a LanguageFragment and
 * commits the language choice. Each branch casts fragment to its expected class, so a mismatched
 * type and fragment pair throws ClassCastException on the first click.
 */
package app.clicks

import android.content.Intent
import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ui.AppPrefs
import app.ui.WallpaperHelper
import com.alwayson.amoled.screen.alwayson.display.R
import com.example.liveclockwallpaperapp.MainActivity
import com.example.liveclockwallpaperapp.ui.fragments.DigitalClockSetFragment
import com.example.liveclockwallpaperapp.ui.fragments.MainFragment
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.LanguageFragment

class FragmentClickListener(private val type: Int, private val fragment: Fragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {

            0 -> {
                (fragment as DigitalClockSetFragment).apply {
                    NavHostFragment.findNavController(fragment).navigateUp()
                    WallpaperHelper.showInterstitialAd(requireActivity())
                }
            }

            1 -> {
                (fragment as MainFragment).apply {
                    // The event is logged only while the fragment is attached; activity is null
                    // otherwise.
                    activity?.let { MainActivity.logEvent("settings_click") }
                    // Navigating only from mainFragment stops a repeated tap from firing the
                    // action again once settings is shown, because NavController rejects an action
                    // id that the current destination does not define.
                    if (NavHostFragment.findNavController(fragment).currentDestination?.id == R.id.mainFragment) {
                        binding.drawerLayout.closeDrawer(binding.navigationView)
                        NavHostFragment.findNavController(fragment)
                            .navigate(R.id.action_mainFragment_to_settingsFragment, null)
                        WallpaperHelper.showInterstitialAd(requireActivity())
                    }
                }
            }

            else -> {
                (fragment as LanguageFragment).apply {
                    activity as MainActivity
                    MainActivity.logEvent("languages_next_click")
                    // firstTime defaults to true, so the first confirm takes this branch and
                    // clears the flag before deciding whether a restart is needed.
                    if (AppPrefs.getBoolean("firstTime", true)) {
                        AppPrefs.putBoolean("firstTime", false)
                        // If the choice equals what AppPrefs.getLanguage returns for the first
                        // system locale's code (for example, picking "fr" on a French device), the
                        // app just moves to the main screen; otherwise the choice is saved and the
                        // activity relaunched.
                        if (selectedLanguageCode == AppPrefs.getLanguage(Resources.getSystem().configuration.locales.get(0).language)) {
                            NavHostFragment.findNavController(fragment)
                                .navigate(R.id.action_languageFragment_to_mainFragment, null)
                            WallpaperHelper.showInterstitialAd(requireActivity())
                        } else {
                            AppPrefs.putString("lang", selectedLanguageCode)
                            AppPrefs.putString("langName", selectedLanguageName)
                            requireActivity().overridePendingTransition(0, 0)
                            requireActivity().finish()
                            val intent = Intent(requireActivity(), MainActivity::class.java)
                            // Only this first-run relaunch carries the
                            // isNavigatedFromLanguageScreen extra.
                            intent.putExtra("isNavigatedFromLanguageScreen", true)
                            startActivity(intent)
                        }
                    } else {
                        // After the first run, every confirm saves the choice and relaunches
                        // MainActivity, even if the language did not change.
                        AppPrefs.putString("lang", selectedLanguageCode)
                        AppPrefs.putString("langName", selectedLanguageName)
                        requireActivity().overridePendingTransition(0, 0)
                        requireActivity().finish()
                        val intent = Intent(requireActivity(), MainActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
        }
    }
}
