package app.clicks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import app.clock.ClockSettings;
import app.clock.ClockWidgetHelper;
import app.ui.ClockPreferences;
import app.ui.WallpaperHelper;
import app.viewbinding.AnalogClockCardBinding;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.MainActivity;
import com.example.liveclockwallpaperapp.ui.fragments.EmojiClockSetFragment;
import com.example.liveclockwallpaperapp.ui.fragments.PictureClockSetFragment;

import me.a_2;

import model.ClockConfig;

/**
 * Serves the back arrow of the analog set screens (mode 0, any fragment) and the apply buttons of
 * the picture (mode 1) and emoji (mode 2) set screens.
 */
public final class SetWallpaperClickListener2 implements View.OnClickListener {
    public final int mode;
    public final Fragment target;

    public SetWallpaperClickListener2(int mode, Fragment target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                NavHostFragment.findNavController(target).navigateUp();
                WallpaperHelper.showInterstitialAd2(target.requireActivity());
                return;
            }
            case 1: {
                PictureClockSetFragment fragment = (PictureClockSetFragment) target;
                apply(fragment, fragment.getBinding(), fragment.clock, fragment.clockPreferences,
                        PictureClockSetFragment.clockName, "picture");
                return;
            }
            case 2: {
                EmojiClockSetFragment fragment = (EmojiClockSetFragment) target;
                apply(fragment, fragment.getBinding(), fragment.clock, fragment.clockPreferences,
                        EmojiClockSetFragment.clockName, "emoji");
                return;
            }
        }
    }

    /**
     * AOD: the clock name, place and style for the always-on screen; wallpaper: the analog clock
     * and its bounds for the live wallpaper.
     */
    private static void apply(Fragment fragment, AnalogClockCardBinding binding, ClockConfig clock,
            ClockPreferences preferences, String clockName, String style) {
        if (MainActivity.isActive) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                MainActivity.logEvent("aod_clock_apply");
            }
            app.screenreceiver.ClockSettings.clockName = clockName;
            // A placed analog clock would otherwise keep precedence over this one on the AOD.
            app.screenreceiver.ClockSettings.isConfigured = false;
            preferences.saveString("alwaysonclockStyle", style);
            MainActivity.toggleAlwaysOnService(fragment.requireContext());
            a_2.b(fragment.requireContext(), fragment.getString(R.string.aod_applied)).show();
            app.screenreceiver.ClockSettings.targetX = binding.setAnalogClock.getX();
            app.screenreceiver.ClockSettings.targetY = binding.setAnalogClock.getY() - 50;
            WallpaperHelper.preloadInterstitial((AppCompatActivity) fragment.requireActivity());
        } else {
            int messageRes = R.string.sorry_some_error_occurred;
            Context context;
            Resources resources;
            try {
                ClockSettings.wallpaperTag = "analog";
                ClockSettings.currentClock = clock;
                ClockSettings.isRunning = clock.secondHandNumericDial;
                ClockSettings.selectedColor = binding.setAnalogClock.getLeft();
                ClockSettings.backgroundColor = binding.setAnalogClock.getRight();
                ClockSettings.borderColor = binding.setAnalogClock.getTop();
                ClockSettings.textColor = binding.setAnalogClock.getBottom();
                ClockSettings.dateScale = binding.setAnalogClock.getX();
                ClockSettings.batteryScale = binding.setAnalogClock.getY() - 50;
                ClockSettings.minuteScale = binding.setAnalogClock.getWidth();
                ClockSettings.hourScale = binding.setAnalogClock.getHeight();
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
            Toast.makeText(context, resources.getString(messageRes), Toast.LENGTH_LONG).show();
        }
    }
}
