/*
 * Click listener whose behaviour depends on a mode number. Only mode 1 acts: it treats the target
 * as the clock wallpapers fragment, requests navigation to the nature clock list, then logs an
 * event.
 */
package clicks;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.clicks.WallpapersOrPictureClocksClickListener;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.MainActivity;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.ClockWallPapersFragment;

/**
 * Mode 1 opens the nature clock list from the clock wallpapers screen.
 */
public final class NatureClocksCardClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public NatureClocksCardClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Any mode other than 1 makes the click do nothing.
        if (mode == 1) {
            // Pairing mode 1 with a target of another type throws ClassCastException on the first
            // click.
            Fragment fragment = (ClockWallPapersFragment) target;
            WallpapersOrPictureClocksClickListener.navigateFrom(fragment, R.id.clockWallPapersFragment,
                    R.id.action_clockWallPapersFragment_to_natureClockFragment);
            // The event is logged only if the fragment still has an activity after navigation was
            // requested.
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                MainActivity.logEvent("nature_clocks_click");
            }
        }
    }
}
