package com.example.liveclockwallpaperapp.customviews.digitalclockview

/**
 * Refreshes a digital clock's time and re-posts itself one second later on the view's own
 * handler, which exists only while the view is attached; a detached view stops the ticks.
 */
class UpdateTicker(private val view: DigitalClockCustomView) : Runnable {
    override fun run() {
        view.updateTime()
        // The time is updated even when detached; only the re-post is skipped.
        view.handler?.postDelayed(this, 1000)
    }
}
