/*
 * Kotlin function object for taps on the emoji grid. It sends the face's name under "clockName"
 * rather than the position. An index outside the fragment's items throws before any navigation.
 */
package clicks

import android.os.Bundle
import app.clicks.WallpapersOrPictureClocksClickListener
import com.alwayson.amoled.screen.alwayson.display.R
import com.example.liveclockwallpaperapp.ui.fragments.EmojiClockFragment

/**
 * Opens the emoji set screen with the tapped clock's catalog name.
 */
class EmojiItemClickListener(private val fragment: EmojiClockFragment) : (Int) -> Unit {
    override fun invoke(pos: Int) {
        val bundle = Bundle()
        bundle.putString("clockName", fragment.items[pos].name)
        WallpapersOrPictureClocksClickListener.navigateFrom(
            fragment, R.id.emojiClockFragment,
            R.id.action_emojiClockFragment_to_emojiClockSetFragment, bundle
        )
    }
}
