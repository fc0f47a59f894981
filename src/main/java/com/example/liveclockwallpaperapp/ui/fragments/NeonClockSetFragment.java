/*
 * Shows a preview of one clock style, picked by the "pos" argument, that the user can drag to a
 * new place before applying it. onCreateView inflates and binds the layout by hand and fails with
 * the name of the first missing view. onViewCreated then styles one of two views. For positions
 * 0–4 it styles the neon digital view and copies the same colours and font into static
 * ClockSettings fields. For positions 5–11 it configures the analog view from a catalog entry. A
 * shared "swipeShow" preference makes the slide-in hint run only once. onTouch drags whichever
 * view is visible. getBinding and getClock throw until binding and clock are set, so they work
 * only after onCreateView and, for clock, after one of cases 5–11 has run.
 */
package com.example.liveclockwallpaperapp.ui.fragments;

import databinding.NeonClockSetBinding;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.clicks.PrefClickListener;
import app.clicks.SetWallpaperClickListener;
import app.clock.ClockCatalog;
import app.clock.ClockDefaults;
import app.screenreceiver.ClockSettings;

import model.ClockConfig;

import kotlin.jvm.internal.Intrinsics;

import app.core.ViewBindings;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.MainActivity;
import com.example.liveclockwallpaperapp.customviews.analogclockview.CustomAnalogClock;
import com.example.liveclockwallpaperapp.services.NeonClockView;

import app.ui.AppPrefs;
import app.ui.ClockPreferences;
import app.ui.WallpaperHelper;

import toast.StyledToast;

public final class NeonClockSetFragment extends Fragment implements View.OnTouchListener {
    /**
     * Set once in onCreateView and read through getBinding, which throws while this is still null.
     */
    public NeonClockSetBinding binding;
    public ClockPreferences clockPreferences;
    /**
     * Assigned only by switch cases 5–11 in onViewCreated, so for positions 0–4 it stays null and
     * getClock throws.
     */
    public ClockConfig clock;
    /**
     * Difference between the view's x and the finger's raw screen x, captured on ACTION_DOWN so
     * the view keeps the same offset under the finger during moves. For example, a view at x 100
     * touched at raw x 250 gives -150.
     */
    public float touchOffsetX;
    public float touchOffsetY;

    /**
     * Target coordinates from the last ACTION_MOVE, in the same space as View.getX and getY.
     */
    public float posX;
    public float posY;

    /**
     * Style index from the "pos" argument. Values 0–4 select the neon view and every other value
     * selects the analog view.
     */
    public int position = defaultPosition;
    /**
     * Replaced by the "modelName" argument when one is present. It keeps "nc6" when the bundle or
     * the key is missing.
     */
    public String modelName = "nc6";
    public static final int defaultPosition = 0;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated with no parent. The returned root is attached by the fragment manager, not
        // here.
        View view = getLayoutInflater().inflate(R.layout.fragment_neon_clock_set, null, false);
        // Binds the layout by hand; the id of the first missing view goes into the error message.
        int id;
        missingId:
        {
            // banner_container, bgView and toolbar are only checked for presence and are not kept
            // in the binding.
            id = R.id.banner_container;
            if (ViewBindings.findInChildren(id, view) == null) {
                break missingId;
            }
            id = R.id.bgView;
            if (ViewBindings.findInChildren(id, view) == null) {
                break missingId;
            }
            id = R.id.btnBackArrow;
            ImageView btnBackArrow = (ImageView) ViewBindings.findInChildren(id, view);
            if (btnBackArrow == null) {
                break missingId;
            }
            id = R.id.btnSetWallpaper;
            CardView btnSetWallpaper = (CardView) ViewBindings.findInChildren(id, view);
            if (btnSetWallpaper == null) {
                break missingId;
            }
            id = R.id.neonClock;
            NeonClockView neonClock = (NeonClockView) ViewBindings.findInChildren(id, view);
            if (neonClock == null) {
                break missingId;
            }
            id = R.id.setAnalogClock;
            CustomAnalogClock setAnalogClock = (CustomAnalogClock) ViewBindings.findInChildren(id, view);
            if (setAnalogClock == null) {
                break missingId;
            }
            id = R.id.setBtnTv;
            TextView setBtnTv = (TextView) ViewBindings.findInChildren(id, view);
            if (setBtnTv == null) {
                break missingId;
            }
            id = R.id.toolbar;
            if (ViewBindings.findInChildren(id, view) == null) {
                break missingId;
            }
            // Assumes the layout root is a ConstraintLayout; any other root type fails this cast
            // with a ClassCastException.
            binding = new NeonClockSetBinding((ConstraintLayout) view, btnBackArrow, btnSetWallpaper, neonClock,
                    setAnalogClock, setBtnTv);
            ConstraintLayout constraintLayout = getBinding().root;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
            return constraintLayout;
        }
        // Reached only through a break, so id still holds the first id whose lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        clockPreferences = new ClockPreferences(requireContext());

