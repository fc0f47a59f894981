/*
 * Robolectric tests drive MainActivity's navigation to the analog customize and position screens
 * and the digital, edge and huge set screens, set where each clock view sits, press apply and read
 * what was written to two static holders. The app.screenreceiver ClockSettings (written fully
 * qualified) gets the always-on values when MainActivity.isAodMode is true, and the imported
 * app.clock ClockSettings gets the live-wallpaper values otherwise. Every test starts from setUp
 * and opens screens through AppTestSupport.open with posArgs bundles. The position screen is the
 * exception: it is reached only through the customize screen's set button, so it receives that
 * screen's shared clock config. Static fields outlive a test, so tests clear the fields they
 * assert on before applying.
 */
package com.example.liveclockwallpaperapp;

import static com.example.liveclockwallpaperapp.AppTestSupport.assertAodApplied;
import static com.example.liveclockwallpaperapp.AppTestSupport.assertLabel;
import static com.example.liveclockwallpaperapp.AppTestSupport.assertPickerStarted;
import static com.example.liveclockwallpaperapp.AppTestSupport.clickApply;
import static com.example.liveclockwallpaperapp.AppTestSupport.destination;
import static com.example.liveclockwallpaperapp.AppTestSupport.idle;
import static com.example.liveclockwallpaperapp.AppTestSupport.nav;
import static com.example.liveclockwallpaperapp.AppTestSupport.open;
import static com.example.liveclockwallpaperapp.AppTestSupport.posArgs;
import static com.example.liveclockwallpaperapp.AppTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.customviews.edgeclockview.EdgeClockView;
import com.example.liveclockwallpaperapp.ui.fragments.AnalogClockCustomizeFragment;
import com.example.liveclockwallpaperapp.ui.fragments.AnalogClockSetFragment;
import com.example.liveclockwallpaperapp.ui.fragments.DigitalClockSetFragment;
import com.example.liveclockwallpaperapp.ui.fragments.EdgeClockSetFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.clock.ClockSettings;

/**
 * Jobs F1-F5: the analog customize and position screens, the digital, edge and huge set screens,
 * applied to the always-on display (MainActivity.isAodMode) and as live wallpaper; plus the drag
 * handler, the back arrows and the "device not supported" path.
 */
@RunWith(RobolectricTestRunner.class)
public class SetScreens1Test {

