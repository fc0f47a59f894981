/*
 * Inflates the analog clock customize layout and fetches its toolbar, preview clock, chip group,
 * chips and list by id, and fails at once if any of them is absent. Inflation passes the parent so
 * that layout params resolve, while attaching is left to the caller's flag.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.customviews.analogclockview.CustomAnalogClock;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Views of the fragment_clock_customize layout (analog clock customize screen).
 */
public final class ClockCustomizeBinding {
    public final ConstraintLayout root;
    public final ImageView premiumBtn;
    public final CustomAnalogClock setAnalogClock;
    public final ImageView btnBackArrow;
    public final CardView btnSetWallpaper;
    public final TextView setBtnTv;
    public final TextView toolbarTv;
    public final ChipGroup savedChipGroup;
    public final Chip chipDials;
    public final Chip chiPos;
    public final Chip chipHours;
    public final Chip chipMinutes;
    public final Chip chipSeconds;
    public final RecyclerView changesRv;

    /**
     * Each lookup goes through find, so the first missing id throws before the later fields are
     * set. Field names match their ids, chiPos included.
     */
    private ClockCustomizeBinding(ConstraintLayout root) {
        this.root = root;
        this.premiumBtn = find(root, R.id.premiumBtn);
        this.setAnalogClock = find(root, R.id.setAnalogClock);
        this.btnBackArrow = find(root, R.id.btnBackArrow);
        this.btnSetWallpaper = find(root, R.id.btnSetWallpaper);
        this.setBtnTv = find(root, R.id.setBtnTv);
        this.toolbarTv = find(root, R.id.toolbarTv);
        this.savedChipGroup = find(root, R.id.savedChipGroup);
        this.chipDials = find(root, R.id.chipDials);
        this.chiPos = find(root, R.id.chiPos);
        this.chipHours = find(root, R.id.chipHours);
        this.chipMinutes = find(root, R.id.chipMinutes);
        this.chipSeconds = find(root, R.id.chipSeconds);
        this.changesRv = find(root, R.id.changesRv);
    }

    /**
     * Inflates against parent without attaching, which lets the parent supply layout params, then
     * adds the view by hand only when attachToParent is true. In that case parent must be
     * non-null, or addView throws NullPointerException.
     */
    public static ClockCustomizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_clock_customize, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ClockCustomizeBinding((ConstraintLayout) view);
    }

    /**
     * A null result throws NullPointerException carrying the id's full resource name, in the form
     * package:id/name. The unchecked cast to T is not verified inside this method, so a view of
     * the wrong type fails with ClassCastException at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
