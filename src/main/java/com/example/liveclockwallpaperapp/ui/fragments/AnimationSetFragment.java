/*
 * Shows one clock preset, picked by the "pos" argument, and lets the user drag it into place.
 * Presets 0 to 4 configure the analog animation clock with a color and a dial. Presets 5 to 10
 * hide that clock, show the emoji clock and copy its settings into the static ClockDefaults that
 * other code shares. onCreateView must run first because onViewCreated reads the binding it
 * creates, and only the visible clock gets the drag handler. A first-visit hint is guarded by a
 * preference flag, and a wallpaper result with request code 319 calls
 * WallpaperHelper.preloadInterstitial and shows a toast.
 */
package com.example.liveclockwallpaperapp.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.clicks.BackOrHugeClockApplyClickListener;
import app.clicks.AnimationApplyOrHugeClocksOrBackClickListener;

import app.clock.ClockDefaults;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.customviews.animationclockview.AnimationClockView;

import databinding.FragmentAnimationSetBinding;

import kotlin.jvm.internal.Intrinsics;

import toast.StyledToast;

import app.ui.AppPrefs;
import app.ui.ClockPreferences;
import app.ui.WallpaperHelper;

public final class AnimationSetFragment extends Fragment implements View.OnTouchListener {
    /**
     * Created in onCreateView, and the other methods dereference it, so none of them may run
     * before the view is inflated.
     */
    public FragmentAnimationSetBinding binding;
    /**
     * Offset from the finger's raw screen point to the view's position. It is captured on
     * ACTION_DOWN and added back on each move, so the view does not jump under the finger.
     */
    public float touchOffsetX;
    public float touchOffsetY;
    /**
     * Static, so the last chosen preset index stays readable after this fragment instance is gone
     * and is shared by all instances.
     */
    public static int selectedPos;
    public ClockPreferences clockPreferences;
    /**
     * Last target position computed in ACTION_MOVE, in the same coordinates as View.getX and getY.
     */
    public float viewX;
    public float viewY;
    /**
     * Set only by presets 5 to 10, and it decides which clock view receives the touch listener.
     */
    public boolean isEmojiMode;

    public AnimationSetFragment() {
    }