        // A missing bundle and a bundle without "pos" both give 0, the red neon style.
        position = getArguments() != null ? getArguments().getInt("pos") : 0;
        String modelArgument = getArguments() != null ? getArguments().getString("modelName") : null;
        modelName = modelArgument == null ? "nc6" : modelArgument;


        // Neon cases pass resource ids, not resolved colour values, to the view. They write the
        // same ids into static ClockSettings fields, so later readers of ClockSettings see the
        // previewed style. A position outside 0–11 matches no case. That leaves the views
        // unstyled, and above 4 it leaves the analog view unconfigured with clock still null.
        switch (position) {
            case 0:
                getBinding().neonClock.setPrimaryColor(R.color.red);
                getBinding().neonClock.setSecondaryColor(R.color.brown);
                getBinding().neonClock.setShadowColor(R.color.red);
                getBinding().neonClock.setAccentColor(R.color.brown);
                getBinding().neonClock.setTypeface(R.font.lexend_bold);
                ClockSettings.primaryColor = R.color.red;
                ClockSettings.secondaryColor = R.color.brown;
                ClockSettings.shadowColor = R.color.red;
                ClockSettings.accentColor = R.color.brown;
                ClockSettings.font = R.font.lexend_bold;
                break;
            case 1:
                getBinding().neonClock.setPrimaryColor(R.color.lightBlue);
                getBinding().neonClock.setSecondaryColor(R.color.blue);
                getBinding().neonClock.setShadowColor(R.color.blue);
                getBinding().neonClock.setAccentColor(R.color.white);
                getBinding().neonClock.setTypeface(R.font.faster_one);
                ClockSettings.primaryColor = R.color.lightBlue;
                ClockSettings.secondaryColor = R.color.blue;
                ClockSettings.shadowColor = R.color.blue;
                ClockSettings.accentColor = R.color.white;
                ClockSettings.font = R.font.faster_one;
                break;
            case 2:
                getBinding().neonClock.setPrimaryColor(R.color.green);
                getBinding().neonClock.setSecondaryColor(R.color.darkGreen);
                getBinding().neonClock.setShadowColor(R.color.darkGreen);
                getBinding().neonClock.setAccentColor(R.color.darkGreen);
                getBinding().neonClock.setTypeface(R.font.fontdiner_swanky);
                ClockSettings.primaryColor = R.color.green;
                ClockSettings.secondaryColor = R.color.darkGreen;
                ClockSettings.shadowColor = R.color.darkGreen;
                ClockSettings.accentColor = R.color.darkGreen;
                ClockSettings.font = R.font.fontdiner_swanky;
                break;
            case 3:
                getBinding().neonClock.setPrimaryColor(R.color.yellow);
                getBinding().neonClock.setSecondaryColor(R.color.darkYellow);
                getBinding().neonClock.setShadowColor(R.color.darkYellow);
                getBinding().neonClock.setAccentColor(R.color.darkYellow);
                getBinding().neonClock.setTypeface(R.font.digital7);
                ClockSettings.primaryColor = R.color.yellow;
                ClockSettings.secondaryColor = R.color.darkYellow;
                ClockSettings.shadowColor = R.color.darkYellow;
                ClockSettings.accentColor = R.color.darkYellow;
                ClockSettings.font = R.font.digital7;
                break;
            case 4:
                getBinding().neonClock.setPrimaryColor(R.color.pink);
                getBinding().neonClock.setSecondaryColor(R.color.pink);
                getBinding().neonClock.setShadowColor(R.color.red);
                getBinding().neonClock.setAccentColor(R.color.white);
                getBinding().neonClock.setTypeface(R.font.llpx3);
                ClockSettings.primaryColor = R.color.pink;
                ClockSettings.secondaryColor = R.color.pink;
                ClockSettings.shadowColor = R.color.red;
                ClockSettings.accentColor = R.color.white;
                ClockSettings.font = R.font.llpx3;
                break;
            case 5:
                // The analog cases differ only in the catalog key; a key that is not found gives
                // the default ClockConfig().
                clock = ClockCatalog.ClockLookup.findNecClock("nec6");
                // getClock is safe right after the lookup because a key that is not found still
                // yields a ClockConfig. Only background, the three front fields and the three show
                // flags vary between cases 5–11. The remaining arguments are fixed literals.
                getBinding().setAnalogClock.configure(
                        requireContext(),
                        getClock().background,
                        getClock().frontHour,
                        getClock().frontMinute,
                        getClock().frontSecond,
                        0,
                        false,
                        getClock().showSeconds,
                        getClock().showShadow,
                        getClock().showDate,
                        false
                );
                // Called after configure in every analog case, so the preview starts from the
                // configured state.
                getBinding().setAnalogClock.setAutoUpdate(true);
                break;
            case 6:
                clock = ClockCatalog.ClockLookup.findNecClock("nec7");
                getBinding().setAnalogClock.configure(
                        requireContext(),
                        getClock().background,
                        getClock().frontHour,
                        getClock().frontMinute,
                        getClock().frontSecond,
                        0,
                        false,
                        getClock().showSeconds,
                        getClock().showShadow,
                        getClock().showDate,
                        false
                );
                getBinding().setAnalogClock.setAutoUpdate(true);
                break;
            case 7:
                clock = ClockCatalog.ClockLookup.findNecClock("nec8");
                getBinding().setAnalogClock.configure(
                        requireContext(),
                        getClock().background,
                        getClock().frontHour,
                        getClock().frontMinute,
                        getClock().frontSecond,
                        0,
                        false,
                        getClock().showSeconds,
                        getClock().showShadow,
                        getClock().showDate,
                        false
                );
                getBinding().setAnalogClock.setAutoUpdate(true);
                break;
            case 8:
                clock = ClockCatalog.ClockLookup.findNecClock("nec9");
                getBinding().setAnalogClock.configure(
                        requireContext(),
                        getClock().background,
                        getClock().frontHour,
                        getClock().frontMinute,
                        getClock().frontSecond,
                        0,
                        false,
                        getClock().showSeconds,
                        getClock().showShadow,
                        getClock().showDate,
                        false
                );
                getBinding().setAnalogClock.setAutoUpdate(true);
                break;
            case 9:
                clock = ClockCatalog.ClockLookup.findNecClock("nec10");
                getBinding().setAnalogClock.configure(
                        requireContext(),
                        getClock().background,
                        getClock().frontHour,
                        getClock().frontMinute,
                        getClock().frontSecond,
                        0,
                        false,
                        getClock().showSeconds,
                        getClock().showShadow,
                        getClock().showDate,
                        false
                );
                getBinding().setAnalogClock.setAutoUpdate(true);
                break;
            case 10:
                clock = ClockCatalog.ClockLookup.findNecClock("nec11");
                getBinding().setAnalogClock.configure(
                        requireContext(),
                        getClock().background,
                        getClock().frontHour,
                        getClock().frontMinute,
                        getClock().frontSecond,
                        0,
                        false,
                        getClock().showSeconds,
                        getClock().showShadow,
                        getClock().showDate,
                        false
                );
                getBinding().setAnalogClock.setAutoUpdate(true);
                break;
            case 11:
                clock = ClockCatalog.ClockLookup.findNecClock("nec12");
                getBinding().setAnalogClock.configure(
                        requireContext(),
                        getClock().background,
                        getClock().frontHour,
                        getClock().frontMinute,
                        getClock().frontSecond,
                        0,
                        false,
                        getClock().showSeconds,
                        getClock().showShadow,
                        getClock().showDate,
                        false
                );
                getBinding().setAnalogClock.setAutoUpdate(true);
                break;
        }

