/*
 * Handles apply-style buttons, with the mode given at construction choosing the action. Mode 0
 * opens the position screen from the customizer. Mode 1 applies a love-catalog face, mode 2
 * applies the face from the analog set screen, and any other value shows the rate dialog. Applying
 * writes static fields of one of two holders: app.screenreceiver.ClockSettings when
 * MainActivity.isAodMode is set, and app.clock.ClockSettings otherwise. It then calls
 * toggleAlwaysOnService or applyWallpaper. The static applyCatalogFace is package-visible so
 * catalog screens can share one apply path, and wallpaper failures are caught and shown as a long
 * toast instead of escaping the click.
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
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import app.clock.ClockSettings;
import app.clock.ClockWidgetHelper;
import app.ui.ClockPreferences;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.MainActivity;
import com.example.liveclockwallpaperapp.customviews.analogclockview.CustomAnalogClock;
import com.example.liveclockwallpaperapp.ui.fragments.AnalogClockCustomizeFragment;
import com.example.liveclockwallpaperapp.ui.fragments.LoveClockSetFragment;
import com.example.liveclockwallpaperapp.ui.fragments.AnalogClockSetFragment;

import toast.StyledToast;
import model.ClockConfig;
import app.ui.WallpaperHelper;
import premium.PremiumManager;

/**
 * لستنر بيختار التصرّف حسب الـ mode: الانتقال لشاشة الـ Position،
 * تطبيق الساعة (AOD أو خلفية حيّة)، أو فتح نافذة التقييم.
 */
