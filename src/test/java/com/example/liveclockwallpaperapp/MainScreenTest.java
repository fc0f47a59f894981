package com.example.liveclockwallpaperapp;

import static com.example.liveclockwallpaperapp.AppTestSupport.current;
import static com.example.liveclockwallpaperapp.AppTestSupport.destination;
import static com.example.liveclockwallpaperapp.AppTestSupport.idle;
import static com.example.liveclockwallpaperapp.AppTestSupport.nav;
import static com.example.liveclockwallpaperapp.AppTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.alwaysOn.AlwaysOnService;
import com.example.liveclockwallpaperapp.ui.activities.CustomSplashActivity;
import com.example.liveclockwallpaperapp.ui.fragments.MainFragment;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.LanguageFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.clock.ClockWidgetHelper;
import app.model.LanguageItem;
import app.screenreceiver.ClockSettings;
import app.ui.AppPrefs;
import premium.PremiumManager;

/**
 * Jobs A1 (start) and B1-B17 (main screen, drawer, overlay and notification permissions, wallpaper-set result).
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @After
    public void tearDown() {
        // Premium state and the default night mode are process-wide statics that outlast a test.
        // Without this reset, premiumUserSeesNoUpsell would hide the upsell entries in later
        // tests, and the dark-mode test would leave MODE_NIGHT_YES in place.
        PremiumManager.getInstance().premium = false;
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    // ---- A1 ----

    /** A1: the splash opens MainActivity; a first run shows the language screen with the 14 languages by name. */
    @Test
    public void launchShowsLanguageScreenOnFirstRun() {
        CustomSplashActivity splash = Robolectric.buildActivity(CustomSplashActivity.class).setup().get();
        // This takes the intent off the started-activity queue. Reusing it below means
        // MainActivity gets whatever the splash put on it.
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        idle();
        assertEquals(R.id.languageFragment, destination(activity));
        LanguageFragment language = (LanguageFragment) current(activity);
        RecyclerView rows = language.requireView().findViewById(R.id.languagesRv);
        assertEquals(14, rows.getAdapter().getItemCount());
        List<String> names = new ArrayList<>();
        // Names are compared with a String-sorted copy, so the adapter list must already be in
        // natural String order, which is case-sensitive.
        for (Object item : language.languagesAdapter.languages) names.add(((LanguageItem) item).name);
        List<String> sorted = new ArrayList<>(names);
        Collections.sort(sorted);
        assertEquals(sorted, names);
        // The back button is hidden on the first-run path, while the drawer path in
        // languageFromDrawerOpensLanguageScreenFromMain shows it.
        assertEquals(View.GONE, language.requireView().findViewById(R.id.back).getVisibility());
    }

    /** A1: after the first run the language screen hands straight on to the main screen. */
    @Test
    public void launchShowsMainScreenLater() {
        MainActivity activity = startMain().get();
        assertEquals(R.id.mainFragment, destination(activity));
        assertTrue(current(activity) instanceof MainFragment);
    }

    // ---- B1, B15 ----

    /** B1 + B15: the menu opens the drawer; Back closes it, a second Back finishes the activity. */
    @Test
    public void menuOpensDrawerAndBackClosesThenFinishes() {
        MainActivity activity = startMain().get();
        DrawerLayout drawer = view(activity, R.id.drawerLayout);
        View navigation = view(activity, R.id.navigationView);

        click(activity, R.id.menuBtn);
        // Opening is animated, so the drawer reports open only once the animation has run to its
        // end.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(navigation));

        // The first Back is taken by the open drawer and only closes it. The activity must not
        // finish.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(navigation));
        assertFalse(activity.isFinishing());

        // With the drawer closed, Back falls through to the default handling, which finishes the
        // activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    // ---- B2, B4, B6 ----

    /** B2, B4, B6: the wallpaper buttons clear AOD mode and open their screens. */
    @Test
    public void wallpaperButtonsOpenTheirScreensInWallpaperMode() {
        MainActivity activity = startMain().get();
        int[][] buttons = {
                {R.id.clockWallPaperBtn, R.id.clockWallPapersFragment},
                {R.id.customizeWallpaperBtn, R.id.analogClockCustomizeFragment},
                {R.id.hugeClocksBtn, R.id.hugeClockFragment},
        };
        for (int[] button : buttons) {
            // Set again on every pass, because each click clears it. Without this, the check after
            // the second and third buttons would pass even if they did nothing.
            MainActivity.isAodMode = true;
            click(activity, button[0]);
            assertEquals(button[1], destination(activity));
            assertFalse(MainActivity.isAodMode);
            // Return to main before the next button, because view() looks ids up only in the
            // current fragment.
            nav(activity).popBackStack();
            idle();
            assertEquals(R.id.mainFragment, destination(activity));
        }
    }

    // ---- B3, B5 ----

    /** B3 with overlay permission: AOD mode, categories. */
    @Test
    public void aodButtonWithOverlayOpensCategoriesInAodMode() {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity activity = startMain().get();
        MainActivity.isAodMode = false;
        ClockSettings.clockSelected = true;
        click(activity, R.id.alwaysOnBtn);
        assertEquals(R.id.clockWallPapersFragment, destination(activity));
        assertTrue(MainActivity.isAodMode);
        assertFalse(ClockSettings.clockSelected);
    }

    /** B3 without permission: dialog; OK opens the overlay settings; back with permission: toast + categories. */
    @Test
    public void aodButtonWithoutOverlayAsksThenOpensCategoriesOnReturn() {
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<MainActivity> controller = startMain();
        MainActivity activity = controller.get();
        MainActivity.isAodMode = false;
        click(activity, R.id.alwaysOnBtn);
        assertEquals(R.id.mainFragment, destination(activity));

        AlertDialog dialog = latestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains(activity.getString(R.string.app_name)));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The package: URI opens the overlay settings for this app only.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        ShadowSettings.setCanDrawOverlays(true);
        // Pausing and resuming stands for coming back from the settings screen. The permission is
        // checked again on resume, and the toast and navigation come from there.
        controller.pause().resume();
        idle();
        assertEquals(activity.getString(R.string.select_and_apply_aod_clock), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.clockWallPapersFragment, destination(activity));
        assertTrue(MainActivity.isAodMode);
    }

    /** B3 on a Xiaomi device with the vendor permission editor: its OK opens that editor for this package. */
    @Test
    public void aodButtonOnXiaomiOpensVendorEditor() {
        ShadowBuild.setManufacturer("Xiaomi");
        MainActivity activity = startMain().get();
        Intent editor = new Intent("miui.intent.action.APP_PERM_EDITOR");
        editor.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.miui.securitycenter";
        info.activityInfo.name = "com.miui.permcenter.permissions.PermissionsEditorActivity";
        // This makes the vendor permission editor resolvable, as on a device that has it
        // installed.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(editor, info);

        click(activity, R.id.alwaysOnBtn);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("miui.intent.action.APP_PERM_EDITOR", started.getAction());
        // The vendor editor gets the package as the "extra_pkgname" extra, not as a package: data
        // URI.
        assertEquals(activity.getPackageName(), started.getStringExtra("extra_pkgname"));
    }

    /** B5: customizing an AOD clock opens the customize screen in AOD mode, behind the overlay gate. */
    @Test
    public void customizeAodButtonIsGatedByOverlayPermission() {
        // This relies on overlay permission being absent by default, so the first click must stop
        // at the dialog.
        MainActivity activity = startMain().get();
        click(activity, R.id.customizeAodBtn);
        assertEquals(R.id.mainFragment, destination(activity));
        assertTrue(latestDialog().isShowing());
        // The outstanding request is recorded on the fragment, and the next resume acts on it.
        assertTrue(((MainFragment) current(activity)).overlayPending);

        ShadowSettings.setCanDrawOverlays(true);
        // Cleared so the assertion below proves that this click set AOD mode, not the gated first
        // click.
        MainActivity.isAodMode = false;
        click(activity, R.id.customizeAodBtn);
        assertEquals(R.id.analogClockCustomizeFragment, destination(activity));
        assertTrue(MainActivity.isAodMode);
    }

    // ---- B7 ----

    /** B7: the drawer switch starts AlwaysOnService, resume re-syncs it with the running service, off stops it. */
    @Test
    public void aodSwitchStartsAndStopsService() {
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<MainActivity> controller = startMain();
        MainActivity activity = controller.get();
        CompoundButton aodSwitch = view(activity, R.id.aodSwitch);
        assertFalse(aodSwitch.isChecked());

        aodSwitch.performClick();
        idle();
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(AlwaysOnService.class.getName(), service.getComponent().getClassName());

        // This unchecks the switch directly, without a click, so no service call is made. Only the
        // running-services list below can turn it back on at resume.
        aodSwitch.setChecked(false);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(activity, AlwaysOnService.class);
        shadowOf(activity.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        controller.pause().resume();
        idle();
        assertTrue(aodSwitch.isChecked());
        // Re-syncing on resume must only reflect the running service and must not start a second
        // one.
        assertNull(shadowOf(activity).getNextStartedService());

        aodSwitch.performClick();
        idle();
        assertFalse(aodSwitch.isChecked());
        Intent stopped = shadowOf(activity).getNextStoppedService();
        assertEquals(AlwaysOnService.class.getName(), stopped.getComponent().getClassName());
    }

    /** B7 without overlay permission: the switch stays off and asks; back with permission: toast + categories. */
    @Test
    public void aodSwitchWithoutOverlayAsksThenOpensCategoriesOnReturn() {
        ActivityController<MainActivity> controller = startMain();
        MainActivity activity = controller.get();
        CompoundButton aodSwitch = view(activity, R.id.aodSwitch);
        aodSwitch.performClick();
        idle();
        // Without permission the switch is turned back off and no service is started.
        assertFalse(aodSwitch.isChecked());
        assertNull(shadowOf(activity).getNextStartedService());
        assertTrue(latestDialog().isShowing());

        ShadowSettings.setCanDrawOverlays(true);
        MainActivity.isAodMode = false;
        controller.pause().resume();
        idle();
        assertEquals(activity.getString(R.string.select_and_apply_aod_clock), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.clockWallPapersFragment, destination(activity));
        assertTrue(MainActivity.isAodMode);
    }

    // ---- B8 ----

    /** B8: the dark-mode switch saves "darkMode" and applies night mode. */
    @Test
    public void darkModeSwitchSavesPrefAndAppliesNightMode() {
        MainActivity activity = startMain().get();
        CompoundButton darkMode = view(activity, R.id.darkModeSwitch);
        assertFalse(darkMode.isChecked());
        // Night mode takes effect by recreating every open activity: not run here, the pref and mode are the job.
        darkMode.setChecked(true);
        assertTrue(AppPrefs.getBoolean("darkMode", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // The choice holds after a restart: the application applies the saved mode when it starts.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // This runs the application start again to show that the saved "darkMode" pref, not the
        // static mode, brings night mode back.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    // ---- B9 - B12 ----

    /** B9: share opens a chooser over ACTION_SEND carrying the store link of this package. */
    @Test
    public void shareOpensChooserWithStoreLink() {
        MainActivity activity = startMain().get();
        click(activity, R.id.shareAppBtn);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
    }

    /** B10-B12: rate, support and both premium entries call the stand-ins: no screen, no dialog, no crash. */
    @Test
    public void rateSupportAndPremiumShowNothing() {
        MainActivity activity = startMain().get();
        for (int id : new int[]{R.id.rateUs, R.id.customerSupport, R.id.premiumView, R.id.premiumBtn}) {
            click(activity, id);
            assertNull(shadowOf(activity).getNextStartedActivity());
            // This stays null only while nothing in this test has shown a dialog.
            assertNull(ShadowDialog.getLatestDialog());
            assertEquals(R.id.mainFragment, destination(activity));
        }
        assertEquals(View.VISIBLE, view(activity, R.id.premiumBtn).getVisibility());
        assertEquals(View.VISIBLE, view(activity, R.id.premiumView).getVisibility());
    }

    /** B12/B11: for a premium user both premium entries are hidden and support shows the premium text. */
    @Test
    public void premiumUserSeesNoUpsell() {
        // Set before start, because the premium entries' visibility is decided when the main
        // screen is built.
        PremiumManager.getInstance().premium = true;
        MainActivity activity = startMain().get();
        assertEquals(View.GONE, view(activity, R.id.premiumBtn).getVisibility());
        assertEquals(View.GONE, view(activity, R.id.premiumView).getVisibility());
        assertEquals(activity.getString(R.string.ph_feature_4),
                ((TextView) view(activity, R.id.customerSupport)).getText().toString());
    }

    // ---- B13, B14 ----

    /** B13: Settings from the drawer opens Settings and closes the drawer. */
    @Test
    public void settingsFromDrawerClosesDrawerAndOpensSettings() {
        MainActivity activity = startMain().get();
        DrawerLayout drawer = view(activity, R.id.drawerLayout);
        View navigation = view(activity, R.id.navigationView);
        click(activity, R.id.menuBtn);
        settle(drawer);
        click(activity, R.id.settingsBtn);
        assertEquals(R.id.settingsFragment, destination(activity));
        // Back on the main screen the drawer is found closed.
        nav(activity).popBackStack();
        idle();
        settle(drawer);
        assertEquals(R.id.mainFragment, destination(activity));
        assertFalse(drawer.isDrawerOpen(navigation));
    }

    /** B14: language from the drawer opens the language screen with isFromMainFragment=true, which then stays. */
    @Test
    public void languageFromDrawerOpensLanguageScreenFromMain() {
        MainActivity activity = startMain().get();
        click(activity, R.id.langBtn);
        assertEquals(R.id.languageFragment, destination(activity));
        assertTrue(nav(activity).getCurrentBackStackEntry().getArguments().getBoolean("isFromMainFragment"));
        assertEquals(View.VISIBLE, current(activity).requireView().findViewById(R.id.back).getVisibility());
    }

    // ---- B16, B17 ----

    /** B16: MainActivity relaunched from the language screen asks for POST_NOTIFICATIONS; a plain start does not. */
    @Test
    public void notificationPromptAfterLanguageScreen() {
        // First run is marked done, so the plain start below is an ordinary launch that does not
        // come from the language screen.
        AppPrefs.putBoolean("firstTime", false);
        MainActivity plain = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertNull(shadowOf(plain).getLastRequestedPermission());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("isNavigatedFromLanguageScreen", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        List<String> requested = java.util.Arrays.asList(
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(requested.contains(Manifest.permission.POST_NOTIFICATIONS));
    }

    /** B17: back from the live-wallpaper picker with OK shows wallpaper_set_successfully; a cancel shows nothing. */
    @Test
    public void wallpaperPickerResultOkShowsToast() {
        MainActivity activity = startMain().get();
        ClockWidgetHelper.applyWallpaper(activity, activity);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // receiveResult matches the picker intent to the request made by applyWallpaper.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        idle();
        // Cancel comes first, so the toast checked after RESULT_OK cannot be one left over from an
        // earlier step.
        assertNull(ShadowToast.getTextOfLatestToast());

        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, null);
        idle();
        assertEquals(activity.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
    }

    // ---- rules ----

    /** AppPrefs.getInt takes the default first and the key second (RulesFragment, AOD screen). */
    @Test
    public void appPrefsGetIntReadsKeyWithDefault() {
        // The default comes first and the key second. 30 is returned while "batteryLevel" is
        // unset.
        assertEquals(30, AppPrefs.getInt(30, "batteryLevel"));
        // apply() updates the in-memory map at once, so the read below sees 55.
        AppPrefs.sharedPreferences.edit().putInt("batteryLevel", 55).apply();
        assertEquals(55, AppPrefs.getInt(30, "batteryLevel"));
    }

    // ---- helpers ----

    @SuppressWarnings("unchecked")
    private static <T extends View> T view(MainActivity activity, int id) {
        // This finds ids only inside the current fragment's view, so an id from another screen
        // gives null. A wrong type parameter fails with ClassCastException at the caller.
        return (T) current(activity).requireView().findViewById(id);
    }

    private static void click(MainActivity activity, int id) {
        view(activity, id).performClick();
        // Idling lets posted navigation, dialogs and toasts finish before the caller asserts.
        idle();
    }

    private static AlertDialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The cast requires the androidx AlertDialog. A framework dialog would throw here.
        return (AlertDialog) dialog;
    }

    /** Runs the drawer animation to its end (Robolectric never draws, so computeScroll is called by hand). */
    private static void settle(DrawerLayout drawer) {
        // 60 steps of 16 ms give 960 ms of looper time, one frame per step. Each computeScroll
        // call moves the drawer one step further through its animation, so isDrawerOpen changes
        // only after this runs.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }
}
