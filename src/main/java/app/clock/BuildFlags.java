package app.clock;

/**
 * Switches read by the wallpaper services and the picture clock view.
 */
public final class BuildFlags {
    /** When true the wallpaper engine destroys itself on creation. */
    public static boolean disabled = false;

    /**
     * Mutable static: a change applies to every reader in the process from then on.
     */
    public static boolean resizeInLargeLayout = true;

    public static boolean resizeInAltLargeLayout = true;
}
