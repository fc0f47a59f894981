package com.example.liveclockwallpaperapp.ui.fragments

import android.view.View
import app.clicks.BackClickListener
import app.clock.ClockCatalog
import com.alwayson.amoled.screen.alwayson.display.R
import model.ClockConfig

/**
 * Grid of the picture clock faces of the catalog; a tap opens the picture set screen with the
 * face's catalog name.
 */
class PictureClockFragment : CatalogClockListFragment(
    R.id.pictureClockFragment,
    R.id.action_pictureClockFragment_to_pictureClockSetFragment) {
    override fun catalogClocks(): List<ClockConfig> = ClockCatalog.pcClocks

    override fun backClickListener(): View.OnClickListener = BackClickListener(0, this)
}
