package model

import com.alwayson.amoled.screen.alwayson.display.R

/**
 * One analog clock face: dial and hand drawables plus three flags. Readers pass the flags into
 * CustomAnalogClock.configure under the same names. The no-arg config draws the default face.
 */
data class ClockConfig(
    @JvmField val name: String = "",
    @JvmField val type: String = "",
    @JvmField val themeName: String = "",
    @JvmField val background: Int = R.drawable.ac1dial,
    @JvmField val frontHour: Int = R.drawable.clock1_needle_hour,
    @JvmField val frontMinute: Int = R.drawable.clock1_needle_minute,
    @JvmField val frontSecond: Int = R.drawable.clock1_needle_second,
    @JvmField val showShadow: Boolean = false,
    @JvmField val showSeconds: Boolean = false,
    @JvmField val showDate: Boolean = false
)
