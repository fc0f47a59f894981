package edgeclock

import com.example.liveclockwallpaperapp.customviews.edgeclockview.EdgeClockView

/**
 * Refreshes an edge clock's time, date and battery texts and re-posts itself one second later on
 * the view's own handler, which exists only while the view is attached.
 */
class TimeTickRunnable(private val view: EdgeClockView) : Runnable {
    override fun run() {
        // Runs on the view's handler, so the texts are updated on the main thread.
        view.updateTimeAndDate(view.getCategory(), false)
        // handler is null once the view is detached, so the loop stops quietly instead of
        // re-posting.
        view.handler?.postDelayed(this, 1000)
    }
}