    /**
     * Reads the preset index, configures the matching clock, shows the one-time hint, then
     * attaches the drag and button listeners. The switch must run before the listener choice
     * because it sets isEmojiMode.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        binding.btnBackArrow.setOnClickListener(new BackOrHugeClockApplyClickListener(0, this));
        Bundle args = this.getArguments();
        // With no arguments bundle, pos is null and the next check throws. With a bundle that
        // lacks "pos", getInt returns 0, so preset 0 is shown.
        Integer pos = args != null ? args.getInt("pos") : null;
        Intrinsics.checkNotNull(pos);
        selectedPos = pos;
        // Unboxes pos. A value outside 0 to 10 matches no case, so the animation clock keeps its
        // layout defaults and isEmojiMode stays false.
        switch (pos) {
            case 0:
                // Presets 0 to 4 share the same hour, minute and second needles and differ only in
                // progress bar color and dial drawable. Cases 1 and 4 both use pink.
                binding.animationClock.setProgressBarColor(ContextCompat.getColor(requireContext(), R.color.red));
                binding.animationClock.setClockDrawables(false, R.drawable.anim1dial,R.drawable.clock12_needle_hour,R.drawable.clock12_needle_minute ,R.drawable.clock_1_needle_2ttsec);
                break;
            case 1:
                binding.animationClock.setProgressBarColor(ContextCompat.getColor(requireContext(), R.color.pink));
                binding.animationClock.setClockDrawables(false, R.drawable.anim2dial,R.drawable.clock12_needle_hour,R.drawable.clock12_needle_minute ,R.drawable.clock_1_needle_2ttsec);
                break;
            case 2:
                binding.animationClock.setProgressBarColor(ContextCompat.getColor(requireContext(), R.color.green));
                binding.animationClock.setClockDrawables(false, R.drawable.anim3dial,R.drawable.clock12_needle_hour,R.drawable.clock12_needle_minute ,R.drawable.clock_1_needle_2ttsec);
                break;
            case 3:
                binding.animationClock.setProgressBarColor(ContextCompat.getColor(requireContext(), R.color.black));
                binding.animationClock.setClockDrawables(false, R.drawable.anim4dial,R.drawable.clock12_needle_hour,R.drawable.clock12_needle_minute ,R.drawable.clock_1_needle_2ttsec);
                break;
            case 4:
                binding.animationClock.setProgressBarColor(ContextCompat.getColor(requireContext(), R.color.pink));
                binding.animationClock.setClockDrawables(false,R.drawable.ac10dial,R.drawable.clock12_needle_hour,R.drawable.clock12_needle_minute ,R.drawable.clock_1_needle_2ttsec);
                break;
            // Presets 5 to 10 run identical steps and differ only in the emoji image. The values
            // passed to applyAttributes are also written to ClockDefaults, so code reading those
            // statics sees this preset.
            case 5: {
                int balloon = R.drawable.baloon1;
                binding.animationClock.setVisibility(View.GONE);
                binding.emojiclock.setVisibility(View.VISIBLE);
                this.isEmojiMode = true;
                binding.emojiclock.applyAttributes(balloon, Color.YELLOW, Color.BLACK, Color.YELLOW, false);
                // Gap size is fixed at 2 for every emoji preset.
                ClockDefaults.gapSize = 2;
                ClockDefaults.emojiTimeBackgroundColor = Color.YELLOW;
                ClockDefaults.emojiImage = balloon;
                ClockDefaults.emojiTimeColor = Color.BLACK;
                ClockDefaults.emojiCircle = false;
                ClockDefaults.emojiCircleColor = Color.YELLOW;
                // Read back from the view after applyAttributes, since this preset sets no date
                // color of its own.
                ClockDefaults.emojiDateColor = binding.emojiclock.getDate_color();
                // These two go the other way: the stored ClockDefaults sizes are pushed into the
                // view rather than read from it.
                binding.emojiclock.setDateFontsize(ClockDefaults.emojiDateTextSize);
                binding.emojiclock.setBoxesSize(ClockDefaults.emojiBoxesSize);
                break;
            }
            case 6: {
                int heart = R.drawable.heart;
                binding.animationClock.setVisibility(View.GONE);
                binding.emojiclock.setVisibility(View.VISIBLE);
                this.isEmojiMode = true;
                binding.emojiclock.applyAttributes(heart, Color.YELLOW, Color.BLACK, Color.YELLOW, false);
                ClockDefaults.gapSize = 2;
                ClockDefaults.emojiTimeBackgroundColor = Color.YELLOW;
                ClockDefaults.emojiImage = heart;
                ClockDefaults.emojiTimeColor = Color.BLACK;
                ClockDefaults.emojiCircle = false;
                ClockDefaults.emojiCircleColor = Color.YELLOW;

                ClockDefaults.emojiDateColor = binding.emojiclock.getDate_color();
                binding.emojiclock.setDateFontsize(ClockDefaults.emojiDateTextSize);
                binding.emojiclock.setBoxesSize(ClockDefaults.emojiBoxesSize);
                break;
            }
            case 7: {
                int birdie = R.drawable.birdie;
                binding.animationClock.setVisibility(View.GONE);
                binding.emojiclock.setVisibility(View.VISIBLE);
                this.isEmojiMode = true;
                binding.emojiclock.applyAttributes(birdie, Color.YELLOW, Color.BLACK, Color.YELLOW, false);
                ClockDefaults.gapSize = 2;
                ClockDefaults.emojiTimeBackgroundColor = Color.YELLOW;
                ClockDefaults.emojiImage = birdie;
                ClockDefaults.emojiTimeColor = Color.BLACK;
                ClockDefaults.emojiCircle = false;
                ClockDefaults.emojiCircleColor = Color.YELLOW;


                ClockDefaults.emojiDateColor = binding.emojiclock.getDate_color();
                binding.emojiclock.setDateFontsize(ClockDefaults.emojiDateTextSize);
                binding.emojiclock.setBoxesSize(ClockDefaults.emojiBoxesSize);
                break;
            }
            case 8: {
                int astronaut = R.drawable.astronaut;
                binding.animationClock.setVisibility(View.GONE);
                binding.emojiclock.setVisibility(View.VISIBLE);
                this.isEmojiMode = true;
                binding.emojiclock.applyAttributes(astronaut, Color.YELLOW, Color.BLACK, Color.YELLOW, false);
                ClockDefaults.gapSize = 2;
                ClockDefaults.emojiTimeBackgroundColor = Color.YELLOW;
                ClockDefaults.emojiImage = astronaut;
                ClockDefaults.emojiTimeColor = Color.BLACK;
                ClockDefaults.emojiCircle = false;
                ClockDefaults.emojiCircleColor = Color.YELLOW;


                ClockDefaults.emojiDateColor = binding.emojiclock.getDate_color();
                binding.emojiclock.setDateFontsize(ClockDefaults.emojiDateTextSize);
                binding.emojiclock.setBoxesSize(ClockDefaults.emojiBoxesSize);
                break;
            }
            case 9: {
                int guitar = R.drawable.guitar;
                binding.animationClock.setVisibility(View.GONE);
                binding.emojiclock.setVisibility(View.VISIBLE);
                this.isEmojiMode = true;
                binding.emojiclock.applyAttributes(guitar, Color.YELLOW, Color.BLACK, Color.YELLOW, false);
                ClockDefaults.gapSize = 2;
                ClockDefaults.emojiTimeBackgroundColor = Color.YELLOW;
                ClockDefaults.emojiImage = guitar;
                ClockDefaults.emojiTimeColor = Color.BLACK;
                ClockDefaults.emojiCircle = false;
                ClockDefaults.emojiCircleColor = Color.YELLOW;


                ClockDefaults.emojiDateColor = binding.emojiclock.getDate_color();
                binding.emojiclock.setDateFontsize(ClockDefaults.emojiDateTextSize);
                binding.emojiclock.setBoxesSize(ClockDefaults.emojiBoxesSize);
                break;
            }
            case 10: {
                int tongue = R.drawable.tongue;
                binding.animationClock.setVisibility(View.GONE);
                binding.emojiclock.setVisibility(View.VISIBLE);
                this.isEmojiMode = true;
                binding.emojiclock.applyAttributes(tongue, Color.YELLOW, Color.BLACK, Color.YELLOW, false);
                ClockDefaults.gapSize = 2;
                ClockDefaults.emojiTimeBackgroundColor = Color.YELLOW;
                ClockDefaults.emojiImage = tongue;
                ClockDefaults.emojiTimeColor = Color.BLACK;
                ClockDefaults.emojiCircle = false;
                ClockDefaults.emojiCircleColor = Color.YELLOW;


                ClockDefaults.emojiDateColor = binding.emojiclock.getDate_color();
                binding.emojiclock.setDateFontsize(ClockDefaults.emojiDateTextSize);
                binding.emojiclock.setBoxesSize(ClockDefaults.emojiBoxesSize);
                break;
            }
        }


        // Hint animation and toast shown only once, on the first visit.
        if (!AppPrefs.sharedPreferences.getBoolean("swipeShow", false)) {
            // Starts 120 px right and down, then slides back by -120 over 1000 ms to end at the
            // laid-out position; presets 5 to 10 show the emoji clock instead.
            View shownClock = binding.animationClock.getVisibility() == View.VISIBLE ? binding.animationClock : binding.emojiclock;
            shownClock.setTranslationX(120f);
            shownClock.setTranslationY(120f);
            // Both calls act on the view's single ViewPropertyAnimator, so the X and Y slides run
            // together. It starts on the next frame without an explicit start call.
            shownClock.animate().translationYBy(-120f).setDuration(1000L);
            shownClock.animate().translationXBy(-120f).setDuration(1000L);
            StyledToast.makeText(requireContext(), getString(R.string.move_clock_to_change_position)).show();
            // apply updates the in-memory value at once and writes to disk in the background, so
            // the next visit already skips this block. AppPrefs.sharedPreferences must be
            // initialised before this view is created.
            AppPrefs.sharedPreferences.edit().putBoolean("swipeShow", true).apply();
        }

        clockPreferences = new ClockPreferences(requireContext());

        // Only the visible clock is made draggable, using the flag the switch set.
        if(isEmojiMode){
            binding.emojiclock.setOnTouchListener(this);
        }
        else {
            binding.animationClock.setOnTouchListener(this);

        }
        binding.btnSetWallpaper.setOnClickListener(new AnimationApplyOrHugeClocksOrBackClickListener(this, 0));
    }

    // Stores the clock view's position and size.
    public static void saveClockBounds(AnimationClockView view) {
        // Left, right, top and bottom are layout positions in the parent and ignore translation,
        // while getX and getY include it. After a drag has moved the view through animate().x(),
        // the two sets differ.
        ClockDefaults.animationLeft = view.getLeft();
        ClockDefaults.animationRight = view.getRight();
        ClockDefaults.animationTop = view.getTop();
        ClockDefaults.animationBottom = view.getBottom();

        // X is stored with 100 added, so readers of animationX get a value 100 px right of the
        // view.
        ClockDefaults.animationX = view.getX()+100;
        ClockDefaults.animationY = view.getY();

        // Width and height are 0 if the view has not been laid out yet.
        ClockDefaults.animationWidth = view.getWidth();
        ClockDefaults.animationHeight = view.getHeight();

    }

    /**
     * Looks up the platform's status bar height dimension by name. getIdentifier returns 0 when it
     * is absent, and the result then stays 0, so callers must handle 0.
     */
    public final int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        Log.i("height", String.valueOf(result));

