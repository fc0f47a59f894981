package app.clicks

import com.example.liveclockwallpaperapp.ui.fragments.AnalogClockCustomizeFragment

/**
 * Receives the drawable id of a tapped picker item and puts it into the clock part of the selected
 * chip (dial, hour, minute or second hand), then redraws the preview with the changed clock.
 */
class ClockItemSelectListener(private val fragment: AnalogClockCustomizeFragment) : (Int) -> Unit {
    override fun invoke(id: Int) {
        val binding = fragment.binding
        when (fragment.currentChip) {
            binding.chipDials -> fragment.dialOne = id
            binding.chipHours -> fragment.dialTwo = id
            binding.chipMinutes -> fragment.dialThree = id
            binding.chipSeconds -> fragment.dialFour = id
        }
        val clock = fragment.clock.copy(
            background = fragment.dialOne,
            frontHour = fragment.dialTwo,
            frontMinute = fragment.dialThree,
            frontSecond = fragment.dialFour
        )
        fragment.clock = clock
        AnalogClockCustomizeFragment.sharedClockConfig = clock
        binding.setAnalogClock.configure(fragment.requireContext(), clock.background, clock.frontHour, clock.frontMinute, clock.frontSecond, 0,
            false,
            clock.scale,
            true,
            clock.secondHandNumericDial,
            false)
        binding.setAnalogClock.invalidate()
    }
}
