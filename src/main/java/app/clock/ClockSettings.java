/*
 * Holds the clock's current appearance and placement as static fields grouped by design (emoji,
 * digital, analog and edge), plus the active ClockConfig. Starting values come from the field
 * initializers on first use of the class. ClockViewSync.copyViewState later overwrites the emoji
 * group and the shared text and color fields from a view. Resource fields hold ids from the app's
 * generated R class, not loaded fonts or drawables, and the active config is read through
 * CurrentClockHolder, which throws instead of returning null.
 */
package app.clock;

import android.graphics.Color;

import model.ClockConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mutable global clock state read and written from anywhere in the process, with no
 * synchronization; many fields start at 1 or 1.0 rather than 0, so sizes and bounds are not zero
 * until a set screen copies real values in.
 */
public final class ClockSettings {

    public static int variantIndex = 1;

    /**
     * This and the other emoji bounds fields start at 0 until copyViewState copies the view's
     * layout edges into them.
     */
    public static int emojiBottom;

    public static int jitterLimit = 1;

    public static int circleColor;

    public static int edgeBatteryHeight;

    /**
     * Holds a font resource id, which has to be resolved through Android resources before use.
     */
    public static int digitalFont = com.alwayson.amoled.screen.alwayson.display.R.font.faster_one;

    public static int analogTop;

    public static int edgeWidth = 1;

    public static boolean filled;

    public static int timeColor;

    public static int digitalRight = 1;

    public static int emoji = com.alwayson.amoled.screen.alwayson.display.R.drawable.new2giphy;

    /**
     * Starts empty; ClockViewSync includes it in one of its log messages.
     */
    public static String wallpaperTag = "";

    /**
     * Stays null until some code assigns it; read it through CurrentClockHolder.getCurrentClock to
     * get an exception rather than a null.
     */
    public static ClockConfig currentClock;

    public static int edgeDateHeight;

    public static int edgeDateBackgroundColor = 1;

    public static float edgeTimeTextSize = 1.0F;

    public static int timeTextColor;

    public static int emojiRight;

    public static float edgeY = 1.0F;

    public static float dateTextSize = 10.0F;

    public static float analogY = 1.0F;

    public static boolean edgeAlignLeft = true;

    public static int edgeTimeBackgroundResource;

    public static int batteryColor;

    public static int emojiHeight = 1;

    public static float tickSize = 1.0F;

    public static float timeCorners = 3.0F;

    public static int digitalTop = 1;

    public static int timeBackgroundColor;

    public static int animationDesign;

    public static float emojiX = 1.0F;

    public static int analogLeft;

    public static int edgeTimeFontFamily = com.alwayson.amoled.screen.alwayson.display.R.font.digital7;

    /**
     * Starts at 12, but copyViewState replaces it with the view's stroke.
     */
    public static int outerBoxStroke = 12;

    public static int edgeDateBackgroundResource;

    public static int edgeTimeHeight;

    public static int timeFontFamily = 1;

    public static int digitalLeft;

    public static float batteryTextSize = 6.0F;

    public static int dateSelectedBackground = com.alwayson.amoled.screen.alwayson.display.R.drawable.date_selected_background;

    public static int category = 1;

    /**
     * An int, so copyViewState truncates the view's corner value into it.
     */
    public static int outerBoxCorner;

    public static int edgeBatteryFontFamily = com.alwayson.amoled.screen.alwayson.display.R.font.sansserif;

    public static int boxesColor;

    public static boolean speechEnabled;

    public static boolean digitalDesignSelected;

    public static int edgeBatteryWidth;

    public static int digitalBottom;

    /**
     * These color fields hold Android ARGB ints from android.graphics.Color.
     */
    public static int defaultBlue = Color.BLUE;

    public static boolean analogShowDate;

    public static int edgeTop;

    public static int edgeDateFontFamily = com.alwayson.amoled.screen.alwayson.display.R.font.digital7;

    public static int digitalDesign = 1;

    public static float digitalTextSize = 1.0F;

    public static float timeTextSize = 13.0F;
    public static int edgeDateColor;
    public static int batteryFontFamily = com.alwayson.amoled.screen.alwayson.display.R.font.sansserif;
    public static float extraScale = 1.0F;
    public static int digitalBackground = com.alwayson.amoled.screen.alwayson.display.R.drawable.dc11;
    public static int edgeTimeBackgroundColor = 1;
    /**
     * No initializer, so it starts at 0, which as a color int is fully transparent, not black.
     */
    public static int blackColor;
    public static float emojiY = 1.0F;
    public static float noiseScale = 1;
    public static float edgeX = 1.0F;
    public static int edgeBatteryColor = Color.WHITE;
    public static int analogBottom;
    public static boolean circleMode;
    public static int dateSelectedBg2 = com.alwayson.amoled.screen.alwayson.display.R.drawable.date_selected_2_bg;
    public static int edgeTimeWidth;
    public static int edgeRight = 1;
    public static int emojiLeft;
    /**
     * 59 here, while ClockDefaults.emojiBoxesSize starts at 40; the two fields are separate and
     * nothing in these files copies one into the other.
     */
    public static float boxesSize = 59.0F;
    public static int emojiWidth = 1;
    public static int analogWidth = 1;
    public static int digitalWidth;
    public static int analogHeight = 1;
    public static int cyanColor = Color.CYAN;
    public static int emojiTop;
    public static int analogRight;
    public static float edgeBatteryTextSize = 1.0F;
    public static int dateColor = Color.WHITE;
    public static float edgeDateTextSize = 7.0F;
    public static int dateFontFamily = 1;
    public static int digitalDateColor = 1;
    public static int digitalTimeColor = 1;
    public static int edgeLeft = 1;
    public static int gridCount = 1;
    public static float analogX;
    public static float digitalX;
    public static int digitalHeight;
    public static float digitalY;
    public static int edgeCategory = 1;
    public static int edgeTimeColor;
    public static int edgeHeight = 1;
    public static int edgeBottom;
    public static int edgeDateWidth;
    public static boolean hasBackground;

    /**
     * Gives checked access to currentClock from outside the outer class.
     */
    public static final class CurrentClockHolder {
        public static ClockConfig getCurrentClock() {
            ClockConfig config = currentClock;
            if (config != null) {
                return config;
            } else {
                // Kotlin's Intrinsics helper throws UninitializedPropertyAccessException naming
                // the property, so callers see which field was never set.
                Intrinsics.throwUninitializedPropertyAccessException("currentClock");
                // The helper's signature does not tell javac that it never returns, so this throw
                // ends the branch for the compiler; it is not reached at run time.
                throw null;
            }
        }
    }
}