    /**
     * A fresh main activity for each test; every screen under test is pushed onto its navigation
     * graph.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // isAodMode is static and survives from earlier tests, so it is forced to false before the
        // activity starts; tests that want the AOD path set it to true themselves before opening a
        // screen.
        MainActivity.isAodMode = false;
        activity = startMain().get();
        // Drains any activities started for result during start-up, so later checks of started
        // activities see only what the test's own apply clicks launched; the loop body is empty
        // because each poll consumes one intent.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // drop what the start left behind
        }
    }

    /** F1: the picker lists the chip's parts; a tapped part replaces that part of the clock. */
    @Test
    public void customizeScreenPicksPartsAndOpensPositionScreen() {
        // Opened with a null bundle: the customize screen takes no position argument.
        AnalogClockCustomizeFragment fragment =
                (AnalogClockCustomizeFragment) open(activity, R.id.analogClockCustomizeFragment, null);
        awaitPicker(fragment);
        RecyclerView list = fragment.binding.changesRv;
        assertSame(fragment.itemPicker, list.getAdapter());
        // A freshly opened screen has the dial chip current, so the picker holds the 9 dial ids
        // and matches dialIds.
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals(fragment.dialIds, fragment.itemPicker.items);

        // Tapping the hours chip makes it the current chip and swaps the picker's items to the
        // hour-hand list.
        fragment.binding.chipHours.performClick();
        idle();
        assertSame(fragment.binding.chipHours, fragment.currentChip);
        assertEquals(fragment.hourHandIds, fragment.itemPicker.items);

        // Rows exist only after measure and layout; without this call
        // findViewHolderForAdapterPosition(2) would return null.
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(2);
        assertNotNull(holder);
        holder.itemView.performClick();
        idle();
        // The hour-hand id at index 2 must reach three places: the fragment's getter, its own
        // clock's frontHour and the companion's shared config.
        int hourId = fragment.hourHandIds.get(2);
        assertEquals(hourId, fragment.getHourHandId());
        assertEquals(hourId, fragment.clock.frontHour);
        assertEquals(hourId, AnalogClockCustomizeFragment.Companion.getSharedClockConfig().frontHour);

        fragment.binding.chipSeconds.performClick();
        idle();
        assertEquals(fragment.secondHandIds, fragment.itemPicker.items);
        // Calls the picker's click callback directly with the second-hand id at index 4, so no row
        // layout is needed; the following check shows the earlier hour choice survives a change to
        // another part.
        fragment.itemPicker.onItemClick.invoke(fragment.secondHandIds.get(4));
        assertEquals((int) fragment.secondHandIds.get(4), AnalogClockCustomizeFragment.Companion.getSharedClockConfig().frontSecond);
        assertEquals(hourId, AnalogClockCustomizeFragment.Companion.getSharedClockConfig().frontHour);

        fragment.binding.btnSetWallpaper.performClick();
        idle();
        assertEquals(R.id.positionFragment, destination(activity));
        Bundle args = nav(activity).getCurrentBackStackEntry().getArguments();
        assertTrue(args.getBoolean("fromCustomize"));
        AnalogClockSetFragment position = (AnalogClockSetFragment) AppTestSupport.current(activity);
        // The position screen holds the very same shared config object, not an equal one, and is
        // told the clock type is "analog".
        assertSame(AnalogClockCustomizeFragment.Companion.getSharedClockConfig(), position.clock);
        assertEquals("analog", position.clockType);
    }

    /** F2: the position screen places the customised clock on the always-on display. */
    @Test
    public void positionScreenAppliesToAod() {
        // AOD mode is set before openPosition so the position screen builds with the AOD apply
        // label.
        MainActivity.isAodMode = true;
        AnalogClockSetFragment fragment = openPosition();
        assertLabel(fragment, R.string.apply_aod_clock);
        // Cleared first so that reading true after apply proves this click set it.
        app.screenreceiver.ClockSettings.isConfigured = false;
        // With the view at x 30 and y 330 the stored AOD target is x 30 and y 280: x passes
        // through unchanged, y comes back 50 lower.
        fragment.binding.setAnalogClock.setX(30f);
        fragment.binding.setAnalogClock.setY(330f);
        clickApply(fragment);
        assertTrue(app.screenreceiver.ClockSettings.isConfigured);
        assertSame(AnalogClockCustomizeFragment.Companion.getSharedClockConfig(), app.screenreceiver.ClockSettings.config);
        assertEquals(30f, app.screenreceiver.ClockSettings.targetX, 0.01f);
        assertEquals(280f, app.screenreceiver.ClockSettings.targetY, 0.01f);
        assertAodApplied(activity, "analog");
    }

    /** F2b: as live wallpaper the position screen hands clock and geometry to the wallpaper service. */
    @Test
    public void positionScreenAppliesAsWallpaper() {
        // isAodMode is still false from setUp, so this apply takes the live-wallpaper path.
        AnalogClockSetFragment fragment = openPosition();
        assertLabel(fragment, R.string.apply_clock_wallpaper);
        // Both wallpaper fields are cleared so the asserts after apply can pass only if this apply
        // wrote them.
        ClockSettings.wallpaperTag = "";
        ClockSettings.currentClock = null;
        View clock = fragment.binding.setAnalogClock;
        clock.setX(45f);
        clock.setY(345f);
        clickApply(fragment);
        assertEquals("analog", ClockSettings.wallpaperTag);
        assertSame(fragment.clock, ClockSettings.currentClock);
        assertEquals(45f, ClockSettings.analogX, 0.01f);
        assertEquals(295f, ClockSettings.analogY, 0.01f);
        // Alongside the moved position (45, 345 stored as 45, 295), the view's laid-out left,
        // bottom, width and height are passed on unchanged.
        assertEquals(clock.getLeft(), ClockSettings.analogLeft);
        assertEquals(clock.getBottom(), ClockSettings.analogBottom);
        assertEquals(clock.getWidth(), ClockSettings.analogWidth);
        assertEquals(clock.getHeight(), ClockSettings.analogHeight);
        assertPickerStarted(activity);
    }

