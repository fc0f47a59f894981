/*
 * Shows the clock wallpapers menu screen. The layout is inflated once and its root is cached, so
 * later view recreations get back the same view tree. onCreateView sets a flag, and onViewCreated
 * checks it to know whether the view is new. Only for a new view does it set the toolbar title and
 * attach click listeners to the back button and each clock category card. Each listener is given
 * this fragment and a small integer.
 */
package com.example.liveclockwallpaperapp.ui.fragments.appFrags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.viewbinding.ClockWallPapersBinding
import app.clicks.WallpapersOrPictureClocksClickListener
import app.clicks.NeonClocksCardClickListener
import app.clicks.DigitalClocksCardClickListener
import app.clicks.AnalogCustomizeOrEdgeClocksClickListener
import app.clicks.MenuClickListener
import app.clicks.DrawerOrEmojiClocksClickListener
import clicks.NatureClocksCardClickListener
import app.clicks.PremiumOrAnimationClocksClickListener
import app.clicks.ActionClickListener
import app.clicks.NavigationClickListener
import com.alwayson.amoled.screen.alwayson.display.R

class ClockWallPapersFragment : Fragment() {


    /**
     * Bound only on the first inflation; because it is lateinit, reading it before onCreateView
     * has run throws.
     */
    lateinit var binding: ClockWallPapersBinding
    /**
     * Holds the inflated root; it is non-null after the first onCreateView and reused from then
     * on.
     */
    private var rootLayout: ConstraintLayout? = null
    /**
     * True only when the latest onCreateView inflated a fresh layout, so the views are wired once
     * rather than on every recreation.
     */
    private var viewInflated = false

    companion object {const val INITIAL_FLAG = 0}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (rootLayout == null) {
            val view = layoutInflater.inflate(R.layout.fragment_clock_wall_papers, null, false)
            binding = ClockWallPapersBinding.bind(view)
            rootLayout = binding.root
            viewInflated = true
        } else {
            viewInflated = false
        }
        // This cast cannot fail, because rootLayout was assigned in this call or an earlier one,
        // and a ConstraintLayout is a ViewGroup.
        return rootLayout as ViewGroup
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A reused view keeps the title and listeners set on the first pass, so this block is
        // skipped for it.
        if (viewInflated){
            binding.toolbarTv.text = getString(R.string.clock_wallpapers)
            binding.back.setOnClickListener(MenuClickListener(this, 2))

            binding.analogClocks.setOnClickListener(NavigationClickListener(2, this))
            binding.loveClocks.setOnClickListener(ActionClickListener(this, 2))
            binding.digitalClocks.setOnClickListener(DigitalClocksCardClickListener(2, this))
            binding.neonClocks.setOnClickListener(NeonClocksCardClickListener(2, this))
            binding.natureClocks.setOnClickListener(NatureClocksCardClickListener(this, 1))

            binding.animationClocks.setOnClickListener(PremiumOrAnimationClocksClickListener(this, 2))
            binding.emojiClocks.setOnClickListener(DrawerOrEmojiClocksClickListener(this, 2))
            binding.pictureClocks.setOnClickListener(WallpapersOrPictureClocksClickListener(this, 2))
            binding.edgeClocks.setOnClickListener(AnalogCustomizeOrEdgeClocksClickListener(this, 2))

        }
    }
}
