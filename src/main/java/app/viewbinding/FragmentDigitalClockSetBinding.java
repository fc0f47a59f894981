/*
 * Plain holder for seven views of the digital clock set screen, with no lookup or inflation;
 * getRoot exposes the root layout.
 */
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

    /**
     * The parameters include two CardViews and two ImageViews, so swapping same-typed arguments
     * compiles but links them to the wrong fields; nothing is null-checked.
     */
    public FragmentDigitalClockSetBinding(ConstraintLayout root, CardView bgView, ImageView btnBackArrow, CardView btnSetWallpaper, TextView setBtnTv, DigitalClockCustomView setDigitalClock, ImageView toolbar) {
        this.root = root;
        this.bgView = bgView;
        this.btnBackArrow = btnBackArrow;
        this.btnSetWallpaper = btnSetWallpaper;
        this.setBtnTv = setBtnTv;
        this.setDigitalClock = setDigitalClock;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
