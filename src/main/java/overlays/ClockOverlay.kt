package overlays

import android.graphics.Canvas
import java.util.Calendar

/**
 * Something drawn over an analog clock face, centred at (cx, cy) within a face box of w x h.
 * sizeChanged is true on the frame after the face or the view size changed.
 */
interface ClockOverlay {
    /**
     * calendar may be null; ClockHands then draws the current time.
     */
    fun draw(canvas: Canvas, cx: Int, cy: Int, w: Int, h: Int, calendar: Calendar?, sizeChanged: Boolean)
}
