package app.viewbinding;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.liveclockwallpaperapp.customviews.HugeDigitalClockView;

/**
 * Holds the huge digital clock screen's root, card and clock view exactly as passed.
 */
public final class HugeClockBinding2 {
    public final ConstraintLayout rootLayout;
    public final CardView cardView;
    public final HugeDigitalClockView clockView;

    public HugeClockBinding2(ConstraintLayout rootLayout, CardView cardView, HugeDigitalClockView clockView) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.clockView = clockView;
    }
}
