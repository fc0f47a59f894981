package app.clicks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.clock.ClockViewSync;
import app.clock.ConstValuesWallpaper;
import app.clock.WallpaperSetter;
import app.navigation.NavDestination;
import app.premium.PremiumManager;
import app.rating.RateUsFragment;
import app.screenreceiver.ClockSettings;
import app.state.StateController;
import app.state.StateHolder;
import app.state.UiState;
import app.toast.ToastHelper;
import app.ui.ClockPreferences;
import app.ui.WallpaperHelper;
import app.viewbinding.AnimationSetBinding;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.MainActivity;
import com.example.liveclockwallpaperapp.customviews.animationclockview.AnimationClockView;
import com.example.liveclockwallpaperapp.customviews.emojiclockview.EmojiClockView;
import com.example.liveclockwallpaperapp.ui.fragments.AnimationSetFragment;
import com.example.liveclockwallpaperapp.ui.fragments.MainFragment;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.LanguageFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serves five buttons, chosen by action. The target must match the action, or the cast throws
 * ClassCastException: 0 means AnimationSetFragment, 1 MainFragment, 2 LanguageFragment, 3
 * StateController, and any other value RateUsFragment.
 */
public final class ClickListenerEleven implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0: {
                AnimationSetFragment fragment = (AnimationSetFragment) target;
                int selectedPos = AnimationSetFragment.selectedPos;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // MainActivity.isActive chooses the path. When true, the clock is applied as the
                // always-on style. When false, it is set as the live wallpaper. Case 1 below
                // clears this flag, and ClickListenerTwelve's main-screen button sets it.
                if (MainActivity.isActive) {
                    FragmentActivity activity = fragment.g();
                    if (activity != null) {
                        MainActivity mainActivity = (MainActivity) activity;
                        MainActivity.logEvent("aod_clock_apply");
                    }
                    ClockPreferences saveValue;
                    // Both branches store the same animationPos. They differ only in which view
                    // gives the position and in the isEmoji flag.
                    if (!fragment.isEmoji) {
                        ClockSettings.animationPos = AnimationSetFragment.selectedPos;
                        AnimationSetBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ClockSettings.clockX = ((AnimationClockView) binding.animationClock).getX();
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The stored Y is 50 above the view's own Y. A view at y=300 gives
                        // clockY=250.
                        ClockSettings.clockY = ((AnimationClockView) binding.animationClock).getY() - 50;
                        ClockSettings.isEmoji = false;
                        saveValue = fragment.saveValue;
                        if (saveValue == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("saveValue");
                            throw null;
                        }
                    } else {
                        ClockSettings.isEmoji = true;
                        ClockSettings.animationPos = AnimationSetFragment.selectedPos;
                        AnimationSetBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ClockSettings.clockX = ((EmojiClockView) binding.emojiclock).getX();
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ClockSettings.clockY = ((EmojiClockView) binding.emojiclock).getY() - 50;
                        saveValue = fragment.saveValue;
                        if (saveValue == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("saveValue");
                            throw null;
                        }
                    }
                    // The style is saved as "animation" for emoji clocks too.
                    saveValue.saveString("alwaysonclockStyle", "animation");
                    MainActivity mainActivity = (MainActivity) fragment.P();
                    MainActivity.applyClockStyle(fragment.R());
                    ToastHelper.makeText(fragment.R(), fragment.n(R.string.aod_applied)).show();
                    WallpaperHelper.preloadInterstitial((AppCompatActivity) fragment.P());
                } else {
                    boolean isEmoji = fragment.isEmoji;
                    // isEmoji is read once, so the same value drives both the background cleanup
                    // and the branch inside the try.
                    if (isEmoji) {
                        // An emoji wallpaper drops any stored background. The change keys are
                        // removed, and both base keys are written as empty strings. This cleanup
                        // runs before the try, so it stays even if setting the wallpaper fails.
                        ConstValuesWallpaper.hasBackground = false;
                        ClockPreferences saveValue = fragment.saveValue;
                        if (saveValue == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("saveValue");
                            throw null;
                        }
                        ConstValuesWallpaper.wallpaperType = "emoji";
                        saveValue.remove("backgroundpicChange");
                        saveValue.remove("backgroundcolorChange");
                        saveValue.saveString("backgroundcolor", "");
                        saveValue.saveString("backgroundpic", "");
                        Log.i("myyservice", "ConstValuesWallpaperService2= ");
                        Log.i("myyservice", "ConstValuesWallpaper= " + ConstValuesWallpaper.wallpaperType);
                        Log.i("myyservice", "part1 service 1runingseice1= false runingseice2= false");
                    }
                    // message is assigned only in a catch. On success the method returns inside
                    // the try, so the toast shows only on failure.
                    int message;
                    try {
                        if (!isEmoji) {
                            AnimationSetBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            AnimationClockView animationClock = (AnimationClockView) binding.animationClock;
                            Intrinsics.checkNotNullExpressionValue(animationClock, "binding.animationClock");
                            AnimationSetFragment.applyAnimationClock(animationClock);
                            ConstValuesWallpaper.wallpaperType = "animation";
                            ConstValuesWallpaper.animationPos = AnimationSetFragment.selectedPos;
                        } else {
                            AnimationSetBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            EmojiClockView emojiclock = (EmojiClockView) binding.emojiclock;
                            Intrinsics.checkNotNullExpressionValue(emojiclock, "binding.emojiclock");
                            ClockViewSync.saveEmojiClock(emojiclock, fragment.getClockData());
                        }
                        FragmentActivity activity = fragment.g();
                        // A null activity throws NullPointerException here. The generic catch
                        // turns it into the error toast.
                        Intrinsics.checkNotNull(activity);
                        Context applicationContext = activity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "it!!.applicationContext");
                        WallpaperSetter.Companion.setWallpaper(applicationContext, activity);
                        return;
                    } catch (ActivityNotFoundException e) {
                        // No activity could handle the wallpaper request on this device
                        message = R.string.sorry_your_device_is_not_supported;
                    } catch (Exception e) {
                        // Every other exception lands here, including
                        // UninitializedPropertyAccessException for an unset binding.
                        message = R.string.sorry_some_error_occurred;
                    }
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(fragment.R(), fragment.m().getString(message), 1).show();
                }
                return;
            }
            case 1: {
                Fragment fragment = (MainFragment) target;
                int defaultFlag = MainFragment.defaultFlag;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.g();
                if (activity != null) {
                    MainActivity mainActivity = (MainActivity) activity;
                    MainActivity.logEvent("huge_clock_click");
                }
                // This is cleared before navigating, so AnimationSetFragment's apply button takes
                // the wallpaper path rather than the always-on path.
                MainActivity.isActive = false;
                NavDestination destination = com.google.android.play.core.appupdate.q_2.s(fragment).e();
                // Navigation happens only when the current destination is mainFragment. From
                // anywhere else the click does nothing, with no navigation and no ad.
                if (destination != null && destination.id == R.id.mainFragment) {
                    com.google.android.play.core.appupdate.q_2.s(fragment)
                            .h(R.id.action_mainFragment_to_hugeClockFragment, null);
                    WallpaperHelper.showInterstitialAd2(fragment.P());
                }
                return;
            }
            case 2: {
                Fragment fragment = (LanguageFragment) target;
                int defaultPosition = LanguageFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                com.google.android.play.core.appupdate.q_2.s(fragment).j();
                WallpaperHelper.showInterstitialAd2(fragment.P());
                return;
            }
            case 3: {
                StateController controller = (StateController) target;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                StateHolder holder = controller.holder;
                holder.setState(UiState.copy(holder.state, true, 0, 0, null, null, 30));
                return;
            }
            default: {
                DialogFragment dialog = (RateUsFragment) target;
                int defaultPos = RateUsFragment.DEFAULT_POS;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The negative result is recorded with no analytics event. The positive button in
                // ActionClickListener2 logs "Rate_us_positive".
                PremiumManager.PremiumManagerCompanion.getInstance().rating.setResult("negative");
                dialog.W();
                return;
            }
        }
    }

    public ClickListenerEleven(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
