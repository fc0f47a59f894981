/*
 * Handles clicks from three screens with one listener. The int action, fixed when the listener is
 * built, picks a branch, and that branch casts target to the fragment type it needs. Action 0
 * applies the selected animation or emoji clock, and the shared static MainActivity.isAodMode
 * decides how. When it is true, the branch writes static position and design fields, saves a
 * preference and toggles the always-on service. When it is false, the clock is set as the
 * wallpaper. Action 1 clears that flag and moves from the main screen to the huge-clock screen,
 * and action 2 goes back; both then show an interstitial through WallpaperHelper.
 */
package app.clicks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.clock.ClockViewSync;
import app.clock.ClockWidgetHelper;
import app.screenreceiver.ClockSettings;
import app.ui.ClockPreferences;
import app.ui.WallpaperHelper;
import databinding.FragmentAnimationSetBinding;

import toast.StyledToast;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.MainActivity;
import com.example.liveclockwallpaperapp.customviews.animationclockview.AnimationClockView;
import com.example.liveclockwallpaperapp.customviews.emojiclockview.EmojiClockView;
import com.example.liveclockwallpaperapp.ui.fragments.AnimationSetFragment;
import com.example.liveclockwallpaperapp.ui.fragments.MainFragment;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.LanguageFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serves three buttons, chosen by action. The target must match the action, or the cast throws
 * ClassCastException: 0 means AnimationSetFragment, 1 MainFragment, 2 LanguageFragment.
 */
