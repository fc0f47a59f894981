package model;

/**
 * One entry of a clock list screen: the thumbnail drawable and, where the list has one, the name
 * key the set screens look up.
 */
public final class ClockItem {
    public final int imageResId;
    public final String name;

    /**
     * Lists without name keys use this form, so name is null.
     */
    public ClockItem(int imageResId) {
        this(imageResId, null);
    }

    public ClockItem(int imageResId, String name) {
        this.imageResId = imageResId;
        this.name = name;
    }
}
