/*
 * Shows eleven animated clock dials in a RecyclerView through PhotoAdapter, and
 * AnimationItemClickListener handles item taps. The root layout is inflated only on the first
 * onCreateView and kept in rootLayout, and viewCreated tells onViewCreated whether the view is
 * new. Only a new view gets the adapter, the items and the back listener, so returning to a kept
 * view reuses what is already bound.
 */
package com.example.liveclockwallpaperapp.ui.fragments

import app.adapter.PhotoAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import clicks.AnimationItemClickListener
import com.alwayson.amoled.screen.alwayson.display.R
import app.clicks.BackClickListener
import app.viewbinding.AnimationClockBinding
import model.ClockItem

class AnimationClockFragment : Fragment() {
    private lateinit var binding: AnimationClockBinding
    /**
     * Filled only on a fresh inflation, which happens once per fragment instance because
     * rootLayout is never reset, so it is not cleared first.
     */
    private val items by lazy { ArrayList<ClockItem>() }
    // The layout is inflated once and reused; viewCreated marks a fresh inflation.
    private var rootLayout: ConstraintLayout? = null
    private var viewCreated = false

    companion object {
        const val defaultValue = 0
    }

    lateinit var animationClockAdapter: PhotoAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootLayout == null) {
            // Inflating without a parent lets the same root be returned again later, and on reuse
            // the else branch skips this.
            binding = AnimationClockBinding.inflate(layoutInflater, null, false)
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
            // The adapter is created after the binding exists and before replaceItems hands it the
            // list.
            animationClockAdapter = PhotoAdapter(requireContext(), AnimationItemClickListener(this))
            binding.recyclerView.adapter = animationClockAdapter
            items.add(ClockItem(R.drawable.anim1dial))
            items.add(ClockItem(R.drawable.anim2dial))
            items.add(ClockItem(R.drawable.anim3dial))
            items.add(ClockItem(R.drawable.anim4dial))
            items.add(ClockItem(R.drawable.ac13dial))
            items.add(ClockItem(R.drawable.baloon1))
            items.add(ClockItem(R.drawable.heart))
            items.add(ClockItem(R.drawable.birdie))
            items.add(ClockItem(R.drawable.astronaut))
            items.add(ClockItem(R.drawable.guitar))
            items.add(ClockItem(R.drawable.tongue))
            animationClockAdapter.replaceItems(items)
            binding.back.setOnClickListener(BackClickListener(0, this))
        }
    }

}
