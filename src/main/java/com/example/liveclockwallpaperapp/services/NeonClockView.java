package com.example.liveclockwallpaperapp.services;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import java.util.Calendar;

/**
 * Neon text clock: the time (hh:mm) in the primary colour with a glow in the shadow colour and an
 * outline in the accent colour, and the date on a second line in the secondary colour. Colour
 * arguments may be colour resource ids or plain ARGB values. While attached, the text is refreshed
 * every second.
 */
public class NeonClockView extends AppCompatTextView {

    /**
     * Glow radius in pixels, the same at every text size.
     */
    private static final float GLOW_RADIUS = 12f;

    private int primaryColor = Color.WHITE;
    private int secondaryColor = Color.WHITE;
    private int shadowColor = Color.RED;
    private int accentColor = Color.RED;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            updateTime();
            // The view's own handler exists only while attached, so a detached view stops ticking.
            Handler handler = getHandler();
            if (handler != null) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public NeonClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Overrides any text colour or shadow given in XML.
        setTextColor(primaryColor);
        setShadowLayer(GLOW_RADIUS, 0f, 0f, shadowColor);
        // Text is set at once so the view is not blank until the first tick.
        updateTime();
    }

    public void setPrimaryColor(int color) {
        primaryColor = resolveColor(color);
        setTextColor(primaryColor);
    }

    public void setSecondaryColor(int color) {
        secondaryColor = resolveColor(color);
        // The secondary colour lives in a span, so the text is rebuilt.
        updateTime();
    }

    public void setShadowColor(int color) {
        shadowColor = resolveColor(color);
        setShadowLayer(GLOW_RADIUS, 0f, 0f, shadowColor);
    }

    public void setAccentColor(int color) {
        accentColor = resolveColor(color);
        // The accent colour is read only in onDraw, so a redraw suffices.
        invalidate();
    }

    /** Sets a font resource; an id that does not name a font keeps the current typeface. */
    public void setTypeface(int fontRes) {
        try {
            Typeface typeface = ResourcesCompat.getFont(getContext(), fontRes);
            if (typeface != null) {
                setTypeface(typeface);
            }
        } catch (Resources.NotFoundException ignored) {
        }
    }

    private int resolveColor(int color) {
        try {
            // A value that is a colour resource id is resolved as that resource; any other value
            // is taken as ARGB.
            return ContextCompat.getColor(getContext(), color);
        } catch (Resources.NotFoundException e) {
            return color;
        }
    }

    private void updateTime() {
        Calendar now = Calendar.getInstance();
        // hh is 12-hour, zero-padded and without AM/PM, so 15:05 shows as 03:05. The date uses the
        // default locale.
        String time = DateFormat.format("hh:mm", now).toString();
        String date = DateFormat.format("EEE, d MMM", now).toString();
        SpannableString text = new SpannableString(time + "\n" + date);
        // Skips the time and the newline, so both spans cover just the date, shown at 0.4 of the
        // text size.
        int start = time.length() + 1;
        text.setSpan(new ForegroundColorSpan(secondaryColor), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new RelativeSizeSpan(0.4f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(ticker);
        // Removing first keeps repeated attaches from queuing two tickers; the first tick comes
        // one second after attach.
        postDelayed(ticker, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Outline pass in the accent colour over the filled, glowing text.
        Layout layout = getLayout();
        if (layout == null) {
            return;
        }
        // TextView draws with this same paint, so style, stroke width and colour are saved and
        // restored; a paint left in STROKE would outline the next fill pass.
        TextPaint paint = getPaint();
        Paint.Style style = paint.getStyle();
        float strokeWidth = paint.getStrokeWidth();
        int color = paint.getColor();
        paint.setStyle(Paint.Style.STROKE);
        // Text size 60 gives a 2 px outline; never thinner than 1 px.
        paint.setStrokeWidth(Math.max(1f, getTextSize() / 30f));
        paint.setColor(accentColor);
        canvas.save();
        // Layout coordinates start inside the padding, so the canvas is shifted by the total
        // padding first.
        canvas.translate(getTotalPaddingLeft(), getTotalPaddingTop());
        layout.draw(canvas);
        canvas.restore();
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
    }
}
