/*
 * Holds the edge clock set screen's back arrow, set button, two edge clock views and button label,
 * exactly as the caller passes them.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.liveclockwallpaperapp.customviews.edgeclockview.EdgeClockView;

/**
 * Views of the fragment_edge_set layout (edge clock set screen), as passed.
 */
public final class FragmentEdgeSetBinding {
    public final ConstraintLayout root;
    public final ImageView btnBackArrow;
    public final CardView btnSetWallpaper;
    public final EdgeClockView edgeClock;
    public final EdgeClockView edgeClockCategory2;
    public final TextView setBtnTv;

    /**
     * Stores each argument without a null check. There is no inflate here, so the caller does the
     * lookups. edgeClock and edgeClockCategory2 share a type but are separate views.
     */
    public FragmentEdgeSetBinding(ConstraintLayout root, ImageView btnBackArrow, CardView btnSetWallpaper,
                                  EdgeClockView edgeClock, EdgeClockView edgeClockCategory2, TextView setBtnTv) {
        this.root = root;
        this.btnBackArrow = btnBackArrow;
        this.btnSetWallpaper = btnSetWallpaper;
        this.edgeClock = edgeClock;
        this.edgeClockCategory2 = edgeClockCategory2;
        this.setBtnTv = setBtnTv;
    }
}
