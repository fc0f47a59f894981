package app.screenreceiver;

import model.ClockConfig;

/**
 * Always-on-display settings: what the apply screens chose, read by the always-on screen. Values
 * live in memory; the always-on screen runs in the same process as the service.
 */
public final class ClockSettings {
    /** Position of the clock on the always-on screen. */
    public static float targetX;
    /**
     * Plain statics: 0, null or false until written, and lost when the process ends. The apply
     * screens set targetY to the preview's y minus 50.
     */
    public static float targetY;

    /** Love / nature / picture / emoji face name. */
    public static String clockName;

    /** Analog face chosen on the customize screen, with its flag. */
    public static ClockConfig config;
    public static boolean isConfigured;

    /** Digital clock design and its background tints / resources. */
    public static int digitalDesign;
    public static int tintStart;
    public static int tintEnd;
    public static int resStart;
    public static int resEnd;
    public static int digitalBackground;
    public static String label;

    public static int hugeStyle;

    public static int animDesign;
    public static boolean useEmojiView;

    /**
     * Holds EdgeClockSetFragment.selectedPosition from the moment of applying.
     */
    public static int edgeDesign;

    /** Neon clock: style position, face name, colours and font. */
    public static int neonStyle;
    /**
     * Set to the neon screen's modelName when applied.
     */
    public static String necClockName;
    /**
     * The neon apply screen copies these into its arguments as dialColor, handsColor, textColor,
     * textFont and mainTextColor.
     */
    public static int primaryColor;
    public static int secondaryColor;
    public static int shadowColor;
    public static int accentColor;
    public static int font;

    public static boolean clockSelected;
}
