/*
 * Previews the picture clock named by the "clockName" argument as an analog clock the user can
 * drag before applying it. onCreateView binds the layout by hand and fails with the name of the
 * first missing view. onViewCreated looks up the config with findPcClock, configures and starts
 * the analog view, and shows the first-time slide-in hint. It also wires the apply, back and touch
 * handlers. Without arguments, clock stays null and the analog view is left unconfigured, but the
 * buttons and dragging are still set up. The static clockName keeps the last name across fragment
 * instances.
 */
package com.example.liveclockwallpaperapp.ui.fragments;

import app.viewbinding.AnalogClockCardBinding;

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
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.clicks.BackClickListener;
import app.clicks.BackOrCatalogApplyClickListener;
import app.clock.ClockCatalog;

import model.ClockConfig;

import kotlin.jvm.internal.Intrinsics;

import app.core.ViewBindings;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.MainActivity;
import com.example.liveclockwallpaperapp.customviews.analogclockview.CustomAnalogClock;

import app.ui.AppPrefs;
import app.ui.ClockPreferences;
import app.ui.WallpaperHelper;

import viewmodels.ClockViewModel;

import toast.StyledToast;

public final class PictureClockSetFragment extends Fragment implements View.OnTouchListener {
    public AnalogClockCardBinding binding;
    public ClockPreferences clockPreferences;
    /**
     * Set only when the fragment has arguments. getClock throws while it is null.
     */
    public ClockConfig clock;

    /**
     * View x minus the finger's raw x at ACTION_DOWN, so the view keeps its offset under the
     * finger while dragging.
     */
    public float touchOffsetX;
    public float touchOffsetY;

    public float posX;
    public float posY;

    /**
     * Static, so it outlives this fragment and holds the name from the most recent onViewCreated
     * that had arguments.
     */
    public static String clockName = "";

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Unlike the neon fragment, this passes the container, so the root's layout parameters are
        // resolved against it without attaching.
        View view = inflater.inflate(R.layout.fragment_picture_clock_set, container, false);
        // Binds the layout by hand; the id of the first missing view goes into the error message.
        int id;
        missingId:
        {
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
            // Cast before the remaining checks; a root that is not a ConstraintLayout fails here
            // with ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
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
            // setDigitalClock and toolbar are only checked for presence and are not kept in the
            // binding.
            id = R.id.setDigitalClock;
            if (ViewBindings.findInChildren(id, view) == null) {
                break missingId;
            }
            id = R.id.toolbar;
            if (ViewBindings.findInChildren(id, view) == null) {
                break missingId;
            }
            binding = new AnalogClockCardBinding(constraintLayout, btnBackArrow, btnSetWallpaper, setAnalogClock,
                    setBtnTv);
            ConstraintLayout root = getBinding().root;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        // Reached only through a break, with id still holding the first id that was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        if (getArguments() != null) {
            // String.valueOf turns a missing "clockName" into the text "null", so the lookup still
            // runs with that name.
            String name = String.valueOf(getArguments().getString("clockName"));
            clockName = name;
            clock = ClockCatalog.ClockLookup.findPcClock(name);

            // Unlike the neon fragment's analog cases, the trailing flags here are fixed literals
            // and not read from the config.
            getBinding().setAnalogClock.configure(
                    requireContext(),
                    getClock().background,
                    getClock().frontHour,
                    getClock().frontMinute,
                    getClock().frontSecond,
                    0,
                    false,
                    false,
                    true,
                    false,
                    false
            );
            getBinding().setAnalogClock.setAutoUpdate(true);

            SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            // Uses the same "swipeShow" key as the neon fragment, so the hint shows at most once
            // across both fragments.
            if (!sharedPreferences.getBoolean("swipeShow", false)) {
                getBinding().setAnalogClock.setTranslationX(120);
                getBinding().setAnalogClock.setTranslationY(120);
                getBinding().setAnalogClock.animate().translationYBy(-120).setDuration(1000L);
                getBinding().setAnalogClock.animate().translationXBy(-120).setDuration(1000L);
                StyledToast.makeText(requireContext(), getString(R.string.move_clock_to_change_position)).show();
                SharedPreferences preferences = AppPrefs.sharedPreferences;
                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                preferences.edit().putBoolean("swipeShow", true).apply();
            }
        }

        clockPreferences = new ClockPreferences(requireContext());

        getBinding().setBtnTv.setText((MainActivity.isAodMode ? getString(R.string.apply_aod_clock) : getString(R.string.apply_clock_wallpaper)));

        getBinding().btnSetWallpaper.setOnClickListener(new BackOrCatalogApplyClickListener(1, this));

        // Attached even when there were no arguments, so the unconfigured view can still be
        // dragged.
        getBinding().setAnalogClock.setOnTouchListener(this);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            new ViewModelProvider(activity).get(ClockViewModel.class);
        }

        getBinding().btnBackArrow.setOnClickListener(new BackClickListener(1, this));

    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(v, "view");
        Intrinsics.checkNotNullParameter(event, "event");

        // Masking drops pointer-index bits; any action other than DOWN, UP and MOVE does nothing.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchOffsetX = v.getX() - event.getRawX();
                touchOffsetY = v.getY() - event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                int[] location = new int[2];
                getBinding().setAnalogClock.getLocationOnScreen(location);
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: a view at x 80 touched at raw x 200 stores offset -120, and a move to
                // raw x 260 places it at x 140.
                posX = event.getRawX() + touchOffsetX;
                posY = event.getRawY() + touchOffsetY;
                v.animate()
                        .x(posX)
                        .y(posY)
                        .setDuration(0)
                        .start();
        }
        // Consumes every event, so the analog view's own touch handling never runs.
        return true;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 319 with RESULT_OK applies the wallpaper.
        if (requestCode == 319 && resultCode == Activity.RESULT_OK) {
            // Requires the host activity to be an AppCompatActivity; otherwise the cast throws
            // ClassCastException.
            WallpaperHelper.preloadInterstitial((AppCompatActivity) requireActivity());
            StyledToast.makeText(requireContext(), getString(R.string.wallpaper_set_successfully)).show();

        }
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onCreateView has set binding.
     */
    public final AnalogClockCardBinding getBinding() {
        AnalogClockCardBinding pictureClockSetBinding = this.binding;
        if (pictureClockSetBinding != null) {
            return pictureClockSetBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Throws UninitializedPropertyAccessException if the fragment was created without arguments,
     * since only that path sets clock.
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
