/*
 * Kotlin function object that takes a grid position, puts it in a bundle under "pos" and navigates
 * from the huge clock list to the huge clock set screen through the shared navigateFrom helper.
 */
package callbacks

import android.os.Bundle
import app.clicks.WallpapersOrPictureClocksClickListener
import com.alwayson.amoled.screen.alwayson.display.R
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.HugeClockFragment

/**
 * Opens the huge clock set screen with the tapped position.
 */
class HugeClockItemClickListener(private val fragment: HugeClockFragment) : (Int) -> Unit {
    override fun invoke(pos: Int) {
        val bundle = Bundle()
        bundle.putInt("pos", pos)
        WallpapersOrPictureClocksClickListener.navigateFrom(
            fragment, R.id.hugeClockFragment,
            R.id.action_hugeClockFragment_to_hugeClockSetFragment, bundle
        )
    }
}
