package com.example.liveclockwallpaperapp.customviews.animationclockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alwayson.amoled.screen.alwayson.display.R;

import java.util.Calendar;

/**
 * Animated analog clock: a dial, three hands rotated about the centre and a ring around the dial
 * that fills with the seconds in progressBarColor. Everything is drawn relative to the view's own
 * width and height. While attached, the clock refreshes itself every second.
 */
public class AnimationClockView extends View {

    /**
     * The ring is painted in this colour until setProgressBarColor changes it.
     */
    private int progressBarColor = Color.RED;
    private boolean useCustomDrawables;
    private Drawable dial;
    private Drawable hourHand;
    private Drawable minuteHand;
    private Drawable secondHand;
    private Calendar calendar = Calendar.getInstance();
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            refreshClock();
            // The view's own handler exists only while attached, so a detached view stops ticking.
            Handler handler = getHandler();
            if (handler != null) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public AnimationClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setColor(progressBarColor);
        // The first preset's face, so a view that no screen sets up still draws a whole clock.
        setClockDrawables(false, R.drawable.anim1dial, R.drawable.clock12_needle_hour,
                R.drawable.clock12_needle_minute, R.drawable.clock_1_needle_2ttsec);
    }

    public int getProgressBarColor() {
        return progressBarColor;
    }

    public void setProgressBarColor(int color) {
        progressBarColor = color;
        ringPaint.setColor(color);
        invalidate();
    }

    /**
     * Sets the dial and the hour, minute and second hand drawables by resource id. The flag is
     * only stored.
     */
    public void setClockDrawables(boolean useCustomDrawables, int dialRes, int hourRes, int minuteRes, int secondRes) {
        this.useCustomDrawables = useCustomDrawables;
        Context context = getContext();
        dial = ContextCompat.getDrawable(context, dialRes);
        // Hands are mutated so state set on them is not shared with other drawables from the same
        // resource; the dial is used as loaded.
        hourHand = mutated(ContextCompat.getDrawable(context, hourRes));
        minuteHand = mutated(ContextCompat.getDrawable(context, minuteRes));
        secondHand = mutated(ContextCompat.getDrawable(context, secondRes));
        // The dial's intrinsic size feeds the suggested minimum size, so layout is requested as
        // well as a redraw.
        requestLayout();
        invalidate();
    }

    private static Drawable mutated(Drawable d) {
        return d == null ? null : d.mutate();
    }

    /** Moves the clock to the current time and redraws it. */
    public void refreshClock() {
        calendar = Calendar.getInstance();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps repeated attaches from queuing two tickers. The first refresh comes
        // one second after attach; until then the last stored time is drawn.
        removeCallbacks(ticker);
        postDelayed(ticker, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        // A missing dial, or one with no intrinsic size (-1), leaves the minimum from super.
        return Math.max(super.getSuggestedMinimumWidth(), dial == null ? 0 : dial.getIntrinsicWidth());
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        return Math.max(super.getSuggestedMinimumHeight(), dial == null ? 0 : dial.getIntrinsicHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int size = Math.min(width, height);
        // Nothing is drawn before the view has a non-zero width and height.
        if (size <= 0) {
            return;
        }
        int cx = width / 2;
        int cy = height / 2;
        // Example: size 300 gives stroke 10, dialHalf 150 - 15 = 135 and ringRadius 145, so the
        // dial ends half a stroke inside the ring.
        float stroke = Math.max(2f, size / 30f);
        ringPaint.setStrokeWidth(stroke);

        // The dial sits inside the seconds ring.
        int dialHalf = (int) (size / 2f - stroke * 1.5f);
        if (dial != null) {
            dial.setBounds(cx - dialHalf, cy - dialHalf, cx + dialHalf, cy + dialHalf);
            dial.draw(canvas);
        }

        // HOUR_OF_DAY runs 0 to 23; % 12 below folds it onto the dial.
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        int seconds = calendar.get(Calendar.SECOND);

        // 30 degrees per hour, 6 per minute: 15:30 puts the hour hand at 105 degrees, and 20 min
        // 30 s puts the minute hand at 123. The second hand steps 6 degrees a second.
        drawHand(canvas, hourHand, (hours % 12 + minutes / 60f) * 30f, cx, cy, dialHalf);
        drawHand(canvas, minuteHand, (minutes + seconds / 60f) * 6f, cx, cy, dialHalf);
        drawHand(canvas, secondHand, seconds * 6f, cx, cy, dialHalf);

        float ringRadius = size / 2f - stroke / 2f;
        ringBounds.set(cx - ringRadius, cy - ringRadius, cx + ringRadius, cy + ringRadius);
        // Canvas angle 0 is three o'clock, so -90 starts at twelve; the sweep is 0 at 0 s and 354
        // degrees at 59 s.
        canvas.drawArc(ringBounds, -90f, seconds * 6f, false, ringPaint);
    }

    /**
     * A hand spans the dial's height and keeps its own aspect, centred on the dial, and is rotated
     * clockwise from twelve o'clock.
     */
    private static void drawHand(Canvas canvas, Drawable hand, float angle, int cx, int cy, int half) {
        if (hand == null) {
            return;
        }
        int iw = hand.getIntrinsicWidth();
        int ih = hand.getIntrinsicHeight();
        // Keeps the hand's aspect: 20 x 200 intrinsic with half 135 gives a half-width of 13
        // (truncated). A hand with no intrinsic size is drawn square.
        int handHalfWidth = (iw > 0 && ih > 0) ? (int) ((float) iw * half / ih) : half;
        hand.setBounds(cx - handHalfWidth, cy - half, cx + handHalfWidth, cy + half);
        // save and restore keep this rotation off the next hand and the ring.
        canvas.save();
        canvas.rotate(angle, cx, cy);
        hand.draw(canvas);
        canvas.restore();
    }
}
