/*
 * Applies window insets to an exit sheet. When any one of the three checks on the incoming insets
 * passes, the bottom margin of confirm_exit_text is set from them; the same insets object is
 * returned either way.
 */
package app.minenor

import android.view.View
import android.widget.LinearLayout
import com.alwayson.amoled.screen.alwayson.display.R
import l0.f0_2
import l0.w
import l0.x0_2

class BottomSheetInsetsListener(val bottomSheetView: View) : w {
    override fun a(v: View, insets: x0_2): x0_2 {
        if (insets.a(-1) != d0.l_2.e || insets.a.g(-9) != d0.l_2.e || insets.a.e() != null) {
            val sheetView =
                bottomSheetView
            // Called here with null, while loadExitAd calls it with a new listener for the same
            // view.
            f0_2.i_2.u(sheetView, null)

            val confirmExitText = sheetView.findViewById<View>(R.id.confirm_exit_text)
            (confirmExitText.layoutParams as LinearLayout.LayoutParams).apply {
                bottomMargin = insets.a(7).d
                confirmExitText.layoutParams = this
            }
        }
        return insets
    }
}