    /** F3: digital designs, their AOD holder values and the wallpaper settings. */
    @Test
    public void digitalClockAppliedToAodAndWallpaper() {
        MainActivity.isAodMode = true;
        DigitalClockSetFragment fragment = (DigitalClockSetFragment) open(activity, R.id.digitalClockSetFragment, posArgs(3));
        assertLabel(fragment, R.string.apply_aod_clock);
        fragment.binding.setDigitalClock.setX(10f);
        fragment.binding.setDigitalClock.setY(210f);
        // In AOD mode the position bundle's value is stored as the design number, and y 210
        // becomes 160, the same 50 drop as on the analog screen.
        clickApply(fragment);
        assertEquals(3, app.screenreceiver.ClockSettings.digitalDesign);
        assertEquals(10f, app.screenreceiver.ClockSettings.targetX, 0.01f);
        assertEquals(160f, app.screenreceiver.ClockSettings.targetY, 0.01f);
        assertAodApplied(activity, "digital");

        // Position 5 also writes start and end tints and start and end drawables, compared here as
        // resource ids.
        fragment = (DigitalClockSetFragment) open(activity, R.id.digitalClockSetFragment, posArgs(5));
        clickApply(fragment);
        assertEquals(5, app.screenreceiver.ClockSettings.digitalDesign);
        assertEquals(R.color.green, app.screenreceiver.ClockSettings.tintStart);
        assertEquals(R.color.red, app.screenreceiver.ClockSettings.tintEnd);
        assertEquals(R.drawable.date_selected_2_bg, app.screenreceiver.ClockSettings.resStart);
        assertEquals(R.drawable.date_selected_background, app.screenreceiver.ClockSettings.resEnd);
        assertAodApplied(activity, "digital");

        // Position 12 stores its own background drawable.
        fragment = (DigitalClockSetFragment) open(activity, R.id.digitalClockSetFragment, posArgs(12));
        clickApply(fragment);
        assertEquals(R.drawable.dc12, app.screenreceiver.ClockSettings.digitalBackground);
        assertAodApplied(activity, "digital");

        // Wallpaper mode changes the button label; position 3 is stored here as design 1, so the
        // wallpaper holder's design number differs from the AOD holder's.
        MainActivity.isAodMode = false;
        fragment = (DigitalClockSetFragment) open(activity, R.id.digitalClockSetFragment, posArgs(3));
        assertLabel(fragment, R.string.apply_clock_wallpaper);
        ClockSettings.wallpaperTag = "";
        clickApply(fragment);
        assertEquals("digital", ClockSettings.wallpaperTag);
        assertEquals(1, ClockSettings.digitalDesign);
        assertEquals(fragment.getResources().getColor(R.color.digital_clock_05, null), ClockSettings.digitalTimeColor);
        assertEquals(R.font.digital7, ClockSettings.digitalFont);
        // The stored wallpaper width is the view's laid-out width plus 100.
        assertEquals(fragment.binding.setDigitalClock.getWidth() + 100, ClockSettings.digitalWidth);
        assertPickerStarted(activity);

        // Position 11 gives design 2, sets the selected flag and stores its background drawable.
        fragment = (DigitalClockSetFragment) open(activity, R.id.digitalClockSetFragment, posArgs(11));
        clickApply(fragment);
        assertEquals(2, ClockSettings.digitalDesign);
        assertTrue(ClockSettings.digitalDesignSelected);
        assertEquals(R.drawable.dc11, ClockSettings.digitalBackground);
        assertPickerStarted(activity);
    }

