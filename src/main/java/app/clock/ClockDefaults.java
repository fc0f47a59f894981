/*
 * Holds starting values for clock designs as static fields, all filled in one static initializer
 * the first time the class is used. The final fields, such as the battery visibility flags,
 * margins and scales, are fixed there, while the rest stay writable so other code can replace
 * them. Fields the initializer never touches, such as emojiImage, hasShadow, timeFlag and
 * hileCount, keep Java's defaults of 0 or false.
 */
package app.clock;

import android.graphics.Color;

import model.ClockConfig;

public final class ClockDefaults {

    /**
     * Each static final field here must be assigned exactly once in the static block below, or the
     * class will not compile.
     */
    public static final int dividerCount;

    public static final float emojiDateTextSize;

    public static final float emojiBoxesSize;

    public static final float paddingScale;

    public static int emojiImage;

    public static int blackColor;

    public static final boolean edgeBatteryVisible;

    public static final float scaleStart;

    public static final float scaleEnd;

    public static final float xScale;

    public static final float yScale;

    public static int neonDialColor;

    public static int neonTextColor;

    public static final boolean emojiBatteryVisible;

    public static float neonX;

    public static float animationX;

    public static final int marginEnd;

    public static final int marginStart;

    public static final int edgeWidth;

    public static float animationY;

    public static final boolean pictureBatteryVisible;

    public static int neonMainTextColor;
    public static int neonPosition;

    public static int animationHeight;

    public static int neonWidth;

    public static int emojiDateColor;

    /**
     * Like the other non-final fields with no assignment below, this starts false, and the class
     * has no methods, so any change comes from outside code.
     */
    public static boolean hasShadow;

    public static int edgePreviewHeight;

    public static int neonTop;

    public static int neonTextFont;

    public static float edgePreviewY;

    public static int gapSize;

    public static int animationBottom;

    public static int edgePreviewWidth;

    public static float edgePreviewX;

    public static int emojiCircleColor;

    public static int hileCount;

    public static int neonBottom;

    public static int neonHeight;

    public static int neonLeft;

    public static int emojiTimeBackgroundColor;

    public static int animationLeft;

    public static int animationRight;

    public static int neonRight;

    public static boolean emojiCircle;

    public static float neonY;

    public static int emojiTimeColor;
    public static int animationTop;

    public static int animationWidth;

    public static int neonHandsColor;

    public static boolean timeFlag;

    static {

        // Runs the ClockConfig constructor once at class load; the object is not kept.
        new ClockConfig();
        pictureBatteryVisible = true;
        emojiBatteryVisible = true;
        edgeBatteryVisible = true;
        marginStart = 1;
        marginEnd = 1;
        edgeWidth = 1;
        edgePreviewHeight = 1;
        dividerCount = 1;
        scaleStart = 1;
        scaleEnd = 1;
        xScale = 1;
        yScale = 1;
        // The emoji date text size, boxes size and padding scale are the only sizes not left at
        // 1; the other scales, positions and bounds start at 1 until a set screen stores real
        // values.
        emojiDateTextSize = 10;
        animationX = 1;
        animationY = 1;
        emojiBoxesSize = 40;
        neonX = 1;
        paddingScale= 13;
        // neonTextFont is the only field set to -1 here rather than the usual 1.
        neonTextFont = -1;
        // neonPosition and edgePreviewWidth start as resource ids, not positions or sizes.
        neonPosition = com.alwayson.amoled.screen.alwayson.display.R.drawable.new2giphy;
        emojiDateColor = 1;
        gapSize = 1;
        edgePreviewX = 1;
        animationBottom = 1;
        emojiCircleColor = 1;
        neonY = 1;
        neonLeft = 1;
        neonHeight = 1;
        emojiTimeColor = 1;
        // Unlike the emoji colors set to 1 above, the neon colors and blackColor start as real
        // opaque Android color ints.
        neonDialColor = Color.RED;
        blackColor = Color.BLACK;
        neonTextColor = Color.RED;
        edgePreviewWidth = com.alwayson.amoled.screen.alwayson.display.R.font.digital7;
        neonMainTextColor = Color.RED;
    }

}
