/*
 * Robolectric tests that open each clock set screen through navigation, passing the arguments its
 * list screen would pass. Each test presses apply, then checks the static holders the click
 * filled. The static MainActivity.isAodMode flag picks the target and is set before each screen is
 * opened. When the flag is on, the click fills app.screenreceiver.ClockSettings for the always-on
 * display. When it is off, the click fills the app.clock ClockSettings and ClockDefaults for the
 * live wallpaper. setUp starts one MainActivity per test and empties its queue of started
 * activities, so later checks see only what apply clicks started. Two helpers build the argument
 * bundles: position plus model name, or a bare clock name.
 */
package com.example.liveclockwallpaperapp;

import static com.example.liveclockwallpaperapp.AppTestSupport.assertAodApplied;
import static com.example.liveclockwallpaperapp.AppTestSupport.assertLabel;
import static com.example.liveclockwallpaperapp.AppTestSupport.assertPickerStarted;
import static com.example.liveclockwallpaperapp.AppTestSupport.clickApply;
import static com.example.liveclockwallpaperapp.AppTestSupport.destination;
import static com.example.liveclockwallpaperapp.AppTestSupport.idle;
import static com.example.liveclockwallpaperapp.AppTestSupport.open;
import static com.example.liveclockwallpaperapp.AppTestSupport.posArgs;
import static com.example.liveclockwallpaperapp.AppTestSupport.prefs;
import static com.example.liveclockwallpaperapp.AppTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.ui.fragments.AnimationSetFragment;
import com.example.liveclockwallpaperapp.ui.fragments.NeonClockSetFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.clock.ClockDefaults;
import app.clock.ClockSettings;
import databinding.NeonClockSetBinding;

/**
 * Jobs G1-G6: the neon, animation, love, nature, picture and emoji set screens, reached by navigation
 * with the arguments their list screens pass, applied to the always-on display (MainActivity.isAodMode)
 * and as live wallpaper; plus the back arrows and the "device not supported" path.
 */
@RunWith(RobolectricTestRunner.class)
public class SetScreens2Test {

