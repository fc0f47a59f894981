/*
 * Shows a large digital clock built from an inflated layout holding hour and minute text views, an
 * am/pm label and a background image. The constructor reads the TextClock styleable, inflates the
 * layout, binds the child views and fills them once through updateTime. Callers refresh the time
 * by calling updateTime again. setBackground, setColor and setTypeFace restyle the children, and
 * each invalidates the view. The battery level is read once, when the view is built.
 */
package com.example.liveclockwallpaperapp.customviews

import android.content.Context
import android.graphics.Canvas
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.alwayson.amoled.screen.alwayson.display.R
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import timeformat.TimeFormatter
import app.ui.AppPrefs

class HugeDigitalClockView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {


    private var hourView: TextView? = null
    private var minuteView: TextView? = null
    private var amPmView: TextView? = null
    private var backgroundView: ImageView? = null
    private var calendar: Calendar? = null

    private var isTicking = false

    /**
     * Declared before batteryPercent because property initializers run in declaration order; the
     * first read of batteryManager happens in that initializer.
     */
    private val batteryManagerLazy: Lazy<BatteryManager> =
        lazy { context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager }
    private val batteryManager by batteryManagerLazy
    /**
     * Captured at construction and not refreshed anywhere in this class.
     */
    var batteryPercent: Int = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

    init {
        val timezoneID = TimeZone.getDefault().id
        // Looks up the zone by the default zone's ID, falling back to a plain Calendar instance if
        // that ID is null.
        calendar = if (timezoneID != null) {
            Calendar.getInstance(TimeZone.getTimeZone(timezoneID))
        } else {
            Calendar.getInstance()
        }

        context.obtainStyledAttributes(attrs, R.styleable.TextClock, 0, 0).apply {
            try {
                getString(R.styleable.TextClock_textColor)
                // Ticking defaults to true when the attribute is absent.
                isTicking = getBoolean(R.styleable.TextClock_isTicking, true)
            } finally {
                recycle()
            }
        }

        // Inflation must come before the findViewById calls, and those before updateTime, because
        // every field updateTime touches is nullable and is skipped while null.
        RelativeLayout.inflate(context, R.layout.huge_digital_clock_view, this)
        hourView = findViewById<View>(R.id.hour) as TextView
        minuteView = findViewById<View>(R.id.minute) as TextView
        backgroundView = findViewById<View>(R.id.backGround) as ImageView
        amPmView = findViewById<TextView>(R.id.ampm)

        updateTime()

        if (isTicking) {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    invalidate()
                },
                1000,
            )
        }

    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun updateTime() {
        calendar?.timeInMillis = System.currentTimeMillis()

        hourView?.apply {
            val show12Hour = AppPrefs.sharedPreferences.getBoolean("show12Hour", true)
            // The show12Hour preference defaults to 12-hour, so at 14:05 the hour reads "02" with
            // it and "14" without, while the minute reads "05" either way.
            text = DateFormat.format(if (show12Hour) "hh" else "HH", calendar).toString()
                .uppercase(Locale.ROOT)
        }
        minuteView?.apply {
            text = DateFormat.format("mm", calendar).toString().uppercase(Locale.ROOT)
        }

        // The label's visibility depends only on whether TimeFormatter returns a non-empty marker,
        // not on the show12Hour preference.
        val useAmPm = TimeFormatter.amPmMarker().isNotEmpty()
        if (useAmPm) {
            amPmView?.visibility = VISIBLE
            amPmView?.text = TimeFormatter.amPmMarker()
        } else {
            amPmView?.visibility = GONE
        }

    }

    fun setBackground(background: Int) {
        backgroundView?.setImageResource(background)
        invalidate()
    }

    fun setColor(color: Int) {
        hourView?.setTextColor(color)
        minuteView?.setTextColor(color)
        amPmView?.setTextColor(color)
        invalidate()

    }

    fun setShowBattery(isShowBattery: Boolean) {
    }

    fun setTypeFace(typeFaceId: Int) {
        // A font id that makes getFont throw falls back to the faster_one font, and the resulting
        // typeface goes to all three text views.
        val typeFace = try {
            ResourcesCompat.getFont(context, typeFaceId)
        } catch (_: Exception) {
            ResourcesCompat.getFont(context, R.font.faster_one)
        }

        hourView?.typeface = typeFace
        minuteView?.typeface = typeFace
        amPmView?.typeface = typeFace
        invalidate()

    }
}
