package app.viewbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.liveclockwallpaperapp.customviews.digitalclockview.DigitalClockCustomView;

/**
 * Holds the views of the digital clock set screen exactly as passed.
 */
public final class FragmentDigitalClockSetBinding {
    public final ConstraintLayout root;
    public final CardView bgView;
    public final ImageView btnBackArrow;
    public final CardView btnSetWallpaper;
    public final TextView setBtnTv;
    public final DigitalClockCustomView setDigitalClock;
    public final ImageView toolbar;

    public FragmentDigitalClockSetBinding(ConstraintLayout rootLayout, CardView cardView, ImageView imageView, CardView titleCard, TextView titleText, DigitalClockCustomView clockView, ImageView iconImage) {
        this.root = rootLayout;
        this.bgView = cardView;
        this.btnBackArrow = imageView;
        this.btnSetWallpaper = titleCard;
        this.setBtnTv = titleText;
        this.setDigitalClock = clockView;
        this.toolbar = iconImage;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