    /**
     * Started once in setUp; every screen a test opens is opened on this one activity.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // The flag is static and the tests switch it on, so it is cleared before startMain; a
        // leftover true would bring later screens up with the AOD label instead of the wallpaper
        // one.
        MainActivity.isAodMode = false;
        activity = startMain().get();
        // Each call removes one recorded start, so the loop empties the queue; the picker and
        // not-started checks later then see only what an apply click started.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // drop what the start left behind
        }
    }

    /** G1: neon styles 0-4 place the neon text view, 5-11 the catalog's analog nec faces. */
    @Test
    public void neonClockAppliedToAodAndWallpaper() {
        // Set before open so the screen comes up in AOD mode, which the label check below
        // confirms.
        MainActivity.isAodMode = true;
        // neonArgs(4) passes position 4 and modelName nec5; style 4 is the last neon-text style,
        // so the text view shows and the analog view is hidden.
        NeonClockSetFragment fragment = (NeonClockSetFragment) open(activity, R.id.neonClockSetFragment, neonArgs(4));
        NeonClockSetBinding binding = fragment.getBinding();
        // The preview writes its colours and font to the AOD holder.
        assertEquals(R.color.pink, app.screenreceiver.ClockSettings.primaryColor);
        assertEquals(R.font.llpx3, app.screenreceiver.ClockSettings.font);
        assertEquals(View.VISIBLE, binding.neonClock.getVisibility());
        assertEquals(View.GONE, binding.setAnalogClock.getVisibility());
        assertLabel(fragment, R.string.apply_aod_clock);
        // The view is moved by hand as a drag would move it; apply reads the position at click
        // time.
        binding.neonClock.setX(40f);
        binding.neonClock.setY(400f);
        clickApply(fragment);
        // Apply copies the style index into neonStyle and the modelName argument into
        // necClockName.
        assertEquals(4, app.screenreceiver.ClockSettings.neonStyle);
        assertEquals("nec5", app.screenreceiver.ClockSettings.necClockName);
        assertEquals(40f, app.screenreceiver.ClockSettings.targetX, 0.01f);
        // The AOD Y is stored 50 under the view's: 400 becomes 350 while X stays 40. Every AOD
        // apply in this class shows the same offset (300 to 250, 500 to 450, 420 to 370).
        assertEquals(350f, app.screenreceiver.ClockSettings.targetY, 0.01f);
        assertAodApplied(activity, "neon");

        MainActivity.isAodMode = false;
        // Position 0 with the mode off takes the wallpaper branch; nec1 is passed as modelName.
        fragment = (NeonClockSetFragment) open(activity, R.id.neonClockSetFragment, neonArgs(0));
        binding = fragment.getBinding();
        assertLabel(fragment, R.string.apply_clock_wallpaper);
        // Cleared first so the check below proves this click wrote the tag.
        ClockSettings.wallpaperTag = "";
        clickApply(fragment);
        assertEquals("neon", ClockSettings.wallpaperTag);
        assertEquals(0, ClockDefaults.neonPosition);
        // Colours and font in the order the wallpaper service hands them to its NeonClockView.
        assertEquals(R.color.red, ClockDefaults.neonDialColor);
        assertEquals(R.color.red, ClockDefaults.neonHandsColor);
        assertEquals(R.color.brown, ClockDefaults.neonTextColor);
        assertEquals(R.font.lexend_bold, ClockDefaults.neonTextFont);
        assertEquals(R.color.brown, ClockDefaults.neonMainTextColor);
        // Width and X are read from the preview view at click time, so they match whatever layout
        // gave it.
        assertEquals(binding.neonClock.getWidth(), ClockDefaults.neonWidth);
        assertEquals(binding.neonClock.getX(), ClockDefaults.neonX, 0.01f);
        assertPickerStarted(activity);

        // Position 5 is the first analog nec face: the analog view replaces the neon text, and
        // apply fills the analog wallpaper fields while the tag stays neon.
        fragment = (NeonClockSetFragment) open(activity, R.id.neonClockSetFragment, neonArgs(5));
        binding = fragment.getBinding();
        assertEquals(View.VISIBLE, binding.setAnalogClock.getVisibility());
        assertEquals(View.GONE, binding.neonClock.getVisibility());
        binding.setAnalogClock.setY(500f);
        clickApply(fragment);
        assertEquals("neon", ClockSettings.wallpaperTag);
        assertEquals(5, ClockDefaults.neonPosition);
        // The current clock's name follows the modelName argument, nec6 for position 5.
        assertEquals("nec6", ClockSettings.currentClock.name);
        assertEquals(binding.setAnalogClock.getWidth(), ClockSettings.analogWidth);
        // As with the AOD, the stored analog Y is 50 under the view's: 500 becomes 450.
        assertEquals(450f, ClockSettings.analogY, 0.01f);
        assertPickerStarted(activity);
    }