    /** F4: edge designs 0-1 use the first view, 2-4 the category-2 view. */
    @Test
    public void edgeClockAppliedToAodAndWallpaper() {
        MainActivity.isAodMode = true;
        // Position 2 shows the category-2 view and hides the first edge view, so the category-2
        // view is the one moved.
        EdgeClockSetFragment fragment = (EdgeClockSetFragment) open(activity, R.id.edgeClockSetFragment, posArgs(2));
        assertLabel(fragment, R.string.apply_aod_clock);
        assertEquals(View.VISIBLE, fragment.binding.edgeClockCategory2.getVisibility());
        assertEquals(View.GONE, fragment.binding.edgeClock.getVisibility());
        fragment.binding.edgeClockCategory2.setX(15f);
        fragment.binding.edgeClockCategory2.setY(415f);
        // y 415 becomes a target of 365, the same 50 drop again.
        clickApply(fragment);
        assertEquals(2, app.screenreceiver.ClockSettings.edgeDesign);
        assertEquals(15f, app.screenreceiver.ClockSettings.targetX, 0.01f);
        assertEquals(365f, app.screenreceiver.ClockSettings.targetY, 0.01f);
        assertAodApplied(activity, "edge");

        MainActivity.isAodMode = false;
        // In wallpaper mode the edge y is stored as the view's y plus the fragment's status bar
        // height: 300 plus that height, rather than y minus 50.
        fragment = (EdgeClockSetFragment) open(activity, R.id.edgeClockSetFragment, posArgs(2));
        ClockSettings.wallpaperTag = "";
        EdgeClockView view = fragment.binding.edgeClockCategory2;
        view.setY(300f);
        clickApply(fragment);
        assertEquals("edge", ClockSettings.wallpaperTag);
        assertEquals(2, ClockSettings.edgeCategory);
        assertEquals(view.getWidth(), ClockSettings.edgeWidth);
        assertEquals(view.getHeight(), ClockSettings.edgeHeight);
        // Time colour and date font family are copied from the view's own getters.
        assertEquals(view.getTime_color(), ClockSettings.edgeTimeColor);
        assertEquals(view.getDate_textview_fontfamily(), ClockSettings.edgeDateFontFamily);
        assertEquals(300f + fragment.getStatusBarHeight(), ClockSettings.edgeY, 0.01f);
        assertPickerStarted(activity);

        // Position 0 shows the first edge view and is recorded as category 1, with that view's
        // width.
        fragment = (EdgeClockSetFragment) open(activity, R.id.edgeClockSetFragment, posArgs(0));
        assertEquals(View.VISIBLE, fragment.binding.edgeClock.getVisibility());
        clickApply(fragment);
        assertEquals(1, ClockSettings.edgeCategory);
        assertEquals(fragment.binding.edgeClock.getWidth(), ClockSettings.edgeWidth);
        assertPickerStarted(activity);
    }

    /** F5: the huge clock goes to the always-on display with its style number. */
    @Test
    public void hugeClockAppliedToAod() {
        MainActivity.isAodMode = true;
        // Kept as a plain Fragment because only the apply button is touched; position 5 is stored
        // as huge style 6, one above the position.
        Fragment fragment = open(activity, R.id.hugeClockSetFragment, posArgs(5));
        clickApply(fragment);
        assertEquals(6, app.screenreceiver.ClockSettings.hugeStyle);
        assertAodApplied(activity, "huge");
    }

