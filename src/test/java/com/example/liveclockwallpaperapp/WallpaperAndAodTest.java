/*
 * Robolectric tests for the two live wallpaper engines and the always-on display. A wallpaper
 * engine is given a surface whose canvas draws into a screen-size bitmap, and the looper clock is
 * then advanced. Each frame adds its draw calls to the bitmap's shadow description, so counting a
 * placement string such as "at (40,120)" counts frames. Speech is driven by tap commands and read
 * from the shadow TextToSpeech. The always-on service, its receiver and AlwaysOnDisplayActivity
 * are driven by broadcasts, battery shadows, preferences and the static target position, and their
 * starts are read from the application's queue of started activities. setUp snapshots every static
 * non-final field of the settings holders and tearDown restores it.
 */
package com.example.liveclockwallpaperapp;

import static com.example.liveclockwallpaperapp.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaper.clockwallpaperservice.ClockWallpaperService2;
import com.example.liveclockwallpaperapp.alwaysOn.AlwaysOnDisplayActivity;
import com.example.liveclockwallpaperapp.alwaysOn.AlwaysOnService;
import com.example.liveclockwallpaperapp.customviews.edgeclockview.EdgeClockView;
import com.example.liveclockwallpaperapp.services.ClockWallpaperService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.clock.ClockCatalog;
import app.clock.ClockDefaults;
import app.clock.ClockSettings;
import app.screenreceiver.BatteryScreenReceiver;
import app.ui.AppPrefs;
import databinding.AlwaysOnBinding;

