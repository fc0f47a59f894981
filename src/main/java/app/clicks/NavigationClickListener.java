package app.clicks;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.MainActivity;
import com.example.liveclockwallpaperapp.ui.fragments.AnalogClockCustomizeFragment;
import com.example.liveclockwallpaperapp.ui.fragments.MainFragment;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.ClockWallPapersFragment;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.SettingsFragment;

import util.WallpaperHelper;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * 0 selects the hours chip, 1 opens the language screen, 2 opens the analog clocks, and any
     * other value opens the settings link.
     */
    public final int mode;
    public final Fragment target;

    public NavigationClickListener(int mode, Fragment target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                AnalogClockCustomizeFragment fragment = (AnalogClockCustomizeFragment) target;
                fragment.selectedChip = fragment.binding.chipHours;
                fragment.updateChipColors();
                if (fragment.itemPicker != null) {
                    fragment.itemPicker.replaceItems(fragment.hourItems);
                }
                return;
            }
            case 1: {
                Fragment fragment = (MainFragment) target;
                // الانتقال فقط لو الشاشة الحالية هي الـ MainFragment
                e1.s_2 destination = com.google.android.play.core.appupdate.q_2.s(fragment).e();
                if (destination != null && destination.j == R.id.mainFragment) {
                    Bundle bundle = new Bundle();
                    // The flag tells the language screen it was opened from the main screen.
                    bundle.putBoolean("isFromMainFragment", true);
                    com.google.android.play.core.appupdate.q_2.s(fragment)
                            .h(R.id.action_mainFragment_to_languageFragment, bundle);
                    WallpaperHelper.onNavigated(fragment.requireActivity());
                }
                return;
            }
            case 2: {
                Fragment fragment = (ClockWallPapersFragment) target;
                e1.s_2 destination = com.google.android.play.core.appupdate.q_2.s(fragment).e();
                if (destination != null && destination.j == R.id.clockWallPapersFragment) {
                    com.google.android.play.core.appupdate.q_2.s(fragment)
                            .h(R.id.action_clockWallPapersFragment_to_analogClockFragment, null);
                    WallpaperHelper.onNavigated(fragment.requireActivity());
                }
                // The click is logged even when the navigation was skipped, so the count covers
                // taps, not screen changes.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    MainActivity mainActivity = (MainActivity) activity;
                    MainActivity.logEvent("analog_clocks_click");
                }
                return;
            }
            default: {
                Fragment fragment = (SettingsFragment) target;
                AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
                je.c0_2.o(activity, rd.g_2.a_2.a().g.g(td.b_2.y));
                return;
            }
        }
    }
}
