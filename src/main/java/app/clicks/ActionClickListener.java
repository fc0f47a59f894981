package app.clicks;

import android.content.Context;
import android.content.Intent;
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
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity;

import util.WallpaperHelper;

/**
 * لستنر بيختار التصرّف حسب الـ mode: اختيار تبويب الدقائق، مشاركة التطبيق،
 * الانتقال لساعات الحب، أو تشغيل مهمة الـ premium helper.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * 0 selects the minutes chip, 1 shares the app, 2 opens the love clocks, 3 starts the premium
     * helper task, and any other value calls h() on the StartLikeProActivity target.
     */
    public final int mode;
    public final Object target;

    public ActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                AnalogClockCustomizeFragment fragment = (AnalogClockCustomizeFragment) target;
                fragment.selectedChip = fragment.binding.chipMinutes;
                fragment.updateChipColors();
                if (fragment.itemPicker != null) {
                    fragment.itemPicker.replaceItems(fragment.minuteItems);
                }
                return;
            }
            case 1: {
                Fragment fragment = (MainFragment) target;
                Context context = fragment.requireActivity();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The store link is built from the running package name, so it follows the app's
                // current id. The referrer tag marks installs that came from sharing.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context
                        .getPackageName() + "&referrer=utm_source%3Dshare_my_app");
                sendIntent.setType("text/plain");
                // A chooser with a null title lets the user pick the target app each time.
                context.startActivity(Intent.createChooser(sendIntent, null));
                rd.g_2.a_2.a().e();
                return;
            }
            case 2: {
                Fragment fragment = (ClockWallPapersFragment) target;
                // Guarded like the analog-clocks branch so a repeated tap does not fire the action
                // from the wrong screen. The click is still logged in either case.
                e1.s_2 destination = com.google.android.play.core.appupdate.q_2.s(fragment).e();
                if (destination != null && destination.j == R.id.clockWallPapersFragment) {
                    com.google.android.play.core.appupdate.q_2.s(fragment)
                            .h(R.id.action_clockWallPapersFragment_to_loveClockFragment, null);
                    WallpaperHelper.onNavigated(fragment.requireActivity());
                }
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    MainActivity mainActivity = (MainActivity) activity;
                    MainActivity.logEvent("love_clocks_click");
                }
                return;
            }
            case 3: {
                Fragment fragment = (SettingsFragment) target;
                AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
                rd.g_2 premiumHelper = rd.g_2.a_2.a();
                // The task runs in a scope built on the shared dispatcher. The final 3 is an
                // argument to this launch call.
                c7.m1_2.d(c7.d0_2.a(kotlinx.coroutines.internal.k_2.a), null,
                        new rd.m_2(premiumHelper, activity, null, null), 3);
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
