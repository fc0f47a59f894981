/*
 * Holds a root layout, a card, a title label and an analog clock view exactly as its constructor
 * receives them, with no lookup, inflation or null check.
 */
package app.viewbinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.liveclockwallpaperapp.customviews.analogclockview.CustomAnalogClock;

public final class ClockSetBinding {
    public final ConstraintLayout rootLayout;
    public final CardView cardView;
    public final TextView titleText;
    public final CustomAnalogClock analogClock;

    /**
     * Callers must find the views themselves; a null argument is stored as is.
     */
    public ClockSetBinding(ConstraintLayout rootLayout, CardView cardView, TextView titleText, CustomAnalogClock analogClock) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.titleText = titleText;
        this.analogClock = analogClock;
    }
}
