package listeners

import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.view.View

/**
 * Touch handler of the always-on screen when double tap is off: every touch is consumed and
 * nothing else happens, so a touch does not close the screen.
 */
open class ActivityTouchListener(val activity: Activity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Returning true consumes every event, so no click or gesture on the view fires.
        return true
    }
}
