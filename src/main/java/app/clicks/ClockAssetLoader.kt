/*
 * Fills the analog clock customization screen's asset lists with drawable resource ids, then
 * connects the picker to them. load() adds nine ids to each of the fragment's dial, hour-hand,
 * minute-hand and second-hand lists, then switches to the main thread. There a ClockStyleAdapter
 * is built, set on changesRv and given the dial list first. The lists must be filled before that
 * step, because the adapter is seeded from dialIds right after it is created.
 */
package app.clicks

import com.alwayson.amoled.screen.alwayson.display.R
import app.adapter.ClockStyleAdapter
import com.example.liveclockwallpaperapp.ui.fragments.AnalogClockCustomizeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps only the fragment; every list and view it writes belongs to that fragment, and the
 * main-thread step reads fragment.binding, so the fragment's view binding must be available by
 * then.
 */
class ClockAssetLoader(private val fragment: AnalogClockCustomizeFragment) {

    // ========= MAIN ENTRY =========
    suspend fun load() {

        // ===== DIALS =====
        fragment.dialIds.apply {
            // This part runs on the caller's dispatcher and only changes lists; no view is touched
            // until the switch to Dispatchers.Main below.
            add(R.drawable.ac1dial)
            add(R.drawable.ac2dial)
            add(R.drawable.ac3dial)
            add(R.drawable.ac4dial)
            add(R.drawable.ac5dial)
            add(R.drawable.ac6dial)
            add(R.drawable.ac7dial)
            add(R.drawable.ac8dial)
            add(R.drawable.ac9dial)
        }

        // ===== HOUR HANDS =====
        fragment.hourHandIds.apply {
            add(R.drawable.clock11_needle_hour)
            add(R.drawable.clock12_needle_hour)
            add(R.drawable.clock1_needle_hour)
            add(R.drawable.clock2_needle_hour)
            add(R.drawable.clock3_needle_hour)
            add(R.drawable.clock4_needle_hour)
            add(R.drawable.clock5_needle_hour)
            add(R.drawable.clock6_needle_hour)
            add(R.drawable.clock8_needle_hour)
        }

        // ===== MINUTE HANDS =====
        fragment.minuteHandIds.apply {
            add(R.drawable.clock11_needle_minute)
            add(R.drawable.clock12_needle_minute)
            add(R.drawable.clock1_needle_minute)
            add(R.drawable.clock2_needle_minute)
            add(R.drawable.clock3_needle_minute)
            add(R.drawable.clock4_needle_minute)
            add(R.drawable.clock5_needle_minute)
            add(R.drawable.clock6_needle_minute)
            add(R.drawable.clock7_needle_minute)
        }

        // ===== SECOND HAND =====
        fragment.secondHandIds.apply {
            add(R.drawable.clock11_needle_second)
            add(R.drawable.clock_1_needle_2ttsec)
            add(R.drawable.clock1_needle_second)
            add(R.drawable.seconds_arrow_clock_13)
            add(R.drawable.clock3_needle_second)
            add(R.drawable.clock4_needle_second)
            add(R.drawable.seconds_arrow_clock_14)
            add(R.drawable.seconds_arrow_clock_15)
            add(R.drawable.clock7_needle_second)
        }

        // ===== APPLY ADAPTERS ON UI THREAD =====
        withContext(Dispatchers.Main) {
            // RecyclerView and adapter work must happen on Android's main thread, so only this
            // step is moved there; load() resumes once run() returns.
            ApplyAdapterCoroutine(fragment).run()
        }
    }

    // ========= ADAPTER SETUP =========
    private  class ApplyAdapterCoroutine(private val fragment: AnalogClockCustomizeFragment) {
        fun run() {
            // Stores the new adapter in itemPicker, attaches it to changesRv and loads dialIds as
            // the first item set; the hour, minute and second lists are filled but not shown here.
            fragment.itemPicker = ClockStyleAdapter(fragment,
                ClockItemSelectListener(fragment)
            )
            fragment.binding.changesRv.apply {
                adapter = fragment.itemPicker
            }
            fragment.itemPicker?.replaceItems(fragment.dialIds)

        }
    }


}
