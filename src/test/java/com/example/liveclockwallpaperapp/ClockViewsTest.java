/*
 * Robolectric tests that obtain each clock view, either inflated from its set-screen layout or
 * built from attributes, drive its setters and check the texts, colours, drawn hand angles and
 * resources it produces, then check the per-second update loops by moving the main looper's clock.
 * setUp moves the default time zone so the local hour is 15, which makes 12- and 24-hour forms
 * differ and the marker PM; tearDown restores the zone and the static edge date size.
 * RecordingCanvas logs rotations, and assertAngles compares that log in order. now() formats the
 * current time in the same zone the views read, so expected texts follow the real clock.
 */
package com.example.liveclockwallpaperapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.customviews.HugeDigitalClockView;
import com.example.liveclockwallpaperapp.customviews.analogclockview.CustomAnalogClock;
import com.example.liveclockwallpaperapp.customviews.animationclockview.AnimationClockView;
import com.example.liveclockwallpaperapp.customviews.digitalclockview.DigitalClockCustomView;
import com.example.liveclockwallpaperapp.customviews.edgeclockview.EdgeClockView;
import com.example.liveclockwallpaperapp.customviews.emojiclockview.EmojiClockView;
import com.example.liveclockwallpaperapp.customviews.pictureclocks.PictureClockView;
import com.example.liveclockwallpaperapp.services.NeonClockView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;

import app.clock.ClockCatalog;
import app.clock.ClockSettings;
import app.ui.AppPrefs;
import model.ClockConfig;
import overlays.ClockHands;
import timeformat.TimeFormatter;

