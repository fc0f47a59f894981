/*
 * Robolectric tests that drive MainActivity through its language, Settings and Rules screens by
 * clicking real views, then check the navigation destination, the values in
 * AppPrefs.sharedPreferences, any restarted activity intent and any toast. The private helpers at
 * the bottom open each screen through its button, wait for the language list to load and force the
 * RecyclerView to lay out so rows can be clicked and read. Each test starts from its own activity,
 * and rulesTimeoutRange and rulesEditAndSave chain several saves on one activity, so the order of
 * steps within a test matters. The JVM default locale and the PremiumManager singleton are global
 * state, so they are saved or reset around every test.
 */
package com.example.liveclockwallpaperapp;

import static com.example.liveclockwallpaperapp.AppTestSupport.current;
import static com.example.liveclockwallpaperapp.AppTestSupport.destination;
import static com.example.liveclockwallpaperapp.AppTestSupport.idle;
import static com.example.liveclockwallpaperapp.AppTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.LanguageFragment;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.RulesFragment;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.SettingsFragment;

import java.util.Locale;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.model.LanguageItem;
import app.ui.AppPrefs;
import premium.PremiumManager;

/**
 * Jobs C1-C9: the language screen (first run and from the drawer), Settings with its seven AOD
 * switches and links, and the Rules screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageSettingsTest {

    /**
     * Captured before each test so the JVM-wide default locale can be put back afterwards; it
     * outlives the test otherwise.
     */
    private Locale savedLocale;

    @Before
    public void saveLocale() {
        // Runs before any activity is built, so this is the locale the test runner started with.
        savedLocale = Locale.getDefault();
    }

    @After
    public void restore() {
        // MainActivity.attachBaseContext sets the default locale to the saved language.
        Locale.setDefault(savedLocale);
        // The singleton's flag is a plain field that persists between tests;
        // settingsPremiumEntriesFollowPremiumState sets it to true, and every other test expects a
        // free user.
        PremiumManager.getInstance().premium = false;
    }

    private static SharedPreferences prefs() {
        // All reads go straight to the static preferences object, so a test sees a write as soon
        // as the click that made it has run.
        return AppPrefs.sharedPreferences;
    }

    /** C1: first run, the device language kept: Next goes to the main screen in place. */
    @Test
    public void firstRunNextWithDeviceLanguageOpensMainScreen() throws Exception {
        MainActivity activity = startFirstRun();
        LanguageFragment fragment = (LanguageFragment) current(activity);
        // Nothing to go back to on the first run.
        assertEquals(View.GONE, fragment.getBinding().backButton.getVisibility());
        // With no qualifiers Robolectric runs in English, so the fragment preselects the device
        // language code en.
        assertEquals("en", fragment.selectedLanguageCode);

        fragment.getBinding().nextButton.performClick();
        idle();

        assertFalse(prefs().getBoolean("firstTime", true));
        assertEquals(R.id.mainFragment, destination(activity));
        // Keeping the device language writes firstTime but no lang entry, unlike the case where
        // another language is picked.
        assertFalse(prefs().contains("lang"));
        assertFalse(activity.isFinishing());
        // No new activity was started: the main screen was reached by navigating inside the same
        // activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** C1: first run, another language picked: saved, MainActivity restarted with the notification extra. */
    @Test
    public void firstRunNextWithOtherLanguageRestartsWithExtra() throws Exception {
        MainActivity activity = startFirstRun();
        LanguageFragment fragment = (LanguageFragment) current(activity);

        pickLanguage(fragment, "French");
        fragment.getBinding().nextButton.performClick();
        idle();

        assertFalse(prefs().getBoolean("firstTime", true));
        assertEquals("fr", prefs().getString("lang", null));
        assertEquals("French", prefs().getString("langName", null));
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The extra is true only on this first-run path; the drawer path restarts without it.
        assertTrue(next.getBooleanExtra("isNavigatedFromLanguageScreen", false));
    }

    /** C2 + C3b: from the drawer, a row picked and Next: saved, MainActivity restarted without the extra, locale applied. */
    @Test
    public void changeLanguageLaterRestartsInNewLanguage() throws Exception {
        MainActivity activity = startMain().get();
        LanguageFragment fragment = openLanguageFromDrawer(activity);
        assertEquals(View.VISIBLE, fragment.getBinding().backButton.getVisibility());

        // The system radio is checked first so the next pick can prove that choosing a row clears
        // it.
        fragment.getBinding().systemDefaultButton.setChecked(true);
        pickLanguage(fragment, "German");
        // The row is checked alone and the system radio cleared.
        assertFalse(fragment.getBinding().systemDefaultButton.isChecked());
        assertEquals("de", fragment.selectedLanguageCode);
        // checkedRows joins the names of the checked rows, so a result of exactly German means no
        // other row stayed checked.
        assertEquals("German", checkedRows(fragment));

        fragment.getBinding().nextButton.performClick();
        idle();

        assertEquals("de", prefs().getString("lang", null));
        assertEquals("German", prefs().getString("langName", null));
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The drawer path restarts without the extra, which is how the two restarts can be told
        // apart.
        assertFalse(next.hasExtra("isNavigatedFromLanguageScreen"));

        // Building a new activity from the captured intent replays the restart, letting the test
        // see the saved language applied to the new activity's resources.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        assertEquals("de", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(R.id.mainFragment, destination(restarted));
    }

    /** C3: device language supported: "system default" selects it, not the app's language, and clears the rows. */
    @Test
    public void systemDefaultSelectsSupportedDeviceLanguage() throws Exception {
        // The app language is set to French before start, so selecting system default must fall
        // back to the device's English and not to the saved app language.
        AppPrefs.putString("lang", "fr");
        MainActivity activity = startMain().get();
        LanguageFragment fragment = openLanguageFromDrawer(activity);
        // A row is checked first so the test can show that system default clears every row,
        // leaving checkedRows empty.
        pickLanguage(fragment, "Polish");

        fragment.getBinding().systemDefaultButton.performClick();
        idle();

        assertTrue(fragment.getBinding().systemDefaultButton.isChecked());
        assertEquals("en", fragment.selectedLanguageCode);
        assertEquals("English", fragment.selectedLanguageName);
        assertEquals("", checkedRows(fragment));
        // A supported device language produces no toast; only the unsupported case shows one.
        assertNull(ShadowToast.getLatestToast());
    }

    /** C3: device language not in the list: the radio is unchecked again and a toast explains. */
    @Test
    @Config(qualifiers = "ja")
    public void systemDefaultWithUnsupportedDeviceLanguageToasts() throws Exception {
        // The ja qualifier makes the device language Japanese, which this test expects to be
        // missing from the list.
        MainActivity activity = startMain().get();
        LanguageFragment fragment = openLanguageFromDrawer(activity);
        // Kept so the test can prove that the refused system default leaves the previous selection
        // unchanged.
        String before = fragment.selectedLanguageCode;

        fragment.getBinding().systemDefaultButton.performClick();
        idle();

        assertFalse(fragment.getBinding().systemDefaultButton.isChecked());
        assertEquals(before, fragment.selectedLanguageCode);
        assertEquals(activity.getString(R.string.system_default_language_error), ShadowToast.getTextOfLatestToast());
    }

    /** C4: the screen opens on the saved language; its back arrow returns to the main screen, keeping it. */
    @Test
    public void languageBackReturnsToMain() throws Exception {
        AppPrefs.putString("lang", "it");
        MainActivity activity = startMain().get();
        LanguageFragment fragment = openLanguageFromDrawer(activity);
        assertEquals("it", fragment.selectedLanguageCode);
        assertEquals("Italian", checkedRows(fragment));
        // Urdu is picked but never confirmed with Next, so the back arrow must drop it.
        pickLanguage(fragment, "Urdu");

        fragment.getBinding().backButton.performClick();
        idle();

        assertEquals(R.id.mainFragment, destination(activity));
        // The stored language is still Italian and the activity keeps running: back neither saves
        // nor restarts.
        assertEquals("it", prefs().getString("lang", null));
        assertFalse(activity.isFinishing());
    }

    /** C5: each of the seven AOD switches flips its pref from its default, with switch and status text. */
    @Test
    public void aodSwitchesTogglePrefsAndStatus() {
        MainActivity activity = startMain().get();
        SettingsFragment fragment = openSettings(activity);
        View root = fragment.requireView();
        // Each row holds the switch id, the status text id, the pref key, the default state, and
        // the status strings for on and off; the loop below reads them by index and casts them
        // back.
        Object[][] switches = {
                {R.id.brightnessSwitch, R.id.brightnessStatus, "brightnessOn", true,
                        R.string.screen_brightness_while_off_enabled, R.string.screen_brightness_while_off_disabled},
                {R.id.showTimeSwitch, R.id.showTimeStatus, "showTime", false,
                        R.string.currently_enabled, R.string.currently_disabled},
                {R.id.showDateSwitch, R.id.showDateStatus, "showDate", false,
                        R.string.currently_enabled, R.string.currently_disabled},
                {R.id.showBatterySwitch, R.id.showBatteryIconStatus, "showBattery", false,
                        R.string.currently_enabled, R.string.currently_disabled},
                {R.id.hourClockSwitch, R.id.hourClockStatus, "show12Hour", true,
                        R.string.currently_12_hour_clock_enabled, R.string.currently_24_hour_clock_enabled},
                {R.id.showAmPmSwitch, R.id.showAmPmStatus, "showAmPm", true,
                        R.string.show_am_pm_when_using_12_hour_clock_enabled,
                        R.string.show_am_pm_when_using_12_hour_clock_disabled},
                {R.id.doubleTapSwitch, R.id.doubleTapStatus, "doubleTap", true,
                        R.string.double_tap_to_turn_off_aod_enabled, R.string.double_tap_to_turn_off_aod_disabled},
        };
        for (Object[] row : switches) {
            CompoundButton sw = root.findViewById((Integer) row[0]);
            TextView status = root.findViewById((Integer) row[1]);
            String key = (String) row[2];
            boolean def = (Boolean) row[3];
            String on = activity.getString((Integer) row[4]);
            String off = activity.getString((Integer) row[5]);

            // The key is the assertion message, so a failure names the switch that broke.
            assertEquals(key, def, sw.isChecked());
            assertEquals(key, def ? on : off, status.getText().toString());
            // Two clicks per switch: the first flips to the opposite of the default, the second
            // flips back, so each switch ends as it started. For showTime (default false) the
            // first click must give true and the enabled text, the second false and the disabled
            // text.
            for (boolean expected : new boolean[] {!def, def}) {
                sw.performClick();
                idle();
                // The fallback passed to getBoolean is the opposite of the expected value, so a
                // missing key fails the check instead of passing by default.
                assertEquals(key, expected, prefs().getBoolean(key, !expected));
                assertEquals(key, expected, sw.isChecked());
                assertEquals(key, expected ? on : off, status.getText().toString());
            }
        }
    }

    /** C5 (onResume): the premium entry shows for free users; premium users get the priority support title. */
    @Test
    public void settingsPremiumEntriesFollowPremiumState() {
        MainActivity activity = startMain().get();
        SettingsFragment fragment = openSettings(activity);
        assertEquals(View.VISIBLE, fragment.getBinding().premiumView.getVisibility());
        String supportTitle = fragment.getBinding().customerSupportTitle.getText().toString();
        // Free users see a support title other than ph_feature_4; premium users get ph_feature_4,
        // checked below.
        assertFalse(activity.getString(R.string.ph_feature_4).equals(supportTitle));
        assertTrue(fragment.getBinding().rateUsDescription.getText().toString()
                .contains(activity.getString(R.string.app_name)));

        PremiumManager.getInstance().premium = true;
        // A fresh activity and Settings screen are built so they pick up the premium flag just
        // set.
        activity = startMain().get();
        fragment = openSettings(activity);
        assertEquals(View.GONE, fragment.getBinding().premiumView.getVisibility());
        assertEquals(View.GONE, fragment.getBinding().personalizedAds.getVisibility());
        assertEquals(activity.getString(R.string.ph_feature_4), fragment.getBinding().customerSupportTitle.getText().toString());
    }

    /** C6: privacy, terms, personalized ads, rate, support and premium reach their stand-ins and stay on Settings. */
    @Test
    public void settingsLinksCallStandIns() {
        MainActivity activity = startMain().get();
        openSettings(activity);
        // Six cards; after each click the screen must still be Settings before the next card is
        // looked up on the current view.
        int[] cards = {R.id.privacy_policy, R.id.terms, R.id.personalized_ads, R.id.rate_us,
                R.id.customer_support, R.id.premiumView};
        for (int id : cards) {
            current(activity).requireView().findViewById(id).performClick();
            idle();
            // The resource entry name is the assertion message, so a failure names the card.
            assertEquals(activity.getResources().getResourceEntryName(id), R.id.settingsFragment, destination(activity));
        }
        // The stand-in URLs are empty, so nothing is opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** C7 + C9: Rules opens from Settings (a second tap on the stale card is ignored); both back arrows go back one screen. */
    @Test
    public void rulesOpensFromSettingsAndBackArrowsReturn() {
        MainActivity activity = startMain().get();
        // The card is looked up while Settings is shown; after Rules opens it belongs to a view no
        // longer on screen, and clicking it must leave Rules as the destination.
        View rulesCard = openSettings(activity).requireView().findViewById(R.id.rulesView);
        openRules(activity);
        rulesCard.performClick();
        idle();
        assertEquals(R.id.rulesFragment, destination(activity));

        // The first back press landing on Settings also proves the stale tap did not stack a
        // second Rules screen.
        current(activity).requireView().findViewById(R.id.btnBackArrow).performClick();
        idle();
        assertEquals(R.id.settingsFragment, destination(activity));
        // Leaving Rules by the back arrow saves nothing, so no battery level entry exists.
        assertNull(AppPrefs.sharedPreferences.getAll().get("batteryLevel"));

        current(activity).requireView().findViewById(R.id.btnBackArrow).performClick();
        idle();
        assertEquals(R.id.mainFragment, destination(activity));
    }

    /** C8: defaults load; switch, seek bar and charge text act; Save stores level and timeout, toasts, goes back. */
    @Test
    public void rulesEditAndSave() {
        MainActivity activity = startMain().get();
        RulesFragment fragment = openRules(activity);
        // The unsaved defaults: rules off, not charging, level 30 shown as 30%, timeout empty.
        assertFalse(fragment.getBinding().turnOnSwitch.isChecked());
        assertEquals(activity.getString(R.string.not_charging), fragment.getBinding().connectedTv.getText().toString());
        assertEquals(30, fragment.getBinding().batterySeekbar.getProgress());
        assertEquals("30%", fragment.getBinding().batteryLevelTv.getText().toString());
        assertEquals("", fragment.getBinding().timeoutEt.getText().toString());

        fragment.getBinding().turnOnSwitch.performClick();
        // The switch writes its pref on each click, without waiting for Save.
        assertTrue(prefs().getBoolean("rules", false));
        fragment.getBinding().turnOnSwitch.performClick();
        assertFalse(prefs().getBoolean("rules", true));
        // The third click leaves rules on, which the checks after Save rely on.
        fragment.getBinding().turnOnSwitch.performClick();

        SeekBar seekBar = fragment.getBinding().batterySeekbar;
        seekBar.setProgress(55);
        assertEquals("55%", fragment.getBinding().batteryLevelTv.getText().toString());
        // Moving the seek bar only updates its label; the level is written by Save.
        assertFalse(prefs().contains("batteryLevel"));

        fragment.getBinding().connectedTv.performClick();
        // Tapping the charge text writes chargeState at once and swaps the label between the
        // charging and not charging strings.
        assertTrue(prefs().getBoolean("chargeState", false));
        assertEquals(activity.getString(R.string.charging), fragment.getBinding().connectedTv.getText().toString());
        fragment.getBinding().connectedTv.performClick();
        assertFalse(prefs().getBoolean("chargeState", true));
        assertEquals(activity.getString(R.string.not_charging), fragment.getBinding().connectedTv.getText().toString());
        // The third tap leaves chargeState true, which is checked again after Save.
        fragment.getBinding().connectedTv.performClick();

        fragment.getBinding().timeoutEt.setText("5");
        fragment.getBinding().saveBtn.performClick();
        idle();

        // Save stores the seek bar level and the typed timeout as ints, then returns to Settings.
        assertEquals(55, prefs().getInt("batteryLevel", -1));
        assertEquals(5, prefs().getInt("timeout", -1));
        assertTrue(prefs().getBoolean("rules", false));
        assertTrue(prefs().getBoolean("chargeState", false));
        assertEquals(activity.getString(R.string.rule_changes_saved), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.settingsFragment, destination(activity));

        // Opened again, the screen shows what was saved.
        fragment = openRules(activity);
        assertTrue(fragment.getBinding().turnOnSwitch.isChecked());
        assertEquals(activity.getString(R.string.charging), fragment.getBinding().connectedTv.getText().toString());
        assertEquals(55, fragment.getBinding().batterySeekbar.getProgress());
        assertEquals("55%", fragment.getBinding().batteryLevelTv.getText().toString());
        assertEquals("5", fragment.getBinding().timeoutEt.getText().toString());
    }

    /** C8 rule: only timeouts 1..1000 are stored (the field holds four digits; text that is no number is not stored); the battery level is saved either way. */
    @Test
    public void rulesTimeoutRange() {
        MainActivity activity = startMain().get();
        openSettings(activity);
        // Each pair is the text typed and the timeout expected afterwards, where -1 is the getInt
        // fallback meaning no timeout stored yet. Order matters: the four rejected inputs come
        // first so the key stays absent; 1000 is then stored, the empty text keeps 1000, and 1
        // replaces it.
        String[][] cases = {{"0", "-1"}, {"1001", "-1"}, {"99999999999", "-1"}, {"1a", "-1"}, {"1000", "1000"}, {"", "1000"}, {"1", "1"}};
        // The level rises by 10 per case (10, 20, … 70), so every save writes a new value, showing
        // Save stored the level even when the timeout was refused.
        int level = 10;
        for (String[] c : cases) {
            // Save returns to Settings, so each case reopens Rules with a fresh fragment.
            RulesFragment fragment = openRules(activity);
            fragment.getBinding().batterySeekbar.setProgress(level);
            fragment.getBinding().timeoutEt.setText(c[0]);
            fragment.getBinding().saveBtn.performClick();
            idle();
            // The typed text is the assertion message, so a failure names the case.
            assertEquals(c[0], Integer.parseInt(c[1]), prefs().getInt("timeout", -1));
            assertEquals(c[0], level, prefs().getInt("batteryLevel", -1));
            assertEquals(R.id.settingsFragment, destination(activity));
            level += 10;
        }
    }

    // ---- helpers ----

    /** MainActivity on the first run: the language screen is the start destination. */
    private static MainActivity startFirstRun() throws InterruptedException {
        // The start destination is checked to be the language screen before anything else is done.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(R.id.languageFragment, destination(activity));
        // The language list loads asynchronously, so the helper waits for it before any test reads
        // the adapter.
        awaitLoader((LanguageFragment) current(activity));
        return activity;
    }

    /** B14 path: the drawer's language entry. */
    private static LanguageFragment openLanguageFromDrawer(MainActivity activity) throws InterruptedException {
        // The language entry is clicked through the activity's view, then the list is awaited as
        // on the first run.
        activity.findViewById(R.id.langBtn).performClick();
        idle();
        assertEquals(R.id.languageFragment, destination(activity));
        LanguageFragment fragment = (LanguageFragment) current(activity);
        awaitLoader(fragment);
        return fragment;
    }

    private static SettingsFragment openSettings(MainActivity activity) {
        // Settings is reached through its button on the activity's view, and the cast below relies
        // on the destination check just before it.
        activity.findViewById(R.id.settingsBtn).performClick();
        idle();
        assertEquals(R.id.settingsFragment, destination(activity));
        return (SettingsFragment) current(activity);
    }

    private static RulesFragment openRules(MainActivity activity) {
        // Navigates to Settings only when it isn't already shown, so rulesTimeoutRange can reopen
        // Rules from Settings on every case without stacking screens.
        if (destination(activity) != R.id.settingsFragment) openSettings(activity);
        current(activity).requireView().findViewById(R.id.rulesView).performClick();
        idle();
        assertEquals(R.id.rulesFragment, destination(activity));
        return (RulesFragment) current(activity);
    }

    /** Waits for the LanguageLoader started on the IO dispatcher, then runs what it posted. */
    private static void awaitLoader(Fragment fragment) throws InterruptedException {
        // The Job of the fragment's lifecycle scope; its children are the coroutines launched in
        // that scope, including the loader.
        Job job = LifecycleOwnerKt.getLifecycleScope(fragment).getCoroutineContext().get(Job.Key);
        // Polls up to 500 times every 10 ms, about five seconds; if the loader is still running
        // after that, the loop just ends and later assertions fail.
        for (int i = 0; i < 500; i++) {
            boolean done = true;
            for (Job child : SequencesKt.toList(job.getChildren())) {
                if (!child.isCompleted()) done = false;
            }
            if (done) break;
            Thread.sleep(10);
        }
        // Runs the main-looper tasks the loader posted, so the adapter holds the loaded list on
        // return.
        idle();
    }

    private static void pickLanguage(LanguageFragment fragment, String name) {
        // Stays -1 when no item has that name; then no holder is found and the assertion below
        // fails with the language name as its message.
        int pos = -1;
        for (int i = 0; i < fragment.languagesAdapter.languages.size(); i++) {
            LanguageItem item = fragment.languagesAdapter.languages.get(i);
            // No break, so if two items share a name the last one is used.
            if (item.name.equals(name)) pos = i;
        }
        RecyclerView list = fragment.getBinding().languagesRv;
        // Rows have no view holders until the list is measured and laid out, so this must come
        // before the holder lookup.
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pos);
        assertNotNull(name, holder);
        holder.itemView.findViewById(R.id.languageItem).performClick();
        idle();
    }

    /** Names of the checked rows, after laying out all of them. */
    private static String checkedRows(LanguageFragment fragment) {
        RecyclerView list = fragment.getBinding().languagesRv;
        layOut(list);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RadioButton row = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.languageItem);
            // Names are appended with no separator, so one checked row yields its name and none
            // yields the empty string.
            if (row.isChecked()) names.append(row.getText());
        }
        return names.toString();
    }

    private static void layOut(RecyclerView list) {
        // Exact specs fix the list at 480 by 3000 pixels whatever the parent allows; checkedRows
        // expects every position to have a holder after this, which holds only while all rows fit
        // into that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
    }
}