    /** Without a live-wallpaper picker on the device every apply button says so. */
    @Test
    public void applyWithoutWallpaperPickerShowsNotSupported() {
        // checkActivities(true) makes Robolectric's startActivity throw ActivityNotFoundException
        // when no activity resolves the intent, which stands for a device without a live-wallpaper
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String notSupported = activity.getString(R.string.sorry_your_device_is_not_supported);
        // Rounds 0, 1 and 2 cover the position, digital and edge set screens, in that order.
        for (int screen = 0; screen < 3; screen++) {
            Fragment fragment = screen == 0 ? openPosition()
                    : screen == 1 ? open(activity, R.id.digitalClockSetFragment, posArgs(1))
                    : open(activity, R.id.edgeClockSetFragment, posArgs(3));
            // Drops toasts from earlier rounds so each check sees only its own; the class name is
            // the assertion message that names the failing screen.
            ShadowToast.reset();
            clickApply(fragment);
            assertEquals(fragment.getClass().getSimpleName(), notSupported, ShadowToast.getTextOfLatestToast());
            // The failed start must leave nothing in the for-result queue.
            assertNull(shadowOf(activity).getNextStartedActivityForResult());
        }
    }

    /** The drag handler moves the clock by the finger's movement. */
    @Test
    public void draggingMovesTheClock() {
        AnalogClockSetFragment fragment = openPosition();
        View clock = fragment.binding.setAnalogClock;
        clock.setX(100f);
        clock.setY(200f);
        // Down at (150, 250), then move to (190, 220): the finger moves +40 in x and -30 in y, so
        // the clock should go from (100, 200) to (140, 170), within 0.5 for float rounding.
        long t = SystemClock.uptimeMillis();
        clock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150f, 250f, 0));
        clock.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 190f, 220f, 0));
        // Runs any work the handler posted before the position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(140f, clock.getX(), 0.5f);
        assertEquals(170f, clock.getY(), 0.5f);
    }

    /** F-back: the set screens' back arrows return one screen. */
    @Test
    public void backArrowsReturnOneScreen() {
        // The customize screen takes a null bundle and the others a position bundle; all three are
        // opened straight from the main screen, so Back must land on mainFragment.
        Object[][] screens = {
                {R.id.analogClockCustomizeFragment, null},
                {R.id.digitalClockSetFragment, posArgs(4)},
                {R.id.edgeClockSetFragment, posArgs(1)},
        };
        for (Object[] screen : screens) {
            Fragment fragment = open(activity, (Integer) screen[0], (Bundle) screen[1]);
            fragment.requireView().findViewById(R.id.btnBackArrow).performClick();
            idle();
            assertEquals(fragment.getClass().getSimpleName(), R.id.mainFragment, destination(activity));
        }
        // The position screen sits above the customize screen on the back stack, so its arrow
        // returns there and not to the main screen.
        Fragment position = openPosition();
        position.requireView().findViewById(R.id.btnBackArrow).performClick();
        idle();
        assertEquals(R.id.analogClockCustomizeFragment, destination(activity));
    }

    // ---- helpers ----

    /** The position screen as the customize screen's apply button opens it. */
    private AnalogClockSetFragment openPosition() {
        AnalogClockCustomizeFragment customize =
                (AnalogClockCustomizeFragment) open(activity, R.id.analogClockCustomizeFragment, null);
        // The same set button as in F1; the following assert fails if it leads anywhere but the
        // position screen.
        customize.binding.btnSetWallpaper.performClick();
        idle();
        assertEquals(R.id.positionFragment, destination(activity));
        return (AnalogClockSetFragment) AppTestSupport.current(activity);
    }

    /** The picker is filled on a background thread, then attached on the main thread. */
    private static void awaitPicker(AnalogClockCustomizeFragment fragment) {
        // Up to 200 rounds of a main-looper idle plus a 10 ms sleep, about 2 seconds, ending once
        // the picker exists and has items; the sleep gives the background thread time, and the
        // idle runs the attach it posts.
        for (int i = 0; i < 200 && (fragment.itemPicker == null || fragment.itemPicker.getItemCount() == 0); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more idle so that work posted during the last round also runs.
        idle();
        // Only a missing picker fails here; an empty one shows up in the caller's item-count
        // check.
        assertNotNull("picker not attached", fragment.itemPicker);
    }

    private static void layout(View view) {
        // Exact 1080 by 300 pixel specs give the RecyclerView room to bind the rows that F1 reads,
        // including position 2.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 300);
    }
}
