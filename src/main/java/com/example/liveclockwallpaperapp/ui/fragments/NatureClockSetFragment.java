/*
 * Shows one nature-theme clock picked by name from the fragment arguments, lets the user drag it,
 * and wires the apply card and back arrow. onCreateView inflates the layout, checks that eight
 * child views exist and stores the binding, which onViewCreated then uses, so the two must run in
 * that order. The chosen name goes into a static field, the matching ClockConfig drives the analog
 * view, and the swipeShow preference limits the position hint to the first visit. onTouch moves
 * the clock with the finger, and an activity result of 319 with RESULT_OK calls
 * WallpaperHelper.preloadInterstitial and shows a success toast.
 */
package com.example.liveclockwallpaperapp.ui.fragments;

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

import app.clock.ClockCatalog;

import app.clicks.EdgeOrNatureApplyClickListener;
import app.clicks.SettingsSaveClickListener;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.MainActivity;
import com.example.liveclockwallpaperapp.customviews.analogclockview.CustomAnalogClock;
import com.example.liveclockwallpaperapp.customviews.digitalclockview.DigitalClockCustomView;
import com.zipoapps.ads.PhShimmerBannerAdView;

import app.viewbinding.AnalogClockCardBinding;

import model.ClockConfig;

import toast.StyledToast;

import app.ui.AppPrefs;
import app.ui.ClockPreferences;
import app.ui.WallpaperHelper;

import viewmodels.ClockViewModel;

import app.core.ViewBindings;


/**
 * Unlike the love screen, the apply card uses EdgeOrNatureApplyClickListener and the back arrow
 * SettingsSaveClickListener.
 */
