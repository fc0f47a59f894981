/*
 * Test helpers that drive MainActivity under Robolectric: start it on the main screen, find the
 * nav host's controller and shown fragment, jump to destinations with arguments, and check what an
 * apply button did. Each step that posts work is followed by draining the main looper, so
 * assertions see the settled state. The apply checks read started services, toasts and
 * activities-for-result from Robolectric shadows. clickApply clears the started-service list
 * first, so a later check sees only what that click started.
 */
package com.example.liveclockwallpaperapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.alwaysOn.AlwaysOnService;
import com.example.liveclockwallpaperapp.services.ClockWallpaperService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.ui.AppPrefs;

/** Opens MainActivity as the app does, moves between its screens and applies the set screens. */
public final class AppTestSupport {
    /**
     * Not instantiable; every member is static.
     */
    private AppTestSupport() {}

    /** MainActivity after a language was chosen before (firstTime=false): the main screen. */
    public static ActivityController<MainActivity> startMain() {
        // Stored before buildActivity so the flag is already in place when the activity is
        // created.
        AppPrefs.putBoolean("firstTime", false);
        // setup() drives the activity through create, start and resume; the idle after it runs the
        // navigation work that was posted while it started.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    public static NavController nav(FragmentActivity activity) {
        // The cast assumes the container holds a NavHostFragment; any other fragment there throws
        // ClassCastException.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getNavController();
    }

    public static int destination(FragmentActivity activity) {
        // Returns the destination node's id, the value the tests compare against R.id destination
        // ids.
        return nav(activity).getCurrentDestination().getId();
    }

    /** The fragment the nav host shows now. */
    public static Fragment current(FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        // The nav host marks the fragment it shows as its child manager's primary navigation
        // fragment once the transaction has run, so callers idle before reading it.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Navigates straight to a destination with arguments, as the list and set screens are reached. */
    public static Fragment open(FragmentActivity activity, int destinationId, Bundle args) {
        // Navigating by id skips the list's own click handling, so only the argument bundle
        // decides what the target screen reads.
        nav(activity).navigate(destinationId, args);
        idle();
        return current(activity);
    }

    public static void idle() {
        // Runs every task that is already due on the main looper without moving its clock; delayed
        // tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- set screens ----

    /** The arguments a list screen passes by position. */
    public static Bundle posArgs(int pos) {
        // The single key a position-based set screen reads.
        Bundle b = new Bundle();
        b.putInt("pos", pos);
        return b;
    }

    public static void clickApply(Fragment fragment) {
        // Cleared first so that getNextStartedService in assertAodApplied returns the service this
        // click started and not one left over from an earlier apply.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        fragment.requireView().findViewById(R.id.btnSetWallpaper).performClick();
        idle();
    }

    public static void assertLabel(Fragment fragment, int stringId) {
        // The label shown on the apply button.
        TextView label = fragment.requireView().findViewById(R.id.setBtnTv);
        assertEquals(fragment.getString(stringId), label.getText().toString());
    }

    public static SharedPreferences prefs() {
        // Reads the app's preference file directly, so the assertions see what the apply step
        // stored there.
        return RuntimeEnvironment.getApplication().getSharedPreferences("LiveClockAPPdb", Context.MODE_PRIVATE);
    }

    /** AOD apply: style saved, always-on service (re)started, "applied" toast. */
    public static void assertAodApplied(FragmentActivity activity, String style) {
        assertEquals(style, prefs().getString("alwaysonclockStyle", null));
        // Takes the oldest started-service intent off the shadow's queue.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(style + ": service not started", service);
        assertEquals(AlwaysOnService.class.getName(), service.getComponent().getClassName());
        assertEquals(activity.getString(R.string.aod_applied), ShadowToast.getTextOfLatestToast());
        // The AOD path must not also open the live-wallpaper picker.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /** Wallpaper apply: the system live-wallpaper picker, preset to the clock wallpaper service. */
    public static void assertPickerStarted(FragmentActivity activity) {
        // Takes the oldest activity-for-result request off the shadow's queue.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("live-wallpaper picker not started", started);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.intent.getAction());
        assertEquals(319, started.requestCode);
        // The picker is told in advance which wallpaper service to preselect.
        ComponentName component = started.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(ClockWallpaperService.class.getName(), component.getClassName());
        // Exactly one picker launch per click; a second queued request fails here.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
