/*
 * Lists fourteen emoji clock faces in a RecyclerView through ImageAdapter, each item carrying its
 * drawable and a matching name, and EmojiItemClickListener handles taps. The root layout is
 * inflated on the first onCreateView only and kept in rootLayout, and viewCreated tells
 * onViewCreated whether to build the adapter and item list. The back button is wired on every
 * onViewCreated through PrefClickListener.
 */
package com.example.liveclockwallpaperapp.ui.fragments

import app.adapter.ImageAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import clicks.EmojiItemClickListener
import com.alwayson.amoled.screen.alwayson.display.R
import app.clicks.PrefClickListener
import app.viewbinding.EmojiClockBinding
import model.ClockItem

class EmojiClockFragment : Fragment() {
    private lateinit var binding: EmojiClockBinding
    /**
     * Public and lazily created, it holds the entries that are handed to the adapter.
     */
    val items by lazy { ArrayList<ClockItem>() }
    // The layout is inflated once and reused; viewCreated marks a fresh inflation.
    private var rootLayout: ConstraintLayout? = null
    private var viewCreated = false

    companion object {
        const val defaultValue = 0
    }

    lateinit var emojiClockAdapter: ImageAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the first call inflates, and later calls return the kept root and clear viewCreated
        // so the list is not rebuilt.
        if (rootLayout == null) {
            binding = EmojiClockBinding.inflate(layoutInflater, null, false)
            rootLayout = binding.root
            viewCreated = true
            return rootLayout as ViewGroup
        } else {
            viewCreated = false
            return rootLayout as ViewGroup
        }


    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (viewCreated) {
            // Clearing first keeps a rebuild from adding the fourteen entries a second time.
            items.clear()
            emojiClockAdapter = ImageAdapter(requireContext(), EmojiItemClickListener(this))
            binding.recyclerView.adapter = emojiClockAdapter
            // Each name string matches its drawable name; for example "ec1" goes with
            // R.drawable.ec1.
            items.add(ClockItem(R.drawable.ec1, "ec1"))
            items.add(ClockItem(R.drawable.ec2, "ec2"))
            items.add(ClockItem(R.drawable.ec3, "ec3"))
            items.add(ClockItem(R.drawable.ec4, "ec4"))
            items.add(ClockItem(R.drawable.ec5, "ec5"))
            items.add(ClockItem(R.drawable.ec6, "ec6"))
            items.add(ClockItem(R.drawable.ec7, "ec7"))
            items.add(ClockItem(R.drawable.ec8, "ec8"))
            items.add(ClockItem(R.drawable.ec9, "ec9"))
            items.add(ClockItem(R.drawable.ec10, "ec10"))
            items.add(ClockItem(R.drawable.ec11, "ec11"))
            items.add(ClockItem(R.drawable.ec12, "ec12"))
            items.add(ClockItem(R.drawable.ec13, "ec13"))
            items.add(ClockItem(R.drawable.ec14, "ec14"))
            emojiClockAdapter.replaceItems(items)
        }
        // Set on every call, including when the kept root is reused, so back always goes up one
        // screen.
        binding.back.setOnClickListener(PrefClickListener(0, this))
    }

}
