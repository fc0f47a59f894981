/*
 * Inflates the analog clock position layout and binds its preview clock, set button, label and
 * back arrow, throwing on any missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.customviews.analogclockview.CustomAnalogClock;

/**
 * Views of the fragment_set_wallpaper layout (analog clock position screen).
 */
public final class FragmentSetWallpaperBinding {
    public final ConstraintLayout root;
    public final CustomAnalogClock setAnalogClock;
    public final TextView setBtnTv;
    public final CardView btnSetWallpaper;
    public final ImageView btnBackArrow;

    /**
     * Lookups run in field order, so the first absent view is the one reported.
     */
    private FragmentSetWallpaperBinding(ConstraintLayout root) {
        this.root = root;
        this.setAnalogClock = find(root, R.id.setAnalogClock);
        this.setBtnTv = find(root, R.id.setBtnTv);
        this.btnSetWallpaper = find(root, R.id.btnSetWallpaper);
        this.btnBackArrow = find(root, R.id.btnBackArrow);
    }

    /**
     * The parent is used only for layout params during inflation. The view is added to it
     * afterwards just when attachToParent is true, which needs a non-null parent.
     */
    public static FragmentSetWallpaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_set_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new FragmentSetWallpaperBinding((ConstraintLayout) view);
    }

    /**
     * Same checked lookup as in ClockCustomizeBinding: a null result throws with the resource
     * name, and a view of the wrong type fails at the caller's assignment.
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