/**
 * Jobs E1-E9: each clock view as the set screens inflate it draws its face and texts and ticks
 * every second while attached (and stops once detached); the catalog finders.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockViewsTest {

    /**
     * Restored in tearDown because TimeZone.setDefault changes the zone for the whole JVM.
     */
    private TimeZone savedZone;
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // A zone where it is 15:xx now: "hh" and "HH" differ and the marker is PM.
        savedZone = TimeZone.getDefault();
        // UTC hour now, used to pick an offset that puts local time at 15:xx.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Hours to add to UTC to reach 15, kept in 0..23; for UTC 20: ((15 - 20) % 24 + 24) % 24 =
        // 19.
        int offset = ((15 - utcHour) % 24 + 24) % 24;
        // Folded into -11..12 so the zone id is a plausible GMT offset; 19 becomes -5, giving
        // "GMT-05:00", while UTC 3 gives 12, "GMT+12:00".
        if (offset > 12) offset -= 24;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT%+03d:00", offset)));
        // A bare host activity; each test sets its own content view on it.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
        // Static fields outlive the test, so they are reset here as well as inside the edge test.
        ClockSettings.edgeDateWidth = 0;
        ClockSettings.edgeDateHeight = 0;
    }

    /** E1 + E9: a catalog face drawn by the analog view: face, hands by the time, date; then ticks. */
    @Test
    public void analogClockDrawsCatalogFaceHandsAndDateAndTicksEverySecond() {
        // Inflated from the set screen's layout so the view receives the same XML attributes it
        // gets in the app.
        CustomAnalogClock clock = inflate(R.layout.fragment_clock_customize, R.id.setAnalogClock);
        // Catalog entry whose dial, hands and flags are passed to configure below.
        ClockConfig c = ClockCatalog.ClockLookup.findClock("clock5");
        clock.configure(activity, c.background, c.frontHour, c.frontMinute, c.frontSecond, 0, false,
                c.showSeconds, c.showShadow, c.showDate, false);
        Calendar at = Calendar.getInstance();
        at.set(2024, Calendar.MARCH, 5, 15, 30, 20);
        // A fixed calendar makes the drawn angles predictable; auto update is still off here.
        clock.setCalendar(at);
        clock.setDateColor(Color.GREEN);

        RecordingCanvas canvas = new RecordingCanvas(250, 250);
        // Measured exactly at 250 x 250, then laid out and drawn into the recording canvas.
        layoutAndDraw(clock, canvas, 250, 250);
        // hour (3 + 30/60) * 30, minute (30 + 20/60) * 6, second 20 * 6 (clock5 shows seconds)
        assertAngles(canvas.angles, 105f, 182f, 120f);
        ShadowCanvas shadow = shadowOf(canvas);
        // The shadow canvas description names the drawn bitmap resources, so this shows the
        // catalog's dial was drawn.
        assertTrue(shadow.getDescription(), shadow.getDescription().contains("ac5dial"));
        // Only one text is drawn: the date, formatted with an abbreviated month name.
        assertEquals(1, shadow.getTextHistoryCount());
        assertEquals("05-Mar-2024", shadow.getDrawnTextEvent(0).text);
        assertEquals(Color.GREEN, shadow.getDrawnTextEvent(0).paint.getColor());

        // Once auto update is on, each tick replaces the calendar with the current time.
        clock.setAutoUpdate(true);
        clock.setCalendar(at);
        idleFor(2000);
        assertNotSame(at, clock.getCalendar());
        // More than a day past the fixed time shows the calendar now holds the real current time
        // rather than the value set above.
        assertTrue(clock.getCalendar().getTimeInMillis() > at.getTimeInMillis() + 86_400_000L);

        // turned on again half a second later: the earlier chain stops, so nothing ticks at its second
        idleFor(500);
        clock.setAutoUpdate(true);
        Calendar restarted = clock.getCalendar();
        // The 600 ms window covers that 3000 ms tick; the calendar staying the same object shows
        // the first loop no longer posts.
        idleFor(600);
        assertSame(restarted, clock.getCalendar());
    }

    /** ClockHands: angles, the seconds switch, smooth ticking, shadow pass, centre dot, bounds. */
    @Test
    public void clockHandsFollowTheTimeAndTheirOptions() {
        // The three hands of the default face, passed as plain drawables.
        Drawable hour = ContextCompat.getDrawable(activity, R.drawable.clock1_needle_hour);
        Drawable minute = ContextCompat.getDrawable(activity, R.drawable.clock1_needle_minute);
        Drawable second = ContextCompat.getDrawable(activity, R.drawable.clock1_needle_second);
        Calendar at = Calendar.getInstance();
        at.set(2024, Calendar.MARCH, 5, 15, 30, 20);
        // Milliseconds matter only when smooth ticking is on.
        at.set(Calendar.MILLISECOND, 500);

        // showSeconds and smoothTicking live on the companion and are shared by every view and
        // ClockHands, so they are set here and reset at the end.
        CustomAnalogClock.Companion.setShowSeconds(false);
        CustomAnalogClock.Companion.setSmoothTicking(false);
        RecordingCanvas plain = new RecordingCanvas(200, 200);
        ClockHands hands = new ClockHands(hour, minute, second, false, false);
        // sizeChanged=true makes draw set each hand's bounds before rotating it.
        hands.draw(plain, 100, 100, 200, 200, at, true);
        // With seconds off only the hour and minute hands are rotated.
        assertAngles(plain.angles, 105f, 182f);
        // showCentralDot is false, so no circle is drawn.
        assertEquals(0, shadowOf(plain).getCirclePaintHistoryCount());

        CustomAnalogClock.Companion.setShowSeconds(true);
        CustomAnalogClock.Companion.setSmoothTicking(true);
        RecordingCanvas full = new RecordingCanvas(200, 200);
        // Shadow pass and centre dot both on.
        new ClockHands(hour, minute, second, true, true).draw(full, 100, 100, 200, 200, at, true);
        // shadow pass first, then the hands; the smooth second hand carries the millis
        assertAngles(full.angles, 105f, 182f, 123f, 105f, 182f, 123f);
        assertEquals(1, shadowOf(full).getCirclePaintHistoryCount());
        // The dot sits at the face centre cx = 100.
        assertEquals(100f, shadowOf(full).getDrawnCircle(0).centerX, 0f);
        // setHandBounds spans the face height: top = cy - h / 2 = 100 - 100 = 0 and bottom = 100 +
        // 100 = 200, centred on cx.
        assertEquals(0, second.getBounds().top);
        assertEquals(200, second.getBounds().bottom);
        assertEquals(100, second.getBounds().centerX());
        CustomAnalogClock.Companion.setShowSeconds(false);
        CustomAnalogClock.Companion.setSmoothTicking(false);
    }

    /** E2: design 1 (time, date, AM/PM) and design 2 (time, tints, background). */
    @Test
    public void digitalClockShowsDesignOneAndDesignTwo() {
        DigitalClockCustomView one = inflate(R.layout.fragment_digital_clock_set, R.id.setDigitalClock);
        int red = ContextCompat.getColor(activity, R.color.red);
        one.setDesignNum(1);
        one.setFontSize(2f);
        one.setColor(red);
        one.setFontFamily(R.font.digital7);
        assertEquals(now("hh"), one.getHourOne().getText().toString());
        // "PM" because setUp placed local time at 15:xx.
        assertEquals("PM", one.getAmPmView().getText().toString());
        assertEquals(now("EEEE").toUpperCase(Locale.ROOT), one.getDayNameView().getText().toString());
        assertEquals(now("MMM").toUpperCase(Locale.ROOT), one.getMonthView().getText().toString());
        assertEquals(now("dd"), one.getDayNumView().getText().toString());
        // setColor reaches the minute digits as well as the hour digits.
        assertEquals(red, one.getMinuteOne().getCurrentTextColor());
        layoutAndDraw(one, new RecordingCanvas(400, 300), 400, 300);
        one.setDesignNum(2);
        // Switching to design 2 replaces the design 1 views, so their ids are gone.
        assertNull(one.findViewById(R.id.d1hour));

        // designNumber read from XML attributes builds design 2 without a setter call.
        DigitalClockCustomView two = new DigitalClockCustomView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.designNumber, "2").build());
        assertEquals(now("hh"), two.getHourFive().getText().toString());
        // Arguments are colour resource ids; the view resolves them into tints for the top and
        // content layouts.
        two.setBackgroundTints(R.color.white, R.color.brown);
        assertEquals(Color.WHITE, two.getTopLayout().getBackgroundTintList().getDefaultColor());
        assertEquals(ContextCompat.getColor(activity, R.color.brown),
                two.getContentLayout().getBackgroundTintList().getDefaultColor());
        two.setDigitalBg(R.drawable.dc11);
        assertNotNull(two.getTopLayout().getBackground());
        layoutAndDraw(two, new RecordingCanvas(400, 300), 400, 300);
    }

    /** E3: categories 1 and 2 put time and date in swapped boxes; wallpaper sizes from ClockSettings. */
    @Test
    public void edgeClockShowsTimeDateAndBatteryPerCategory() {
        // The edge layout holds a view for each category; the second starts hidden and is shown
        // below.
        activity.setContentView(R.layout.fragment_edge_set);
        idle();
        EdgeClockView first = activity.findViewById(R.id.edgeClock);
        EdgeClockView second = activity.findViewById(R.id.edgeClockCategory2);
        second.setVisibility(View.VISIBLE);

        // Category 1; the second argument comes back as the time text colour, and a false twelfth
        // argument leaves the date box at its layout size.
        first.applyLayout(1, -65536, Color.GRAY, 0, 5f, R.font.digital7, Color.WHITE, Color.BLACK, 0, 5f,
                R.font.digital7, false, false);
        // Category 1 puts the time in textview1.
        assertSame(first.findViewById(R.id.textview1), first.getTimeTextview());
        String time = first.getTimeTextview().getText().toString();
        // 12-hour time with a " PM" suffix.
        assertTrue(time, time.startsWith(now("hh") + ":") && time.endsWith(" PM"));
        assertEquals(now("d,MMM,yyyy").toUpperCase(Locale.ROOT), first.getDateTextview().getText().toString());
        // The battery text is the view's own percentage followed by "%".
        assertEquals(first.getBatteryPercent() + "%", first.getBatteryTextview().getText().toString());
        assertEquals(-65536, first.getTimeTextview().getCurrentTextColor());

        second.applyLayout(2, -16711681, -7829368, 0, 5f, R.font.digital7, -1, 0, R.color.primary, 5f,
                R.font.digital7, false, false);
        // Category 2 swaps the boxes: time in textview2, a shorter date in textview1.
        assertSame(second.findViewById(R.id.textview2), second.getTimeTextview());
        assertEquals(now("d,MMM").toUpperCase(Locale.ROOT),
                ((TextView) second.findViewById(R.id.textview1)).getText().toString());
        assertEquals(-16711681, second.getTimeTextview().getCurrentTextColor());
        // With true the time is rewritten in 24-hour form.
        second.updateTimeAndDate(2, true);
        assertTrue(second.getTimeTextview().getText().toString().startsWith(now("HH") + ":"));
        layoutAndDraw(second, new RecordingCanvas(600, 200), 600, 200);

        // wallpaper mode: the date box takes ClockSettings' size, 0 means wrap content
        ClockSettings.edgeDateWidth = 120;
        ClockSettings.edgeDateHeight = 40;
        // The twelfth argument true takes the date box size from the ClockSettings statics.
        first.applyLayout(1, -65536, Color.GRAY, 0, 5f, R.font.digital7, Color.WHITE, Color.BLACK, 0, 5f,
                R.font.digital7, true, false);
        LinearLayout.LayoutParams box = (LinearLayout.LayoutParams) first.getDateTextview().getLayoutParams();
        assertEquals(120, box.width);
        assertEquals(40, box.height);
        // Only the width is cleared; a width of 0 turns into WRAP_CONTENT.
        ClockSettings.edgeDateWidth = 0;
        first.applyLayout(1, -65536, Color.GRAY, 0, 5f, R.font.digital7, Color.WHITE, Color.BLACK, 0, 5f,
                R.font.digital7, true, false);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, first.getDateTextview().getLayoutParams().width);
        layoutAndDraw(first, new RecordingCanvas(600, 200), 600, 200);

        // A time background given as an XML attribute becomes the time text's background drawable.
        EdgeClockView boxed = new EdgeClockView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.edge_time_background_resource, "@drawable/rectangle").build());
        assertTrue(boxed.getTimeTextview().getBackground() instanceof BitmapDrawable);
    }

    /** Layout text sizes in sp or dp are scaled for the screen once, not twice. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void layoutTextSizesScaleOnceOnADenseScreen() {
        // The xhdpi qualifier gives a density of 2, so one sp or dp is 2 px at the default font
        // scale.
        DigitalClockCustomView digital = new DigitalClockCustomView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.designNumber, "1").addAttribute(R.attr.fontSize, "10sp").build());
        // five times 10 sp, at 2 px a sp
        assertEquals(100f, digital.getHourOne().getTextSize(), 0f);

        // Here the time size comes from the _1sdp dimension, not from the dp value in the
        // attribute.
        EdgeClockView edge = new EdgeClockView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.edge_time_textsize, "5dp").build());
        // five times the _1sdp pixels, taken as sp
        int oneSdp = activity.getResources().getDimensionPixelSize(R.dimen._1sdp);
        assertEquals(5 * oneSdp * 2f, edge.getTimeTextview().getTextSize(), 0f);
    }

    /** E4: boxes hh/mm/ss per "show12Hour", date, battery, circle background. */
    @Test
    public void emojiClockShowsBoxesDateBatteryAndCircle() {
        EmojiClockView emoji = inflate(R.layout.fragment_emoji_clock_set, R.id.emojiclock);
        emoji.setVisibility(View.VISIBLE);
        // Background drawable, three colours and circle mode; the hour text takes the third
        // argument, BLACK.
        emoji.applyAttributes(R.drawable.e1, Color.WHITE, Color.BLACK, Color.RED, true);
        TextView hour = emoji.findViewById(R.id.hour);
        assertEquals(now("hh"), hour.getText().toString());
        assertEquals(now("d,E,M,yyyy").toUpperCase(Locale.ROOT),
                ((TextView) emoji.findViewById(R.id.date)).getText().toString());
        assertEquals(emoji.getBatteryPercent() + "%", ((TextView) emoji.findViewById(R.id.battery)).getText().toString());
        assertEquals(Color.BLACK, hour.getCurrentTextColor());
        assertTrue(emoji.circleMode);
        assertNotNull(((ImageView) emoji.findViewById(R.id.background)).getDrawable());

        // With 12-hour form off the hour box shows the 00-23 form after the next refresh.
        AppPrefs.putBoolean("show12Hour", false);
        emoji.refreshTime();
        assertEquals(now("HH"), hour.getText().toString());
        layoutAndDraw(emoji, new RecordingCanvas(400, 400), 400, 400);
    }

    /** The emoji styleable is read by index: category, circle mode and colours land where meant. */
    @Test
    public void emojiClockReadsItsAttributesByIndex() {
        // Each attribute has a distinct value, so reading the styleable at a wrong index would
        // surface in a getter below.
        EmojiClockView emoji = new EmojiClockView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.emojiLayoutCategory, "2")
                .addAttribute(R.attr.emojiUseCircle, "true")
                .addAttribute(R.attr.emojiWatchColor, "#FF00FF00")
                .addAttribute(R.attr.emojiCircleColor, "#FF0000FF")
                .build());
        assertEquals(2, emoji.getCategory());
        assertTrue(emoji.circleMode);
        assertEquals(0xFF00FF00, emoji.getTime_color());
        assertEquals(0xFF0000FF, emoji.getCircle_color());
    }

    /** E5: picture plus time, day, date and battery; 24-hour form on request. */
    @Test
    public void pictureClockShowsPictureAndTexts() {
        // The picture view fills its texts when inflated, before any tick has run.
        PictureClockView picture = inflate(R.layout.fragment_picture_clock_set, R.id.pictureclcock);
        picture.setVisibility(View.VISIBLE);
        String time = picture.getTimeTextview().getText().toString();
        assertTrue(time, time.startsWith(now("hh") + ":") && time.endsWith(" PM"));
        assertEquals(now("E,").toUpperCase(Locale.ROOT), picture.getDayTextview().getText().toString());
        assertEquals(now("d-MM-yyyy"), picture.getDateTextview().getText().toString());
        assertEquals(picture.getBatteryPercent() + "%", picture.getBatteryTextview().getText().toString());
        assertEquals(1023, picture.getPictureBitmap().getWidth());
        // No tint is applied to the background image unless one is set.
        assertNull(((ImageView) picture.findViewById(R.id.imagebackground)).getColorFilter());

        // true asks for 24-hour form; no looper time passes before the check, so the runnable's
        // 12-hour refresh cannot overwrite it.
        picture.setTime(true);
        assertTrue(picture.getTimeTextview().getText().toString().startsWith(now("HH") + ":"));
        layoutAndDraw(picture, new RecordingCanvas(500, 500), 500, 500);
    }

    /** E6: hh or HH per "show12Hour"; the AM/PM box follows TimeFormatter ("showAmPm" too). */
    @Test
    public void hugeClockHourFormAndAmPmFollowSettings() {
        HugeDigitalClockView huge = inflate(R.layout.fragment_huge_clock_set, R.id.hugeClock);
        TextView hour = huge.findViewById(R.id.hour);
        TextView ampm = huge.findViewById(R.id.ampm);
        assertEquals(now("hh"), hour.getText().toString());
        assertEquals(View.VISIBLE, ampm.getVisibility());
        assertEquals("PM", ampm.getText().toString());

        // Turning off only the marker keeps 12-hour digits but hides the AM/PM box.
        AppPrefs.putBoolean("showAmPm", false);
        assertEquals("", TimeFormatter.amPmMarker());
        // updateTime re-reads both preferences and TimeFormatter.
        huge.updateTime();
        assertEquals(now("hh"), hour.getText().toString());
        assertEquals(View.GONE, ampm.getVisibility());

        AppPrefs.putBoolean("showAmPm", true);
        // 24-hour form also empties the marker even though "showAmPm" is back on.
        AppPrefs.putBoolean("show12Hour", false);
        assertEquals("", TimeFormatter.amPmMarker());
        huge.updateTime();
        assertEquals(now("HH"), hour.getText().toString());
        assertEquals(View.GONE, ampm.getVisibility());

        int red = ContextCompat.getColor(activity, R.color.red);
        huge.setColor(red);
        assertEquals(red, hour.getCurrentTextColor());
        // A typeface id of -1 leaves the view on the faster_one font.
        huge.setTypeFace(-1);
        assertEquals(ResourcesCompat.getFont(activity, R.font.faster_one), hour.getTypeface());
        huge.setBackground(R.drawable.dc11);
        assertNotNull(((ImageView) huge.findViewById(R.id.backGround)).getDrawable());
        layoutAndDraw(huge, new RecordingCanvas(300, 300), 300, 300);
    }

    /** E7: dial, hands by the time, seconds ring in progressBarColor. */
    @Test
    public void animationClockDrawsDialHandsAndSecondsRing() {
        AnimationClockView anim = inflate(R.layout.fragment_animation_set, R.id.animationClock);
        int red = ContextCompat.getColor(activity, R.color.red);
        anim.setProgressBarColor(red);
        // false first, then the dial, hour, minute and second drawables.
        anim.setClockDrawables(false, R.drawable.anim1dial, R.drawable.clock12_needle_hour,
                R.drawable.clock12_needle_minute, R.drawable.clock_1_needle_2ttsec);
        anim.refreshClock();

        RecordingCanvas canvas = new RecordingCanvas(250, 250);
        layoutAndDraw(anim, canvas, 250, 250);
        ShadowCanvas shadow = shadowOf(canvas);
        assertTrue(shadow.getDescription(), shadow.getDescription().contains("anim1dial"));
        assertEquals(1, shadow.getArcPaintHistoryCount());
        ShadowCanvas.ArcPaintHistoryEvent ring = shadow.getDrawnArc(0);
        assertEquals(red, ring.paint.getColor());
        // The seconds ring starts at the top of the face.
        assertEquals(-90f, ring.startAngle, 0f);
        float hourAngle = canvas.angles.get(0);
        // At 15:xx the hour angle is (3 + minutes / 60) * 30, which is always within 90 to 120.
        assertTrue("hour " + hourAngle, hourAngle >= 90f && hourAngle < 120f);
        // At second 0 the sweep is zero and a zero-degree pivot rotation is not recorded, so the
        // count is checked only for a positive sweep; the recorded second-hand angle then equals
        // the sweep.
        if (ring.sweepAngle > 0f) {
            assertEquals(3, canvas.angles.size());
            assertEquals(ring.sweepAngle, canvas.angles.get(2), 0.01f);
        }
    }

    /** E8: colour res ids and raw ARGB both resolve; glow, date colour, font; a bad font id keeps it. */
    @Test
    public void neonClockTakesPresetColoursAndFonts() {
        NeonClockView neon = inflate(R.layout.fragment_neon_clock_set, R.id.neonClock);
        int red = ContextCompat.getColor(activity, R.color.red);
        int brown = ContextCompat.getColor(activity, R.color.brown);
        // A colour resource id is resolved through the context.
        neon.setPrimaryColor(R.color.red);
        assertEquals(red, neon.getCurrentTextColor());
        // A raw ARGB value is used as it is.
        neon.setPrimaryColor(-65536);
        assertEquals(-65536, neon.getCurrentTextColor());
        neon.setShadowColor(R.color.brown);
        assertEquals(brown, neon.getShadowColor());
        // A shadow colour also brings a positive glow radius.
        assertTrue(neon.getShadowRadius() > 0f);
        neon.setAccentColor(R.color.brown);
        neon.setSecondaryColor(R.color.brown);
        // The time and date are one spanned text; the date part carries a colour span.
        Spanned text = (Spanned) neon.getText();
        assertTrue(text.toString(), text.toString().startsWith(now("hh") + ":"));
        ForegroundColorSpan[] dateSpans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // Accent and secondary are both brown, so the single span's colour is brown whichever of
        // them styles the date.
        assertEquals(1, dateSpans.length);
        assertEquals(brown, dateSpans[0].getForegroundColor());

        Typeface before = neon.getTypeface();
        neon.setTypeface(R.font.digital7);
        Typeface digital = neon.getTypeface();
        assertNotSame(before, digital);
        // An invalid font id leaves the current typeface in place.
        neon.setTypeface(-1);
        assertSame(digital, neon.getTypeface());
        layoutAndDraw(neon, new RecordingCanvas(500, 300), 500, 300);
    }

    /** Every ticker refreshes each second while attached, stops once detached, restarts on re-attach. */
    @Test
    public void tickersRunWhileAttachedAndStopWhenDetached() {
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        DigitalClockCustomView digital = new DigitalClockCustomView(activity, null);
        EdgeClockView edge = new EdgeClockView(activity, null);
        EmojiClockView emoji = new EmojiClockView(activity, null);
        PictureClockView picture = new PictureClockView(activity, null);
        NeonClockView neon = new NeonClockView(activity, null);
        AnimationClockView anim = new AnimationClockView(activity, null);
        CustomAnalogClock analog = new CustomAnalogClock(activity, null);
        // Added to an attached root so each view's handler exists and its loop can start.
        View[] all = {digital, edge, emoji, picture, neon, anim, analog};
        for (View v : all) root.addView(v);
        digital.setDesignNum(1);
        // The analog loop starts only when auto update is switched on.
        analog.setAutoUpdate(true);
        TextView[] texts = {digital.getHourOne(), edge.getTimeTextview(), emoji.findViewById(R.id.hour),
                picture.getTimeTextview(), neon};
        // Gives every loop time to start and complete a first tick.
        idleFor(1500);

        // Overwrites each text with "xx" and clears the invalidated flag, so the next second must
        // redo both.
        mark(texts, anim);
        idleFor(1000);
        for (TextView t : texts) assertFalse("still marked: " + t, "xx".contentEquals(t.getText()));
        assertTrue(shadowOf(anim).wasInvalidated());

        // Detaching removes the views' handlers, so posts made through them stop.
        root.removeAllViews();
        // Lets anything already queued run out before the marks are reset.
        idleFor(2000);
        mark(texts, anim);
        Calendar stopped = analog.getCalendar();
        idleFor(3000);
        for (TextView t : texts) assertEquals("xx", t.getText().toString());
        assertFalse(shadowOf(anim).wasInvalidated());
        assertSame(stopped, analog.getCalendar());
        // Detaching also shuts down the edge and picture views' speech engines.
        assertTrue(shadowOf(edge.getTts()).isShutdown());
        assertTrue(shadowOf(picture.getTts()).isShutdown());

        // attached again: the loops and the speech engines start again
        for (View v : new View[] {digital, edge, emoji, picture, analog}) root.addView(v);
        stopped = analog.getCalendar();
        idleFor(1000);
        for (int i = 0; i < 4; i++) assertFalse("still marked: " + texts[i], "xx".contentEquals(texts[i].getText()));
        // A new calendar object shows the analog loop restarted on re-attach.
        assertNotSame(stopped, analog.getCalendar());
        assertFalse(shadowOf(edge.getTts()).isShutdown());
        assertFalse(shadowOf(picture.getTts()).isShutdown());
    }

    /** E9: each finder returns the last entry of its own list by that name, else ClockConfig(). */
    @Test
    public void catalogFindersReturnLastMatchOrDefault() {
        assertEquals(R.drawable.lc3dial, ClockCatalog.ClockLookup.findLoveClock("lc3").background);
        List<ClockConfig> nc = ClockCatalog.INSTANCE.getNcClocks();
        ClockConfig found = ClockCatalog.ClockLookup.findNcClock("nc17");
        // nc17 stands more than once in the list; the finder returns the last occurrence.
        assertSame(nc.get(nc.size() - 1), found);
        // The entry at index 16 is not the match returned.
        assertNotSame(nc.get(16), found);
        assertTrue(ClockCatalog.ClockLookup.findNecClock("nec6").showShadow);
        assertFalse(ClockCatalog.ClockLookup.findClock("clock16").showSeconds);
        assertEquals("pc2", ClockCatalog.ClockLookup.findPcClock("pc2").name);
        assertEquals("ec14", ClockCatalog.ClockLookup.findEcClock("ec14").name);

        ClockConfig none = new ClockConfig();
        // lc12 is not in the love list, so the default ClockConfig comes back; equality is field
        // by field on the data class.
        assertEquals(none, ClockCatalog.ClockLookup.findLoveClock("lc12"));
        // Each finder searches only its own list, so a love name in the analog finder also gives
        // the default.
        assertEquals(none, ClockCatalog.ClockLookup.findClock("lc3"));
        assertEquals(R.drawable.ac1dial, none.background);
    }

    // ---- helpers ----

    /** A canvas that also records each rotation, so hand angles can be read back. */
    static final class RecordingCanvas extends Canvas {
        /**
         * Degrees of each rotate call, in call order.
         */
        final List<Float> angles = new ArrayList<>();

        RecordingCanvas(int w, int h) {
            super(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
        }

        /**
         * Canvas's pivot form rotate(degrees, px, py) calls this overload, so pivoted hand
         * rotations are recorded too; it returns early for 0 degrees, which then leaves no entry.
         */
        @Override
        public void rotate(float degrees) {
            angles.add(degrees);
            super.rotate(degrees);
        }
    }

    private static void assertAngles(List<Float> actual, float... expected) {
        // Count first, with the whole list in the message; then each angle in order within 0.01.
        assertEquals(actual.toString(), expected.length, actual.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(actual.toString(), expected[i], actual.get(i), 0.01f);
        }
    }

    /**
     * The cast is unchecked; a wrong view type fails only where the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T inflate(int layout, int id) {
        activity.setContentView(layout);
        idle();
        return (T) activity.findViewById(id);
    }

    private static void layoutAndDraw(View view, Canvas canvas, int w, int h) {
        // Exact measure specs fix the size, so the views lay out at w x h.
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        view.draw(canvas);
    }

    private static void mark(TextView[] texts, View invalidated) {
        for (TextView t : texts) t.setText("xx");
        // Cleared so wasInvalidated later shows only invalidations after this mark.
        shadowOf(invalidated).clearWasInvalidated();
    }

    private static String now(String pattern) {
        // Uses the default zone set in setUp, the same one the views read.
        return DateFormat.format(pattern, Calendar.getInstance()).toString();
    }

    private static void idle() {
        // Runs tasks already due without moving the looper clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        // Moves the looper clock forward, running each delayed task whose time falls within the
        // span, in time order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
