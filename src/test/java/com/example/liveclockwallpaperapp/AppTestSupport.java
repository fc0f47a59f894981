package com.example.liveclockwallpaperapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.alwayson.amoled.screen.alwayson.display.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.ui.AppPrefs;

/** Opens MainActivity as the app does and moves between its screens. */
public final class AppTestSupport {
    private AppTestSupport() {}

    /** MainActivity after a language was chosen before (firstTime=false): the main screen. */
    public static ActivityController<MainActivity> startMain() {
        AppPrefs.putBoolean2("firstTime", false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    public static NavController nav(FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getNavController();
    }

    public static int destination(FragmentActivity activity) {
        return nav(activity).getCurrentDestination().getId();
    }

    /** The fragment the nav host shows now. */
    public static Fragment current(FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Navigates straight to a destination with arguments, as the list and set screens are reached. */
    public static Fragment open(FragmentActivity activity, int destinationId, Bundle args) {
        nav(activity).navigate(destinationId, args);
        idle();
        return current(activity);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
