package com.example.liveclockwallpaperapp.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.adapter.ImageAdapter
import app.clicks.WallpapersOrPictureClocksClickListener
import app.viewbinding.ClockListBinding
import model.ClockConfig
import model.ClockItem

/**
 * Grid of one group of the catalog's clock faces; a tap opens the group's set screen through
 * [setActionId] with the face's catalog name, while [listDestinationId] is the current screen.
 * Subclasses give the faces and the back arrow's listener.
 */
abstract class CatalogClockListFragment(
    private val listDestinationId: Int,
    private val setActionId: Int
) : Fragment() {
    private lateinit var binding: ClockListBinding
    /**
     * Filled from catalogClocks and read by index from the tap handler, so its order matches the
     * grid.
     */
    val items by lazy { ArrayList<ClockItem>() }
    // The layout is inflated once and reused; viewCreated marks a fresh inflation.
    private var rootLayout: ConstraintLayout? = null
    private var viewCreated = false

    lateinit var clockAdapter: ImageAdapter

    /** The catalog faces the grid shows, in order; read on each fresh inflation. */
    protected abstract fun catalogClocks(): List<ClockConfig>

    /** The back arrow's listener; set on every onViewCreated. */
    protected abstract fun backClickListener(): View.OnClickListener

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The first inflation is kept and returned on later calls, with no parent at inflation.
        if (rootLayout == null) {
            binding = ClockListBinding.inflate(layoutInflater, null, false)
            rootLayout = binding.root
            viewCreated = true
        } else {
            // A reused view keeps its adapter and items; onViewCreated then only re-sets the back
            // listener.
            viewCreated = false
        }
        return rootLayout as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (viewCreated) {
            // Cleared before refilling so a fresh inflation cannot duplicate faces.
            items.clear()
            clockAdapter = ImageAdapter(requireContext()) { pos ->
                val bundle = Bundle()
                // pos indexes items, which the adapter was given in the same order.
                bundle.putString("clockName", items[pos].name)
                WallpapersOrPictureClocksClickListener.navigateFrom(this, listDestinationId, setActionId, bundle)
            }
            binding.recyclerView.adapter = clockAdapter
            catalogClocks().forEach { items.add(ClockItem(it.background, it.name)) }
            clockAdapter.replaceItems(items)
        }
        // Set every time, on reused views as well.
        binding.back.setOnClickListener(backClickListener())
    }
}
