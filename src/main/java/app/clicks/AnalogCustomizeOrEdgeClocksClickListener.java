package app.clicks;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.liveclockwallpaperapp.ui.fragments.MainFragment;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.MainActivity;

/**
 * mode 1: opens the analog customize screen in wallpaper mode; mode 2: opens the edge clocks from the categories screen.
 */
public final class AnalogCustomizeOrEdgeClocksClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; any mode other than 1 or 2 makes a click do nothing.
     */
    public final int mode;
    public final Object target;

    public AnalogCustomizeOrEdgeClocksClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 1: {
                // Mode 1 needs a MainFragment target; any other type throws ClassCastException.
                Fragment fragment = (MainFragment) target;
                // Wallpaper mode: the customize screen applies a live wallpaper.
                MainActivity.isAodMode = false;
                // The flag is set before navigateFrom, so the customize screen already sees
                // wallpaper mode when it opens.
                WallpapersOrPictureClocksClickListener.navigateFrom(fragment, R.id.mainFragment,
                        R.id.action_mainFragment_to_analogClockCustomizeFragment);
                return;
            }
            case 2: {
                Fragment fragment = (Fragment) target;
                // Guarded like the other category cards so a repeated tap does not fire the action
                // from the wrong screen. The click is logged in either case.
                WallpapersOrPictureClocksClickListener.navigateFrom(fragment, R.id.clockWallPapersFragment,
                        R.id.action_clockWallPapersFragment_to_edgeClockFragment);
                // Logged only while the fragment is attached to an activity; the navigation call
                // above runs either way.
                if (fragment.getActivity() != null) {
                    MainActivity.logEvent("edge_clocks_click");
                }
                return;
            }
        }
    }
}
