package model

import com.alwayson.amoled.screen.alwayson.display.R

/**
 * One analog clock face: dial and hand drawables plus three flags. Readers pass the flags into
 * CustomAnalogClock.configure as: scale → showSeconds, glow → showShadow,
 * secondHandNumericDial → showDate. The no-arg config draws the default face.
 */
data class ClockConfig(
    @JvmField val name: String = "",
    @JvmField val type: String = "",
    @JvmField val themeName: String = "",
    @JvmField val background: Int = R.drawable.ac1dial,
    @JvmField val frontHour: Int = R.drawable.clock1_needle_hour,
    @JvmField val frontMinute: Int = R.drawable.clock1_needle_minute,
    @JvmField val frontSecond: Int = R.drawable.clock1_needle_second,
    @JvmField val glow: Boolean = false,
    @JvmField val scale: Boolean = false,
    @JvmField val secondHandNumericDial: Boolean = false
)
