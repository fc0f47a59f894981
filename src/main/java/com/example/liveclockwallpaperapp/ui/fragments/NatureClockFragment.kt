package com.example.liveclockwallpaperapp.ui.fragments

import android.view.View
import app.clicks.FragmentBackClickListener
import app.clock.ClockCatalog
import com.alwayson.amoled.screen.alwayson.display.R
import model.ClockConfig

/**
 * Grid of the nature clock faces of the catalog; a tap opens the nature set screen with the
 * face's catalog name.
 */
class NatureClockFragment : CatalogClockListFragment(
    R.id.natureClockFragment,
    R.id.action_natureClockFragment_to_natureClockSetFragment) {
    companion object {
        /**
         * Fixed starting index of 0, kept as a compile-time constant.
         */
        const val DEFAULT_INDEX = 0
    }

    // nc17 stands three times in the catalog; the list shows each name once.
    override fun catalogClocks(): List<ClockConfig> = ClockCatalog.ncClocks.distinctBy { it.name }

    /**
     * Back taps go through FragmentBackClickListener, unlike the love and picture lists.
     */
    override fun backClickListener(): View.OnClickListener = FragmentBackClickListener(this, 1)
}