    /** G2: presets 0-4 are the animation clock, 5-10 the emoji clock. */
    @Test
    public void animationAndEmojiAnimationClocksApplied() {
        MainActivity.isAodMode = true;
        // Preset 2 is an animation-clock preset (0-4), so useEmojiView is expected false.
        AnimationSetFragment fragment = (AnimationSetFragment) open(activity, R.id.animationSetFragment, posArgs(2));
        fragment.binding.animationClock.setX(30f);
        fragment.binding.animationClock.setY(300f);
        clickApply(fragment);
        assertEquals(2, app.screenreceiver.ClockSettings.animDesign);
        assertFalse(app.screenreceiver.ClockSettings.useEmojiView);
        assertEquals(30f, app.screenreceiver.ClockSettings.targetX, 0.01f);
        // 300 on screen is stored as 250.
        assertEquals(250f, app.screenreceiver.ClockSettings.targetY, 0.01f);
        assertAodApplied(activity, "animation");

        // Preset 6 falls in 5-10, so the emoji view replaces the animation view and useEmojiView
        // turns true. The index 6 still goes to animDesign.
        fragment = (AnimationSetFragment) open(activity, R.id.animationSetFragment, posArgs(6));
        assertEquals(View.VISIBLE, fragment.binding.emojiclock.getVisibility());
        assertEquals(View.GONE, fragment.binding.animationClock.getVisibility());
        fragment.binding.emojiclock.setX(20f);
        fragment.binding.emojiclock.setY(500f);
        clickApply(fragment);
        assertEquals(6, app.screenreceiver.ClockSettings.animDesign);
        assertTrue(app.screenreceiver.ClockSettings.useEmojiView);
        assertEquals(20f, app.screenreceiver.ClockSettings.targetX, 0.01f);
        assertEquals(450f, app.screenreceiver.ClockSettings.targetY, 0.01f);
        assertAodApplied(activity, "animation");

        MainActivity.isAodMode = false;
        fragment = (AnimationSetFragment) open(activity, R.id.animationSetFragment, posArgs(2));
        clickApply(fragment);
        assertEquals("animation", ClockSettings.wallpaperTag);
        assertEquals(2, ClockSettings.animationDesign);
        assertEquals(fragment.binding.animationClock.getWidth(), ClockDefaults.animationWidth);
        // The wallpaper X is stored 100 to the right of the preview's X; Y is not checked here.
        assertEquals(fragment.binding.animationClock.getX() + 100, ClockDefaults.animationX, 0.01f);
        assertPickerStarted(activity);

        // An emoji preset drops any stored wallpaper background.
        prefs().edit().putString("backgroundpicChange", "1").putString("backgroundpic", "pic").apply();
        ClockSettings.hasBackground = true;
        fragment = (AnimationSetFragment) open(activity, R.id.animationSetFragment, posArgs(7));
        // Only Y is moved; the stored emoji Y adds the status bar height, so 200 becomes 200 plus
        // that height.
        fragment.binding.emojiclock.setY(200f);
        clickApply(fragment);
        // Preset 7 saves under the emoji tag rather than animation, with birdie as its emoji
        // drawable.
        assertEquals("emoji", ClockSettings.wallpaperTag);
        assertFalse(ClockSettings.hasBackground);
        assertFalse(prefs().contains("backgroundpicChange"));
        // These two keys remain as empty strings, whereas backgroundpicChange is removed outright.
        assertEquals("", prefs().getString("backgroundpic", null));
        assertEquals("", prefs().getString("backgroundcolor", null));
        assertEquals(R.drawable.birdie, ClockSettings.emoji);
        assertEquals(fragment.binding.emojiclock.getWidth(), ClockSettings.emojiWidth);
        assertEquals(200f + fragment.getStatusBarHeight(), ClockSettings.emojiY, 0.01f);
        assertPickerStarted(activity);
    }

    /** G3-G6: the love, nature, picture and emoji (ec) screens place a catalog face on the analog view. */
    @Test
    public void loveNaturePictureEmojiClocksApplied() {
        // Each row holds the destination id, the catalog name passed as clockName, the style tag
        // the AOD apply saves, and the dial drawable the preview must draw.
        Object[][] screens = {
                {R.id.loveClockSetFragment, "lc3", "love", R.drawable.lc3dial},
                {R.id.natureClockSetFragment, "nc5", "nature", R.drawable.nc5dial},
                {R.id.pictureClockSetFragment, "pc2", "picture", R.drawable.pc2dial},
                {R.id.emojiClockSetFragment, "ec4", "emoji", R.drawable.ec4},
        };
        for (Object[] screen : screens) {
            int dest = (Integer) screen[0];
            String name = (String) screen[1];
            String style = (String) screen[2];

            MainActivity.isAodMode = true;
            // An analog clock placed before must not keep precedence on the AOD.
            app.screenreceiver.ClockSettings.isConfigured = true;
            // nameArgs passes only the clockName key these four screens receive here.
            Fragment fragment = open(activity, dest, nameArgs(name));
            assertLabel(fragment, R.string.apply_aod_clock);
            View clock = fragment.requireView().findViewById(R.id.setAnalogClock);
            // The preview draws the catalog entry's face.
            Canvas canvas = new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
            // Measuring and laying out at exactly 300 x 300 gives the view a size so draw paints;
            // the shadow canvas records the drawing as text that the next lines search.
            clock.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            clock.layout(0, 0, 300, 300);
            clock.draw(canvas);
            // The expected text is "drawable/" plus the dial's resource entry name, so the check
            // holds whatever numeric id the resource got.
            String face = "drawable/" + activity.getResources().getResourceEntryName((Integer) screen[3]);
            assertTrue(style, shadowOf(canvas).getDescription().contains(face));
            clock.setX(60f);
            clock.setY(420f);
            clickApply(fragment);
            // The style string is the failure message, naming which screen of the loop failed.
            assertEquals(style, name, app.screenreceiver.ClockSettings.clockName);
            // Apply clears isConfigured, set true above, so the named clock takes over from the
            // earlier analog one.
            assertFalse(style, app.screenreceiver.ClockSettings.isConfigured);
            assertEquals(style, 60f, app.screenreceiver.ClockSettings.targetX, 0.01f);
            // 420 on the view is stored as 370.
            assertEquals(style, 370f, app.screenreceiver.ClockSettings.targetY, 0.01f);
            assertAodApplied(activity, style);

            MainActivity.isAodMode = false;
            ClockSettings.wallpaperTag = "";
            // Both are cleared so the checks below can pass only if this apply wrote them.
            ClockSettings.currentClock = null;
            fragment = open(activity, dest, nameArgs(name));
            assertLabel(fragment, R.string.apply_clock_wallpaper);
            clock = fragment.requireView().findViewById(R.id.setAnalogClock);
            clock.setX(70f);
            clickApply(fragment);
            // All four screens save under the analog wallpaper tag, while their AOD style names
            // differ.
            assertEquals(style, "analog", ClockSettings.wallpaperTag);
            assertEquals(style, name, ClockSettings.currentClock.name);
            assertEquals(style, 70f, ClockSettings.analogX, 0.01f);
            assertEquals(style, clock.getWidth(), ClockSettings.analogWidth);
            assertPickerStarted(activity);
        }
    }

