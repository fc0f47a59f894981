/*
 * Holds five view references for a set screen exactly as its constructor receives them; it does no
 * lookup and no inflation.
 */
package app.viewbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.liveclockwallpaperapp.customviews.analogclockview.CustomAnalogClock;

/**
 * Holds the analog clock card's views, shared by the love, nature, picture and emoji set screens.
 */
public final class AnalogClockCardBinding {
    public final ConstraintLayout root;
    public final ImageView btnBackArrow;
    public final CardView btnSetWallpaper;
    public final CustomAnalogClock setAnalogClock;
    public final TextView setBtnTv;

    /**
     * No argument is checked, so a null is kept as is and only fails later, when that field is
     * used.
     */
    public AnalogClockCardBinding(ConstraintLayout constraintLayout, 
    ImageView imageView, CardView cardView, CustomAnalogClock analogClock, TextView label) {
        this.root = constraintLayout;
        this.btnBackArrow = imageView;
        this.btnSetWallpaper = cardView;
        this.setAnalogClock = analogClock;
        this.setBtnTv = label;
    }
}
