package com.example.liveclockwallpaperapp.ui.fragments

import android.view.View
import app.clicks.BackClickListener
import app.clock.ClockCatalog
import com.alwayson.amoled.screen.alwayson.display.R
import model.ClockConfig

/**
 * Grid of the love clock faces of the catalog; a tap opens the love set screen with the
 * face's catalog name.
 */
class LoveClockFragment : CatalogClockListFragment(
    R.id.loveClockFragment,
    R.id.action_loveClockFragment_to_loveClockSetFragment) {
    /**
     * The love list is shown as the catalog holds it; no repeated names are dropped here.
     */
    override fun catalogClocks(): List<ClockConfig> = ClockCatalog.loveClocks

    /**
     * Back taps go through BackClickListener, as on the picture list.
     */
    override fun backClickListener(): View.OnClickListener = BackClickListener(0, this)
}