/**
 * Jobs H1-H3 and I1-I3: the live wallpaper services draw the chosen clock frame by frame and speak
 * the time on a double tap; the always-on service listens for screen-off and opens the always-on
 * screen when its rules allow; that screen shows the chosen clock at its saved place with its texts
 * and applies its rules.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperAndAodTest {

    /**
     * The Robolectric application; every service, receiver and activity here runs against it.
     */
    private Application application;
    /** Process-wide clock state this test writes; put back afterwards so other test classes see it unchanged. */
    private final Map<Field, Object> savedState = new HashMap<>();

    /**
     * The snapshot is shallow: a field is restored to the same reference it held, so changes made
     * inside an object it refers to are not undone.
     */
    @Before
    public void setUp() throws Exception {
        for (Class<?> holder : new Class<?>[] {ClockSettings.class, ClockDefaults.class,
                app.screenreceiver.ClockSettings.class, EdgeClockView.class}) {
            for (Field f : holder.getDeclaredFields()) {
                // Final fields are skipped since they cannot be written back; setAccessible allows
                // private ones, and get(null) reads the static value.
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    savedState.put(f, f.get(null));
                }
            }
        }
        application = RuntimeEnvironment.getApplication();
        // As on a device whose screen just turned off: the always-on screen shows over the lock screen.
        shadowOf(application.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        // Written after the snapshot, so tearDown puts back the value it had before this test.
        ClockDefaults.hasShadow = false;
    }

    @After
    public void tearDown() throws Exception {
        // Writes each saved value back, including fields a test never touched.
        for (Map.Entry<Field, Object> e : savedState.entrySet()) e.getKey().set(null, e.getValue());
    }

    // ---------------------------------------------------------------- H: live wallpaper

    /** H1: each frame draws the clock the tag names at its saved place; frames every 200 ms while visible. */
    @Test
    public void wallpaperDrawsChosenClockEvery200msWhileVisible() {
        // Analog clock5 at (40, 120); the engine draws the clock at that point, which is the
        // placement string counted below.
        setAnalogWallpaper();
        // The engine is created straight from the service; no wallpaper window is attached until
        // attachSurface.
        ClockWallpaperService.ClockEngine engine = (ClockWallpaperService.ClockEngine)
                Robolectric.buildService(ClockWallpaperService.class).create().get().onCreateEngine();
        Bitmap screen = attachSurface(engine);
        // Runs the frame the engine posted when built.
        idle();
        // the frame the engine posts when built: the analog clock with its dial at its place
        assertEquals(1, count(screen, "at (40,120)"));
        assertTrue(description(screen), description(screen).contains("ac5dial"));
        // Reads the framework's surface log; a frame that locks twice would leave an entry there.
        assertFalse("frame locked the surface twice", surfaceLockedTwice());

        // 199 ms on there is still one frame, and one more millisecond brings the second, so
        // frames are exactly 200 ms apart.
        idleFor(199);
        assertEquals(1, count(screen, "at (40,120)"));
        idleFor(1);
        assertEquals(2, count(screen, "at (40,120)"));

        // hidden: no frames; shown again: drawing resumes at once
        engine.onVisibilityChanged(false);
        idleFor(1000);
        assertEquals(2, count(screen, "at (40,120)"));
        engine.onVisibilityChanged(true);
        idle();
        assertEquals(3, count(screen, "at (40,120)"));

        // Every other tag, with the state its apply screen writes, draws its own clock at its own place.
        ClockSettings.wallpaperTag = "digital";
        // Each block sets the tag and the fields its apply screen writes, then assertFrameAt runs
        // one frame and checks the new drawing sits at that tag's X and Y.
        ClockSettings.digitalDesign = 1;
        ClockSettings.digitalTimeColor = ContextCompat.getColor(application, R.color.digital_clock_05);
        ClockSettings.digitalDateColor = ClockSettings.digitalTimeColor;
        ClockSettings.digitalFont = R.font.digital7;
        ClockSettings.digitalWidth = 400;
        ClockSettings.digitalHeight = 150;
        ClockSettings.digitalLeft = 0;
        ClockSettings.digitalTop = 0;
        ClockSettings.digitalRight = 300;
        ClockSettings.digitalBottom = 150;
        ClockSettings.digitalX = 25f;
        ClockSettings.digitalY = 330f;
        assertFrameAt(screen, "at (25,330)");

        ClockSettings.wallpaperTag = "edge";
        ClockSettings.edgeCategory = 1;
        ClockSettings.edgeAlignLeft = true;
        ClockSettings.edgeWidth = 400;
        ClockSettings.edgeHeight = 150;
        ClockSettings.edgeLeft = 0;
        ClockSettings.edgeTop = 0;
        ClockSettings.edgeRight = 400;
        ClockSettings.edgeBottom = 150;
        ClockSettings.edgeX = 15f;
        ClockSettings.edgeY = 300f;
        assertFrameAt(screen, "at (15,300)");

        ClockSettings.wallpaperTag = "emoji";
        ClockSettings.emoji = R.drawable.heart;
        ClockDefaults.emojiImage = R.drawable.heart;
        ClockSettings.timeFontFamily = R.font.digital7;
        ClockSettings.dateFontFamily = R.font.digital7;
        ClockSettings.circleMode = false;
        ClockSettings.filled = false;
        ClockSettings.emojiLeft = 0;
        ClockSettings.emojiTop = 0;
        ClockSettings.emojiRight = 300;
        ClockSettings.emojiBottom = 300;
        ClockSettings.emojiWidth = 300;
        ClockSettings.emojiHeight = 300;
        ClockSettings.emojiX = 60f;
        ClockSettings.emojiY = 420f;
        assertFrameAt(screen, "at (60,420)");

        ClockSettings.wallpaperTag = "animation";
        // Design 2 expects the anim3dial face drawn at the animation bounds (130, 260).
        ClockSettings.animationDesign = 2;
        setAnimationBounds();
        String frame = assertFrameAt(screen, "at (130,260)");
        assertTrue(frame, frame.contains("anim3dial"));
        // presets 5 to 10 are emoji faces: the emoji clock in its box
        ClockSettings.animationDesign = 6;
        frame = assertFrameAt(screen, "at (130,260)");
        assertTrue(frame, frame.contains("drawable/rectangle"));

        ClockSettings.wallpaperTag = "neon";
        ClockDefaults.neonPosition = 0;
        ClockDefaults.neonWidth = 500;
        ClockDefaults.neonHeight = 200;
        ClockDefaults.neonLeft = 0;
        ClockDefaults.neonTop = 0;
        ClockDefaults.neonRight = 500;
        ClockDefaults.neonBottom = 200;
        ClockDefaults.neonDialColor = R.color.red;
        ClockDefaults.neonHandsColor = R.color.red;
        ClockDefaults.neonTextColor = R.color.pink;
        ClockDefaults.neonMainTextColor = R.color.pink;
        ClockDefaults.neonTextFont = R.font.lexend_bold;
        ClockDefaults.neonX = 25f;
        ClockDefaults.neonY = 600f;
        assertFrameAt(screen, "at (25,600)");
        // neon faces past the fifth are analog catalog faces placed like the analog clock
        ClockDefaults.neonPosition = 5;
        frame = assertFrameAt(screen, "at (40,120)");
        assertTrue(frame, frame.contains("ac5dial"));
    }

    /** H2: a double tap on the emoji wallpaper speaks the time, in both services. */
    @Test
    public void doubleTapSpeaksTheTime() {
        // The emoji tag with speech on is the one case where a double tap speaks.
        ClockSettings.wallpaperTag = "emoji";
        ClockSettings.speechEnabled = true;
        ClockWallpaperService.ClockEngine engine = (ClockWallpaperService.ClockEngine)
                Robolectric.buildService(ClockWallpaperService.class).create().get().onCreateEngine();
        // The engine exposes its TextToSpeech, so the shadow can report the last spoken text.
        ShadowTextToSpeech tts = shadowOf(engine.getTts());
        tap(engine);
        assertNull("a single tap says nothing", tts.getLastSpokenText());
        // The second tap comes right after the first, inside the one-second window, so the time is
        // spoken as "Its" plus hh:mm and AM or PM.
        tap(engine);
        assertSpokenTime(tts.getLastSpokenText());

        // A separate engine of the second service reads the same static tag and flag, so it speaks
        // too.
        ClockWallpaperService2.ClockEngine engine2 = (ClockWallpaperService2.ClockEngine)
                Robolectric.buildService(ClockWallpaperService2.class).create().get().onCreateEngine();
        tap(engine2);
        tap(engine2);
        assertSpokenTime(shadowOf(engine2.getTts()).getLastSpokenText());
        // the engine's speech is released with it
        engine2.onDestroy();
        // onDestroy shuts the engine's TextToSpeech down.
        assertTrue(shadowOf(engine2.getTts()).isShutdown());
    }

    /** H2 rules: only a second tap within a second, on the emoji clock showing its date, speaks. */
    @Test
    public void tapsThatDoNotSpeak() {
        ClockSettings.wallpaperTag = "emoji";
        ClockSettings.speechEnabled = true;
        ClockWallpaperService.ClockEngine engine = (ClockWallpaperService.ClockEngine)
                Robolectric.buildService(ClockWallpaperService.class).create().get().onCreateEngine();
        ShadowTextToSpeech tts = shadowOf(engine.getTts());
        // the previous tap was long ago
        engine.setLastTapTime(1L);
        tap(engine);
        assertNull(tts.getLastSpokenText());
        // other commands are not taps
        engine.onCommand(WallpaperManager.COMMAND_DROP, 0, 0, 0, null, false);
        engine.onCommand(WallpaperManager.COMMAND_DROP, 0, 0, 0, null, false);
        assertNull(tts.getLastSpokenText());

        // Each remaining rule is checked with a pair of taps, the pattern that speaks on the emoji
        // tag with speech on; here speech is off.
        ClockSettings.speechEnabled = false;
        tap(engine);
        tap(engine);
        assertNull(tts.getLastSpokenText());

        ClockSettings.speechEnabled = true;
        // Speech is back on but the tag is analog, so the pair again says nothing.
        ClockSettings.wallpaperTag = "analog";
        tap(engine);
        tap(engine);
        assertNull(tts.getLastSpokenText());
    }

    /** H3: the second wallpaper service draws the animation clock (the first preset's face) every 200 ms while visible, and the other tags' clocks. */
    @Test
    public void secondServiceDrawsAnimationFrames() {
        // The second service draws the animation clock at the same bounds; its first frame holds
        // anim1dial and the clock12_needle_hour hand.
        ClockSettings.wallpaperTag = "animation";
        setAnimationBounds();
        ClockWallpaperService2.ClockEngine engine = (ClockWallpaperService2.ClockEngine)
                Robolectric.buildService(ClockWallpaperService2.class).create().get().onCreateEngine();
        Bitmap screen = attachSurface(engine);
        idle();
        assertEquals(1, count(screen, "at (130,260)"));
        String frame = description(screen);
        assertTrue(frame, frame.contains("anim1dial") && frame.contains("clock12_needle_hour"));
        // Same timing as the first service: no frame at 199 ms, one at 200, none while hidden, one
        // as soon as it is shown again.
        idleFor(199);
        assertEquals(1, count(screen, "at (130,260)"));
        idleFor(1);
        assertEquals(2, count(screen, "at (130,260)"));

        engine.onVisibilityChanged(false);
        idleFor(1000);
        assertEquals(2, count(screen, "at (130,260)"));
        engine.onVisibilityChanged(true);
        idle();
        assertEquals(3, count(screen, "at (130,260)"));

        // other tags draw their own clock; a frame whose drawing throws (analog) still locks only once
        ClockSettings.wallpaperTag = "digital";
        // For the digital tag, with the state restored in setUp, the test expects the frame at
        // (1,1).
        assertFrameAt(screen, "at (1,1)");
        ClockSettings.wallpaperTag = "analog";
        // One 200 ms frame for the analog tag; its log must show no second lock.
        idleFor(200);
        assertFalse("frame locked the surface twice", surfaceLockedTwice());
    }

    // ---------------------------------------------------------------- I: always-on display

    /** I1 + I2: the service runs in the foreground; screen off opens the always-on screen; stopped, it stops listening. */
    @Test
    public void aodServiceOpensAlwaysOnScreenWhenScreenTurnsOff() {
        // The call records a start of AlwaysOnService on the application; the test reads that
        // intent and builds the service from it itself.
        MainActivity.toggleAlwaysOnService(application);
        Intent started = shadowOf(application).getNextStartedService();
        assertNotNull(started);
        assertEquals(AlwaysOnService.class.getName(), started.getComponent().getClassName());

        ServiceController<AlwaysOnService> service =
                Robolectric.buildService(AlwaysOnService.class, started).create().startCommand(0, 1);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        // The service registers a BatteryScreenReceiver for screen-off on the application.
        assertTrue(listensForScreenOff());

        // The broadcast is delivered on the main looper, so idle() runs the receiver before the
        // check.
        application.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertAodStarted();

        // After destroy no registered receiver listens for screen-off.
        service.destroy();
        assertFalse(listensForScreenOff());
    }

    /** I2 rules: with rules on, the screen opens only above the battery level (30 unless set). */
    @Test
    public void screenOffRulesOfTheReceiver() {
        // The receiver is called directly, without registration, so each onReceive's effect is
        // checked at once.
        BatteryScreenReceiver receiver = new BatteryScreenReceiver();
        prefs().putBoolean("rules", true).commit();
        // 30 with no batteryLevel saved opens nothing and 31 opens the screen, so the default
        // threshold 30 must be exceeded, not just met.
        setBattery(30, false);
        receiver.onReceive(application, new Intent(Intent.ACTION_SCREEN_OFF));
        assertNull(shadowOf(application).getNextStartedActivity());
        setBattery(31, false);
        receiver.onReceive(application, new Intent(Intent.ACTION_SCREEN_OFF));
        assertAodStarted();

        // A saved batteryLevel of 60 replaces the default, so 55 opens nothing.
        prefs().putInt("batteryLevel", 60).commit();
        setBattery(55, false);
        receiver.onReceive(application, new Intent(Intent.ACTION_SCREEN_OFF));
        assertNull(shadowOf(application).getNextStartedActivity());

        // rules off: any battery level
        prefs().putBoolean("rules", false).commit();
        setBattery(5, false);
        receiver.onReceive(application, new Intent(Intent.ACTION_SCREEN_OFF));
        assertAodStarted();

        // screen on and battery changes open nothing
        receiver.onReceive(application, new Intent(Intent.ACTION_SCREEN_ON));
        receiver.onReceive(application, new Intent(Intent.ACTION_BATTERY_CHANGED));
        assertNull(shadowOf(application).getNextStartedActivity());
    }

    /** I3: the saved clock style shows its clock, configured from what the apply wrote, at its saved place. */
    @Test
    public void alwaysOnScreenShowsChosenClockAtItsPlace() {
        // isConfigured with config clock5 makes the analog view draw the ac5dial face.
        app.screenreceiver.ClockSettings.isConfigured = true;
        app.screenreceiver.ClockSettings.config = ClockCatalog.ClockLookup.findClock("clock5");
        AlwaysOnBinding b = showAod("analog", 30f, 280f);
        assertOnlyVisible(b, b.analogClock, 30f, 280f);
        assertDial(b.analogClock, "ac5dial");

        // With isConfigured off, the analog view draws the clock named by clockName, lc3 here.
        app.screenreceiver.ClockSettings.isConfigured = false;
        app.screenreceiver.ClockSettings.clockName = "lc3";
        b = showAod("love", 60f, 370f);
        assertOnlyVisible(b, b.analogClock, 60f, 370f);
        assertDial(b.analogClock, "lc3dial");

        app.screenreceiver.ClockSettings.digitalDesign = 3;
        b = showAod("digital", 10f, 160f);
        assertOnlyVisible(b, b.digitalClock, 10f, 160f);

        app.screenreceiver.ClockSettings.hugeStyle = 2;
        // The huge clock is not checked for position: NaN makes assertOnlyVisible check visibility
        // only.
        b = showAod("huge", 0f, 0f);
        assertOnlyVisible(b, b.hugeClock, Float.NaN, Float.NaN);

        app.screenreceiver.ClockSettings.animDesign = 2;
        app.screenreceiver.ClockSettings.useEmojiView = false;
        b = showAod("animation", 30f, 250f);
        assertOnlyVisible(b, b.animationClock, 30f, 250f);

        // Design 6 with useEmojiView true shows the emoji view under the same animation style.
        app.screenreceiver.ClockSettings.animDesign = 6;
        app.screenreceiver.ClockSettings.useEmojiView = true;
        b = showAod("animation", 20f, 450f);
        assertOnlyVisible(b, b.emojiClock, 20f, 450f);

        app.screenreceiver.ClockSettings.edgeDesign = 1;
        b = showAod("edge", 15f, 365f);
        assertOnlyVisible(b, b.edgeClock, 15f, 365f);

        app.screenreceiver.ClockSettings.neonStyle = 2;
        app.screenreceiver.ClockSettings.primaryColor = R.color.pink;
        app.screenreceiver.ClockSettings.secondaryColor = R.color.brown;
        app.screenreceiver.ClockSettings.shadowColor = R.color.pink;
        app.screenreceiver.ClockSettings.accentColor = R.color.brown;
        app.screenreceiver.ClockSettings.font = R.font.llpx3;
        b = showAod("neon", 40f, 350f);
        assertOnlyVisible(b, b.neonClock, 40f, 350f);
        // Neon style 2 is expected at 56 sp, converted to pixels with the display metrics, in the
        // primary colour pink.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 56, application.getResources().getDisplayMetrics()),
                b.neonClock.getTextSize(), 0.5f);
        assertEquals(ContextCompat.getColor(application, R.color.pink), b.neonClock.getCurrentTextColor());

        // Style 8 is past the neon-text styles, so the analog view shows the nec9 face named by
        // necClockName.
        app.screenreceiver.ClockSettings.neonStyle = 8;
        app.screenreceiver.ClockSettings.necClockName = "nec9";
        b = showAod("neon", 45f, 300f);
        assertOnlyVisible(b, b.analogClock, 45f, 300f);
        assertDial(b.analogClock, "nec9");
    }

    /** I3 texts: battery, time (12 / 24 hour) and date when switched on; brightness down when asked. */
    @Test
    public void alwaysOnScreenShowsChosenTexts() {
        // With no display prefs set, all three texts are gone and screenBrightness is negative,
        // leaving the system brightness in charge; the screen is still kept on.
        AlwaysOnDisplayActivity plain = startAod().get();
        assertEquals(View.GONE, plain.getBinding().battery.getVisibility());
        assertEquals(View.GONE, plain.getBinding().time.getVisibility());
        assertEquals(View.GONE, plain.getBinding().date.getVisibility());
        assertTrue(plain.getWindow().getAttributes().screenBrightness < 0f);
        assertTrue((plain.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        setBattery(57, false);
        prefs().putBoolean("showBattery", true).putBoolean("showTime", true).putBoolean("showDate", true)
                .putBoolean("brightnessOn", false).commit();
        AlwaysOnDisplayActivity aod = startAod().get();
        AlwaysOnBinding b = aod.getBinding();
        assertEquals(View.VISIBLE, b.battery.getVisibility());
        // 57 % capacity from the battery shadow is shown as "57 %".
        assertEquals("57 %", b.battery.getText().toString());
        assertEquals(View.VISIBLE, b.time.getVisibility());
        // The 12-hour form matches two digits, a colon, two digits, a colon and AM or PM.
        assertTrue(b.time.getText().toString(), b.time.getText().toString().matches("\\d\\d:\\d\\d:(AM|PM)"));
        assertEquals(View.VISIBLE, b.date.getVisibility());
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()), b.date.getText().toString());
        // brightnessOn false sets the window brightness to 0.
        assertEquals(0f, aod.getWindow().getAttributes().screenBrightness, 0f);

        // Switching show12Hour off gives the 24-hour hh:mm form.
        prefs().putBoolean("show12Hour", false).commit();
        b = startAod().get().getBinding();
        assertTrue(b.time.getText().toString(), b.time.getText().toString().matches("\\d\\d:\\d\\d"));
    }

    /** I3 rules: battery below the level, the wrong charge state and the timeout close the screen. */
    @Test
    public void alwaysOnScreenRules() {
        // rules off: nothing closes it
        setBattery(10, true);
        // batteryLevel is saved while rules are still off, so 10 % while charging keeps the screen
        // open.
        prefs().putInt("batteryLevel", 30).commit();
        assertFalse(startAod().get().isFinishing());

        prefs().putBoolean("rules", true).commit();
        // 20 is under the saved 30, so the screen finishes as it opens.
        setBattery(20, false);
        assertTrue("battery below the level", startAod().get().isFinishing());
        setBattery(50, false);
        assertFalse(startAod().get().isFinishing());
        // chargeState is not yet set, so charging counts as the wrong state.
        setBattery(50, true);
        assertTrue("charging while 'not charging' is the rule", startAod().get().isFinishing());

        // chargeState true turns the rule round: charging keeps the screen, not charging closes
        // it.
        prefs().putBoolean("chargeState", true).commit();
        assertFalse(startAod().get().isFinishing());
        setBattery(50, false);
        assertTrue("not charging while 'charging' is the rule", startAod().get().isFinishing());

        setBattery(50, true);
        // timeout 3 is read as minutes, 180 000 ms: still open 1 s before that, finished at it.
        prefs().putInt("timeout", 3).commit();
        AlwaysOnDisplayActivity aod = startAod().get();
        idleFor(3 * 60_000 - 1000);
        assertFalse("the timeout counts minutes", aod.isFinishing());
        idleFor(1000);
        assertTrue("timeout", aod.isFinishing());
    }

    /** I3: a clock follows the finger that drags it. */
    @Test
    public void draggingMovesTheClockOnTheAlwaysOnScreen() {
        app.screenreceiver.ClockSettings.isConfigured = true;
        app.screenreceiver.ClockSettings.config = ClockCatalog.ClockLookup.findClock("clock5");
        AlwaysOnBinding b = showAod("analog", 30f, 280f);
        // Down at (100, 400), then a move to (150, 480), gives a finger shift of (50, 80); the
        // clock starting at (30, 280) should land at (80, 360).
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 400f, 0);
        MotionEvent move = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 150f, 480f, 0);
        b.analogClock.dispatchTouchEvent(down);
        b.analogClock.dispatchTouchEvent(move);
        idle();
        assertEquals(80f, b.analogClock.getX(), 0.5f);
        assertEquals(360f, b.analogClock.getY(), 0.5f);
    }

    /** I3: a double tap closes the screen (unless switched off); leaving it closes it too. */
    @Test
    public void doubleTapAndLeavingCloseTheAlwaysOnScreen() {
        // Two taps 150 ms apart, each a down with an up 50 ms later, close the screen.
        AlwaysOnDisplayActivity aod = startAod().get();
        View layout = aod.getBinding().layout;
        long t = SystemClock.uptimeMillis();
        tap(layout, t);
        assertFalse("a single tap keeps it", aod.isFinishing());
        tap(layout, t + 150);
        assertTrue(aod.isFinishing());

        // doubleTap false leaves the same pair of taps without effect.
        prefs().putBoolean("doubleTap", false).commit();
        aod = startAod().get();
        layout = aod.getBinding().layout;
        t = SystemClock.uptimeMillis();
        tap(layout, t);
        tap(layout, t + 150);
        assertFalse(aod.isFinishing());

        ActivityController<AlwaysOnDisplayActivity> controller = startAod();
        // userLeaving simulates the user leaving, and the screen finishes on it.
        controller.userLeaving();
        assertTrue(controller.get().isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** What the analog apply screen writes for the wallpaper (F2): clock5, 300 x 300 at (40, 120). */
    private static void setAnalogWallpaper() {
        // The wallpaper analog fields: clock5 in a 300 x 300 box placed at (40, 120), with no
        // date.
        ClockSettings.wallpaperTag = "analog";
        ClockSettings.currentClock = ClockCatalog.ClockLookup.findClock("clock5");
        ClockSettings.analogLeft = 0;
        ClockSettings.analogTop = 0;
        ClockSettings.analogRight = 300;
        ClockSettings.analogBottom = 300;
        ClockSettings.analogWidth = 300;
        ClockSettings.analogHeight = 300;
        ClockSettings.analogX = 40f;
        ClockSettings.analogY = 120f;
        ClockSettings.analogShowDate = false;
    }

    /** What AnimationSetFragment.saveClockBounds writes: 300 x 300, drawn at (130, 260). */
    private static void setAnimationBounds() {
        ClockDefaults.animationLeft = 0;
        ClockDefaults.animationTop = 0;
        ClockDefaults.animationRight = 300;
        ClockDefaults.animationBottom = 300;
        ClockDefaults.animationWidth = 300;
        ClockDefaults.animationHeight = 300;
        ClockDefaults.animationX = 130f;
        ClockDefaults.animationY = 260f;
    }

    /**
     * What the system does once the wallpaper window is attached: drawing on the engine's surface is
     * allowed, and the surface's canvas draws onto the screen (here a screen-size bitmap).
     */
    private static Bitmap attachSurface(WallpaperService.Engine engine) {
        // mDrawingAllowed is a private framework field, set by reflection since no window is
        // attached.
        ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
        Surface surface = engine.getSurfaceHolder().getSurface();
        // One lock and unlock gets the surface's canvas; pointing that canvas at a 1080 x 2400
        // bitmap lets later frames be read from the bitmap's description, which these tests rely
        // on.
        Canvas canvas = surface.lockCanvas(null);
        surface.unlockCanvasAndPost(canvas);
        Bitmap screen = Bitmap.createBitmap(1080, 2400, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(screen);
        return screen;
    }

    /** Runs to the next frame (200 ms on) and returns what it drew; it must hold the given place. */
    private static String assertFrameAt(Bitmap screen, String place) {
        // Only text added after this point is returned, so it describes the single new frame.
        int before = description(screen).length();
        idleFor(200);
        String frame = description(screen).substring(before);
        assertTrue(place + " in: " + frame, frame.contains(place));
        return frame;
    }

    private static String description(Bitmap bitmap) {
        return shadowOf(bitmap).getDescription();
    }

    private static int count(Bitmap screen, String text) {
        String s = description(screen);
        int n = 0;
        // Searching again from i + 1 counts every occurrence, overlapping ones included.
        for (int i = s.indexOf(text); i >= 0; i = s.indexOf(text, i + 1)) n++;
        return n;
    }

    /** The framework logs a failed lock of a surface the frame has already locked. */
    private static boolean surfaceLockedTwice() {
        // Any log under this tag since the test began counts.
        return !ShadowLog.getLogsForTag("BaseSurfaceHolder").isEmpty();
    }

    private static void tap(WallpaperService.Engine engine) {
        // COMMAND_TAP at (100, 200); the position is the same for every tap.
        engine.onCommand(WallpaperManager.COMMAND_TAP, 100, 200, 0, null, false);
    }

    private static void assertSpokenTime(String spoken) {
        assertNotNull("nothing spoken", spoken);
        // Matches "Its", then hh:mm, a space and AM or PM.
        assertTrue(spoken, spoken.matches("Its\\d\\d:\\d\\d (AM|PM)"));
    }

    private static void idleFor(long ms) {
        // Advances the paused main looper's clock by ms and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private android.content.SharedPreferences.Editor prefs() {
        // Returns a fresh editor; callers must commit for a value to be stored.
        return AppPrefs.sharedPreferences.edit();
    }

    private static void setBattery(int capacity, boolean charging) {
        BatteryManager battery = (BatteryManager) RuntimeEnvironment.getApplication().getSystemService(Context.BATTERY_SERVICE);
        // Sets the capacity the battery shadow reports and its charging flag; both are read by the
        // receiver and the AOD screen.
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, capacity);
        shadowOf(battery).setIsCharging(charging);
    }

    /**
     * True only if a BatteryScreenReceiver is registered on the application with a filter holding
     * screen-off.
     */
    private boolean listensForScreenOff() {
        for (ShadowApplication.Wrapper w : shadowOf(application).getRegisteredReceivers()) {
            if (w.broadcastReceiver instanceof BatteryScreenReceiver && w.intentFilter.hasAction(Intent.ACTION_SCREEN_OFF)) {
                return true;
            }
        }
        return false;
    }

    private void assertAodStarted() {
        // Takes the next started activity off the queue, so each check consumes one start; the
        // screen must be started with FLAG_ACTIVITY_NEW_TASK, as it is launched outside an
        // activity.
        Intent aod = shadowOf(application).getNextStartedActivity();
        assertNotNull("always-on screen not started", aod);
        assertEquals(AlwaysOnDisplayActivity.class.getName(), aod.getComponent().getClassName());
        assertTrue((aod.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    private static ActivityController<AlwaysOnDisplayActivity> startAod() {
        ActivityController<AlwaysOnDisplayActivity> controller =
                Robolectric.buildActivity(AlwaysOnDisplayActivity.class).setup();
        idle();
        return controller;
    }

    /** Saves the style and place as an AOD apply does, opens the screen and lets the clock move there. */
    private AlwaysOnBinding showAod(String style, float x, float y) {
        // The style goes into the preferences file named here, and the place into the static
        // target X and Y.
        application.getSharedPreferences("LiveClockAPPdb", Context.MODE_PRIVATE).edit()
                .putString("alwaysonclockStyle", style).commit();
        app.screenreceiver.ClockSettings.targetX = x;
        app.screenreceiver.ClockSettings.targetY = y;
        AlwaysOnBinding b = startAod().get().getBinding();
        // A second of looper time lets the clock move to its target before the position is read.
        idleFor(1000);
        return b;
    }

    private static void assertOnlyVisible(AlwaysOnBinding b, View shown, float x, float y) {
        // Exactly the given view must be visible and the other six gone; each view's entry name
        // labels a failure.
        View[] clocks = {b.analogClock, b.digitalClock, b.hugeClock, b.animationClock, b.emojiClock, b.edgeClock, b.neonClock};
        for (View clock : clocks) {
            String name = clock.getResources().getResourceEntryName(clock.getId());
            assertEquals(name, clock == shown ? View.VISIBLE : View.GONE, clock.getVisibility());
        }
        if (!Float.isNaN(x)) {
            assertEquals(x, shown.getX(), 0.5f);
            assertEquals(y, shown.getY(), 0.5f);
        }
    }

    private static void assertDial(View clock, String dial) {
        // The view must already be laid out with a non-zero size, since createBitmap rejects zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(clock.getWidth(), clock.getHeight(), Bitmap.Config.ARGB_8888);
        clock.draw(new Canvas(bitmap));
        assertTrue(description(bitmap), description(bitmap).contains(dial));
    }

    /** A finger down at the given time and up 50 ms later. */
    private static void tap(View view, long down) {
        // i 0 sends the down at the given time, i 1 the up 50 ms later; each event is recycled
        // after dispatch.
        for (int i = 0; i < 2; i++) {
            MotionEvent event = MotionEvent.obtain(down, down + 50 * i,
                    i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, 200f, 300f, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
