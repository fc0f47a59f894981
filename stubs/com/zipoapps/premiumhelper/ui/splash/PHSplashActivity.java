// Stand-in for the premium helper's splash activity: opens MainActivity at once and finishes.
package com.zipoapps.premiumhelper.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.liveclockwallpaperapp.MainActivity;

public class PHSplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
