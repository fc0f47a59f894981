/*
 * Shows a live analog clock preview for one clock model and lets the user swap its dial and hands
 * by tab. onCreateView keeps the first inflated view, and onViewCreated does all setup only for
 * that first view, so a returning fragment keeps its listeners and selections. The chosen model's
 * resource ids go into dialId through secondHandId and into the shared sharedClockConfig. A
 * ClockAssetLoader does the background load on the IO dispatcher, after which chip taps feed the
 * matching id list to itemPicker.
 */
package com.example.liveclockwallpaperapp.ui.fragments

import app.adapter.ClockStyleAdapter
import app.clicks.ApplyClickListener
import app.clicks.ClockAssetLoader
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alwayson.amoled.screen.alwayson.display.R
import com.example.liveclockwallpaperapp.MainActivity
import com.google.android.material.chip.Chip
import app.clock.ClockCatalog.ClockLookup
import databinding.ClockCustomizeBinding
import toast.StyledToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.ClockConfig
import premium.PremiumManager
import app.ui.ClockPreferences
import app.ui.WallpaperHelper

class AnalogClockCustomizeFragment : Fragment() {
    lateinit var binding: ClockCustomizeBinding
    var clockPreferences: ClockPreferences? = null
    @JvmField
    var itemPicker: ClockStyleAdapter? = null
    lateinit var clock : ClockConfig
    /**
     * True only when onCreateView built a new view; onViewCreated checks it so that setup runs
     * once per cached view.
     */
    private var inflated : Boolean =false
    private var rootLayout: ConstraintLayout? = null
    /**
     * Resource ids of the current dial and hands, seeded from the resolved clock's background,
     * frontHour, frontMinute and frontSecond.
     */
    var dialId: Int = 0
    var hourHandId: Int = 0
    var minuteHandId: Int = 0
    var secondHandId: Int = 0
    lateinit var currentChip : Chip
    companion object{
        /**
         * Held in the companion, so it is one value for the whole process, and every instance
         * overwrites it with the clock it last set up.
         */
        var sharedClockConfig: ClockConfig? = null
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses the view from an earlier call when there is one; the binding is inflated without
        // a parent, so the container passed in is not used here.
        if (rootLayout == null) {
            binding = ClockCustomizeBinding.inflate(layoutInflater, null, false)
            rootLayout = binding.root
            inflated = true
        } else {
            inflated = false
        }
        return rootLayout as ViewGroup
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, so the premium button hides as soon as the status reads premium
        // when the screen comes back.
        if (PremiumManager.getInstance().isPremium())
            binding.premiumBtn.visibility = View.GONE
        else
            binding.premiumBtn.visibility = View.VISIBLE

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (inflated) {
            clockPreferences = ClockPreferences(requireContext())
            arguments?.let {
                val modelName = it.getString("modelName")
                // A present Bundle must hold modelName; a missing key makes the !! throw
                // NullPointerException.
                clock = ClockLookup.findClock(modelName!!)
                dialId = clock.background
                hourHandId = clock.frontHour
                minuteHandId = clock.frontMinute
                secondHandId = clock.frontSecond
                sharedClockConfig = clock
                binding.setAnalogClock.configure(requireContext(),clock.background,clock.frontHour,clock.frontMinute,clock.frontSecond,0,
                    false,
                    clock.showSeconds,
                    true,
                    clock.showDate,
                    false)
            }
            // With no arguments the screen falls back to the clock1 model and seeds the same
            // fields as the branch above.
            if (arguments == null) {
                clock = ClockLookup.findClock("clock1")
                dialId = clock.background
                hourHandId = clock.frontHour
                minuteHandId = clock.frontMinute
                secondHandId = clock.frontSecond
                sharedClockConfig = clock
                binding.setAnalogClock.configure(requireContext(),clock.background,clock.frontHour,clock.frontMinute,clock.frontSecond,0,
                    false,
                    clock.showSeconds,
                    true,
                    clock.showDate,
                    false)
            }
            binding.setAnalogClock.setAutoUpdate(true)
            binding.btnBackArrow.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            binding.setBtnTv.text = if (MainActivity.isAodMode) getString(R.string.apply_aod_clock) else getString(R.string.apply_clock_wallpaper)
            binding.btnSetWallpaper.setOnClickListener(ApplyClickListener(0, this))
            binding.toolbarTv.text = if (MainActivity.isAodMode) getString(R.string.customize_aod_watches) else getString(R.string.customize_clock_wallpapers)
            // Started after the views exist and runs in the fragment's lifecycleScope, so the load
            // is cancelled when the fragment's lifecycle is destroyed.
            lifecycleScope.launch(Dispatchers.IO) { ClockAssetLoader(this@AnalogClockCustomizeFragment).load() }
            // The position chip only moves the highlight; it leaves the picker's list as it was.
            binding.chiPos.setOnClickListener {
                currentChip = binding.chiPos
                updateChipColors()
            }
            // currentChip is lateinit, so it must be set before the first updateChipColors call
            // reads it.
            currentChip = binding.chipDials
            updateChipColors()
            binding.chipDials.setOnClickListener {

                currentChip = binding.chipDials
                updateChipColors()
                // itemPicker is set only after the background load finishes; a tap before then
                // changes only the tab.
                itemPicker?.replaceItems(dialIds)

            }
            binding.chipHours.setOnClickListener {
                currentChip = binding.chipHours
                updateChipColors()
                itemPicker?.replaceItems(hourHandIds)
            }
            binding.chipMinutes.setOnClickListener {
                currentChip = binding.chipMinutes
                updateChipColors()
                itemPicker?.replaceItems(minuteHandIds)
            }
            binding.chipSeconds.setOnClickListener {
                currentChip = binding.chipSeconds
                updateChipColors()
                itemPicker?.replaceItems(secondHandIds)
            }
        }
    }

    /**
     * Walks every child of savedChipGroup and paints the one equal to currentChip with the primary
     * background and white text, and the rest with the container colours. Each child must be a
     * Chip, or the cast throws ClassCastException.
     */
    fun updateChipColors() {
        for (i in 0 until binding.savedChipGroup.childCount) {
            val chip = binding.savedChipGroup.getChildAt(i) as Chip
            if (chip == currentChip) {
                chip.setChipBackgroundColorResource(R.color.primary)
                chip.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            } else {
                chip.setChipBackgroundColorResource(R.color.containerColor)
                chip.setTextColor(ContextCompat.getColor(requireContext(), R.color.primaryColor))
            }
        }
    }

    @JvmField
    val dialIds = ArrayList<Int>()
    @JvmField
    val hourHandIds = ArrayList<Int>()
    @JvmField
    val minuteHandIds = ArrayList<Int>()
    @JvmField
    val secondHandIds = ArrayList<Int>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 319 with RESULT_OK does anything: it preloads an interstitial through
        // WallpaperHelper and shows the success toast. The host activity must be an
        // AppCompatActivity, or the cast throws.
        if (requestCode == 319 && resultCode == RESULT_OK) {
            WallpaperHelper.preloadInterstitial(requireActivity() as AppCompatActivity)
            StyledToast.makeText(
                requireContext(),
                (getString(R.string.wallpaper_set_successfully))
            ).show()
        }
    }
}
