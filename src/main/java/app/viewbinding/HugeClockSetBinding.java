/*
 * Holds the huge clock set screen's root layout, its set-wallpaper card and its huge digital clock
 * view, stored as passed with no checks.
 */
package app.viewbinding;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.liveclockwallpaperapp.customviews.HugeDigitalClockView;

public final class HugeClockSetBinding {
    public final ConstraintLayout root;
    public final CardView btnSetWallpaper;
    public final HugeDigitalClockView hugeClock;

    public HugeClockSetBinding(ConstraintLayout rootLayout, CardView cardView, HugeDigitalClockView clockView) {
        this.root = rootLayout;
        this.btnSetWallpaper = cardView;
        this.hugeClock = clockView;
    }
}
