package app.clicks;

import android.view.View;

import androidx.fragment.app.Fragment;
import premium.PremiumManager;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.MainActivity;

/**
 * mode 1: opens the premium offering from the drawer; mode 2: opens the animation clocks from the categories screen.
 */
public final class PremiumOrAnimationClocksClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public PremiumOrAnimationClocksClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Modes other than 1 and 2 do nothing.
        switch (mode) {
            case 1: {
                // Mode 1 accepts any Fragment, and requireActivity throws if it is detached.
                Fragment fragment = (Fragment) target;
                PremiumManager.getInstance().showPremiumOffering(fragment.requireActivity(), "toolbar_button");
                return;
            }
            case 2: {
                // Mode 2 accepts any Fragment, because the navigation guard checks the current
                // screen id.
                Fragment fragment = (Fragment) target;
                // Guarded like the other category cards so a repeated tap does not fire the action
                // from the wrong screen. The click is logged in either case.
                WallpapersOrPictureClocksClickListener.navigateFrom(fragment, R.id.clockWallPapersFragment,
                        R.id.action_clockWallPapersFragment_to_animationClockFragment);
                if (fragment.getActivity() != null) {
                    MainActivity.logEvent("animation_clocks_click");
                }
                return;
            }
        }
    }
}
