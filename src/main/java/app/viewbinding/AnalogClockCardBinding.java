package app.viewbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.liveclockwallpaperapp.customviews.analogclockview.CustomAnalogClock;

/**
 * Holds the analog clock card's views; the root ConstraintLayout parameter is accepted but not
 * kept.
 */
public final class AnalogClockCardBinding {
    public final ImageView imageView;
    public final CardView cardView;
    public final CustomAnalogClock analogClock;
    public final TextView label;

    public AnalogClockCardBinding(ConstraintLayout constraintLayout, 
    ImageView imageView, CardView cardView, CustomAnalogClock analogClock, TextView label) {
        this.imageView = imageView;
        this.cardView = cardView;
        this.analogClock = analogClock;
        this.label = label;
    }
}
