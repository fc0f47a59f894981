/*
 * Routes a click to one of four actions chosen by the mode given at construction, casting the
 * stored target to the fragment type that mode expects. Mode 0 switches the analog customizer to
 * its minute-hand chip and refills the item picker with minute-hand ids. Mode 1 opens a share
 * chooser with a store link for this app. Mode 2 navigates from the wallpaper list to the love
 * clocks and shows an interstitial, and mode 3 opens the consent dialog. Any other mode value does
 * nothing, and a target of the wrong type for its mode throws ClassCastException on click.
 */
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

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.WallpaperHelper;
import premium.PremiumManager;

/**
 * لستنر بيختار التصرّف حسب الـ mode: اختيار تبويب الدقائق، مشاركة التطبيق،
 * الانتقال لساعات الحب، أو نافذة الموافقة على الإعلانات المخصّصة.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * 0 selects the minutes chip, 1 shares the app, 2 opens the love clocks, 3 opens the
     * personalized-ads consent.
     */
    public final int mode;
    /**
     * Held as Object so one class can serve four fragment types; only the case for the current
     * mode decides its real type.
     */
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
                fragment.currentChip = fragment.binding.chipMinutes;
                fragment.updateChipColors();
                // The picker can still be null, and then only the chip selection and its colours
                // change.
                if (fragment.itemPicker != null) {
                    fragment.itemPicker.replaceItems(fragment.minuteHandIds);
                }
                return;
            }
            case 1: {
                Fragment fragment = (MainFragment) target;
                Context context = fragment.requireActivity();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is a store link built from this app's package name, plus a
                // referrer parameter that marks it as a share.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context
                        .getPackageName() + "&referrer=utm_source%3Dshare_my_app");
                sendIntent.setType("text/plain");
                context.startActivity(Intent.createChooser(sendIntent, null));
                // Runs right after the chooser is launched, so PremiumManager is told to ignore
                // the next app start.
                PremiumManager.getInstance().ignoreNextAppStart();
                return;
            }
            case 2: {
                Fragment fragment = (ClockWallPapersFragment) target;
                NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                // Navigates only while the wallpaper list is the current destination, because the
                // action id is defined from that destination and navigation would fail from
                // another one. The ad is shown only when navigation happens.
                if (destination != null && destination.getId() == R.id.clockWallPapersFragment) {
                    NavHostFragment.findNavController(fragment)
                            .navigate(R.id.action_clockWallPapersFragment_to_loveClockFragment, null);
                    WallpaperHelper.showInterstitialAd(fragment.requireActivity());
                }
                // The tap is logged whether or not the guard above allowed navigation.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    MainActivity.logEvent("love_clocks_click");
                }
                return;
            }
            case 3: {
                Fragment fragment = (SettingsFragment) target;
                AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
                PremiumManager.getInstance().showConsentDialog(activity);
                return;
            }
        }
    }
}