        return result;
    }

    // Drags the touched view with the finger.
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Example: a view at x = 200 and a finger at rawX = 250 give an offset of -50 on down. A
        // move to rawX = 300 places the view at 250, keeping the finger 50 px inside it.
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(event, "event");
        // The mask keeps the action code without the pointer index.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because they are screen-based and do not shift as the
                // view itself moves, as event.getX would.
                this.touchOffsetX = view.getX() - event.getRawX();
                this.touchOffsetY = view.getY() - event.getRawY();
                break;
            case MotionEvent.ACTION_UP:

                int[] location = new int[2];
                binding.animationClock.getLocationOnScreen(location);

                break;
            case MotionEvent.ACTION_MOVE:
                this.viewX = event.getRawX() + this.touchOffsetX;
                this.viewY = event.getRawY() + this.touchOffsetY;
                // Duration 0 makes each move jump straight to the new spot. x and y set absolute
                // positions by changing translation, so the layout bounds stay where they were.
                view.animate().x(this.viewX).y(this.viewY).setDuration(0L).start();
        }
        // Returning true for every action, including ACTION_DOWN, keeps later MOVE and UP events
        // coming to this listener.
        return true;
    }

    /**
     * Handles the result of an activity started with request code 319. Other codes, or a result
     * other than RESULT_OK, only reach the superclass.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 319 with RESULT_OK counts as a set wallpaper.
        if (requestCode == 319 && resultCode == Activity.RESULT_OK) {

            // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
            WallpaperHelper.preloadInterstitial((AppCompatActivity) requireActivity());
            StyledToast.makeText(requireContext(), getString(R.string.wallpaper_set_successfully)).show();

        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own layout inflater rather than the passed one and does not
        // attach to the container, leaving attachment to the fragment manager.
        this.binding = FragmentAnimationSetBinding.inflate(this.getLayoutInflater());
        ConstraintLayout root = binding.getRoot();
        // Throws if the binding root is null, so the method always returns a non-null view.
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
