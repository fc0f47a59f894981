/*
 * Shows one love-theme clock picked by name from the fragment arguments, lets the user drag it,
 * and wires the apply card and back arrow. onCreateView inflates the layout, checks that eight
 * child views exist and stores the binding, and onViewCreated reads that binding, so it must run
 * after onCreateView. The name goes into a static field, the matching ClockConfig configures the
 * analog view, and a one-time hint animation plays until the swipeShow preference is saved.
 * onTouch keeps a grab offset from the down event to each move event so the clock follows the
 * finger. An activity result of RESULT_OK calls WallpaperHelper.preloadInterstitial and shows a
 * success toast.
 */
package com.example.liveclockwallpaperapp.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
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

import app.clicks.ApplyClickListener;
import app.clicks.BackOrCatalogApplyClickListener;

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
 * Screen for placing a love-theme clock; the analog clock view can be dragged, and the apply
 * button and back arrow get their listeners in onViewCreated.
 */
public final class LoveClockSetFragment extends Fragment implements View.OnTouchListener {
    /**
     * Difference between the view's position and the finger's raw screen position, set on
     * ACTION_DOWN and added back on every ACTION_MOVE.
     */
    public float touchOffsetX;
    public float touchOffsetY;
    /**
     * Target x and y of the most recent drag step, in the parent's coordinates as used by
     * View.setX and setY.
     */
    public float lastX;
    public float lastY;
    /**
     * Null until onViewCreated runs with arguments; without arguments it stays null.
     */
    public ClockConfig clock;
    public ClockPreferences clockPreferences;
    public static String currentClockName = "";
    /**
     * Set by onCreateView; onViewCreated and onTouch reach every view through it, so they need
     * onCreateView to have returned normally.
     */
    public AnalogClockCardBinding binding;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // String.valueOf turns a missing clockName entry into the text "null", so the lookup
            // still gets a non-null name.
            currentClockName = String.valueOf(bundle.getString("clockName"));
            // Reading the list makes sure ClockCatalog is initialised before the lookup.
            ClockCatalog.INSTANCE.getDesignClocks();
            // The static currentClockName is shared by every instance and is overwritten by the
            // last fragment to run onViewCreated.
            clock = ClockCatalog.ClockLookup.findLoveClock(currentClockName);
            // getClock() is read right after the lookup; if no love clock matches the name, it is
            // the default ClockConfig().
            this.getBinding().setAnalogClock.configure(this.requireContext(), this.getClock().background, this.getClock().frontHour, this.getClock().frontMinute, this.getClock().frontSecond, 0, false, false, true, false, false);
            this.getBinding().setAnalogClock.setAutoUpdate(true);
            SharedPreferences sp = AppPrefs.sharedPreferences;
            // First visit only: the clock starts 120 px right of and below its layout spot and
            // slides back over one second, and the saved flag makes later openings skip the hint.
            if (!sp.getBoolean("swipeShow", false)) {
                this.getBinding().setAnalogClock.setTranslationX(120.0f);
                this.getBinding().setAnalogClock.setTranslationY(120.0f);
                // Both animate() calls return the view's single ViewPropertyAnimator, so the x and
                // y slides run together and start on the next frame without start().
                this.getBinding().setAnalogClock.animate().translationYBy(-120.0f).setDuration(1000L);
                this.getBinding().setAnalogClock.animate().translationXBy(-120.0f).setDuration(1000L);
                StyledToast.makeText(this.requireContext(), this.getString(R.string.move_clock_to_change_position)).show();
                AppPrefs.sharedPreferences.edit().putBoolean("swipeShow", true).apply();
            }
        }
        // Created whether or not arguments were present.
        this.clockPreferences = new ClockPreferences(this.requireContext());
        // The button label depends on the static MainActivity.isAodMode as read at this moment; a
        // later change does not update the text.
        this.getBinding().setBtnTv.setText((MainActivity.isAodMode) ? this.getString(R.string.apply_aod_clock) : this.getString(R.string.apply_clock_wallpaper));
        this.getBinding().btnSetWallpaper.setOnClickListener(new ApplyClickListener(1, this));
        // Every touch on the analog clock goes to onTouch below.
        this.getBinding().setAnalogClock.setOnTouchListener(this);
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // The provider is scoped to the activity, so this fragment shares the ClockViewModel
            // instance with anything else using that activity as owner.
            new ViewModelProvider(activity).get(ClockViewModel.class);
        }
        this.getBinding().btnBackArrow.setOnClickListener(new BackOrCatalogApplyClickListener(0, this));
    }

    /**
     * Inflates with no parent and checks eight views in order; id always holds the ID tried last,
     * so the exception names the first missing view. Only five of them go into the binding, the
     * rest are checked for presence.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_love_clock_set, null, false);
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
                                        // The cast requires the layout's root to be a
                                        // ConstraintLayout, or a ClassCastException is thrown.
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
        // Reached only when a lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final AnalogClockCardBinding getBinding() {
        return this.binding;
    }

    public final ClockConfig getClock() {
        return this.clock;
    }

    /**
     * Returns true for every event, which consumes it and keeps the down, move and up events of
     * the gesture coming to this listener.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Masking drops the pointer index bits, so down, up and move count for any finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // Remember where the finger grabbed the view so dragging keeps that offset.
                this.touchOffsetX = view.getX() - event.getRawX();
                this.touchOffsetY = view.getY() - event.getRawY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Example: view at x = 100, finger down at raw x = 150 gives an offset of -50; a
                // move to raw x = 200 puts the view at 150, keeping the grab point under the
                // finger.
                this.lastX = event.getRawX() + this.touchOffsetX;
                this.lastY = event.getRawY() + this.touchOffsetY;
                // A zero duration makes the clock jump to each new spot instead of easing toward
                // it.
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
        // Calls the superclass before anything else.
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("ajshbfhsa", "onActivityResult: ran 1");
        // Any request code counts here, unlike the nature screen, which also requires 319.
        if (resultCode == Activity.RESULT_OK) {
            Log.i("ajshbfhsa", "onActivityResult: ran 2");
            // requireActivity throws if the fragment is no longer attached, and the cast needs the
            // host to be an AppCompatActivity.
            WallpaperHelper.preloadInterstitial((AppCompatActivity) this.requireActivity());
            StyledToast.makeText(this.requireContext(), this.getString(R.string.wallpaper_set_successfully)).show();
        }
    }
}
