/*
 * Applies the clock a set screen shows, chosen by mode. For mode 0 it picks the visible edge clock
 * view. In always-on mode it stores that view's design position and location for the screen
 * receiver, saves the style and toggles the always-on service. Otherwise it copies the view's
 * colours, fonts, sizes and bounds into static ClockSettings fields and opens the live-wallpaper
 * picker, showing a long toast if that fails. Every other mode hands the nature clock to
 * ApplyClickListener.applyCatalogFace.
 */
package app.clicks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.clock.ClockSettings;
import app.clock.ClockWidgetHelper;
import app.ui.WallpaperHelper;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.MainActivity;
import com.example.liveclockwallpaperapp.customviews.edgeclockview.EdgeClockView;
import com.example.liveclockwallpaperapp.ui.fragments.EdgeClockSetFragment;
import com.example.liveclockwallpaperapp.ui.fragments.NatureClockSetFragment;

import toast.StyledToast;

/**
 * Apply button of two set screens, chosen by mode: 0 applies the edge clock of EdgeClockSetFragment,
 * 1 the analog clock of NatureClockSetFragment, either to the always-on display or as the live
 * wallpaper.
 */
public final class EdgeOrNatureApplyClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment target;

    public EdgeOrNatureApplyClickListener(int mode, Fragment target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Default error text; only a missing picker activity swaps in the unsupported-device
        // message.
        int messageRes = R.string.sorry_some_error_occurred;
        Context context;
        Resources resources;
        switch (mode) {
            case 0: {
                // The target must be an EdgeClockSetFragment in mode 0, or this cast throws
                // ClassCastException.
                EdgeClockSetFragment fragment = (EdgeClockSetFragment) target;
                // Positions 0 and 1 show the first clock view, 2 to 4 the category-2 view.
                EdgeClockView view = EdgeClockSetFragment.selectedPosition <= 1
                        ? fragment.binding.edgeClock : fragment.binding.edgeClockCategory2;
                if (MainActivity.isAodMode) {
                    MainActivity.logEvent("aod_clock_apply");
                    app.screenreceiver.ClockSettings.edgeDesign = EdgeClockSetFragment.selectedPosition;
                    app.screenreceiver.ClockSettings.targetX = view.getX();
                    // Stored 50 pixels above the view's Y; for example, a view at Y 300 gives a
                    // target of 250.
                    app.screenreceiver.ClockSettings.targetY = view.getY() - 50;
                    fragment.clockPreferences.saveString("alwaysonclockStyle", "edge");
                    MainActivity.toggleAlwaysOnService(fragment.requireContext());
                    StyledToast.makeText(fragment.requireContext(), fragment.getString(R.string.aod_applied)).show();
                    WallpaperHelper.preloadInterstitial((AppCompatActivity) fragment.requireActivity());
                    return;
                }
                try {
                    // Every field is written before applyWallpaper runs, so the picker opens with
                    // the full layout; a throw partway leaves the fields set so far already
                    // changed.
                    ClockSettings.wallpaperTag = "edge";
                    ClockSettings.edgeCategory = view.getCategory();
                    // The layout values in the order the wallpaper passes them to applyLayout.
                    ClockSettings.edgeTimeColor = view.getTime_color();
                    ClockSettings.edgeTimeBackgroundColor = view.getTime_textview_backgroundcolor();
                    ClockSettings.edgeTimeBackgroundResource = view.getTime_textview_backgroundresource();
                    ClockSettings.edgeTimeTextSize = view.getTime_textview_textsize();
                    ClockSettings.edgeTimeFontFamily = view.getTime_textview_fontfamily();
                    ClockSettings.edgeDateColor = view.getDate_color();
                    ClockSettings.edgeDateBackgroundColor = view.getDate_textview_backgroundcolor();
                    ClockSettings.edgeDateBackgroundResource = view.getDate_textview_backgroundresource();
                    ClockSettings.edgeDateTextSize = view.getDate_textview_textsize();
                    ClockSettings.edgeDateFontFamily = view.getDate_textview_fontfamily();
                    ClockSettings.edgeBatteryFontFamily = view.getBattery_textview_fontfamily();
                    ClockSettings.edgeBatteryTextSize = view.getBattery_textview_textsize();
                    ClockSettings.edgeBatteryColor = view.getBattery_color();
                    // Left, top, right and bottom are relative to the parent, while getX and getY
                    // also include the view's translation.
                    ClockSettings.edgeLeft = view.getLeft();
                    ClockSettings.edgeTop = view.getTop();
                    ClockSettings.edgeRight = view.getRight();
                    ClockSettings.edgeBottom = view.getBottom();
                    ClockSettings.edgeWidth = view.getWidth();
                    ClockSettings.edgeHeight = view.getHeight();
                    ClockSettings.edgeX = view.getX();
                    // The status bar height is added, so a view at Y 120 with a 24-pixel bar is
                    // stored as 144.
                    ClockSettings.edgeY = view.getY() + fragment.getStatusBarHeight();
                    // Opens the system picker from the activity; if no activity handles it, the
                    // first catch shows the unsupported-device message.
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
                return;
            }
            default: {
                // Any mode other than 0 lands here, so the target must then be a
                // NatureClockSetFragment.
                NatureClockSetFragment fragment = (NatureClockSetFragment) target;
                ApplyClickListener.applyCatalogFace(fragment, fragment.getBinding().setAnalogClock, fragment.getClock(),
                        NatureClockSetFragment.currentClockName, "nature", fragment.clockPreferences);
                return;
            }
        }
    }
}
