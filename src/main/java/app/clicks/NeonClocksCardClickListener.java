/*
 * Navigates from the clock wallpapers screen to the neon clock list when mode is 2, through the
 * guarded navigateFrom, then logs a click event; other modes do nothing.
 */
package app.clicks;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.MainActivity;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.ClockWallPapersFragment;

/**
 * Mode 2 opens the neon clock list from the clock wallpapers screen.
 */
public final class NeonClocksCardClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment target;

    public NeonClocksCardClickListener(int mode, Fragment target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        if (mode == 2) {
            // The target must be a ClockWallPapersFragment, or this cast throws
            // ClassCastException.
            Fragment fragment = (ClockWallPapersFragment) target;
            WallpapersOrPictureClocksClickListener.navigateFrom(fragment, R.id.clockWallPapersFragment,
                    R.id.action_clockWallPapersFragment_to_neonClockFragment);
            FragmentActivity activity = fragment.getActivity();
            // The event is logged only while the fragment is attached to an activity, after
            // navigation was already attempted.
            if (activity != null) {
                MainActivity.logEvent("neon_clocks_click");
            }
        }
    }
}
