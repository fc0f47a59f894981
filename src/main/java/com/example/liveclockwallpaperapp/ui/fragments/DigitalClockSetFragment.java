/*
 * Shows a full-screen preview of one digital clock design and lets the user drag it before
 * applying it. onCreateView binds seven required views by hand, reads the "pos" argument and
 * configures the DigitalClockCustomView for that position: positions 0 to 3 use design 1 with a
 * font size, font and colour, while 4 to 13 use design 2 with tints or a background image. The
 * chosen position and design go into static fields, and design-2 positions also overwrite the
 * static colour and drawable fields of ClockSettings, so that state outlives this fragment and is
 * shared with any code that reads those fields. On the first showing, tracked by the "swipeShow"
 * preference, the clock slides into place and a toast says it can be moved. onTouch moves the
 * clock with the finger, and onActivityResult reacts to a successful result for request 319.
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.clicks.FragmentClickListener;
import app.clicks.ClockApplyClickListener;
import app.clicks.DigitalClockSetBackClickListener;

import app.core.ViewBindings;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.MainActivity;
import com.example.liveclockwallpaperapp.customviews.digitalclockview.DigitalClockCustomView;

import app.ui.WallpaperHelper;
import app.ui.ClockPreferences;
import app.ui.AppPrefs;

import viewmodels.ClockViewModel;

import app.viewbinding.FragmentDigitalClockSetBinding;

import toast.StyledToast;

import static app.clock.ClockSettings.cyanColor;
import static app.clock.ClockSettings.dateSelectedBackground;
import static app.clock.ClockSettings.dateSelectedBg2;
import static app.clock.ClockSettings.defaultBlue;

/**
 * Registers itself as the touch listener of the clock view in onCreateView, so onTouch receives
 * the drag events for that one view.
 */
public final class DigitalClockSetFragment extends Fragment implements View.OnTouchListener {
    /**
     * Static, so the position stays readable through the class after this instance is gone; every
     * call to onCreateView overwrites it, with 0 when there are no arguments.
     */
    public static int clockPosition;
    /**
     * 1 for positions 0 to 3 and 2 for positions 4 to 13; a position outside 0 to 13 matches no
     * branch, so the value already held in this static field stays as it was.
     */
    public static int designType;
    /**
     * Assigned in onCreateView only after all seven views have been found.
     */
    public FragmentDigitalClockSetBinding binding;
    public ClockPreferences clockPreferences;
    /**
     * Set to true only for the image-background positions 11 to 13, and never set back to false in
     * this class.
     */
    public boolean designSelected;
    /**
     * The latest position given to the dragged view, in its parent's coordinates, updated on every
     * move event.
     */
    public float lastX;
    public float lastY;
    /**
     * Drawable of the chosen background image; the constructor sets dc11, and only positions 11 to
     * 13 change it.
     */
    public int selectedBackground;
    /**
     * Difference between the view's position and the finger's screen position at touch-down,
     * reused for every move that follows.
     */
    public float touchOffsetX;
    public float touchOffsetY;

    public DigitalClockSetFragment() {
        selectedBackground = R.drawable.dc11;
    }


