package app.clicks

import androidx.activity.OnBackPressedCallback
import com.example.liveclockwallpaperapp.ui.fragments.MainFragment

/**
 * Back on the main screen: closes the drawer when it is open, otherwise finishes the activity.
 */
class BackPressedCallback(private val fragment: MainFragment) : OnBackPressedCallback(true) {

    /**
     * Enabled from construction, so every back press on this screen lands here and not in the
     * default handling.
     */
    override fun handleOnBackPressed() {
        val binding = fragment.binding
        if (binding.drawerLayout.isDrawerOpen(binding.navigationView)) {
            binding.drawerLayout.closeDrawer(binding.navigationView)
        } else {
            fragment.requireActivity().finish()
        }
    }
}
