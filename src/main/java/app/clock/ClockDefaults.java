package app.clock;

import android.graphics.Color;

import model.ClockConfig;

/**
 * Holds process-wide defaults filled once by the static block below; the final fields are fixed
 * after class load, the non-final ones may be changed at run time.
 */
public final class ClockDefaults {

    public static final int dividerCount;

    public static final float offsetScale;

    public static final float radiusScale;

    public static final float paddingScale;

    public static int highlightColor;

    public static int blackColor;

    public static final boolean wrapContent;

    public static final float scaleStart;

    public static final float scaleEnd;

    public static final float xScale;

    public static final float yScale;

    public static int neonDialColor;

    public static int neonTextColor;

    public static final boolean loopEnabled;

    public static float neonX;

    public static float animationX;

    public static final int marginEnd;

    public static final int marginStart;

    public static final int edgeWidth;

    public static float animationY;

    public static final boolean zoomEnabled;

    public static int neonMainTextColor;
    public static int neonPosition;

    public static int animationHeight;

    public static int neonWidth;

    public static int frameCount;

    public static boolean hasShadow;

    public static int viewCount;

    public static int neonTop;

    public static int neonTextFont;

    public static float tickSize;

    public static int gapSize;

    public static int animationBottom;

    public static int timeOffset;

    public static float spacingScale;

    public static int lineCount;

    public static int hileCount;

    public static int neonBottom;

    public static int neonHeight;

    public static int neonLeft;

    public static int innerPadding;

    public static int animationLeft;

    public static int animationRight;

    public static int neonRight;

    public static boolean keepScreenOn;

    public static float neonY;

    public static int jumpHeight;
    public static int animationTop;

    public static int animationWidth;

    public static int neonHandsColor;

    public static boolean timeFlag;

    static {

        // A config is created and dropped before any assignment, so loading this class always runs
        // ClockConfig construction first.
        new ClockConfig();
        zoomEnabled = true;
        loopEnabled = true;
        wrapContent = true;
        marginStart = 1;
        marginEnd = 1;
        edgeWidth = 1;
        viewCount = 1;
        dividerCount = 1;
        scaleStart = 1;
        scaleEnd = 1;
        xScale = 1;
        yScale = 1;
        // The offset, radius and padding scales are the only scales not left at 1; the other
        // scales keep 1 as a neutral multiplier.
        offsetScale = 10;
        animationX = 1;
        animationY = 1;
        radiusScale = 40;
        neonX = 1;
        paddingScale= 13;
        neonTextFont = -1;
        // These two fields hold resource ids, not counts or times, despite their names.
        neonPosition = com.alwayson.amoled.screen.alwayson.display.R.drawable.new2giphy;
        frameCount = 1;
        gapSize = 1;
        spacingScale = 1;
        animationBottom = 1;
        lineCount = 1;
        neonY = 1;
        neonLeft = 1;
        neonHeight = 1;
        jumpHeight = 1;
        neonDialColor = Color.RED;
        blackColor = Color.BLACK;
        neonTextColor = Color.RED;
        timeOffset = com.alwayson.amoled.screen.alwayson.display.R.font.digital7;
        neonMainTextColor = Color.RED;
    }

}