        // AppPrefs.sharedPreferences is a static set elsewhere. If it is still null here, the view
        // setup fails with UninitializedPropertyAccessException.
        SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // "swipeShow" is false until the hint has run once. After that this block is skipped on
        // every later visit.
        if (!sharedPreferences.getBoolean("swipeShow", false)) {
            // Uses the same 0–4 split as the visibility choice below, so only the view that will
            // be shown is animated.
            if (position <= 4) {
                // The view starts 120 px right of and below its laid-out place. The relative -120
                // moves bring translation back to 0 over 1000 ms. Both calls go through the same
                // ViewPropertyAnimator, so the two axes animate together and start on the next
                // frame without start().
                getBinding().neonClock.setTranslationX(120);
                getBinding().neonClock.setTranslationY(120);
                getBinding().neonClock.animate().translationYBy(-120).setDuration(1000L);
                getBinding().neonClock.animate().translationXBy(-120).setDuration(1000L);

            } else {
                getBinding().setAnalogClock.setTranslationX(120);
                getBinding().setAnalogClock.setTranslationY(120);
                getBinding().setAnalogClock.animate().translationYBy(-120).setDuration(1000L);
                getBinding().setAnalogClock.animate().translationXBy(-120).setDuration(1000L);
            }
            StyledToast.makeText(requireContext(), getString(R.string.move_clock_to_change_position)).show();
            SharedPreferences preferences = AppPrefs.sharedPreferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            // Set only after the animation and toast are queued. apply writes the flag in the
            // background, and the in-memory value updates at once.
            preferences.edit().putBoolean("swipeShow", true).apply();
        }

