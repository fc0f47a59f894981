/*
 * Splash screen activity that inherits its splash behavior from PHSplashActivity and only sets the
 * app's own layout.
 */
package com.example.liveclockwallpaperapp.ui.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

@SuppressLint("CustomSplashScreen")
public final class CustomSplashActivity extends PHSplashActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so the base class finishes its setup before this layout
        // becomes the content view.
        setContentView(R.layout.activity_splash);
    }
}
