/*
 * Previews one clock style on a HugeDigitalClockView, chosen by the integer "pos" argument.
 * onCreateView inflates fragment_huge_clock_set, checks that four views exist and keeps the card
 * and the clock in a HugeClockSetBinding. onViewCreated then reads "pos", sets the clock's
 * background, typeface and, in most branches, its color, and records the matching selectedStyle.
 * Only after that does the set-wallpaper card get a BackOrHugeClockApplyClickListener, which is
 * handed this fragment. getBinding works only after onCreateView has assigned binding.
 */
package com.example.liveclockwallpaperapp.ui.fragments.appFrags;

import app.viewbinding.HugeClockSetBinding;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.clicks.BackOrHugeClockApplyClickListener;

import kotlin.jvm.internal.Intrinsics;

import app.core.ViewBindings;

import com.example.liveclockwallpaperapp.customviews.HugeDigitalClockView;

import app.ui.ClockPreferences;

public final class HugeClockSetFragment extends Fragment {
    /**
     * Assigned only in onCreateView, and only once every required view is found. Read it through
     * getBinding, which throws while it is still null.
     */
    public HugeClockSetBinding binding;
    public ClockPreferences clockPreferences;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // The layout is inflated with no parent and is not attached, so the container argument is
        // unused and the returned root view is what the Fragment adds to its container.
        View view = getLayoutInflater()
                .inflate(com.alwayson.amoled.screen.alwayson.display.R.layout.fragment_huge_clock_set, null, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int missingId = com.alwayson.amoled.screen.alwayson.display.R.id.banner_container;
        if (ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.banner_container, view)
                != null) {
            // Each id is stored before its lookup, so the error names the first absent view. For
            // example, if banner_container and btnSetWallpaper are found but hugeClock is not,
            // missingId still holds hugeClock's id when control falls through to the throw.
            missingId = com.alwayson.amoled.screen.alwayson.display.R.id.btnSetWallpaper;
            CardView btnSetWallpaper = (CardView) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.btnSetWallpaper, view);
            if (btnSetWallpaper != null) {
                missingId = com.alwayson.amoled.screen.alwayson.display.R.id.hugeClock;
                HugeDigitalClockView hugeClock = (HugeDigitalClockView) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.hugeClock,
                        view);
                if (hugeClock != null) {
                    missingId = com.alwayson.amoled.screen.alwayson.display.R.id.setBtnTv;
                    if (ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.setBtnTv, view) != null) {
                        // banner_container and setBtnTv are only checked for presence. The binding
                        // keeps just the root, the card and the clock.
                        binding = new HugeClockSetBinding((ConstraintLayout) view, btnSetWallpaper, hugeClock);

                        ConstraintLayout constraintLayout = getBinding().root;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                        return constraintLayout;
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the stored id into its
        // full resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Initialize clockPreferences
        clockPreferences = new ClockPreferences(requireContext());

        // Get the position argument
        Integer position = getArguments() != null ? getArguments().getInt("pos") : null;

        // Use a switch-like approach to handle positions
        if (position == null || position != DEFAULT_POSITION) {
            // position is null only when the fragment has no arguments. In that case every test in
            // this chain is true, no branch runs, the clock is left unstyled and selectedStyle
            // keeps its field value of 1. With a bundle that has no "pos" key, Bundle.getInt
            // returns 0, so the DEFAULT_POSITION branch runs.
            if (position == null || position != 1) {
                if (position == null || position != 2) {
                    if (position == null || position != 3) {
                        if (position == null || position != 4) {
                            if (position == null || position != 5) {
                                if (position == null || position != 6) {
                                    if (position == null || position != 7) {
                                        if (position == null || position != 8) {
                                            // Any position below 0 or above 9 also ends here and
                                            // matches nothing. The clock then stays as inflated
                                            // and selectedStyle stays 1.
                                            if (position != null && position == 9) {
                                                // Handle position 9
                                                getBinding().hugeClock.setBackground(com.alwayson.amoled.screen.alwayson.display.R.drawable.hc10);
                                                getBinding().hugeClock.setTypeFace(com.alwayson.amoled.screen.alwayson.display.R.font.fontdiner_swanky);
                                                // Each branch sets selectedStyle to position plus
                                                // one. Here position 9 gives style 10 with drawable
                                                // hc10.
                                                selectedStyle = 10;
                                                getBinding().hugeClock.setColor(Color.WHITE);
                                            }
                                        } else {
                                            // Handle position 8
                                            getBinding().hugeClock.setBackground(com.alwayson.amoled.screen.alwayson.display.R.drawable.hc9);
                                            getBinding().hugeClock.setTypeFace(com.alwayson.amoled.screen.alwayson.display.R.font.lexend_bold);
                                            selectedStyle = 9;
                                            getBinding().hugeClock.setColor(Color.WHITE);
                                        }
                                    } else {
                                        // Handle position 7
                                        getBinding().hugeClock.setBackground(com.alwayson.amoled.screen.alwayson.display.R.drawable.hc8);
                                        getBinding().hugeClock.setTypeFace(com.alwayson.amoled.screen.alwayson.display.R.font.dotmatri);
                                        selectedStyle = 8;
                                        getBinding().hugeClock.setColor(Color.WHITE);
                                    }
                                } else {
                                    // Handle position 6
                                    getBinding().hugeClock.setBackground(com.alwayson.amoled.screen.alwayson.display.R.drawable.hc7);
                                    getBinding().hugeClock.setTypeFace(com.alwayson.amoled.screen.alwayson.display.R.font.fontdiner_swanky);
                                    selectedStyle = 7;
                                    getBinding().hugeClock.setColor(Color.WHITE);
                                }
                            } else {
                                // Handle position 5
                                getBinding().hugeClock.setBackground(com.alwayson.amoled.screen.alwayson.display.R.drawable.hc6);
                                getBinding().hugeClock.setTypeFace(com.alwayson.amoled.screen.alwayson.display.R.font.faster_one);
                                selectedStyle = 6;
                                getBinding().hugeClock.setColor(Color.WHITE);
                            }
                        } else {
                            // Handle position 4
                            getBinding().hugeClock.setBackground(com.alwayson.amoled.screen.alwayson.display.R.drawable.hc5);
                            getBinding().hugeClock.setTypeFace(com.alwayson.amoled.screen.alwayson.display.R.font.lexend_bold);
                            selectedStyle = 5;
                            getBinding().hugeClock.setColor(Color.WHITE);
                        }
                    } else {
                        // Handle position 3
                        getBinding().hugeClock.setBackground(com.alwayson.amoled.screen.alwayson.display.R.drawable.hd_bg_4);
                        getBinding().hugeClock.setTypeFace(com.alwayson.amoled.screen.alwayson.display.R.font.dotmatri);
                        // This branch, like the DEFAULT_POSITION one, makes no setColor call, so
                        // no color is applied for position 3.
                        selectedStyle = 4;
                    }
                } else {
                    // Handle position 2
                    getBinding().hugeClock.setBackground(com.alwayson.amoled.screen.alwayson.display.R.drawable.hd_bg_3);
                    getBinding().hugeClock.setTypeFace(com.alwayson.amoled.screen.alwayson.display.R.font.fontdiner_swanky);
                    getBinding().hugeClock.setColor(Color.WHITE);
                    selectedStyle = 3;
                }
            } else {
                // Handle position 1
                getBinding().hugeClock.setBackground(com.alwayson.amoled.screen.alwayson.display.R.drawable.hd_bg_2);
                getBinding().hugeClock.setTypeFace(com.alwayson.amoled.screen.alwayson.display.R.font.faster_one);
                // Some branches set the color before selectedStyle and some after. Both steps
                // finish before the listener is attached, so the order does not change the result.
                getBinding().hugeClock.setColor(Color.WHITE);
                selectedStyle = 2;
            }
        } else {
            // Handle DEFAULT_POSITION
            getBinding().hugeClock.setBackground(com.alwayson.amoled.screen.alwayson.display.R.drawable.hd_bg_1);
            getBinding().hugeClock.setTypeFace(com.alwayson.amoled.screen.alwayson.display.R.font.lexend_bold);
            // Worked case: "pos" 0, or a bundle with no "pos" key, gives hd_bg_1, lexend_bold and
            // style 1.
            selectedStyle = 1;
        }


        // Apply the click listener after setting values
        // The listener is attached only after selectedStyle is final, so a click always sees the
        // style shown on screen.
        getBinding().btnSetWallpaper.setOnClickListener(
                new BackOrHugeClockApplyClickListener(1, this));
    }

    /**
     * Starts at 1 and is overwritten in onViewCreated for positions 0 to 9. It is public, so any
     * code holding this fragment, such as the click listener, can read it.
     */
    public int selectedStyle = 1;
    /**
     * The "pos" value that selects the first style, hd_bg_1.
     */
    public static final int DEFAULT_POSITION = 0;

    /**
     * Returns the binding, or throws Kotlin's UninitializedPropertyAccessException if called
     * before onCreateView. The trailing throw null only satisfies the compiler and is never
     * reached.
     */
    public final HugeClockSetBinding getBinding() {
        HugeClockSetBinding binding = this.binding;
        if (binding != null) {
            return binding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
