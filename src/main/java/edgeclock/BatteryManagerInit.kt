package edgeclock

import android.content.Context
import android.os.BatteryManager
import android.view.View

/**
 * Initializer for a lazy BatteryManager: looks the service up from the view's context.
 */
class BatteryManagerInit(private val view: View) : () -> BatteryManager {
    /**
     * Every call looks the service up again from the view's current context.
     */
    override fun invoke(): BatteryManager {
        return view.context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    }
}
