package app.clicks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.clock.ClockSettings;
import app.clock.ClockWidgetHelper;

import aod.AodSettings;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.MainActivity;
import com.example.liveclockwallpaperapp.ui.fragments.AnalogClockCustomizeFragment;
import com.example.liveclockwallpaperapp.ui.fragments.LoveClockSetFragment;
import com.example.liveclockwallpaperapp.ui.fragments.PositionFragment;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.SettingsFragment;

import toast.ToastMaker;
import util.WallpaperHelper;

/**
 * لستنر بيختار التصرّف حسب الـ mode: الانتقال لشاشة الـ Position،
 * تطبيق الساعة (AOD أو خلفية حيّة)، أو فتح نافذة التقييم.
 */
public final class ApplyClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 goes to the position screen, 1 applies a love clock, 2
     * applies from the position screen, and any other value opens the rating dialog.
     */
    public final int mode;
    /**
     * Cast to a different fragment class in each branch, so a target that doesn't match the mode
     * throws ClassCastException when clicked.
     */
    public final Fragment target;

    public ApplyClickListener(int mode, Fragment target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Default message for the error toast; only ActivityNotFoundException swaps it for the
        // "device not supported" text.
        int messageRes = R.string.sorry_some_error_occurred;
        switch (mode) {
            case 0: {
                Fragment fragment = (AnalogClockCustomizeFragment) target;
                Bundle bundle = new Bundle();
                bundle.putBoolean("fromCustomize", true);
                // The bundle flag tells the position screen the user came from the customize
                // screen.
                com.google.android.play.core.appupdate.q_2.s(fragment)
                        .h(R.id.action_analogClockCustomizeFragment_to_positionFragment, bundle);
                WallpaperHelper.onNavigated(fragment.requireActivity());
                return;
            }
            case 1: {
                LoveClockSetFragment fragment = (LoveClockSetFragment) target;
                // تطبيق الساعة على الـ AOD، وإلا تعيينها كخلفية حيّة
                if (MainActivity.isAodMode) {
                    // The activity can be null if the fragment has been detached, so the log is
                    // skipped then, but the requireActivity calls below throw in that state.
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        MainActivity mainActivity = (MainActivity) activity;
                        MainActivity.logEvent("aod_clock_apply");
                    }
                    // Stores the current style before switching AOD on, so the AOD screen picks up
                    // this clock.
                    AodSettings.lastStyle = LoveClockSetFragment.currentClockName;
                    fragment.saveValue.save("alwaysonclockStyle", "love");
                    MainActivity mainActivity = (MainActivity) fragment.requireActivity();
                    MainActivity.toggleAOD(fragment.requireContext());
                    ToastMaker.make(fragment.requireContext(), fragment.getString(R.string.aod_applied)).show();
                    AodSettings.posX = fragment.getBinding().clockView.getX();
                    // The Y position is saved 50 px higher than the view's place on screen. For
                    // example, a view at y=300 is stored as 250. The wallpaper branch uses the
                    // same offset.
                    AodSettings.posY = fragment.getBinding().clockView.getY() - 50;
                    WallpaperHelper.onApplied((AppCompatActivity) fragment.requireActivity());
                } else {
                    Context context;
                    Resources resources;
                    try {
                        // Every ClockSettings field must be set before applyWallpaper, because the
                        // wallpaper reads these static values.
                        ClockSettings.wallpaperTag = "analog";
                        ClockSettings.currentClock = fragment.getClockData();
                        ClockSettings.isRunning = fragment.getClockData().isRunning;

                        // The view's bounds and size go into fields named as colours and scales.
                        // The wallpaper reads them under those names, so their order and pairing
                        // must stay the same as in the position branch.
                        ClockSettings.selectedColor =
                                fragment.getBinding().clockView.getLeft();

                        ClockSettings.backgroundColor =
                                fragment.getBinding().clockView.getRight();

                        ClockSettings.borderColor =
                                fragment.getBinding().clockView.getTop();

                        ClockSettings.textColor =
                                fragment.getBinding().clockView.getBottom();

                        ClockSettings.dateScale =
                                fragment.getBinding().clockView.getX();

                        ClockSettings.batteryScale =
                                fragment.getBinding().clockView.getY() - 50;

                        ClockSettings.minuteScale =
                                fragment.getBinding().clockView.getWidth();

                        ClockSettings.hourScale =
                                fragment.getBinding().clockView.getHeight();

                        // A return after success skips the error toast; only a thrown exception
                        // reaches it.
                        ClockWidgetHelper.Companion.applyWallpaper(
                                fragment.requireContext(),
                                fragment.requireActivity()
                        );
                        return;
                    } catch (ActivityNotFoundException e) {
                        context = fragment.requireContext();
                        resources = fragment.getResources();
                        messageRes = R.string.sorry_your_device_is_not_supported;
                    } catch (Exception e) {
                        context = fragment.requireContext();
                        resources = fragment.getResources();
                    }
                    // context and resources are set in both catch blocks, so they are always
                    // assigned when this line runs.
                    Toast.makeText(context, resources.getString(messageRes), Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 2: {
                PositionFragment fragment = (PositionFragment) target;
                if (MainActivity.isAodMode) {
                    // The flag marks that a pending clock is waiting to be picked up for AOD.
                    AodSettings.pendingClock = fragment.clock;
                    AodSettings.pendingFlag = true;
                    AodSettings.posX = fragment.binding.clockView.getX();
                    AodSettings.posY = fragment.binding.clockView.getY() - 50;
                    // Saves "analog" here and "love" in branch 1, so the AOD style follows the
                    // screen the user applied from.
                    fragment.saveValue.save("alwaysonclockStyle", "analog");
                    MainActivity mainActivity = (MainActivity) fragment.requireActivity();
                    MainActivity.toggleAOD(fragment.requireContext());
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.aod_applied),
                            Toast.LENGTH_SHORT).show();
                    WallpaperHelper.onApplied((AppCompatActivity) fragment.requireActivity());
                } else {
                    Context context;
                    Resources resources;
                    try {
                        ClockSettings.wallpaperTag = fragment.clockType;
                        ClockSettings.currentClock = fragment.clock;
                        ClockSettings.isRunning = fragment.clock.isRunning;
                        ClockSettings.selectedColor = fragment.binding.clockView.getLeft();
                        ClockSettings.backgroundColor = fragment.binding.clockView.getRight();
                        ClockSettings.borderColor = fragment.binding.clockView.getTop();
                        ClockSettings.textColor = fragment.binding.clockView.getBottom();
                        ClockSettings.dateScale = fragment.binding.clockView.getX();
                        ClockSettings.batteryScale = fragment.binding.clockView.getY() - 50;
                        ClockSettings.minuteScale = fragment.binding.clockView.getWidth();
                        ClockSettings.hourScale = fragment.binding.clockView.getHeight();
                        // This uses getActivity rather than requireActivity, so a detached
                        // fragment gives a NullPointerException. The generic catch turns that into
                        // the error toast.
                        FragmentActivity activity = fragment.getActivity();
                        Context applicationContext = activity.getApplicationContext();
                        ClockWidgetHelper.Companion.applyWallpaper(applicationContext, activity);
                        return;
                    } catch (ActivityNotFoundException e) {
                        context = fragment.requireContext();
                        resources = fragment.getResources();
                        messageRes = R.string.sorry_your_device_is_not_supported;
                    } catch (Exception e) {
                        context = fragment.requireContext();
                        resources = fragment.getResources();
                    }
                    Toast.makeText(context, resources.getString(messageRes), Toast.LENGTH_LONG).show();
                }
                return;
            }
            default: {
                Fragment fragment = (SettingsFragment) target;
                FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
                // Uses -1 and nulls for the optional arguments of the rating dialog call.
                rd.g_2.a_2.a().l.e(supportFragmentManager, -1, null, null);
                return;
            }
        }
    }
}