    /**
     * Returns the inflated root, or throws a NullPointerException naming the first required view
     * that is missing. It never returns null.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_digital_clock_set, container, false);
        // missingId always holds the ID of the view being looked up. If a lookup returns null, the
        // exception at the end names that ID.
        int missingId = R.id.banner_container;
        // banner_container is only checked for presence; it is not passed to the binding.
        if (ViewBindings.findInChildren(R.id.banner_container, view) != null) {
            missingId = R.id.bgView;
            CardView bgView = (CardView) ViewBindings.findInChildren(R.id.bgView, view);
            if (bgView != null) {
                missingId = R.id.btnBackArrow;
                ImageView btnBackArrow = (ImageView) ViewBindings.findInChildren(R.id.btnBackArrow, view);
                if (btnBackArrow != null) {
                    missingId = R.id.btnSetWallpaper;
                    CardView btnSetWallpaper = (CardView) ViewBindings.findInChildren(R.id.btnSetWallpaper, view);
                    if (btnSetWallpaper != null) {
                        missingId = R.id.setBtnTv;
                        TextView setBtnTv = (TextView) ViewBindings.findInChildren(R.id.setBtnTv, view);
                        if (setBtnTv != null) {
                            missingId = R.id.setDigitalClock;
                            DigitalClockCustomView setDigitalClock = (DigitalClockCustomView) ViewBindings.findInChildren(R.id.setDigitalClock, view);
                            if (setDigitalClock != null) {
                                missingId = R.id.toolbar;
                                ImageView toolbar = (ImageView) ViewBindings.findInChildren(R.id.toolbar, view);
                                if (toolbar != null) {
                                    // The root is cast to ConstraintLayout, so the layout's
                                    // top-level element must be one.
                                    binding = new FragmentDigitalClockSetBinding((ConstraintLayout) view, bgView, btnBackArrow, btnSetWallpaper, setBtnTv, setDigitalClock, toolbar);
                                    FragmentActivity activity = getActivity();
                                    if (activity != null) {
                                        new ViewModelProvider(activity).get(ClockViewModel.class);

                                    }
                                    // requireContext throws if the fragment is not attached, so
                                    // this must run while the fragment has a host.
                                    this.clockPreferences = new ClockPreferences(requireContext());
                                    Bundle arguments = getArguments();
                                    // getInt returns 0 when the key is absent, so a missing "pos"
                                    // acts like position 0. With no arguments Bundle at all,
                                    // clockPosition becomes 0, but the design setup and the
                                    // first-run hint below are skipped.
                                    clockPosition = arguments != null ? arguments.getInt("pos") : 0;
                                    Bundle arguments2 = getArguments();
                                    if (arguments2 != null) {
                                        // pos is boxed from a primitive int, so it is never null;
                                        // only its value decides the branch.
                                        Integer pos = arguments2.getInt("pos");
                                        if (pos != null && pos.intValue() == 0) {
                                            clockPosition = 0;
                                            designType = 1;

                                            // Design-1 positions (0 to 3) set font size, font and
                                            // colour on the view and leave the ClockSettings
                                            // statics untouched, so those keep whatever an earlier
                                            // design-2 position wrote.
                                            binding.setDigitalClock.setDesignNum(1);
                                            binding.setDigitalClock.setFontSize(getResources().getDimension(R.dimen._2sdp));
                                            binding.setDigitalClock.setColor(ContextCompat.getColor(requireContext(), R.color.digital_clock_01));
                                            binding.setDigitalClock.setFontFamily(R.font.lexend_bold);
                                        } else if ((pos != null && pos.intValue() == 1)) {
                                            clockPosition = 1;
                                            designType = 1;
                                            binding.setDigitalClock.setDesignNum(1);
                                            binding.setDigitalClock.setFontSize(getResources().getDimension(R.dimen._2sdp));
                                            binding.setDigitalClock.setFontFamily(R.font.faster_one);
                                            // Position 1 sets the clock colour and the date colour
                                            // separately, while positions 0, 2 and 3 each use a
                                            // single setColor call.
                                            binding.setDigitalClock.setClockColor(ContextCompat.getColor(requireContext(), R.color.digital_clock_02));
                                            binding.setDigitalClock.setDateColor(ContextCompat.getColor(requireContext(), R.color.digital_clock_02_date));
                                        } else if ((pos != null && pos.intValue() == 2)){
                                            clockPosition = 2;
                                            designType = 1;
                                            binding.setDigitalClock.setDesignNum(1);
                                            // Positions 2 and 3 use the _3sdp dimension where 0
                                            // and 1 use _2sdp; getDimension returns that size in
                                            // pixels for the current screen.
                                            binding.setDigitalClock.setFontSize(getResources().getDimension(R.dimen._3sdp));
                                            binding.setDigitalClock.setColor(ContextCompat.getColor(requireContext(), R.color.digital_clock_03));
                                            binding.setDigitalClock.setFontFamily(R.font.fontdiner_swanky);
                                        } else if ((pos != null && pos.intValue() == 3)){
                                            clockPosition = 3;
                                            designType = 1;
                                            binding.setDigitalClock.setDesignNum(1);
                                            binding.setDigitalClock.setFontSize(getResources().getDimension(R.dimen._3sdp));
                                            binding.setDigitalClock.setColor(ContextCompat.getColor(requireContext(), R.color.digital_clock_05));
                                            binding.setDigitalClock.setFontFamily(R.font.digital7);
                                        } else if ((pos != null && pos.intValue() == 4 )){
                                            clockPosition = 4;
                                            designType = 2;
                                            binding.setDigitalClock.setDesignNum(2);
                                            // Positions 4 to 7 set two tints on the view and copy
                                            // the same two colour resource IDs into the
                                            // ClockSettings statics, along with the default date
                                            // drawables. For example, position 4 gives defaultBlue
                                            // = R.color.white and cyanColor = R.color.brown.
                                            binding.setDigitalClock.setBackgroundTints(R.color.white, R.color.brown);
                                            // These statics hold resource IDs, not resolved colour
                                            // values, and they keep their values after this
                                            // fragment is gone.
                                            defaultBlue = R.color.white;
                                            cyanColor = R.color.brown;
                                            dateSelectedBg2 = R.drawable.date_selected_2_bg;
                                            dateSelectedBackground = R.drawable.date_selected_background;
                                        } else if ((pos != null && pos.intValue() == 5 )) {
                                            clockPosition = 5;
                                            designType = 2;
                                            binding.setDigitalClock.setDesignNum(2);
                                            binding.setDigitalClock.setBackgroundTints(R.color.green, R.color.red);
                                            defaultBlue = R.color.green;
                                            cyanColor = R.color.red;
                                            dateSelectedBg2 = R.drawable.date_selected_2_bg;
                                            dateSelectedBackground = R.drawable.date_selected_background;
                                        } else if ((pos != null && pos.intValue() == 6 )){
                                            clockPosition = 6;
                                            designType = 2;
                                            binding.setDigitalClock.setDesignNum(2);
                                            binding.setDigitalClock.setBackgroundTints(R.color.lightBlue, R.color.blue);
                                            defaultBlue = R.color.lightBlue;
                                            cyanColor = R.color.blue;
                                            dateSelectedBg2 = R.drawable.date_selected_2_bg;
                                            dateSelectedBackground = R.drawable.date_selected_background;
                                        } else if ((pos != null && pos.intValue() == 7 )){
                                            clockPosition = 7;
                                            designType = 2;
                                            binding.setDigitalClock.setDesignNum(2);
                                            binding.setDigitalClock.setBackgroundTints(R.color.pink, R.color.primary);
                                            defaultBlue = R.color.pink;
                                            cyanColor = R.color.primary;
                                            dateSelectedBg2 = R.drawable.date_selected_2_bg;
                                            dateSelectedBackground = R.drawable.date_selected_background;
                                        }  else if ((pos != null && pos.intValue() == 8 )){
                                            clockPosition = 8;
                                            designType = 2;
                                            binding.setDigitalClock.setDesignNum(2);
                                            // Positions 8 to 10 also swap the view's two
                                            // background drawables to the date_selected_3 pair
                                            // before tinting, and store that same pair in the
                                            // statics in place of the defaults.
                                            binding.setDigitalClock.setBackgroundResources(R.drawable.date_selected_3_outer, R.drawable.date_selected_3_background);
                                            binding.setDigitalClock.setBackgroundTints(R.color.white, R.color.primary);
                                            defaultBlue = R.color.white;
                                            cyanColor = R.color.primary;
                                            dateSelectedBg2 = R.drawable.date_selected_3_outer;
                                            dateSelectedBackground = R.drawable.date_selected_3_background;

                                        }  else if ((pos != null && pos.intValue() == 9 )){
                                            clockPosition = 9;
                                            designType = 2;
                                            binding.setDigitalClock.setDesignNum(2);
                                            binding.setDigitalClock.setBackgroundResources(R.drawable.date_selected_3_outer, R.drawable.date_selected_3_background);
                                            binding.setDigitalClock.setBackgroundTints(R.color.green, R.color.darkGreen);
                                            defaultBlue = R.color.green;
                                            cyanColor = R.color.darkGreen;
                                            dateSelectedBg2 = R.drawable.date_selected_3_outer;
                                            dateSelectedBackground = R.drawable.date_selected_3_background;
                                        }  else if ((pos != null && pos.intValue() == 10 )){
                                            clockPosition = 10;
                                            designType = 2;
                                            binding.setDigitalClock.setDesignNum(2);
                                            binding.setDigitalClock.setBackgroundResources(R.drawable.date_selected_3_outer, R.drawable.date_selected_3_background);
                                            binding.setDigitalClock.setBackgroundTints(R.color.yellow, R.color.brown);
                                            defaultBlue = R.color.yellow;
                                            cyanColor = R.color.brown;
                                            dateSelectedBg2 = R.drawable.date_selected_3_outer;
                                            dateSelectedBackground = R.drawable.date_selected_3_background;
                                        }  else if ((pos != null && pos.intValue() == 11 )) {
                                            clockPosition = 11;
                                            designType = 2;
                                            // Positions 11 to 13 show a full background image
                                            // instead of tints. The tint is cleared before the
                                            // image is set, the statics get the transparent colour
                                            // ID, and selectedBackground records which image is
                                            // shown.
                                            designSelected = true;
                                            selectedBackground = R.drawable.dc11;

                                            binding.setDigitalClock.setDesignNum(2);
                                            binding.setDigitalClock.clearBackgroundTint();
                                            binding.setDigitalClock.setDigitalBg(R.drawable.dc11);
                                            defaultBlue = R.color.transparent;
                                            cyanColor = R.color.transparent;
                                            dateSelectedBg2 = R.drawable.date_selected_2_bg;
                                            dateSelectedBackground = R.drawable.date_selected_background;
                                        } else if ((pos != null && pos.intValue() == 12 )){
                                            clockPosition = 12;
                                            designType = 2;
                                            designSelected = true;
                                            selectedBackground = R.drawable.dc12;
                                            binding.setDigitalClock.setDesignNum(2);
                                            binding.setDigitalClock.clearBackgroundTint();
                                            binding.setDigitalClock.setDigitalBg(R.drawable.dc12);
                                            defaultBlue = R.color.transparent;
                                            cyanColor = R.color.transparent;
                                            dateSelectedBg2 = R.drawable.date_selected_2_bg;
                                            dateSelectedBackground = R.drawable.date_selected_background;
                                        } else if ((pos != null && pos.intValue() == 13 )){
                                            clockPosition = 13;
                                            designType = 2;
                                            designSelected = true;
                                            selectedBackground = R.drawable.dc13;
                                            binding.setDigitalClock.setDesignNum(2);
                                            binding.setDigitalClock.clearBackgroundTint();
                                            binding.setDigitalClock.setDigitalBg(R.drawable.dc13);
                                            defaultBlue = R.color.transparent;
                                            cyanColor = R.color.transparent;
                                            dateSelectedBg2 = R.drawable.date_selected_2_bg;
                                            dateSelectedBackground = R.drawable.date_selected_background;
                                        }
                                        // Only a known design position redraws the clock
                                        if (pos != null && pos.intValue() >= 0 && pos.intValue() <= 13) {
                                            // invalidate schedules a redraw so the values set
                                            // above appear on the next frame.
                                            binding.setDigitalClock.invalidate();
                                        }

                                        // AppPrefs.sharedPreferences must be initialised before
                                        // this fragment's view is created; otherwise an
                                        // UninitializedPropertyAccessException is thrown.
                                        SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
                                        if (sharedPreferences == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                                            // throw null is never reached, because the call above
                                            // always throws; it only marks the end of this path
                                            // for the compiler.
                                            throw null;
                                        }
                                        // The hint runs once, since the flag reads false only
                                        // until the block below writes true.
                                        if (!sharedPreferences.getBoolean("swipeShow", false)) {
                                                // Example: the clock starts 120 px right of and
                                                // below its layout position. The two relative
                                                // animations move the translation from 120 back to 0
                                                // over one second.
                                                binding.setDigitalClock.setTranslationX(120.0f);
                                                binding.setDigitalClock.setTranslationY(120.0f);
                                                // animate() returns the view's single
                                                // ViewPropertyAnimator, so both calls set up one
                                                // animation that starts on the next frame.
                                                binding.setDigitalClock.animate().translationYBy(-120.0f).setDuration(1000L);
                                                binding.setDigitalClock.animate().translationXBy(-120.0f).setDuration(1000L);
                                                // Toast text telling the user the clock can be
                                                // moved.
                                                StyledToast.makeText(requireContext(), getString(R.string.move_clock_to_change_position)).show();

                                                SharedPreferences sharedPreferences2 = AppPrefs.sharedPreferences;
                                                if (sharedPreferences2 != null) {

                                                    // apply() writes to disk in the background, but the
                                                    // in-memory value changes at once, so a view created
                                                    // right after still skips the hint.
                                                    sharedPreferences2.edit().putBoolean("swipeShow", true).apply();
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                                                    throw null;
                                                }
                                        }
                                    }

                                    // Drags are handled by this fragment's onTouch.
                                    binding.setDigitalClock.setOnTouchListener(this);

                                    // MainActivity.isAodMode selects only the button label here;
                                    // both modes get the same click listener below.
                                    if (MainActivity.isAodMode) {
                                        binding.setBtnTv.setText(getString(R.string.apply_aod_clock));
                                    } else {
                                        binding.setBtnTv.setText(getString(R.string.apply_clock_wallpaper));
                                    }

                                    // Taps on the apply button go to ClockApplyClickListener,
                                    // built with the value 0 and this fragment.
                                    binding.btnSetWallpaper.setOnClickListener(new ClockApplyClickListener(0, this));
                                    binding.btnBackArrow.setOnClickListener(new DigitalClockSetBackClickListener(this, 0));
                                    binding.btnBackArrow.setOnClickListener(new FragmentClickListener(0, this));
                                    ConstraintLayout root = binding.getRoot();
                                    // Meets the Kotlin non-null return check; root is the inflated
                                    // view and so is not null here.
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. getResourceName gives the full
        // package:type/entry name for the message.
        String name = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Drags the clock. The offset saved at touch-down is added to each move's raw screen position,
     * so the same point of the view stays under the finger instead of the view's corner jumping to
     * it.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // Masking strips the pointer index bits and leaves the action.
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        // DOWN saves the offset, MOVE repositions the view and UP reads the view's screen
        // location; other actions fall through and do nothing.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                int[] location = new int[2];
                binding.setDigitalClock.getLocationOnScreen(location);
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Example: the view at x = 100 and a touch-down at raw x = 250 give an offset of
                // -150. A move to raw x = 300 then puts the view at 150, 50 px to the right,
                // matching the finger's travel.
                this.lastX = motionEvent.getRawX() + this.touchOffsetX;
                this.lastY = motionEvent.getRawY() + this.touchOffsetY;
                // A duration of 0 makes each move take effect at once.
                view.animate().x(this.lastX).y(this.lastY).setDuration(0).start();
            }
        } else {
            // getX and getY are in the parent's coordinates while getRawX and getRawY are on the
            // screen. The offset bridges the two as long as the parent does not move during the
            // drag.
            this.touchOffsetX = view.getX() - motionEvent.getRawX();
            this.touchOffsetY = view.getY() - motionEvent.getRawY();
        }
        // Returning true consumes the event. Without it, after ACTION_DOWN the view would not
        // receive the MOVE and UP events that follow.
        return true;
    }




    /**
     * Other request codes and results only pass through to the superclass.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The wallpaper is applied only for request code 319 with RESULT_OK. A cancelled
        // result shows nothing.
        if (requestCode == 319 && resultCode == Activity.RESULT_OK) {
            // requireActivity throws IllegalStateException if the fragment is no longer attached,
            // and the cast needs the host to be an AppCompatActivity.
            WallpaperHelper.preloadInterstitial((AppCompatActivity) requireActivity());
            StyledToast.makeText(requireContext(), getString(R.string.wallpaper_set_successfully)).show();
        }
    }

    }
