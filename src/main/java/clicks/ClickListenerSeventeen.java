package clicks;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.WallpaperHelper;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.MainActivity;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.ClockWallPapersFragment;

/**
 * Mode 1 opens the nature clock list from the clock wallpapers screen.
 */
public final class ClickListenerSeventeen implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ClickListenerSeventeen(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        if (mode == 1) {
            Fragment fragment = (ClockWallPapersFragment) target;
            NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
            if (destination != null && destination.getId() == R.id.clockWallPapersFragment) {
                NavHostFragment.findNavController(fragment)
                        .navigate(R.id.action_clockWallPapersFragment_to_natureClockFragment, null);
                WallpaperHelper.showInterstitialAd2(fragment.requireActivity());
            }
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                MainActivity.logEvent("nature_clocks_click");
            }
        }
    }
}
