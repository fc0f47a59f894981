package com.example.liveclockwallpaperapp.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.adapter.ImageAdapter
import app.clicks.BackClickListener
import app.clock.ClockCatalog
import app.ui.WallpaperHelper
import app.viewbinding.ListItemBindingG
import com.alwayson.amoled.screen.alwayson.display.R
import model.ClockItem

/**
 * Grid of the love clock faces of the catalog; a tap opens the love set screen with the
 * face's catalog name.
 */
class LoveClockFragment : Fragment() {
    private lateinit var binding: ListItemBindingG
    val items by lazy { ArrayList<ClockItem>() }
    // The layout is inflated once and reused; viewCreated marks a fresh inflation.
    private var rootLayout: ConstraintLayout? = null
    private var viewCreated = false

    lateinit var clockAdapter: ImageAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootLayout == null) {
            binding = ListItemBindingG.inflate(layoutInflater, null, false)
            rootLayout = binding.root
            viewCreated = true
        } else {
            viewCreated = false
        }
        return rootLayout as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (viewCreated) {
            items.clear()
            clockAdapter = ImageAdapter(requireContext()) { pos ->
                val bundle = Bundle()
                bundle.putString("clockName", items[pos].name)
                NavHostFragment.findNavController(this)
                    .navigate(R.id.action_loveClockFragment_to_loveClockSetFragment, bundle)
                WallpaperHelper.showInterstitialAd2(requireActivity())
            }
            binding.recyclerView.adapter = clockAdapter
            ClockCatalog.loveClocks.forEach { items.add(ClockItem(it.background, it.name)) }
            clockAdapter.replaceItems(items)
        }
        binding.back.setOnClickListener(BackClickListener(0, this))
    }
}
