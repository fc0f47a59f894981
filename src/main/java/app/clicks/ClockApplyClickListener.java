/*
 * Handles the apply button of the digital clock setup screen and, for every other kind, the back
 * action of the rules screen. For kind 0 it copies the chosen design, colours, background and the
 * on-screen position of the clock preview into static settings. These go either to the always-on
 * display settings or to the live wallpaper settings, depending on MainActivity.isAodMode. It then
 * hands off to the always-on service or to ClockWidgetHelper. All values travel through static
 * fields rather than arguments, so the last click's values stay in place until the next click
 * overwrites them.
 */
package app.clicks;

import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import app.clock.ClockWidgetHelper;
import app.clock.ClockSettings;
import app.viewbinding.FragmentDigitalClockSetBinding;
import kotlin.jvm.internal.Intrinsics;
import toast.StyledToast;
import app.ui.ClockPreferences;
import app.ui.WallpaperHelper;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.MainActivity;
import com.example.liveclockwallpaperapp.ui.fragments.DigitalClockSetFragment;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.RulesFragment;

/**
 * One listener class serves two screens: kind selects which branch onClick runs, and fragment must
 * be of the type that branch casts to, or the cast throws ClassCastException.
 */
public final class ClockApplyClickListener implements View.OnClickListener {
    /**
     * 0 selects the clock apply branch; every other value, not only 1, falls through to the
     * rules-screen back branch.
     */
    public final int kind;
    /**
     * Held as a plain Fragment and cast in each branch: a DigitalClockSetFragment for kind 0, a
     * RulesFragment otherwise.
     */
    public final Fragment fragment;

