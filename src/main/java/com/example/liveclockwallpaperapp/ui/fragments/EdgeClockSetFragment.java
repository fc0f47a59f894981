/*
 * Shows one edge clock preview chosen by the "pos" argument and lets the user drag it. Position 0,
 * which a missing key also gives, and position 1 style the first EdgeClockView through
 * applyDesign, while positions 2, 3 and 4 style the second view with designs 3 to 5. For the
 * chosen view the code shows it, hides the other, attaches this fragment as its touch listener and
 * copies its x, its y plus getStatusBarHeight(), its width and its height into static
 * ClockDefaults fields. A hint animation and toast run until the "swipeShow" preference is stored,
 * after which the button label and click listeners are set and the static selectedPosition takes
 * the "pos" value.
 */
package com.example.liveclockwallpaperapp.ui.fragments;

import databinding.FragmentEdgeSetBinding;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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

import kotlin.jvm.internal.Intrinsics;

import app.clicks.EdgeOrNatureApplyClickListener;
import app.clicks.SettingsSaveClickListener;
import app.clicks.ToggleClickListener;

import app.core.ViewBindings;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.MainActivity;
import com.example.liveclockwallpaperapp.customviews.edgeclockview.EdgeClockView;

import app.ui.AppPrefs;
import app.ui.ClockPreferences;
import app.ui.WallpaperHelper;


import app.clock.ClockCatalog;
import app.clock.ClockDefaults;

public final class EdgeClockSetFragment extends Fragment implements View.OnTouchListener {
    /**
     * Set only by onCreateView; every other method reads it through a null check that throws
     * UninitializedPropertyAccessException.
     */
    public FragmentEdgeSetBinding binding;
    public ClockPreferences clockPreferences;
    /**
     * Static, so it is shared by all instances and outlives this fragment. Design setup resets it
     * to 0 and the end of onViewCreated sets it to "pos"; for example, pos 3 first gives 0 and
     * then 3.
     */
    public static int selectedPosition = 0;

