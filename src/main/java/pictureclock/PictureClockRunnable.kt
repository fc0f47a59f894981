package pictureclock

import com.example.liveclockwallpaperapp.customviews.pictureclocks.PictureClockView

/**
 * Refreshes a picture clock's texts in 12-hour form and re-posts itself one second later on the
 * view's own handler, which exists only while the view is attached.
 */
class PictureClockRunnable(private val view: PictureClockView) : Runnable {
    override fun run() {
        view.setTime(false)
        // handler is null once the view is detached, so the loop stops instead of re-posting.
        view.handler?.postDelayed(this, 1000)
    }
}
