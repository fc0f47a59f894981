/*
 * Applies the neon set screen's clock, either to the always-on display or as the live wallpaper.
 * In always-on mode it logs the apply, stores the style position, model name and view location in
 * the screen-receiver settings, saves the style and toggles the always-on service. Otherwise it
 * records the position. It then either copies the preview's colours and font into the fragment
 * arguments and saves the neon view's geometry, or copies the analog clock and its bounds into
 * ClockSettings. Either way it opens the live-wallpaper picker. Failures show a long toast.
 */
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

import app.clock.ClockDefaults;
import app.clock.ClockSettings;
import app.clock.ClockWidgetHelper;
import app.ui.WallpaperHelper;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.MainActivity;
import com.example.liveclockwallpaperapp.ui.fragments.NeonClockSetFragment;

import databinding.NeonClockSetBinding;

import toast.StyledToast;

/**
 * Apply button of the neon set screen (mode 1). Styles 0 to 4 apply the neon text clock, higher
 * styles the analog clock shown instead; the always-on path is taken when MainActivity.isAodMode.
 */
public final class SetWallpaperClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment target;

    public SetWallpaperClickListener(int mode, Fragment target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Only mode 1 is handled; any other mode does nothing.
        switch (mode) {
            case 1: {
                NeonClockSetFragment fragment = (NeonClockSetFragment) target;
                NeonClockSetBinding binding = fragment.getBinding();
                // Position 5 and higher select the analog view, so both the always-on target and
                // the saved bounds come from it.
                View view = fragment.position <= 4 ? binding.neonClock : binding.setAnalogClock;
                if (MainActivity.isAodMode) {
                    FragmentActivity activity = fragment.getActivity();
                    // The event is logged only while the fragment is attached to an activity.
                    if (activity != null) {
                        MainActivity.logEvent("aod_clock_apply");
                    }
                    app.screenreceiver.ClockSettings.neonStyle = fragment.position;
                    app.screenreceiver.ClockSettings.necClockName = fragment.modelName;
                    app.screenreceiver.ClockSettings.targetX = view.getX();
                    // Stored 50 pixels above the view's Y, so a view at Y 400 gives 350.
                    app.screenreceiver.ClockSettings.targetY = view.getY() - 50;
                    fragment.clockPreferences.saveString("alwaysonclockStyle", "neon");
                    MainActivity.toggleAlwaysOnService(fragment.requireContext());
                    StyledToast.makeText(fragment.requireContext(), fragment.getString(R.string.aod_applied)).show();
                    WallpaperHelper.preloadInterstitial((AppCompatActivity) fragment.requireActivity());
                } else {
                    // Default error text; only a missing picker activity swaps in the
                    // unsupported-device message.
                    int messageRes = R.string.sorry_some_error_occurred;
                    Context context;
                    Resources resources;
                    try {
                        ClockSettings.wallpaperTag = "neon";
                        // Recorded before the branch, so it is set for both the text and analog
                        // cases.
                        ClockDefaults.neonPosition = fragment.position;
                        if (fragment.position <= 4) {
                            // The colours and font of the preview, in the keys saveViewGeometry reads.
                            Bundle args = fragment.requireArguments();
                            // These writes go into the bundle from requireArguments, which throws
                            // when the fragment has no arguments; the general catch then shows the
                            // error toast.
                            args.putInt("dialColor", app.screenreceiver.ClockSettings.primaryColor);
                            args.putInt("handsColor", app.screenreceiver.ClockSettings.shadowColor);
                            args.putInt("textColor", app.screenreceiver.ClockSettings.secondaryColor);
                            args.putInt("textFont", app.screenreceiver.ClockSettings.font);
                            args.putInt("mainTextColor", app.screenreceiver.ClockSettings.accentColor);
                            fragment.saveViewGeometry(binding.neonClock);
                        } else {
                            ClockSettings.currentClock = fragment.getClock();
                            ClockSettings.analogShowDate = fragment.getClock().showDate;
                            ClockSettings.analogLeft = binding.setAnalogClock.getLeft();
                            ClockSettings.analogRight = binding.setAnalogClock.getRight();
                            ClockSettings.analogTop = binding.setAnalogClock.getTop();
                            ClockSettings.analogBottom = binding.setAnalogClock.getBottom();
                            ClockSettings.analogX = binding.setAnalogClock.getX();
                            // Y is shifted up 50 pixels here too, while the bounds stay in parent
                            // coordinates.
                            ClockSettings.analogY = binding.setAnalogClock.getY() - 50;
                            ClockSettings.analogWidth = binding.setAnalogClock.getWidth();
                            ClockSettings.analogHeight = binding.setAnalogClock.getHeight();
                        }
                        // Both branches end by opening the picker; a missing handler lands in the
                        // first catch.
                        ClockWidgetHelper.Companion.applyWallpaper(fragment.requireContext(), fragment.requireActivity());
                        return;
                    } catch (ActivityNotFoundException e) {
                        context = fragment.requireContext();
                        resources = fragment.getResources();
                        messageRes = R.string.sorry_your_device_is_not_supported;
                    } catch (Exception e) {
                        context = fragment.requireContext();
                        resources = fragment.getResources();
                    }
                    // Reached only after an exception, since a successful apply returns above.
                    Toast.makeText(context, resources.getString(messageRes), Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }
}