    public ClockApplyClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Re-read from the fragment before each use and checked every time; a missing binding
        // raises UninitializedPropertyAccessException through the Kotlin helper.
        FragmentDigitalClockSetBinding binding;
        switch (this.kind) {
            case 0:
                int messageId;
                // The cast sits outside the try below, so a wrong fragment type is never turned
                // into an error toast.
                DigitalClockSetFragment clockFragment = (DigitalClockSetFragment) fragment;
                // Fails at once if the fragment reference is null, before any setting is written.
                Intrinsics.checkNotNullParameter(clockFragment, "this$0");
                // When MainActivity.isAodMode is set the clock goes to the always-on display;
                // otherwise the same selection is written into ClockSettings for the live
                // wallpaper.
                if (MainActivity.isAodMode) {
                    // Apply the clock to the always-on display
                    FragmentActivity activity = clockFragment.getActivity();
                    // Logged only while the fragment is attached to an activity, whereas the rest
                    // of this branch uses requireContext and requireActivity, which throw when it
                    // is detached.
                    if (activity != null) {
                        MainActivity.logEvent("aod_clock_apply");
                    }
                    String label = app.screenreceiver.ClockSettings.label;
                    // The AOD clock design is taken from clockPosition, while the wallpaper branch
                    // copies designType into app.clock.ClockSettings.digitalDesign; the two statics
                    // are separate values.
                    app.screenreceiver.ClockSettings.digitalDesign = DigitalClockSetFragment.clockPosition;
                    // The two tint colours and the two background resources are copied from the
                    // wallpaper ClockSettings values, so the AOD clock takes whatever those
                    // currently hold.
                    app.screenreceiver.ClockSettings.tintStart = ClockSettings.defaultBlue;
                    app.screenreceiver.ClockSettings.tintEnd = ClockSettings.cyanColor;
                    app.screenreceiver.ClockSettings.resStart = ClockSettings.dateSelectedBg2;
                    app.screenreceiver.ClockSettings.resEnd = ClockSettings.dateSelectedBackground;
                    binding = clockFragment.binding;
                    // In this branch the binding check is outside any try, so a missing binding
                    // throws out of onClick instead of showing a toast.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // targetX and targetY come from the preview's current position in pixels,
                    // including translation; Y is lifted by 50, so a preview at y = 300 gives
                    // targetY = 250.
                    app.screenreceiver.ClockSettings.targetX = binding.setDigitalClock.getX();
                    app.screenreceiver.ClockSettings.targetY = binding.setDigitalClock.getY() - 50;
                    app.screenreceiver.ClockSettings.digitalBackground = clockFragment.selectedBackground;
                    ClockPreferences clockPreferences = clockFragment.clockPreferences;
                    if (clockPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("saveValue");
                        throw null;
                    }
                    // Records the digital style only after every AOD static above has been set.
                    clockPreferences.saveString("alwaysonclockStyle", "digital");
                    // Called after the statics and the style preference are written, so this
                    // click's values are already stored when the toggle runs.
                    MainActivity.toggleAlwaysOnService(clockFragment.requireContext());
                    StyledToast.makeText(clockFragment.requireContext(), clockFragment.getString(R.string.aod_applied)).show();
                    // The host activity is cast to AppCompatActivity; any other activity type
                    // throws ClassCastException here, after the toast has already been shown.
                    WallpaperHelper.preloadInterstitial((AppCompatActivity) clockFragment.requireActivity());
                } else {
                    // Otherwise set the clock up as live wallpaper
                    try {
                        // Every geometry value below is read from the live setDigitalClock view, so the view
                        // must already be laid out; before layout all of them read as 0.
                        ClockSettings.digitalDesignSelected = clockFragment.designSelected;
                        ClockSettings.digitalDesign = DigitalClockSetFragment.designType;
                        ClockSettings.wallpaperTag = "digital";
                        // The analog clock's show-date flag is cleared before the digital
                        // settings are applied.
                        ClockSettings.analogShowDate = false;
                        binding = clockFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Left, right, top and bottom are layout bounds relative to the parent,
                        // while the X and Y read below also include any translation of the view.
                        ClockSettings.digitalLeft = binding.setDigitalClock.getLeft();
                        binding = clockFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ClockSettings.digitalRight = binding.setDigitalClock.getRight();
                        binding = clockFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ClockSettings.digitalTop = binding.setDigitalClock.getTop();
                        binding = clockFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ClockSettings.digitalBottom = binding.setDigitalClock.getBottom();
                        binding = clockFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ClockSettings.digitalX = binding.setDigitalClock.getX();
                        binding = clockFragment.binding;
                        // The last three reads nest their null checks; each failing check ends at
                        // its matching throw further down, which the Exception handler below then
                        // catches.
                        if (binding != null) {
                            ClockSettings.digitalY = binding.setDigitalClock.getY();
                            binding = clockFragment.binding;
                            if (binding != null) {
                                // The measured width gets 100 pixels added, so a 400-pixel-wide
                                // preview stores 500; the height is stored unchanged.
                                ClockSettings.digitalWidth = binding.setDigitalClock.getWidth() + 100;
                                binding = clockFragment.binding;
                                if (binding != null) {
                                    ClockSettings.digitalHeight = binding.setDigitalClock.getHeight();
                                    ClockSettings.digitalBackground = clockFragment.selectedBackground;
                                    // Each clockPosition maps to a fixed text size, font
                                    // and pair of colours; a position outside 0 to 4 keeps
                                    // whatever values were set before.
                                    switch (DigitalClockSetFragment.clockPosition) {
                                        case 0:
                                            // getDimension returns the size already converted to
                                            // pixels for the current display; positions 0 and 1
                                            // use the 2sdp size and positions 2 to 4 the 3sdp
                                            // size.
                                            ClockSettings.digitalTextSize = clockFragment.getResources().getDimension(R.dimen._2sdp);
                                            ClockSettings.digitalFont = R.font.lexend_bold;
                                            ClockSettings.digitalTimeColor = ContextCompat.getColor(clockFragment.requireContext(), R.color.digital_clock_01);
                                            ClockSettings.digitalDateColor = ContextCompat.getColor(clockFragment.requireContext(), R.color.digital_clock_01);
                                            ClockSettings.digitalDateColor = ContextCompat.getColor(clockFragment.requireContext(), R.color.digital_clock_01);
                                            break;
                                        case 1:
                                            ClockSettings.digitalTextSize = clockFragment.getResources().getDimension(R.dimen._2sdp);
                                            ClockSettings.digitalTimeColor = ContextCompat.getColor(clockFragment.requireContext(), R.color.digital_clock_02);
                                            ClockSettings.digitalDateColor = ContextCompat.getColor(clockFragment.requireContext(), R.color.digital_clock_02_date);
                                            ClockSettings.digitalFont = R.font.faster_one;
                                            break;
                                        case 2:
                                            ClockSettings.digitalTextSize = clockFragment.getResources().getDimension(R.dimen._3sdp);
                                            ClockSettings.digitalTimeColor = ContextCompat.getColor(clockFragment.requireContext(), R.color.digital_clock_03);
                                            ClockSettings.digitalDateColor = ContextCompat.getColor(clockFragment.requireContext(), R.color.digital_clock_03);
                                            ClockSettings.digitalFont = R.font.fontdiner_swanky;
                                            break;
                                        case 3:
                                            ClockSettings.digitalTextSize = clockFragment.getResources().getDimension(R.dimen._3sdp);
                                            ClockSettings.digitalTimeColor = ContextCompat.getColor(clockFragment.requireContext(), R.color.digital_clock_05);
                                            ClockSettings.digitalDateColor = ContextCompat.getColor(clockFragment.requireContext(), R.color.digital_clock_05);
                                            ClockSettings.digitalFont = R.font.digital7;
                                            break;
                                        // Position 4 gets exactly the same size, colours and font
                                        // as position 3.
                                        case 4:
                                            ClockSettings.digitalTextSize = clockFragment.getResources().getDimension(R.dimen._3sdp);
                                            ClockSettings.digitalTimeColor = ContextCompat.getColor(clockFragment.requireContext(), R.color.digital_clock_05);
                                            ClockSettings.digitalDateColor = ContextCompat.getColor(clockFragment.requireContext(), R.color.digital_clock_05);
                                            ClockSettings.digitalFont = R.font.digital7;
                                            break;
                                        default:
                                            break;
                                    }
                                    FragmentActivity hostActivity = clockFragment.getActivity();
                                    // Fails when the fragment is detached; that failure, like any
                                    // other in this try, becomes the generic error toast, yet the
                                    // statics written above stay changed.
                                    Intrinsics.checkNotNull(hostActivity);
                                    // An ActivityNotFoundException thrown from here is reported as
                                    // an unsupported device by the first handler below.
                                    ClockWidgetHelper.Companion.applyWallpaper(hostActivity.getApplicationContext(), hostActivity);
                                    // Returning here skips the throws that follow, which are
                                    // reached only when one of the nested binding checks fails.
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } catch (ActivityNotFoundException e) {
                        messageId = R.string.sorry_your_device_is_not_supported;
                        Toast.makeText(clockFragment.requireContext(), clockFragment.getResources().getString(messageId), Toast.LENGTH_LONG).show();
                        return;
                    } catch (Exception e2) {
                        messageId = R.string.sorry_some_error_occurred;
                        Toast.makeText(clockFragment.requireContext(), clockFragment.getResources().getString(messageId), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                return;
            default:
                // Reached for every kind other than 0.
                Fragment rulesFragment = (RulesFragment) fragment;
                Intrinsics.checkNotNullParameter(rulesFragment, "this$0");
                // The screen is popped before the ad is requested, so the ad call runs after
                // navigation has already changed.
                NavHostFragment.findNavController(rulesFragment).navigateUp();
                WallpaperHelper.showInterstitialAd(rulesFragment.requireActivity());
                return;
        }
    }
}