    /**
     * Difference between the dragged view's position and the finger's raw screen position,
     * captured on ACTION_DOWN and added back on every ACTION_MOVE so the view keeps its grab
     * point.
     */
    public float offsetX;
    public float offsetY;
    /**
     * The x and y the dragged view was last moved to on ACTION_MOVE.
     */
    public float touchX, touchY;


    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated against container without attaching, so the root's layout parameters are built
        // for the container's type.
        View view = inflater.inflate(R.layout.fragment_edge_set, container, false);
        // Bind the layout's views, failing on the first one that is missing
        int missingId = R.id.banner_container;
        // banner_container, bgView and toolbar are only checked for presence; binding keeps six of
        // the nine views checked here.
        if (ViewBindings.findInChildren(R.id.banner_container, view) != null) {
            missingId = R.id.bgView;
            if (ViewBindings.findInChildren(R.id.bgView, view) != null) {
                missingId = R.id.btnBackArrow;
                ImageView btnBackArrow = (ImageView) ViewBindings.findInChildren(R.id.btnBackArrow, view);
                if (btnBackArrow != null) {
                    missingId = R.id.btnSetWallpaper;
                    CardView btnSetWallpaper = (CardView) ViewBindings.findInChildren(R.id.btnSetWallpaper, view);
                    if (btnSetWallpaper != null) {
                        missingId = R.id.edgeClock;
                        EdgeClockView edgeClock = (EdgeClockView) ViewBindings.findInChildren(R.id.edgeClock, view);
                        if (edgeClock != null) {
                            missingId = R.id.edgeClockCategory2;
                            EdgeClockView edgeClockCategory2 = (EdgeClockView) ViewBindings.findInChildren(R.id.edgeClockCategory2, view);
                            if (edgeClockCategory2 != null) {
                                // The cast runs before the setBtnTv check, so a root that is not a
                                // ConstraintLayout fails with ClassCastException before any
                                // missing-view message.
                                ConstraintLayout root = (ConstraintLayout) view;
                                missingId = R.id.setBtnTv;
                                TextView setBtnTv = (TextView) ViewBindings.findInChildren(R.id.setBtnTv, view);
                                if (setBtnTv != null) {
                                    missingId = R.id.toolbar;
                                    if (ViewBindings.findInChildren(R.id.toolbar, view)
                                            != null) {
                                        binding = new FragmentEdgeSetBinding(root, btnBackArrow, btnSetWallpaper,
                                                edgeClock, edgeClockCategory2, setBtnTv);
                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId is the last id tried, so the message names the first required view that was
        // not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Both flags are static, so clearing them here affects every EdgeClockView instance, not
        // only the two in this layout.
        EdgeClockView.isWallpaperMode = false;
        EdgeClockView.isPreviewMode = false;

        Bundle logArguments = getArguments();
        // Logs the "pos" value, or "null" when there are no arguments; a missing key logs 0
        // because Bundle.getInt defaults to 0.
        Log.i("data", "position " + (logArguments != null ? Integer.valueOf(logArguments.getInt("pos")) : null));
        Bundle arguments = getArguments();
        boolean swipeShown = false;
        String designName = "design1";
        // With no arguments, everything below up to the label setup is skipped, including the
        // first-run hint, and the checkNotNull near the end of this method then throws
        // NullPointerException.
        if (arguments != null) {
            Integer position = arguments.getInt("pos");
            // Any nonzero position enters here and is compared with 1, 2, 3 and 4 in turn, and at
            // most one test matches. A value such as 5 matches none, so neither view's visibility
            // changes, no touch listener is attached and no design is applied, though the hint
            // check below still runs.
            if (position == null || position != 0) {
                position = arguments.getInt("pos");
                // Position 1 keeps the first view, as position 0 does, but applies design2: gray
                // ticks, white numbers, a number background of 0 and R.color.primary as the last
                // argument.
                if (position == 1) {

                    FragmentEdgeSetBinding visibleBinding =  this.binding;
                    if (visibleBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // Position 1 uses the first clock view, and positions 2 to 4 use the second.
                    visibleBinding.edgeClock.setVisibility(View.VISIBLE);
                    FragmentEdgeSetBinding hiddenBinding =  this.binding;
                    if (hiddenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // GONE also removes the unused view from layout, so it takes no space next to
                    // the visible one.
                    hiddenBinding.edgeClockCategory2.setVisibility(View.GONE);
                    FragmentEdgeSetBinding touchBinding =  this.binding;
                    if (touchBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // Only the visible view gets this fragment as its touch listener, so only that
                    // view can be dragged.
                    touchBinding.edgeClock.setOnTouchListener(this);
                    designName = "design2";
                    applyDesign(designName, "2", Color.GRAY, Color.WHITE, 0, R.color.primary);

                }
                position = arguments.getInt("pos");
                // Positions 2 to 4 run the same sequence on edgeClockCategory2. They show it, hide
                // edgeClock, make it draggable, reset selectedPosition, look up the design, apply
                // the layout with first argument 2 and then record its geometry in ClockDefaults.
                if (position == 2) {
                    FragmentEdgeSetBinding visibleBinding =  this.binding;
                    if (visibleBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    visibleBinding.edgeClockCategory2.setVisibility(View.VISIBLE);
                    FragmentEdgeSetBinding hiddenBinding =  this.binding;
                    if (hiddenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    hiddenBinding.edgeClock.setVisibility(View.GONE);
                    FragmentEdgeSetBinding touchBinding =  this.binding;
                    if (touchBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    touchBinding.edgeClockCategory2.setOnTouchListener(this);
                    designName = "design3";
                    // Reset to 0 here and overwritten with "pos" at the end of onViewCreated, so
                    // the final value for this branch is 2.
                    selectedPosition = 0;
                    ClockCatalog.INSTANCE.getDesignClocks();
                    // Looked up by the name just set: design3 here, design4 for position 3 and
                    // design5 for position 4.
                    ClockCatalog.ClockLookup.findClock(designName);

                    FragmentEdgeSetBinding binding =  this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Positions 2, 3 and 4 differ only in their design name and the seventh
                    // argument: white, red or green.
                    binding.edgeClockCategory2.applyLayout(2, Color.CYAN, Color.GRAY, 0, 5.0F,
                            R.font.digital7, Color.WHITE, 0, R.color.primary, 5.0F,
                            R.font.digital7, false, false);
                    boolean hasShadow = ClockDefaults.hasShadow;
                    FragmentEdgeSetBinding binding1 =  this.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding1.edgeClockCategory2.getLeft();
                    FragmentEdgeSetBinding binding2 =  this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.edgeClockCategory2.getRight();
                    FragmentEdgeSetBinding binding3 =  this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.edgeClockCategory2.getTop();
                    FragmentEdgeSetBinding binding4 =  this.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding4.edgeClockCategory2.getBottom();
                    FragmentEdgeSetBinding binding5 =  this.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The view's x position is stored as edgePreviewX, and y plus the status bar
                    // margin as edgePreviewY.
                    ClockDefaults.edgePreviewX = binding5.edgeClockCategory2.getX();
                    FragmentEdgeSetBinding binding6 =  this.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // Example: a y of 400 px with a 63 px status bar gives 400 + 63 + 70 = 533;
                    // without a status_bar_height resource it gives 400 + 70 = 470.
                    ClockDefaults.edgePreviewY = binding6.edgeClockCategory2.getY() + getStatusBarHeight();
                    FragmentEdgeSetBinding widthBinding =  this.binding;
                    if (widthBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Width and height are stored as edgePreviewWidth and edgePreviewHeight.
                    ClockDefaults.edgePreviewWidth = widthBinding.edgeClockCategory2.getWidth();
                    FragmentEdgeSetBinding heightBinding =  this.binding;
                    if (heightBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // These four ClockDefaults values are written only during setup. Dragging the
                    // view in onTouch does not change them, so they hold the geometry the view had
                    // when onViewCreated ran.
                    ClockDefaults.edgePreviewHeight = heightBinding.edgeClockCategory2.getHeight();
                    FragmentEdgeSetBinding timeColorBinding =  this.binding;
                    if (timeColorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    timeColorBinding.edgeClockCategory2.getTime_color();
                    FragmentEdgeSetBinding textSizeBinding =  this.binding;
                    if (textSizeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    textSizeBinding.edgeClockCategory2.getBattery_textview_textsize();
                    FragmentEdgeSetBinding fontBinding =  this.binding;
                    if (fontBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fontBinding.edgeClockCategory2.getBattery_textview_fontfamily();
                    FragmentEdgeSetBinding batteryColorBinding =  this.binding;
                    if (batteryColorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    batteryColorBinding.edgeClockCategory2.getBattery_color();
                    // Positions 2, 3 and 4 write the same log tag and message, so the log does not
                    // tell them apart.
                    Log.i("edgeset", "setclcok2");
                }

                position = arguments.getInt("pos");
                // Same steps as position 2, with design4 and a red seventh applyLayout argument.
                if (position == 3) {
                    FragmentEdgeSetBinding visibleBinding =  this.binding;
                    if (visibleBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    visibleBinding.edgeClockCategory2.setVisibility(View.VISIBLE);
                    FragmentEdgeSetBinding hiddenBinding =  this.binding;
                    if (hiddenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    hiddenBinding.edgeClock.setVisibility(View.GONE);
                    FragmentEdgeSetBinding touchBinding =  this.binding;
                    if (touchBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    touchBinding.edgeClockCategory2.setOnTouchListener(this);
                    designName = "design4";
                    selectedPosition = 0;
                    ClockCatalog.INSTANCE.getDesignClocks();
                    ClockCatalog.ClockLookup.findClock(designName);

                    FragmentEdgeSetBinding binding =  this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.edgeClockCategory2.applyLayout(2, Color.CYAN, Color.GRAY, 0, 5.0F,
                            R.font.digital7, Color.RED, 0, R.color.primary, 5.0F,
                            R.font.digital7, false, false);
                    boolean hasShadow = ClockDefaults.hasShadow;
                    FragmentEdgeSetBinding binding1 =  this.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding1.edgeClockCategory2.getLeft();
                    FragmentEdgeSetBinding binding2 =  this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.edgeClockCategory2.getRight();
                    FragmentEdgeSetBinding binding3 =  this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.edgeClockCategory2.getTop();
                    FragmentEdgeSetBinding binding4 =  this.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding4.edgeClockCategory2.getBottom();
                    FragmentEdgeSetBinding binding5 =  this.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ClockDefaults.edgePreviewX = binding5.edgeClockCategory2.getX();
                    FragmentEdgeSetBinding binding6 =  this.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // Same y formula as position 2: the view's y plus the status bar height plus
                    // 70.
                    ClockDefaults.edgePreviewY = binding6.edgeClockCategory2.getY() + getStatusBarHeight();
                    FragmentEdgeSetBinding widthBinding =  this.binding;
                    if (widthBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ClockDefaults.edgePreviewWidth = widthBinding.edgeClockCategory2.getWidth();
                    FragmentEdgeSetBinding heightBinding =  this.binding;
                    if (heightBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ClockDefaults.edgePreviewHeight = heightBinding.edgeClockCategory2.getHeight();
                    FragmentEdgeSetBinding timeColorBinding =  this.binding;
                    if (timeColorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    timeColorBinding.edgeClockCategory2.getTime_color();
                    FragmentEdgeSetBinding textSizeBinding =  this.binding;
                    if (textSizeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    textSizeBinding.edgeClockCategory2.getBattery_textview_textsize();
                    FragmentEdgeSetBinding fontBinding =  this.binding;
                    if (fontBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fontBinding.edgeClockCategory2.getBattery_textview_fontfamily();
                    FragmentEdgeSetBinding batteryColorBinding =  this.binding;
                    if (batteryColorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    batteryColorBinding.edgeClockCategory2.getBattery_color();
                    Log.i("edgeset", "setclcok2");

                }
                position = arguments.getInt("pos");
                // Same steps as position 2, with design5 and a green seventh applyLayout argument.
                if (position == 4) {
                    FragmentEdgeSetBinding visibleBinding =  this.binding;
                    if (visibleBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    visibleBinding.edgeClockCategory2.setVisibility(View.VISIBLE);
                    FragmentEdgeSetBinding hiddenBinding =  this.binding;
                    if (hiddenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    hiddenBinding.edgeClock.setVisibility(View.GONE);
                    FragmentEdgeSetBinding touchBinding =  this.binding;
                    if (touchBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    touchBinding.edgeClockCategory2.setOnTouchListener(this);
                    designName = "design5";
                    selectedPosition = 0;
                    ClockCatalog.INSTANCE.getDesignClocks();
                    ClockCatalog.ClockLookup.findClock(designName);

                    FragmentEdgeSetBinding binding =  this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.edgeClockCategory2.applyLayout(2, Color.CYAN, Color.GRAY, 0, 5.0F,
                            R.font.digital7, Color.GREEN, 0, R.color.primary, 5.0F,
                            R.font.digital7, false, false);
                    boolean hasShadow = ClockDefaults.hasShadow;
                    FragmentEdgeSetBinding binding1 =  this.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding1.edgeClockCategory2.getLeft();
                    FragmentEdgeSetBinding binding2 =  this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.edgeClockCategory2.getRight();
                    FragmentEdgeSetBinding binding3 =  this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.edgeClockCategory2.getTop();
                    FragmentEdgeSetBinding binding4 =  this.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding4.edgeClockCategory2.getBottom();
                    FragmentEdgeSetBinding binding5 =  this.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ClockDefaults.edgePreviewX = binding5.edgeClockCategory2.getX();
                    FragmentEdgeSetBinding binding6 =  this.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ClockDefaults.edgePreviewY = binding6.edgeClockCategory2.getY() + getStatusBarHeight();
                    FragmentEdgeSetBinding widthBinding =  this.binding;
                    if (widthBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ClockDefaults.edgePreviewWidth = widthBinding.edgeClockCategory2.getWidth();
                    FragmentEdgeSetBinding heightBinding =  this.binding;
                    if (heightBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ClockDefaults.edgePreviewHeight = heightBinding.edgeClockCategory2.getHeight();
                    FragmentEdgeSetBinding timeColorBinding =  this.binding;
                    if (timeColorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    timeColorBinding.edgeClockCategory2.getTime_color();
                    FragmentEdgeSetBinding textSizeBinding =  this.binding;
                    if (textSizeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    textSizeBinding.edgeClockCategory2.getBattery_textview_textsize();
                    FragmentEdgeSetBinding fontBinding =  this.binding;
                    if (fontBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fontBinding.edgeClockCategory2.getBattery_textview_fontfamily();
                    FragmentEdgeSetBinding batteryColorBinding =  this.binding;
                    if (batteryColorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    batteryColorBinding.edgeClockCategory2.getBattery_color();
                    Log.i("edgeset", "setclcok2");

                }

            }
            else {
                // Reached for "pos" 0, including a bundle that has no "pos" key, because getInt
                // then returns 0.
                FragmentEdgeSetBinding visibleBinding =  this.binding;
                if (visibleBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                visibleBinding.edgeClock.setVisibility(View.VISIBLE);
                FragmentEdgeSetBinding hiddenBinding =  this.binding;
                if (hiddenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                hiddenBinding.edgeClockCategory2.setVisibility(View.GONE);
                FragmentEdgeSetBinding touchBinding =  this.binding;
                if (touchBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Drag support goes to the first view here, as it does for position 1.
                touchBinding.edgeClock.setOnTouchListener(this);
                designName = "design1";
                // Design 1 uses yellow for ticks and the number background, and blue for the numbers.
                applyDesign(designName, "1", Color.YELLOW, Color.BLUE, Color.YELLOW, 0);
            }

            // AppPrefs.sharedPreferences is a static that must be set before this fragment is
            // shown; if it is null, this throws UninitializedPropertyAccessException.
            SharedPreferences prefs = AppPrefs.sharedPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            // Reads false when the key has never been written, so the hint runs on the first visit
            // that has arguments.
            swipeShown = prefs.getBoolean("swipeShow", false);
            // The hint always moves edgeClock, including for positions 2 to 4, where edgeClock has
            // been set to GONE.
            if (!swipeShown) {
                FragmentEdgeSetBinding translateBinding =  this.binding;
                if (translateBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The view is first shifted 120 px right and 120 px down, and both shifts are then
                // animated back by -120 over one second, so it ends where the layout placed it.
                translateBinding.edgeClock.setTranslationX(120.0F);
                FragmentEdgeSetBinding animateBinding =  this.binding;
                if (animateBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                animateBinding.edgeClock.setTranslationY(120.0F);
                animateBinding =  this.binding;
                if (animateBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // animate() returns the view's single animator, so the y change here and the x
                // change below run together and start on the next frame without an explicit
                // start().
                animateBinding.edgeClock.animate().translationYBy(-120.0F).setDuration(1000L);
                animateBinding =  this.binding;
                if (animateBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                animateBinding.edgeClock.animate().translationXBy(-120.0F).setDuration(1000L);
                toast.StyledToast.makeText(requireContext(), getString(R.string.move_clock_to_change_position)).show();
                SharedPreferences editPrefs = AppPrefs.sharedPreferences;
                if (editPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                // Stored after the hint is shown, so the hint appears once; apply() writes the
                // preference asynchronously.
                editPrefs.edit().putBoolean("swipeShow", true).apply();
            }
        }

        FragmentEdgeSetBinding binding =  this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int labelRes;
        // The button label depends on the MainActivity.isAodMode static at the time of this call;
        // it is not updated later.
        if (MainActivity.isAodMode) {
            labelRes = R.string.apply_aod_clock;
        } else {
            labelRes = R.string.apply_clock_wallpaper;
        }
        binding.setBtnTv.setText(getString(labelRes));
        FragmentEdgeSetBinding binding1 =  this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The apply button's behavior comes entirely from EdgeOrNatureApplyClickListener, built
        // with 0 and this fragment.
        binding1.btnSetWallpaper.setOnClickListener(new EdgeOrNatureApplyClickListener(0, this));
        FragmentEdgeSetBinding backBinding =  this.binding;
        if (backBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        backBinding.btnBackArrow.setOnClickListener(new ToggleClickListener(this, 0));
        // A new ClockPreferences is built from the current context on every onViewCreated and kept
        // in the clockPreferences field.
        clockPreferences = new ClockPreferences(requireContext());
        Bundle savedArguments = getArguments();
        Integer savedPosition;
        // getInt returns 0 for a missing key, so savedPosition is null only when there is no
        // arguments bundle at all.
        if (savedArguments != null) {
            savedPosition = savedArguments.getInt("pos");
        } else {
            savedPosition = null;
        }

        // Throws NullPointerException when there were no arguments; otherwise selectedPosition
        // takes the "pos" value, replacing the 0 set during design setup.
        Intrinsics.checkNotNull(savedPosition);
        selectedPosition = savedPosition;
        FragmentEdgeSetBinding saveBinding =  this.binding;
        if (saveBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // A view holds one click listener, so this replaces the ToggleClickListener set above, and
        // a tap on btnBackArrow runs this one.
        saveBinding.btnBackArrow.setOnClickListener(new SettingsSaveClickListener(this, 0));
    }

    // Status bar height plus a fixed 70 px margin
    public final int getStatusBarHeight() {
        // getIdentifier returns 0 when the platform has no status_bar_height dimension, and 0 is
        // never a valid resource id, hence the greater-than-zero test.
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int result;

        if (resourceId > 0) {
            result = this.getResources().getDimensionPixelSize(resourceId);
        } else {
            result = 0;
        }

        // Example: a 63 px status bar gives 133, and a missing resource gives 70.
        return result + 70;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(event, "event");
        int action = event.getAction();
        // Masking strips the pointer index bits.
        switch(action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Example: with the view at x 100 and the finger at raw x 250, offsetX is -150.
                this.offsetX = view.getX() - event.getRawX();
                this.offsetY = view.getY() - event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                int[] location = new int[]{0, 0};
                FragmentEdgeSetBinding touchBinding =  this.binding;
                if (touchBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                Intrinsics.checkNotNullExpressionValue(touchBinding.edgeClock, "binding.edgeClock");
                // The visible view decides which clock is measured.
                if (touchBinding.edgeClock.getVisibility() == View.VISIBLE) {
                    touchBinding = this.binding;
                    if (touchBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // getLocationOnScreen fills index 0 with the view's screen x and index 1 with
                    // its screen y.
                    touchBinding.edgeClock.getLocationOnScreen(location);
                } else {
                    touchBinding = this.binding;
                    if (touchBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    touchBinding.edgeClockCategory2.getLocationOnScreen(location);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Continuing the example, a move to raw x 300 gives 300 - 150 = 150, so the view
                // follows the finger 50 px to the right and keeps its grab point.
                this.touchX = event.getRawX() + this.offsetX;
                this.touchY = event.getRawY() + this.offsetY;
                // Moves whichever view the listener is attached to. A duration of 0 places it at
                // once, with no visible animation.
                view.animate().x(this.touchX).y(this.touchY).setDuration(0L).start();
        }

        // Returning true for every event, ACTION_DOWN included, keeps the gesture's later MOVE and
        // UP events coming to this listener.
        return true;
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 319 with RESULT_OK gives the success notice;
        // other results are ignored.
        if (requestCode == 319) {
            if (resultCode == Activity.RESULT_OK) {
                // requireActivity throws if the fragment is not attached, and the cast requires
                // the host activity to be an AppCompatActivity.
                WallpaperHelper.preloadInterstitial((AppCompatActivity) requireActivity());
                String message = getString(R.string.wallpaper_set_successfully);
                toast.StyledToast.makeText(requireContext(), message).show();
            }

        }
    }

    /**
     * Used by positions 0 and 1. It styles the first clock view with the given colors, then copies
     * the view's x, its y plus getStatusBarHeight(), its width and its height into ClockDefaults.
     * binding must already be set.
     */
    public final void applyDesign(String designName, String widgetName, int tickColor, int numberColor, int numberBgColor, int indicatorBgColor) {
        // Reset to 0 here and overwritten by "pos" at the end of onViewCreated, so position 1 ends
        // with 1 and position 0 with 0.
        selectedPosition = 0;
        ClockCatalog.INSTANCE.getDesignClocks();
        ClockCatalog.ClockLookup.findClock(designName);
        FragmentEdgeSetBinding designBinding = this.binding;
        if (designBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The first argument is 1 here and 2 for the second view.
        designBinding.edgeClock.applyLayout(1, Color.RED, tickColor, 0, 5.0F, R.font.digital7, numberColor, numberBgColor, indicatorBgColor, 5.0F, R.font.digital7, false, false);
        boolean hasShadow = ClockDefaults.hasShadow;
        designBinding = this.binding;
        if (designBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        designBinding.edgeClock.getLeft();
        designBinding = this.binding;
        if (designBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        designBinding.edgeClock.getRight();
        designBinding = this.binding;
        if (designBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        designBinding.edgeClock.getTop();
        designBinding = this.binding;
        if (designBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        designBinding.edgeClock.getBottom();
        designBinding = this.binding;
        if (designBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ClockDefaults.edgePreviewX = designBinding.edgeClock.getX();
        designBinding = this.binding;
        if (designBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Same formula as the second view: for example, y 300 with a 63 px status bar stores 300 +
        // 63 + 70 = 433.
        ClockDefaults.edgePreviewY = designBinding.edgeClock.getY() + this.getStatusBarHeight();
        designBinding = this.binding;
        if (designBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ClockDefaults.edgePreviewWidth = designBinding.edgeClock.getWidth();
        designBinding = this.binding;
        if (designBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // As with the second view, these four values are written only here and are not changed
        // when the view is dragged.
        ClockDefaults.edgePreviewHeight = designBinding.edgeClock.getHeight();
        designBinding = this.binding;
        if (designBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        designBinding.edgeClock.getTime_color();
        designBinding = this.binding;
        if (designBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        designBinding.edgeClock.getBattery_textview_textsize();
        designBinding = this.binding;
        if (designBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        designBinding.edgeClock.getBattery_textview_fontfamily();
        designBinding = this.binding;
        if (designBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        designBinding.edgeClock.getBattery_color();
        // Both messages are fixed text; they do not read the sizes passed to applyLayout.
        Log.i("edgeset", "dateize5.0");
        Log.i("edgeset", "timefontsize5.0");
    }
}
