/*
 * Shows the catalog emoji clock named in the arguments on an analog clock view that the user can
 * drag, then wires the apply and back buttons. onCreateView must run first because onViewCreated
 * reads binding. Before building the binding, onCreateView checks every required view and throws
 * if one is missing. The touch handler keeps a grab offset and the last position in public fields.
 */
package com.example.liveclockwallpaperapp.ui.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.clicks.BackOrCatalogApplyClickListener;
import app.clock.ClockCatalog;
import app.core.ViewBindings;
import app.ui.AppPrefs;
import app.ui.ClockPreferences;
import app.viewbinding.AnalogClockCardBinding;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.MainActivity;
import com.example.liveclockwallpaperapp.customviews.analogclockview.CustomAnalogClock;

import toast.StyledToast;

import model.ClockConfig;

/**
 * Screen for placing an emoji (ec) clock chosen by the "clockName" argument; the analog clock view
 * can be dragged before it is applied to the always-on display or as the live wallpaper.
 */
public final class EmojiClockSetFragment extends Fragment implements View.OnTouchListener {
    /**
     * This is the gap between the view's position and the raw finger position at ACTION_DOWN. It
     * keeps the clock from jumping so its corner sits under the finger.
     */
    public float touchOffsetX;
    public float touchOffsetY;
    /**
     * The latest x and y the clock was dragged to. Both stay 0 until the first move event.
     */
    public float lastX;
    public float lastY;
    public ClockConfig clock;
    public ClockPreferences clockPreferences;
    /**
     * Static, so the last name read is shared by all instances and outlives this fragment.
     */
    public static String clockName = "";
    public AnalogClockCardBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emoji_clock_set, container, false);
        // Holds the id being checked, so the throw after the block can name the view that was
        // missing.
        int id;
        // Each missing view breaks out of this labelled block. Reaching its end means every view
        // was found, and the method returns from inside the block.
        missingId:
        {
            // The banner container, background view and toolbar are required to exist but are not
            // kept in the binding.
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
            // The root is cast to ConstraintLayout, so a layout with another root type throws
            // ClassCastException.
            binding = new AnalogClockCardBinding((ConstraintLayout) view, btnBackArrow, btnSetWallpaper,
                    setAnalogClock, setBtnTv);
            return binding.root;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Without arguments, no clock is set up and clock stays null, but the buttons and the
        // touch handler are still wired below.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // String.valueOf turns a missing "clockName" into the four-letter text "null" instead
            // of a null reference.
            clockName = String.valueOf(bundle.getString("clockName"));
            clock = ClockCatalog.ClockLookup.findEcClock(clockName);
            getBinding().setAnalogClock.configure(requireContext(), getClock().background, getClock().frontHour,
                    getClock().frontMinute, getClock().frontSecond, 0, false, false, true, false, false);
            getBinding().setAnalogClock.setAutoUpdate(true);
            SharedPreferences sp = AppPrefs.sharedPreferences;
            // One-time drag hint, shared with the other set screens through "swipeShow".
            if (!sp.getBoolean("swipeShow", false)) {
                // Drag hint: the clock starts 120 px right and down, then both translations
                // animate back by 120 over one second to its layout position. Both animate() calls
                // return the view's single animator, so the two moves run together without an
                // explicit start.
                getBinding().setAnalogClock.setTranslationX(120.0f);
                getBinding().setAnalogClock.setTranslationY(120.0f);
                getBinding().setAnalogClock.animate().translationYBy(-120.0f).setDuration(1000L);
                getBinding().setAnalogClock.animate().translationXBy(-120.0f).setDuration(1000L);
                StyledToast.makeText(requireContext(), getString(R.string.move_clock_to_change_position)).show();
                // The flag is saved asynchronously, so the hint appears only on the first set
                // screen that reads "swipeShow" as false.
                sp.edit().putBoolean("swipeShow", true).apply();
            }
        }
        clockPreferences = new ClockPreferences(requireContext());
        // The label follows MainActivity.isAodMode as it is at this moment; a later change of that
        // flag does not update the text.
        getBinding().setBtnTv.setText(MainActivity.isAodMode ? getString(R.string.apply_aod_clock) : getString(R.string.apply_clock_wallpaper));
        // Mode 2 of the shared listener serves the apply button, and mode 0 serves the back arrow
        // below.
        getBinding().btnSetWallpaper.setOnClickListener(new BackOrCatalogApplyClickListener(2, this));
        getBinding().setAnalogClock.setOnTouchListener(this);
        getBinding().btnBackArrow.setOnClickListener(new BackOrCatalogApplyClickListener(0, this));
    }

    public final AnalogClockCardBinding getBinding() {
        return binding;
    }

    public final ClockConfig getClock() {
        return clock;
    }

    // Drags the clock with the finger, keeping the offset where it was grabbed.
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Masking drops the pointer-index bits so the action compares cleanly. Other actions, such
        // as UP and CANCEL, leave the clock where it is.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                touchOffsetX = view.getX() - event.getRawX();
                touchOffsetY = view.getY() - event.getRawY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // For example, if the clock sits at x 100 and was grabbed at raw x 300, the offset
                // is -200. Moving the finger to 350 then places the clock at 150.
                lastX = event.getRawX() + touchOffsetX;
                lastY = event.getRawY() + touchOffsetY;
                // A zero duration moves the view immediately.
                view.animate().x(lastX).y(lastY).setDuration(0L).start();
                break;
            }
        }
        // Returning true consumes every event, including ACTION_DOWN, which is needed to keep
        // receiving MOVE events. It also stops the view from handling clicks.
        return true;
    }
}
