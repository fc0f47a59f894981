package overlays

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import com.example.liveclockwallpaperapp.customviews.analogclockview.CustomAnalogClock
import java.util.Calendar

/**
 * Draws the hour, minute and second hands of an analog clock, rotated about the face centre.
 * Each hand keeps its own aspect and spans the face height, so a hand drawn at face size fills
 * the face box. The second hand is drawn only when CustomAnalogClock.showSeconds is set.
 */
class ClockHands(
    hour: Drawable?,
    minute: Drawable?,
    second: Drawable,
    private val showShadow: Boolean,
    private val showCentralDot: Boolean
) : ClockOverlay {

    // Mutated so that the shadow's colour filter does not reach other users of the same resource.
    private val hourHand: Drawable? = hour?.mutate()
    private val minuteHand: Drawable? = minute?.mutate()
    private val secondHand: Drawable = second.mutate()

    var scale: Float = 1f

    /**
     * SRC_IN keeps only the hand's shape and paints it in this single colour for the shadow pass.
     */
    private val shadowFilter = PorterDuffColorFilter(0x66000000, PorterDuff.Mode.SRC_IN)
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.DKGRAY
    }

    override fun draw(canvas: Canvas, cx: Int, cy: Int, w: Int, h: Int, calendar: Calendar?, sizeChanged: Boolean) {
        // A null calendar means the current time is drawn.
        val time = calendar ?: Calendar.getInstance()
        val hours = time.get(Calendar.HOUR_OF_DAY)
        val minutes = time.get(Calendar.MINUTE)
        val seconds = time.get(Calendar.SECOND)
        val millis = time.get(Calendar.MILLISECOND)

        // 30° per hour plus 0.5° per minute. For example, 15:30 gives (3 + 0.5) * 30 = 105°.
        val hourAngle = (hours % 12 + minutes / 60f) * 30f
        // 6° per minute plus 0.1° per second. For example, 20:30 gives 20.5 * 6 = 123°.
        val minuteAngle = (minutes + seconds / 60f) * 6f
        // Smooth ticking adds the millisecond fraction. Without it the hand jumps 6° once a
        // second.
        val secondAngle = if (CustomAnalogClock.smoothTicking) (seconds + millis / 1000f) * 6f else seconds * 6f

        // List order is paint order: hour under minute, minute under second.
        val hands = ArrayList<Pair<Drawable, Float>>()
        hourHand?.let { hands.add(Pair(it, hourAngle)) }
        minuteHand?.let { hands.add(Pair(it, minuteAngle)) }
        if (CustomAnalogClock.showSeconds) hands.add(Pair(secondHand, secondAngle))

        for ((hand, _) in hands) {
            // Bounds are computed once and redone only after a size change, not on every frame.
            if (sizeChanged || hand.bounds.isEmpty) setHandBounds(hand, cx, cy, w, h)
        }

        // All shadows are drawn before any hand, so no shadow ever lands on top of a hand.
        if (showShadow) {
            val offset = 4f * scale
            for ((hand, angle) in hands) {
                hand.colorFilter = shadowFilter
                drawRotated(canvas, hand, angle, cx, cy, offset)
                // The filter is cleared at once so the real pass below draws the hand's own
                // colours.
                hand.colorFilter = null
            }
        }
        for ((hand, angle) in hands) {
            drawRotated(canvas, hand, angle, cx, cy, 0f)
        }

        if (showCentralDot) {
            // The radius is 1/40 of the shorter side, never under 3, then scaled. For example,
            // 200x160 gives 4 * scale.
            val radius = maxOf(3f, minOf(w, h) / 40f) * scale
            canvas.drawCircle(cx.toFloat(), cy.toFloat(), radius, dotPaint)
        }
    }

    private fun setHandBounds(hand: Drawable, cx: Int, cy: Int, w: Int, h: Int) {
        val iw = hand.intrinsicWidth
        val ih = hand.intrinsicHeight
        // The width keeps the drawable's aspect at face height: a 20x200 hand in a 300-high face
        // is 30 wide. Without an intrinsic size the hand takes the face width.
        val handWidth = if (iw > 0 && ih > 0) (iw.toFloat() * h / ih).toInt() else w
        hand.setBounds(cx - handWidth / 2, cy - h / 2, cx + handWidth / 2, cy + h / 2)
    }

    private fun drawRotated(canvas: Canvas, hand: Drawable, angle: Float, cx: Int, cy: Int, offset: Float) {
        // save/restore keeps one hand's translate and rotate from adding up into the next.
        canvas.save()
        // The offset is applied before rotating, so the shadow shifts down-right on screen
        // whatever the hand's angle.
        canvas.translate(offset, offset)
        canvas.rotate(angle, cx.toFloat(), cy.toFloat())
        hand.draw(canvas)
        canvas.restore()
    }
}
