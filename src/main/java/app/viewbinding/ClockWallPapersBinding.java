package app.viewbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Plain holder for the clock wallpapers screen. Every view reference is stored exactly as passed,
 * with no checks. A missing view shows up only when a caller uses that field.
 */
public final class ClockWallPapersBinding {
    public final ConstraintLayout rootLayout;
    public final CardView topCard;
    public final CardView middleCard;
    public final ImageView logoImage;
    public final CardView bottomCard;
    public final CardView weekCard;
    public final CardView monthCard;
    public final CardView yearCard;
    public final CardView dayCard;
    public final CardView hourCard;
    public final CardView minuteCard;
    public final TextView clockText;

    public ClockWallPapersBinding(ConstraintLayout rootLayout,
                                  CardView topCard,
                                  CardView middleCard,
                                  ImageView logoImage,
                                  CardView bottomCard,
                                  CardView weekCard,
                                  CardView monthCard,
                                  CardView yearCard,
                                  CardView dayCard,
                                  CardView hourCard,
                                  CardView minuteCard,
                                  TextView clockText) {
        this.rootLayout = rootLayout;
        this.topCard = topCard;
        this.middleCard = middleCard;
        this.logoImage = logoImage;
        this.bottomCard = bottomCard;
        this.weekCard = weekCard;
        this.monthCard = monthCard;
        this.yearCard = yearCard;
        this.dayCard = dayCard;
        this.hourCard = hourCard;
        this.minuteCard = minuteCard;
        this.clockText = clockText;
    }
}
