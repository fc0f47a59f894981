package app.clicks

import android.os.Bundle
import com.alwayson.amoled.screen.alwayson.display.R
import com.example.liveclockwallpaperapp.ui.fragments.AnalogClockFragment

/**
 * Opens the customize screen for the tapped analog dial, passing the dial's catalog name.
 */
class DialSelectionListener(private val fragment: AnalogClockFragment) : (Int) -> Unit {
    /**
     * pos must be a valid index into fragment.dialItems, or the lookup throws.
     */
    override fun invoke(pos: Int) {
        val bundle = Bundle()
        bundle.putString("modelName", fragment.dialItems[pos].name)
        // Navigates only while the analog clock list is the current screen; otherwise the tap does
        // nothing.
        WallpapersOrPictureClocksClickListener.navigateFrom(
            fragment, R.id.analogClockFragment,
            R.id.action_analogClockFragment_to_analogClockCustomizeFragment, bundle
        )
    }
}