public final class AnimationApplyOrHugeClocksOrBackClickListener implements View.OnClickListener {
    /**
     * Only 0, 1 and 2 match a case. Any other value falls through the switch, so the click does
     * nothing.
     */
    public final int action;
    /**
     * Held as Object because each branch needs a different fragment type and casts it on its own.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                AnimationSetFragment fragment = (AnimationSetFragment) target;
                // Fails at once if target is null, before any static state is touched.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // MainActivity.isAodMode chooses the path. When true, the clock is applied as the
                // always-on style. When false, it is set as the live wallpaper. Case 1 below
                // clears this flag, and BackOrAodClocksOrSystemLanguageClickListener's main-screen button sets it.
                if (MainActivity.isAodMode) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        // The event is logged only while the fragment is attached, since
                        // getActivity returns null once it is detached.
                        MainActivity.logEvent("aod_clock_apply");
                    }
                    ClockPreferences saveValue;
                    // isEmojiMode decides which of the two clock views supplies the stored
                    // position.
                    if (!fragment.isEmojiMode) {
                        // selectedPos is a static field on AnimationSetFragment, so it holds the
                        // design last chosen on any instance of that screen.
                        ClockSettings.animDesign = AnimationSetFragment.selectedPos;
                        FragmentAnimationSetBinding binding = fragment.binding;
                        if (binding == null) {
                            // throwUninitializedPropertyAccessException always throws, so the
                            // throw null after it never runs.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // getX is the view's left edge in its parent, with any translation added.
                        ClockSettings.targetX = binding.animationClock.getX();
                        // binding is read again and checked again before each use.
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The stored Y is 50 above the view's own Y. A view at y=300 gives
                        // targetY=250.
                        ClockSettings.targetY = binding.animationClock.getY() - 50;
                        ClockSettings.useEmojiView = false;
                        saveValue = fragment.clockPreferences;
                        if (saveValue == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("saveValue");
                            throw null;
                        }
                    } else {
                        // Here the flag is set first, but the order makes no difference because
                        // nothing reads these static fields until the save below.
                        ClockSettings.useEmojiView = true;
                        ClockSettings.animDesign = AnimationSetFragment.selectedPos;
                        FragmentAnimationSetBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ClockSettings.targetX = binding.emojiclock.getX();
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The same 50 offset applies here. An emoji clock at y=120 stores
                        // targetY=70.
                        ClockSettings.targetY = binding.emojiclock.getY() - 50;
                        saveValue = fragment.clockPreferences;
                        if (saveValue == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("saveValue");
                            throw null;
                        }
                    }
                    // Both branches reach this one save, so the stored style is "animation" even
                    // in emoji mode.
                    saveValue.saveString("alwaysonclockStyle", "animation");
                    MainActivity.toggleAlwaysOnService(fragment.requireContext());
                    StyledToast.makeText(fragment.requireContext(), fragment.getString(R.string.aod_applied)).show();
                    // The cast throws ClassCastException if the host activity is not an
                    // AppCompatActivity.
                    WallpaperHelper.preloadInterstitial((AppCompatActivity) fragment.requireActivity());
                } else {
                    // Read once, so both the background reset and the try block below see the same
                    // mode.
                    boolean isEmoji = fragment.isEmojiMode;
                    if (isEmoji) {
                        // This ClockSettings is app.clock.ClockSettings, a different class from
                        // the imported app.screenreceiver.ClockSettings used on the always-on
                        // path.
                        app.clock.ClockSettings.hasBackground = false;
                        ClockPreferences saveValue = fragment.clockPreferences;
                        if (saveValue == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("saveValue");
                            throw null;
                        }
                        app.clock.ClockSettings.wallpaperTag = "emoji";
                        // Both change flags are removed and both stored background values are
                        // blanked, so emoji mode starts with no background picture or colour.
                        saveValue.remove("backgroundpicChange");
                        saveValue.remove("backgroundcolorChange");
                        saveValue.saveString("backgroundcolor", "");
                        saveValue.saveString("backgroundpic", "");
                        Log.i("myyservice", "ConstValuesWallpaperService2= ");
                        Log.i("myyservice", "ConstValuesWallpaper= " + app.clock.ClockSettings.wallpaperTag);
                        Log.i("myyservice", "part1 service 1runingseice1= false runingseice2= false");
                    }
                    int message;
                    try {
                        if (!isEmoji) {
                            FragmentAnimationSetBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            AnimationClockView animationClock = binding.animationClock;
                            Intrinsics.checkNotNullExpressionValue(animationClock, "binding.animationClock");
                            // The animation view is passed to the static saveClockBounds before
                            // the tag and design are set for the wallpaper.
                            AnimationSetFragment.saveClockBounds(animationClock);
                            app.clock.ClockSettings.wallpaperTag = "animation";
                            app.clock.ClockSettings.animationDesign = AnimationSetFragment.selectedPos;
                        } else {
                            FragmentAnimationSetBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            EmojiClockView emojiclock = binding.emojiclock;
                            Intrinsics.checkNotNullExpressionValue(emojiclock, "binding.emojiclock");
                            // The emoji view's state is copied with the status bar height passed
                            // as an offset.
                            ClockViewSync.copyViewState(emojiclock, fragment.getStatusBarHeight());
                        }
                        FragmentActivity activity = fragment.getActivity();
                        // A detached fragment fails here. Like a missing binding above, it lands
                        // in the generic catch and shows the general error message.
                        Intrinsics.checkNotNull(activity);
                        Context applicationContext = activity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "it!!.applicationContext");
                        // Success returns at once, so the toast below appears only after a
                        // failure.
                        ClockWidgetHelper.Companion.applyWallpaper(applicationContext, activity);
                        return;
                    } catch (ActivityNotFoundException e) {
                        // No activity could handle the wallpaper request on this device
                        message = R.string.sorry_your_device_is_not_supported;
                    } catch (Exception e) {
                        // Any other exception ends here, including the uninitialized-binding
                        // throws, because they sit inside the try.
                        message = R.string.sorry_some_error_occurred;
                    }
                    // message is always set at this point, because only the two catch blocks reach
                    // this line.
                    Toast.makeText(fragment.requireContext(), fragment.getResources().getString(message), Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 1: {
                Fragment fragment = (MainFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    MainActivity.logEvent("huge_clock_click");
                }
                // The flag is cleared before the destination check, so it stays false even when no
                // navigation follows.
                MainActivity.isAodMode = false;
                NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                // Navigation happens only from the main screen. A second quick tap, after the
                // first has already moved on, sees another destination and is ignored.
                if (destination != null && destination.getId() == R.id.mainFragment) {
                    NavHostFragment.findNavController(fragment)
                            .navigate(R.id.action_mainFragment_to_hugeClockFragment, null);
                    // The ad is shown only after a real navigation.
                    WallpaperHelper.showInterstitialAd(fragment.requireActivity());
                }
                return;
            }
            case 2: {
                Fragment fragment = (LanguageFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Pops the back stack. The ad follows every back click.
                NavHostFragment.findNavController(fragment).navigateUp();
                WallpaperHelper.showInterstitialAd(fragment.requireActivity());
                return;
            }
        }
    }

    /**
     * The arguments run (target, action), the reverse of the other click listeners' (action,
     * fragment).
     */
    public AnimationApplyOrHugeClocksOrBackClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
