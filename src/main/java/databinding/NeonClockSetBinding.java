/*
 * Holds the neon clock set screen's back arrow, set button, neon clock, analog preview clock and
 * button label as the caller passes them.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.liveclockwallpaperapp.customviews.analogclockview.CustomAnalogClock;
import com.example.liveclockwallpaperapp.services.NeonClockView;

/**
 * Views of the neon set screen (layout fragment_neon_clock_set), bound by NeonClockSetFragment.
 */
public final class NeonClockSetBinding {
    public final ConstraintLayout root;
    public final ImageView btnBackArrow;
    public final CardView btnSetWallpaper;
    public final NeonClockView neonClock;
    public final CustomAnalogClock setAnalogClock;
    public final TextView setBtnTv;

    /**
     * Assigns each argument unchecked; any lookup and null handling is up to the caller.
     */
    public NeonClockSetBinding(ConstraintLayout root, ImageView btnBackArrow, CardView btnSetWallpaper,
            NeonClockView neonClock, CustomAnalogClock setAnalogClock, TextView setBtnTv) {
        this.root = root;
        this.btnBackArrow = btnBackArrow;
        this.btnSetWallpaper = btnSetWallpaper;
        this.neonClock = neonClock;
        this.setAnalogClock = setAnalogClock;
        this.setBtnTv = setBtnTv;
    }
}
