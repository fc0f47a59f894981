package timeformat

import android.text.format.DateFormat
import app.ui.AppPrefs
import java.util.Calendar
import java.util.Locale

object TimeFormatter {
    /**
     * The AM/PM marker for now, upper-cased; empty when the 24-hour format is chosen
     * ("show12Hour" false) or the marker is switched off ("showAmPm" false). Both default to true.
     */
    @JvmStatic
    fun amPmMarker(): String {
        // Either flag off returns early, before any formatting.
        if (!AppPrefs.getBoolean("show12Hour", true) || !AppPrefs.getBoolean("showAmPm", true)) {
            return ""
        }
        // Locale.ROOT makes upper-casing independent of the device locale, though the marker text
        // itself still follows it.
        return DateFormat.format("a", Calendar.getInstance()).toString().uppercase(Locale.ROOT)
    }
}
