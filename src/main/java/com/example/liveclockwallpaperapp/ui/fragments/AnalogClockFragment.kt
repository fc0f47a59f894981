/*
 * Lists the analog clock styles as picture items in an ImageAdapter whose taps go to a
 * DialSelectionListener bound to this fragment. It uses the same cached-view pattern as the
 * customize screen: the view from the first onCreateView is reused, and onViewCreated fills the
 * adapter only on that first pass. Each ClockItem pairs a preview drawable with a model name such
 * as clock1.
 */
package com.example.liveclockwallpaperapp.ui.fragments

import app.adapter.ImageAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.alwayson.amoled.screen.alwayson.display.R
import com.example.liveclockwallpaperapp.MainActivity
import app.viewbinding.AnalogClockBinding
import app.clicks.DialSelectionListener
import model.ClockItem

class AnalogClockFragment : Fragment() {
    var rootLayout: ConstraintLayout? = null
    lateinit var binding: AnalogClockBinding
    private var inflated : Boolean =false
    lateinit var analogClockAdapter : ImageAdapter
    /**
     * Filled only during the first setup, so reusing the cached view never adds the same styles
     * twice.
     */
    val dialItems by lazy { arrayListOf<ClockItem>() }

    companion object {
        @JvmField
        val defaultIndex = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Later calls return the stored view and set inflated to false, which skips setup in
        // onViewCreated.
        if (rootLayout == null) {
            binding = AnalogClockBinding.inflate(layoutInflater, null, false)
            rootLayout = binding.root
            inflated = true
        } else {
            inflated = false
        }
        return rootLayout as ViewGroup
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (inflated) {
            // The adapter is attached before any items exist and receives the full list once,
            // through replaceItems below.
            analogClockAdapter = ImageAdapter(requireContext(), DialSelectionListener(this))
            binding.recyclerView.adapter = analogClockAdapter
            dialItems.add(ClockItem(R.drawable.ac1dial,"clock1"))
            dialItems.add(ClockItem(R.drawable.ac2dial,"clock2"))
            dialItems.add(ClockItem(R.drawable.ac3dial,"clock3"))
            dialItems.add(ClockItem(R.drawable.ac4dial,"clock4"))
            dialItems.add(ClockItem(R.drawable.ac5dial,"clock5"))
            dialItems.add(ClockItem(R.drawable.ac6dial,"clock6"))
            dialItems.add(ClockItem(R.drawable.ac7dial,"clock7"))
            dialItems.add(ClockItem(R.drawable.ac8dial,"clock8"))
            dialItems.add(ClockItem(R.drawable.ac9dial,"clock9"))
            dialItems.add(ClockItem(R.drawable.ac10dial,"clock10"))
            dialItems.add(ClockItem(R.drawable.ac11dial,"clock11"))
            dialItems.add(ClockItem(R.drawable.ac12dial,"clock12"))
            dialItems.add(ClockItem(R.drawable.ac13dial,"clock13"))
            // Three extra styles, clock14 to clock16, are added only outside AOD mode, so the list
            // has 13 items in AOD mode and 16 otherwise. The mode is read once, when the list is
            // built.
            if (!MainActivity.isAodMode){
                dialItems.add(ClockItem(R.drawable.clock3_dialer, "clock14"))
                dialItems.add(ClockItem(R.drawable.clock4_dialer, "clock15"))
                dialItems.add(ClockItem(R.drawable.clock5_dialer, "clock16"))
            }
            analogClockAdapter.replaceItems(dialItems)
            binding.back.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }

    }


}
