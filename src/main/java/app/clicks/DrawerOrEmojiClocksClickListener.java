package app.clicks;

import android.view.View;

import androidx.fragment.app.Fragment;
import databinding.FragmentMainBinding;

import com.example.liveclockwallpaperapp.ui.fragments.MainFragment;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.MainActivity;

/**
 * mode 1: opens the main screen's drawer; mode 2: opens the emoji clocks from the categories screen.
 */
public final class DrawerOrEmojiClocksClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public DrawerOrEmojiClocksClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Modes other than 1 and 2 do nothing.
        switch (mode) {
            case 1: {
                // Mode 1 needs target to be a MainFragment; the drawer is opened towards its
                // navigation view.
                FragmentMainBinding binding = ((MainFragment) target).getBinding();
                binding.drawerLayout.openDrawer(binding.navigationView);
                return;
            }
            case 2: {
                // Mode 2 accepts any Fragment, because the navigation guard checks the current
                // screen id.
                Fragment fragment = (Fragment) target;
                // Guarded like the other category cards so a repeated tap does not fire the action
                // from the wrong screen. The click is logged in either case.
                WallpapersOrPictureClocksClickListener.navigateFrom(fragment, R.id.clockWallPapersFragment,
                        R.id.action_clockWallPapersFragment_to_emojiClockFragment);
                if (fragment.getActivity() != null) {
                    MainActivity.logEvent("emoji_clocks_click");
                }
                return;
            }
        }
    }
}
