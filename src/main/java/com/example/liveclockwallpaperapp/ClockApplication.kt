package com.example.liveclockwallpaperapp

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import app.ui.AppPrefs

/**
 * Opens the app preferences before any screen, service or receiver reads them, and re-applies the
 * saved dark-mode choice.
 */
class ClockApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppPrefs.sharedPreferences = getSharedPreferences("app_prefs", MODE_PRIVATE)
        // Only a stored choice changes night mode; without the key the app keeps the default.
        if (AppPrefs.sharedPreferences.contains("darkMode")) {
            AppCompatDelegate.setDefaultNightMode(
                if (AppPrefs.getBoolean("darkMode", false)) AppCompatDelegate.MODE_NIGHT_YES
                else AppCompatDelegate.MODE_NIGHT_NO
            )
        }
    }
}
