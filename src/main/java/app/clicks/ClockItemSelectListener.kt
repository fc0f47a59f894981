package app.clicks

import com.example.liveclockwallpaperapp.ui.fragments.AnalogClockCustomizeFragment

/**
 * Receives the drawable id of a tapped picker item and puts it into the clock part of the selected
 * chip (dial, hour, minute or second hand), then redraws the preview with the changed clock.
 */
class ClockItemSelectListener(private val fragment: AnalogClockCustomizeFragment) : (Int) -> Unit {
    override fun invoke(id: Int) {
        val binding = fragment.binding
        // When no chip matches, none of the four ids changes, but the copy and redraw below still
        // run.
        when (fragment.currentChip) {
            binding.chipDials -> fragment.dialId = id
            binding.chipHours -> fragment.hourHandId = id
            binding.chipMinutes -> fragment.minuteHandId = id
            binding.chipSeconds -> fragment.secondHandId = id
        }
        val clock = fragment.clock.copy(
            background = fragment.dialId,
            frontHour = fragment.hourHandId,
            frontMinute = fragment.minuteHandId,
            frontSecond = fragment.secondHandId
        )
        fragment.clock = clock
        // The fragment field and this static hold the same instance after these two assignments.
        AnalogClockCustomizeFragment.sharedClockConfig = clock
        binding.setAnalogClock.configure(fragment.requireContext(), clock.background, clock.frontHour, clock.frontMinute, clock.frontSecond, 0,
            false,
            clock.showSeconds,
            true,
            clock.showDate,
            false)
        binding.setAnalogClock.invalidate()
    }
}
