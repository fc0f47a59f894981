package app.clicks;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.liveclockwallpaperapp.ui.fragments.AnalogClockCustomizeFragment;
import com.example.liveclockwallpaperapp.ui.fragments.MainFragment;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.ClockWallPapersFragment;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.SettingsFragment;
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity;

import util.WallpaperHelper;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * 0 selects the dials chip, 1 starts the premium flow from the toolbar, 2 goes back, 3 opens
     * the settings link, and any other value calls h() on the StartLikeProActivity target.
     */
    public final int mode;
    public final Object target;

    public MenuClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                AnalogClockCustomizeFragment fragment = (AnalogClockCustomizeFragment) target;
                fragment.selectedChip = fragment.binding.chipDials;
                fragment.updateChipColors();
                // The picker can still be null, for example before the view is set up. The chip
                // state still changes then, but the items are not replaced.
                if (fragment.itemPicker != null) {
                    fragment.itemPicker.replaceItems(fragment.dialItems);
                }
                return;
            }
            case 1: {
                Fragment fragment = (MainFragment) target;
                FragmentActivity activity = fragment.requireActivity();
                rd.g_2.a_2.a();
                // The source tag "toolbar_button" passes where the premium flow was started from.
                ee.b_2.a_2.a(activity, "toolbar_button", -1);
                return;
            }
            case 2: {
                Fragment fragment = (ClockWallPapersFragment) target;
                com.google.android.play.core.appupdate.q_2.s(fragment).j();
                WallpaperHelper.onNavigated(fragment.requireActivity());
                return;
            }
            case 3: {
                Fragment fragment = (SettingsFragment) target;
                FragmentActivity activity = fragment.requireActivity();
                je.c0_2.o(activity, rd.g_2.a_2.a().g.g(td.b_2.z));
                return;
            }
            default: {
                StartLikeProActivity activity = (StartLikeProActivity) target;
                activity.h();
                return;
            }
        }
    }
}
