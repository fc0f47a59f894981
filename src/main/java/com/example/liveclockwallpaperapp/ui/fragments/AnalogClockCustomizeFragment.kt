package com.example.liveclockwallpaperapp.ui.fragments

import app.adapter.ClockStyleAdapter
import android.app.Activity.RESULT_OK
import android.app.WallpaperManager
import android.content.ComponentName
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
import app.clock.ClockCatalog
import com.alwayson.amoled.screen.alwayson.display.R
import com.example.liveclockwallpaperapp.MainActivity
import com.google.android.material.chip.Chip
import app.clock.ClockLookup
import databinding.ClockCustomizeBinding
import helpers.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ClockConfig
import premium.PremiumManager
import utils.ClockPreferences
import utils.WallpaperHelper

class AnalogClockCustomizeFragment : Fragment() {
    lateinit var binding: ClockCustomizeBinding
    var adapter : ClockPreferences? = null
    var itemPicker: ClockStyleAdapter? = null
    lateinit var clock : ClockConfig
    private var inflated : Boolean =false
    private var inflateLayout: ConstraintLayout? = null
    var dialOne: Int = 0
    var dialTwo: Int = 0
    var dialThree: Int = 0
    var dialFour: Int = 0
    lateinit var currentChip : Chip
    companion object{
        var sharedClockConfig: ClockConfig? = null
    }
    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        if (inflateLayout == null) {
            binding = ClockCustomizeBinding.inflate(layoutInflater, null, false)
            inflateLayout = binding.root
            inflated = true
        } else {
            inflated = false
        }
        // The same root view is returned on every call, so the layout and its state survive the
        // fragment's view being destroyed and recreated; inflated is true only on the first
        // inflation.
        return inflateLayout as ViewGroup
    }

    override fun onResume() {
        super.onResume()

        if (PremiumManager.getInstance().isPremium())
            binding.premiumBtn.visibility = View.GONE
        else
            binding.premiumBtn.visibility = View.VISIBLE

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setup runs only when onCreateView inflated a fresh layout; on a reused view the
        // listeners, clock and picker are already in place, so running it again would add
        // duplicate state.
        if (inflated) {
            adapter = ClockPreferences(requireContext())
            arguments?.let {
                val modelName = it.getString("modelName")
                // The modelName argument must be present when arguments exist; a bundle without it
                // throws here.
                clock = ClockLookup.findClock(modelName!!)
                dialOne = clock.dialOne
                dialTwo = clock.dialTwo
                dialThree = clock.dialThree
                dialFour = clock.dialFour
                // Published in the companion object so other code can read the clock being
                // customised; it is overwritten each time a fresh layout is set up.
                sharedClockConfig = clock
                binding.setAnalogClock.configure(requireContext(),clock.dialOne,clock.dialTwo,clock.dialThree,clock.dialFour,0,
                    false,
                    clock.showSeconds,
                    true,
                    clock.showDate,
                    clock.showBattery)
            }
            // With no arguments the first catalogue clock is used, so clock is always initialised
            // before any click handler reads it.
            if (arguments == null) {
                clock = ClockLookup.findClock("clock1")
                dialOne = clock.dialOne
                dialTwo = clock.dialTwo
                dialThree = clock.dialThree
                dialFour = clock.dialFour
                sharedClockConfig = clock
                binding.setAnalogClock.configure(requireContext(),clock.dialOne,clock.dialTwo,clock.dialThree,clock.dialFour,0,
                    false,
                    clock.showSeconds,
                    true,
                    clock.showDate,
                    clock.showBattery)
            }
            binding.setAnalogClock.setAutoUpdate(true)
            binding.btnBackArrow.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            binding.setBtnTv.text = if (MainActivity.isActive) getString(R.string.apply_aod_clock) else getString(R.string.apply_clock_wallpaper)
            binding.btnSetWallpaper.setOnClickListener {
                // In AOD mode the choice is only saved to preferences and the screen closes; the
                // live wallpaper picker is opened only in the other mode.
                if (MainActivity.isActive) {
                    adapter!!.dialOne = clock.dialOne
                    adapter!!.backClock = clock.color
                    adapter!!.loveCasualModel = clock.loveCasualModel
                    ToastHelper.makeText(requireContext(), (getString(R.string.wallpaper_set_successfully))).show()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    return@setOnClickListener
                }
                // 319 is the request code checked in onActivityResult
                startActivityForResult(
                    Intent(
                        WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER
                    ).putExtra(
                        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(
                            requireContext().packageName, "com.example.liveclockwallpaperapp.MyWallpaperService"
                        )
                    ).putExtra("modelName", clock.loveCasualModel),
                    319
                )
            }
            binding.toolbarTv.text = if (MainActivity.isActive) getString(R.string.customize_aod_watches) else getString(R.string.customize_clock_wallpapers)
            lifecycleScope.launch(Dispatchers.IO) {
                val dialOptions: List<Int> = withContext(Dispatchers.IO) {
                    val bitmaps = arrayListOf<Int>()
                    // The shared id lists are cleared before reloading so each product clock maps
                    // to one entry at the same index in bitmaps, colorIds, sizeIds, styleIds and
                    // labelIds; skipping a clear would shift those indexes.
                    colorIds.clear()
                    ClockCatalog.clearClocksExceptFirst()
                    sizeIds.clear()
                    labelIds.clear()
                    styleIds.clear()
                    ClockCatalog.loadProductClocks()
                    for (productClock in ClockCatalog.productClocks) {
                        val dialOne = productClock.dialOne
                        val color = productClock.color
                        // A dial name with no matching bitmap throws here and stops the whole
                        // load.
                        bitmaps.add(ColorResources.getBitmapByName(requireContext(), dialOne)!!)
                        colorIds.add(ColorResources.getColorIdByName(color))
                        sizeIds.add(productClock.createSizeChip(requireContext(), dialOne, color))
                        styleIds.add(productClock.createStyleChip(requireContext(), dialOne, color))
                        labelIds.add(productClock.createLabelChip(dialOne, color))
                    }
                    bitmaps
                }
                withContext(Dispatchers.Main) {
                    // The picker is built once and later reloads only swap its data, keeping its
                    // chip callbacks bound to the same group.
                    if (itemPicker == null) {
                        itemPicker = ClockStyleAdapter(requireContext(), dialOptions,  onDialSelected = { bitmap ->
                        }, onChipDataChange = {
                            for (i in 0 until binding.savedChipGroup.childCount) {
                                val chip = binding.savedChipGroup.getChildAt(i) as Chip
                                chip.visibility = View.VISIBLE
                            }
                            binding.chipDials.visibility = View.VISIBLE
                        }, chipGroup = binding.savedChipGroup, sizes = sizeIds, styles = styleIds, labels = labelIds,false)
                        binding.changesRv.adapter = itemPicker
                    } else {
                        itemPicker!!.changeAdapterData(
                            dialOptions,
                            sizeIds,
                            styleIds,
                            labelIds
                        )
                        binding.changesRv.adapter = itemPicker
                    }
                }
            }
            binding.chiPos.setOnClickListener {
                currentChip = binding.chiPos
                updateChipColors()
            }
            // Dials is the default tab, highlighted before any click.
            currentChip = binding.chipDials
            updateChipColors()
            binding.chipDials.setOnClickListener {

                currentChip = binding.chipDials
                updateChipColors()
                // itemPicker is set only after the background load finishes, so tapping a tab
                // before then throws.
                itemPicker!!.switchSet(true)

            }
            binding.chipHours.setOnClickListener {
                currentChip = binding.chipHours
                updateChipColors()
                itemPicker!!.switchSet(false)
            }
            binding.chipMinutes.setOnClickListener {
                currentChip = binding.chipMinutes
                updateChipColors()
                itemPicker!!.switchSet("min")
            }
            binding.chipSeconds.setOnClickListener {
                currentChip = binding.chipSeconds
                updateChipColors()
                itemPicker!!.switchSet("sec")
            }
        }
    }

    /**
     * Exactly one chip, the one equal to currentChip, gets the primary colours; every other chip
     * in the group is reset, so currentChip must be set before this runs.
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

    val colorIds = ArrayList<Int>()
    val sizeIds = ArrayList<Int>()
    val styleIds = ArrayList<Int>()
    val labelIds = ArrayList<Int>()

    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i, i2, intent)
        // 319 must match the request code passed when opening the live wallpaper picker; a
        // cancelled picker returns another result and nothing is applied.
        if (i == 319 && i2 == RESULT_OK) {
            WallpaperHelper.setWallpaper(requireActivity() as AppCompatActivity)
            ToastHelper.makeText(
                requireContext(),
                (getString(R.string.wallpaper_set_successfully))
            ).show()
        }
    }
}
