/*
 * Shows a list of huge clock previews. The layout is inflated once and its root is cached, and
 * onViewCreated does its setup only when viewInflated reports a fresh inflation. That setup builds
 * an adapter with an item click listener tied to this fragment and attaches it to the recycler
 * view. It then fills items with ten preview drawables, submits the list to the adapter and wires
 * the back button.
 */
package com.example.liveclockwallpaperapp.ui.fragments.appFrags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.viewbinding.HugeClockBinding
import app.adapter.HugeClockAdapter
import app.clicks.AodCustomizeOrBackClickListener
import model.ClockItem
import com.alwayson.amoled.screen.alwayson.display.R
import callbacks.HugeClockItemClickListener

class HugeClockFragment : Fragment() {


    private lateinit var binding: HugeClockBinding
    private var rootLayout: ConstraintLayout? = null
    private var viewInflated = false
    private lateinit var hugeClockAdapter: HugeClockAdapter
    /**
     * Created on first access and filled only on a fresh inflation, so the ten entries are added
     * once and not duplicated when the view is recreated.
     */
    private val items by lazy {
        ArrayList<ClockItem>()
    }


    companion object {const val INITIAL_FLAG = 0}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (rootLayout == null) {
            val view = layoutInflater.inflate(R.layout.fragment_huge_clock, null, false)
            binding = HugeClockBinding.bind(view)
            rootLayout = binding.root
            viewInflated = true
        } else {
            viewInflated = false
        }
        return rootLayout as ViewGroup
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        if (viewInflated){
            // A reused view keeps the adapter attached on the first pass, so the adapter is built
            // only here.
            hugeClockAdapter = HugeClockAdapter(requireContext(), HugeClockItemClickListener(this))
            binding.recyclerView.adapter = hugeClockAdapter
            items.add(ClockItem(R.drawable.hd_preview_2png, ""))
            items.add(ClockItem(R.drawable.hd_preview_1, ""))
            items.add(ClockItem(R.drawable.hd_preview_3, ""))
            items.add(ClockItem(R.drawable.hd_preview_4, ""))
            items.add(ClockItem(R.drawable.hc5, ""))
            items.add(ClockItem(R.drawable.hc6, ""))
            items.add(ClockItem(R.drawable.hc7, ""))
            items.add(ClockItem(R.drawable.hc8, ""))
            items.add(ClockItem(R.drawable.hc9, ""))
            items.add(ClockItem(R.drawable.hc10, ""))
            hugeClockAdapter.submitList(items)
            binding.back.setOnClickListener(AodCustomizeOrBackClickListener(2, this))
        }
    }
}