public final class ApplyClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment target;

    public ApplyClickListener(int mode, Fragment target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Default error text. In case 2, only the ActivityNotFoundException catch replaces it with
        // the device-not-supported message.
        int messageRes = R.string.sorry_some_error_occurred;
        switch (mode) {
            case 0: {
                Fragment fragment = (AnalogClockCustomizeFragment) target;
                Bundle bundle = new Bundle();
                // Marks the position screen as opened from the customizer.
                bundle.putBoolean("fromCustomize", true);
                NavHostFragment.findNavController(fragment)
                        .navigate(R.id.action_analogClockCustomizeFragment_to_positionFragment, bundle);
                WallpaperHelper.showInterstitialAd(fragment.requireActivity());
                return;
            }
            case 1: {
                LoveClockSetFragment fragment = (LoveClockSetFragment) target;
                // The love screen goes through the shared catalog path with the style "love".
                applyCatalogFace(fragment, fragment.getBinding().setAnalogClock, fragment.getClock(),
                        LoveClockSetFragment.currentClockName, "love", fragment.clockPreferences);
                return;
            }
            case 2: {
                AnalogClockSetFragment fragment = (AnalogClockSetFragment) target;
                // In AOD mode the screen-receiver settings are filled. Otherwise the
                // live-wallpaper settings are filled and the wallpaper is applied.
                if (MainActivity.isAodMode) {
                    // This path stores the whole clock config and sets isConfigured to true, the
                    // opposite of applyCatalogFace, which stores only a clock name and clears the
                    // flag.
                    app.screenreceiver.ClockSettings.config = fragment.clock;
                    app.screenreceiver.ClockSettings.isConfigured = true;
                    app.screenreceiver.ClockSettings.targetX = fragment.binding.setAnalogClock.getX();
                    // The stored Y is 50 less than the view's Y, so a view at Y 400 is saved as
                    // 350. The wallpaper branch below and applyCatalogFace store their Y the same
                    // way.
                    app.screenreceiver.ClockSettings.targetY = fragment.binding.setAnalogClock.getY() - 50;
                    fragment.clockPreferences.saveString("alwaysonclockStyle", "analog");
                    // The style key is saved before the service is toggled.
                    MainActivity.toggleAlwaysOnService(fragment.requireContext());
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.aod_applied),
                            Toast.LENGTH_SHORT).show();
                    // Only preloads the next interstitial; nothing is shown on this path.
                    WallpaperHelper.preloadInterstitial((AppCompatActivity) fragment.requireActivity());
                } else {
                    Context context;
                    Resources resources;
                    try {
                        // Every bound is read from the same view at click time, so the stored
                        // left, right, top, bottom, width and height describe one layout.
                        ClockSettings.wallpaperTag = fragment.clockType;
                        ClockSettings.currentClock = fragment.clock;
                        ClockSettings.analogShowDate = fragment.clock.showDate;
                        ClockSettings.analogLeft = fragment.binding.setAnalogClock.getLeft();
                        ClockSettings.analogRight = fragment.binding.setAnalogClock.getRight();
                        ClockSettings.analogTop = fragment.binding.setAnalogClock.getTop();
                        ClockSettings.analogBottom = fragment.binding.setAnalogClock.getBottom();
                        ClockSettings.analogX = fragment.binding.setAnalogClock.getX();
                        ClockSettings.analogY = fragment.binding.setAnalogClock.getY() - 50;
                        ClockSettings.analogWidth = fragment.binding.setAnalogClock.getWidth();
                        ClockSettings.analogHeight = fragment.binding.setAnalogClock.getHeight();
                        FragmentActivity activity = fragment.getActivity();
                        // getActivity returns null for a detached fragment. The call here then
                        // throws NullPointerException, which the generic catch turns into the
                        // error toast.
                        Context applicationContext = activity.getApplicationContext();
                        ClockWidgetHelper.Companion.applyWallpaper(applicationContext, activity);
                        // Returns on success, so the toast below is reached only from a catch.
                        return;
                    } catch (ActivityNotFoundException e) {
                        // No activity could handle the wallpaper request, so the
                        // device-not-supported message is chosen.
                        context = fragment.requireContext();
                        resources = fragment.getResources();
                        messageRes = R.string.sorry_your_device_is_not_supported;
                    } catch (Exception e) {
                        // Any other failure keeps the generic error message.
                        context = fragment.requireContext();
                        resources = fragment.getResources();
                    }
                    // One long toast shows whichever message the catch chose.
                    Toast.makeText(context, resources.getString(messageRes), Toast.LENGTH_LONG).show();
                }
                return;
            }
            default: {
                // Reached by every mode other than 0, 1 and 2. It works on any fragment type
                // because target is not cast.
                Fragment fragment = target;
                FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
                // The rate dialog goes through the activity's support fragment manager, not the
                // fragment's child manager.
                PremiumManager.Companion.getInstance().showRateDialog(supportFragmentManager);
                return;
            }
        }
    }

    /**
     * Apply of a catalog analog face (love, nature, picture and emoji set screens): in AOD mode
     * the clock name, style and place for the always-on screen, else the clock and the face's
     * bounds for the live wallpaper.
     */
    static void applyCatalogFace(Fragment fragment, CustomAnalogClock face, ClockConfig clock,
            String clockName, String style, ClockPreferences preferences) {
        // تطبيق الساعة على الـ AOD، وإلا تعيينها كخلفية حيّة
        if (MainActivity.isAodMode) {
            // The apply is logged only when the fragment still has an activity.
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                MainActivity.logEvent("aod_clock_apply");
            }
            // The catalog face is identified by name only; this path stores no clock config.
            app.screenreceiver.ClockSettings.clockName = clockName;
            // A clock placed from the position screen would otherwise stay in front of
            // this one on the AOD screen.
            app.screenreceiver.ClockSettings.isConfigured = false;
            // The style, such as "love" from case 1, goes under the same key that case 2 fills
            // with "analog".
            preferences.saveString("alwaysonclockStyle", style);
            MainActivity.toggleAlwaysOnService(fragment.requireContext());
            StyledToast.makeText(fragment.requireContext(), fragment.getString(R.string.aod_applied)).show();
            // Both coordinates come from the face view and are written after the service toggle
            // and toast. Y is reduced by 50, as in case 2.
            app.screenreceiver.ClockSettings.targetX = face.getX();
            app.screenreceiver.ClockSettings.targetY = face.getY() - 50;
            WallpaperHelper.preloadInterstitial((AppCompatActivity) fragment.requireActivity());
        } else {
            // A local default error message, because this static method cannot see onClick's
            // variable.
            int messageRes = R.string.sorry_some_error_occurred;
            Context context;
            Resources resources;
            try {
                // The tag is fixed to "analog" here, whereas case 2 takes it from the fragment's
                // clockType.
                ClockSettings.wallpaperTag = "analog";
                ClockSettings.currentClock = clock;
                ClockSettings.analogShowDate = clock.showDate;

                // The view's bounds and size go into the analog fields the wallpaper reads;
                // their order and pairing must stay the same as in the position branch.
                ClockSettings.analogLeft =
                        face.getLeft();

                ClockSettings.analogRight =
                        face.getRight();

                ClockSettings.analogTop =
                        face.getTop();

                ClockSettings.analogBottom =
                        face.getBottom();

                ClockSettings.analogX =
                        face.getX();

                ClockSettings.analogY =
                        face.getY() - 50;

                ClockSettings.analogWidth =
                        face.getWidth();

                ClockSettings.analogHeight =
                        face.getHeight();

                // Context and activity both come from require calls. A detached fragment therefore
                // throws IllegalStateException, which the generic catch reports.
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
            // Reports the same way as onClick: a long toast with the message chosen by the catch.
            Toast.makeText(context, resources.getString(messageRes), Toast.LENGTH_LONG).show();
        }
    }
}