    /** Without a live-wallpaper picker on the device every apply button says so and sets nothing. */
    @Test
    public void applyWithoutWallpaperPickerShowsNotSupported() {
        Object[][] screens = {
                {R.id.neonClockSetFragment, neonArgs(0)},
                {R.id.animationSetFragment, posArgs(1)},
                {R.id.loveClockSetFragment, nameArgs("lc1")},
                {R.id.natureClockSetFragment, nameArgs("nc1")},
                {R.id.pictureClockSetFragment, nameArgs("pc1")},
                {R.id.emojiClockSetFragment, nameArgs("ec1")},
        };
        // With activity checking on, Robolectric throws when an intent resolves to no activity, so
        // starting the live-wallpaper picker fails as on a device without one.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String notSupported = activity.getString(R.string.sorry_your_device_is_not_supported);
        for (Object[] screen : screens) {
            Fragment fragment = open(activity, (Integer) screen[0], (Bundle) screen[1]);
            // Cleared per screen so the latest toast must come from this click.
            ShadowToast.reset();
            clickApply(fragment);
            assertEquals(fragment.getClass().getSimpleName(), notSupported, ShadowToast.getTextOfLatestToast());
            // The failed start leaves no started-for-result intent behind.
            assertNull(shadowOf(activity).getNextStartedActivityForResult());
        }
    }

    /** G-back: each set screen's back arrow returns to the screen it was opened from. */
    @Test
    public void backArrowsReturnOneScreen() {
        // The arguments differ from the apply tests, including a neon analog face (7) and an emoji
        // preset (8), so both view branches are covered.
        Object[][] screens = {
                {R.id.neonClockSetFragment, neonArgs(7)},
                {R.id.animationSetFragment, posArgs(8)},
                {R.id.loveClockSetFragment, nameArgs("lc2")},
                {R.id.natureClockSetFragment, nameArgs("nc2")},
                {R.id.pictureClockSetFragment, nameArgs("pc3")},
                {R.id.emojiClockSetFragment, nameArgs("ec2")},
        };
        for (Object[] screen : screens) {
            // Each screen is opened from the main screen, so one step back should land on
            // mainFragment.
            Fragment fragment = open(activity, (Integer) screen[0], (Bundle) screen[1]);
            fragment.requireView().findViewById(R.id.btnBackArrow).performClick();
            // Lets the click's navigation finish before the destination is read.
            idle();
            assertEquals(fragment.getClass().getSimpleName(), R.id.mainFragment, destination(activity));
        }
    }

    // ---- helpers ----

    /** As the neon list screen passes them: position and the tapped item's name nec1..nec12. */
    private static Bundle neonArgs(int pos) {
        // Adds the name the neon screen reads to posArgs: position 0 gives nec1, 11 gives nec12.
        Bundle b = posArgs(pos);
        b.putString("modelName", "nec" + (pos + 1));
        return b;
    }

    private static Bundle nameArgs(String name) {
        Bundle b = new Bundle();
        b.putString("clockName", name);
        return b;
    }
}