        // Only the visible view gets this fragment as its touch listener, so the hidden view can't
        // be dragged.
        if (position <= 4) {
            getBinding().setAnalogClock.setVisibility(View.GONE);
            getBinding().neonClock.setVisibility(View.VISIBLE);
            getBinding().neonClock.setOnTouchListener(this);
        } else {
            getBinding().neonClock.setVisibility(View.GONE);
            getBinding().setAnalogClock.setVisibility(View.VISIBLE);
            getBinding().setAnalogClock.setOnTouchListener(this);
        }

        getBinding().btnBackArrow.setOnClickListener(new PrefClickListener(1, this));

        // Reads the static MainActivity.isAodMode once, when the view is created. A later change
        // to it does not update this label.
        getBinding().setBtnTv.setText((MainActivity.isAodMode ? getString(R.string.apply_aod_clock) : getString(R.string.apply_clock_wallpaper)));

        getBinding().btnSetWallpaper.setOnClickListener(new SetWallpaperClickListener(1, this));
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(v, "view");
        Intrinsics.checkNotNullParameter(event, "event");

        // Masking drops the pointer-index bits, so actions from multi-touch events still compare
        // as plain actions. POINTER_DOWN, CANCEL and other actions match no case and change
        // nothing.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // getX is in parent coordinates and getRawX is in screen coordinates. Both moves
                // use the same mix, so the mismatch cancels out as long as the parent does not
                // move during the drag.
                touchOffsetX = v.getX() - event.getRawX();
                touchOffsetY = v.getY() - event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                int[] location = new int[2];
                getBinding().neonClock.getLocationOnScreen(location);
                break;
            case MotionEvent.ACTION_MOVE:
                // With offset -150, a finger at raw x 300 gives posX 150, keeping the view 150 px
                // left of the finger as it was at touch-down.
                posX = event.getRawX() + touchOffsetX;
                posY = event.getRawY() + touchOffsetY;
                // A zero duration moves the view on the next frame with no visible animation. x
                // and y set translation relative to the view's laid-out left and top.
                v.animate()
                        .x(posX)
                        .y(posY)
                        .setDuration(0)
                        .start();
        }
        // Returning true for every action keeps the whole gesture coming to this listener. The
        // view's own onTouchEvent is never reached.
        return true;
    }

    /**
     * Copies the view's bounds, position and size into static ClockDefaults fields, then colour
     * and font values from the arguments bundle, which SetWallpaperClickListener fills first.
     */
    public final void saveViewGeometry(NeonClockView neonClockView) {
        // left, right, top and bottom come from layout and ignore translation. getX and getY below
        // include it, so after a drag they differ. For example, left 40 with translationX 60 gives
        // x 100.
        ClockDefaults.neonLeft = neonClockView.getLeft();
        ClockDefaults.neonRight = neonClockView.getRight();
        ClockDefaults.neonTop = neonClockView.getTop();
        ClockDefaults.neonBottom = neonClockView.getBottom();
        ClockDefaults.neonX = neonClockView.getX();
        ClockDefaults.neonY = neonClockView.getY();
        ClockDefaults.neonWidth = neonClockView.getWidth();
        ClockDefaults.neonHeight = neonClockView.getHeight();
        // requireArguments throws IllegalStateException when the fragment has no bundle. A missing
        // key gives 0.
        ClockDefaults.neonDialColor = requireArguments().getInt("dialColor");
        ClockDefaults.neonHandsColor = requireArguments().getInt("handsColor");
        ClockDefaults.neonTextColor = requireArguments().getInt("textColor");
        ClockDefaults.neonTextFont = requireArguments().getInt("textFont");
        ClockDefaults.neonMainTextColor = requireArguments().getInt("mainTextColor");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 319 with RESULT_OK applies the wallpaper; a cancel or other code
        // does nothing.
        if (requestCode == 319 && resultCode == Activity.RESULT_OK) {
            // The cast requires the host activity to be an AppCompatActivity; any other host
            // throws ClassCastException.
            WallpaperHelper.preloadInterstitial((AppCompatActivity) requireActivity());
            StyledToast.makeText(requireContext(), getString(R.string.wallpaper_set_successfully)).show();

        }
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onCreateView has built the
     * binding.
     */
    public final NeonClockSetBinding getBinding() {
        NeonClockSetBinding neonClockSetBinding = this.binding;
        if (neonClockSetBinding != null) {
            return neonClockSetBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Throws UninitializedPropertyAccessException for positions 0–4, where no switch case sets
     * clock.
     */
    public final ClockConfig getClock() {
        ClockConfig clockConfig = this.clock;
        if (clockConfig != null) {
            return clockConfig;
        }
        Intrinsics.throwUninitializedPropertyAccessException("clock");
        throw null;
    }
}