public final class NatureClockSetFragment extends Fragment implements View.OnTouchListener {
    /**
     * Offset from the finger's raw position to the view's position, written on ACTION_DOWN and
     * read on each ACTION_MOVE.
     */
    public float touchOffsetX;
    public float touchOffsetY;
    public float lastX;
    public float lastY;
    /**
     * Stays null unless onViewCreated runs with arguments.
     */
    public ClockConfig clock;
    public ClockPreferences clockPreferences;
    /**
     * Shared by all instances; the last onViewCreated with arguments overwrites it.
     */
    public static String currentClockName = "";
    /**
     * Assigned in onCreateView and read by onViewCreated and onTouch.
     */
    public AnalogClockCardBinding binding;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // A missing clockName entry becomes the text "null" through String.valueOf.
            currentClockName = String.valueOf(bundle.getString("clockName"));
            // Reading the list makes sure ClockCatalog is initialised before the lookup.
            ClockCatalog.INSTANCE.getDesignClocks();
            // If no nature clock matches, clock is the default ClockConfig() and the configure call
            // on the next line draws that.
            clock = ClockCatalog.ClockLookup.findNcClock(currentClockName);
            this.getBinding().setAnalogClock.configure(this.requireContext(), this.getClock().background, this.getClock().frontHour, this.getClock().frontMinute, this.getClock().frontSecond, 0, false, false, true, false, false);
            this.getBinding().setAnalogClock.setAutoUpdate(true);
            SharedPreferences sp = AppPrefs.sharedPreferences;
            // First visit only: the clock is shifted 120 px right and down, slides back over one
            // second, and the flag is saved so the hint and toast do not repeat.
            if (!sp.getBoolean("swipeShow", false)) {
                this.getBinding().setAnalogClock.setTranslationX(120.0f);
                this.getBinding().setAnalogClock.setTranslationY(120.0f);
                this.getBinding().setAnalogClock.animate().translationYBy(-120.0f).setDuration(1000L);
                this.getBinding().setAnalogClock.animate().translationXBy(-120.0f).setDuration(1000L);
                StyledToast.makeText(this.requireContext(), this.getString(R.string.move_clock_to_change_position)).show();
                AppPrefs.sharedPreferences.edit().putBoolean("swipeShow", true).apply();
            }
        }
        // Built even when there were no arguments.
        this.clockPreferences = new ClockPreferences(this.requireContext());
        // The label reflects MainActivity.isAodMode at the moment this runs.
        this.getBinding().setBtnTv.setText((MainActivity.isAodMode) ? this.getString(R.string.apply_aod_clock) : this.getString(R.string.apply_clock_wallpaper));
        this.getBinding().btnSetWallpaper.setOnClickListener(new EdgeOrNatureApplyClickListener(1, this));
        this.getBinding().setAnalogClock.setOnTouchListener(this);
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // Activity-scoped, so the same ClockViewModel is shared with other users of that
            // activity.
            new ViewModelProvider(activity).get(ClockViewModel.class);
        }
        this.getBinding().btnBackArrow.setOnClickListener(new SettingsSaveClickListener(this, 1));
    }

    /**
     * Inflates with no parent and walks eight views in order; id tracks the one tried last so the
     * exception can name the first missing view. Five of them are kept in the binding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_nature_clock_set, null, false);
        int id = R.id.banner_container;
        PhShimmerBannerAdView bannerContainer = (PhShimmerBannerAdView) ViewBindings.findInChildren(id, view);
        if (bannerContainer != null) {
            id = R.id.bgView;
            CardView bgView = (CardView) ViewBindings.findInChildren(id, view);
            if (bgView != null) {
                id = R.id.btnBackArrow;
                ImageView btnBackArrow = (ImageView) ViewBindings.findInChildren(id, view);
                if (btnBackArrow != null) {
                    id = R.id.btnSetWallpaper;
                    CardView btnSetWallpaper = (CardView) ViewBindings.findInChildren(id, view);
                    if (btnSetWallpaper != null) {
                        id = R.id.setAnalogClock;
                        CustomAnalogClock setAnalogClock = (CustomAnalogClock) ViewBindings.findInChildren(id, view);
                        if (setAnalogClock != null) {
                            id = R.id.setBtnTv;
                            TextView setBtnTv = (TextView) ViewBindings.findInChildren(id, view);
                            if (setBtnTv != null) {
                                id = R.id.setDigitalClock;
                                DigitalClockCustomView setDigitalClock = (DigitalClockCustomView) ViewBindings.findInChildren(id, view);
                                if (setDigitalClock != null) {
                                    id = R.id.toolbar;
                                    ImageView toolbar = (ImageView) ViewBindings.findInChildren(id, view);
                                    if (toolbar != null) {
                                        this.binding = new AnalogClockCardBinding((ConstraintLayout) view, btnBackArrow, btnSetWallpaper, setAnalogClock, setBtnTv);
                                        ConstraintLayout constraintLayout = this.getBinding().root;
                                        return constraintLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final AnalogClockCardBinding getBinding() {
        return this.binding;
    }

    public final ClockConfig getClock() {
        return this.clock;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Masking keeps the action code whichever pointer fired it.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // Remember where the finger grabbed the view so dragging keeps that offset.
                this.touchOffsetX = view.getX() - event.getRawX();
                this.touchOffsetY = view.getY() - event.getRawY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Example: view at y = 300 with the finger down at raw y = 340 gives an offset of
                // -40; moving to raw y = 500 places the view at 460.
                this.lastX = event.getRawX() + this.touchOffsetX;
                this.lastY = event.getRawY() + this.touchOffsetY;
                // Zero duration makes each move an immediate jump.
                view.animate().x(this.lastX).y(this.lastY).setDuration(0L).start();
                break;
            }
            case MotionEvent.ACTION_UP: {
                int[] location = new int[2];
                this.getBinding().setAnalogClock.getLocationOnScreen(location);
                break;
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 319 with RESULT_OK counts as a finished wallpaper set.
        if (requestCode == 319 && resultCode == Activity.RESULT_OK) {
            // Throws if the fragment is detached, and needs the host to be an AppCompatActivity.
            WallpaperHelper.preloadInterstitial((AppCompatActivity) this.requireActivity());
            StyledToast.makeText(this.requireContext(), this.getString(R.string.wallpaper_set_successfully)).show();
        }
    }
}
