/*
 * Kotlin function object that takes a tapped grid position, stores it under "pos" and navigates
 * from the animation clock list to the animation set screen through navigateFrom.
 */
package clicks

import android.os.Bundle
import app.clicks.WallpapersOrPictureClocksClickListener
import com.alwayson.amoled.screen.alwayson.display.R
import com.example.liveclockwallpaperapp.ui.fragments.AnimationClockFragment

/**
 * Opens the animation set screen with the tapped position.
 */
class AnimationItemClickListener(private val fragment: AnimationClockFragment) : (Int) -> Unit {
    override fun invoke(pos: Int) {
        val bundle = Bundle()
        bundle.putInt("pos", pos)
        WallpapersOrPictureClocksClickListener.navigateFrom(
            fragment, R.id.animationClockFragment,
            R.id.action_animationClockFragment_to_animationSetFragment, bundle
        )
    }
}
