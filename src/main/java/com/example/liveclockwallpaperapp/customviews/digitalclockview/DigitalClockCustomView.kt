/*
 * Shows the current time, and for one design the date, by inflating one of two XML layouts into
 * this RelativeLayout and filling its TextViews with DateFormat patterns. The design number comes
 * from an XML attribute or from setDesignNum. It picks the layout, which view fields get bound and
 * which branch each styling setter takes; 0 or any other value binds nothing. Construction reads
 * the attributes, binds the views, fills them once and can post an UpdateTicker to the main looper
 * one second later. The size, font and color setters dereference the bound fields with !!, so
 * setupViews must have bound the current design first or they throw.
 */
package com.example.liveclockwallpaperapp.customviews.digitalclockview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.alwayson.amoled.screen.alwayson.display.R

import java.util.Calendar
import java.util.TimeZone

/**
 * Meant to be built from XML: attrs carries the styleable values and defStyleAttr is fixed at 0.
 */
class DigitalClockCustomView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {

    /**
     * Base text size in sp. setupViews reapplies this stored value, not whatever was last passed
     * to setFontSize.
     */
    private var fontSize: Float = 10f

    var hourOne: TextView? = null
    var minuteOne: TextView? = null
    var amPmView: TextView? = null
    var dayNameView: TextView? = null
    var monthView: TextView? = null
    var dayNumView: TextView? = null
    var dotView: TextView? = null

    var hourFive: TextView? = null
    var minuteFive: TextView? = null


    var topLayout: FrameLayout? = null
    var contentLayout: LinearLayout? = null

    /**
     * init always replaces this with the fontColor attribute, or black when that attribute is
     * missing, so design 1 never shows this red default.
     */
    var fontColor: Int = Color.RED
    var dateFontsize: Float = 15f
    private val batteryManager: BatteryManager by lazy {
        context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    }
    /**
     * Read once during construction, so it does not follow later battery changes. It relies on the
     * batteryManager delegate being declared above, because property initializers run top to
     * bottom.
     */
    var batteryPercent = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

    /**
     * Fixed to the default time zone at construction; a later zone change shows only if a new
     * Calendar is assigned to this property.
     */
    var calendar: Calendar? = TimeZone.getDefault().id?.let { Calendar.getInstance(TimeZone.getTimeZone(it)) } ?: Calendar.getInstance()
    private var designNum: Int = 0
    /**
     * Starts false, but init overwrites it with the refresh attribute, whose default is true.
     */
    var autoRefresh = false

    init {
        context.obtainStyledAttributes(attrs, R.styleable.DigitalClockCustomView, 0, 0).apply {
            try {
                fontColor = getColor(R.styleable.DigitalClockCustomView_fontColor, Color.BLACK)
                designNum = getInteger(R.styleable.DigitalClockCustomView_designNumber, 0)
                // read but currently unused
                getBoolean(R.styleable.DigitalClockCustomView_shouldDisplayBattery, false)
                getBoolean(R.styleable.DigitalClockCustomView_shouldDisplayDate, true)
                // getDimension gives pixels; they go back to sp, the unit setFontSize works in.
                val sp = resources.displayMetrics.scaledDensity
                // Example: with no fontSize attribute and a scaledDensity of 2, the 20 px default
                // divided by 2 gives back 10 sp.
                fontSize = getDimension(R.styleable.DigitalClockCustomView_fontSize, 10f * sp) / sp
                // read but currently unused
                getString(R.styleable.DigitalClockCustomView_fontFamily)

                autoRefresh = getBoolean(R.styleable.DigitalClockCustomView_refresh, true)
            } finally {
                recycle()
            }
        }

        // Must run after the attributes are read, because design 1 applies fontSize and fontColor
        // while binding.
        setupViews()

        if (autoRefresh) {
            // The view has no window during construction and so no handler of its own, which is
            // why a main-looper Handler is made here.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(UpdateTicker(this), 1000)
        }
    }

    /**
     * Multiplies the base size. For design 1 the time, dot and AM/PM text get five times it and
     * the three date fields four times, so 10 gives 50 sp and 40 sp. Design 2 sets only hour and
     * minute, at five times. The argument is not stored, so a later setDesignNum goes back to the
     * attribute size.
     */
    fun setFontSize(fontSize: Float) {
        when (designNum) {
            1 -> {
                hourOne!!.textSize = fontSize + fontSize + fontSize + fontSize + fontSize
                minuteOne!!.textSize = fontSize + fontSize + fontSize + fontSize + fontSize
                dayNameView!!.textSize = fontSize + fontSize + fontSize + fontSize
                monthView!!.textSize = fontSize + fontSize + fontSize + fontSize
                dayNumView!!.textSize = fontSize + fontSize + fontSize + fontSize
                dotView!!.textSize = fontSize + fontSize + fontSize + fontSize + fontSize
                amPmView!!.textSize = fontSize + fontSize + fontSize + fontSize + fontSize

            }

            2 -> {
                hourFive!!.textSize =
                    fontSize + fontSize + fontSize + fontSize + fontSize
                minuteFive!!.textSize =
                    fontSize + fontSize + fontSize + fontSize + fontSize

            }
        }
    }

    fun setFontFamily(fontFamily: Int) {
        // A resource id that does not resolve to a font throws, and the bundled faster_one font is
        // used in its place.
        val tf = try {
            ResourcesCompat.getFont(context, fontFamily)
        } catch (ex: Exception) {
            ResourcesCompat.getFont(context, R.font.faster_one)
        }
        when (designNum) {
            1 -> {
                hourOne!!.typeface = tf
                minuteOne!!.typeface = tf
                dayNameView!!.typeface = tf
                monthView!!.typeface = tf
                dayNumView!!.typeface = tf
                dotView!!.typeface = tf
                amPmView!!.typeface = tf

            }

            2 -> {
                hourFive!!.typeface = tf
                minuteFive!!.typeface = tf
            }
        }
    }

    /**
     * Colors every bound text of the current design; setClockColor and setDateColor split the same
     * design 1 views into time and date groups.
     */
    fun setColor(color: Int) {
        when (designNum) {
            1 -> {
                hourOne!!.setTextColor(color)
                minuteOne!!.setTextColor(color)
                dayNameView!!.setTextColor(color)
                monthView!!.setTextColor(color)
                dayNumView!!.setTextColor(color)
                dotView!!.setTextColor(color)
                amPmView!!.setTextColor(color)

            }

            2 -> {
                hourFive!!.setTextColor(color)
                minuteFive!!.setTextColor(color)
            }
        }
    }

    /**
     * Colors only the time parts: hour, minute, dot and AM/PM for design 1, or hour and minute for
     * design 2.
     */
    fun setClockColor(color: Int) {
        Log.d("DeNumber", "DesignNumber: 0")
        when (designNum) {
            1 -> {
                hourOne!!.setTextColor(color)
                minuteOne!!.setTextColor(color)
                dotView!!.setTextColor(color)
                amPmView!!.setTextColor(color)

            }

            2 -> {
                hourFive!!.setTextColor(color)
                minuteFive!!.setTextColor(color)
            }
        }
    }

    /**
     * Design 2 binds no date views, so only design 1 is affected.
     */
    fun setDateColor(color: Int) {
        when (designNum) {
            1 -> {
                dayNameView!!.setTextColor(color)
                monthView!!.setTextColor(color)
                dayNumView!!.setTextColor(color)
            }
        }
    }

    /**
     * Drops the current design's views, then binds the new design's and refreshes their text.
     */
    fun setDesignNum(designNum: Int) {
        // Fields of the previous design keep their now-detached views, but every method that
        // touches them branches on the new number, so they are not used again.
        this.designNum = designNum
        removeAllViews()
        setupViews()
        invalidate()
    }

    fun setShowBattery(showBattery: Boolean) {

    }

    fun setupViews() {
        when (designNum) {
            1 -> {
                findViewById<RelativeLayout>(R.id.d1main)
                // Inflating with this as root adds the design's views as children of this view, so
                // the findViewById calls below only succeed after this line. Calling setupViews
                // again inflates another copy without removing the earlier children; setDesignNum
                // removes them first.
                LayoutInflater.from(context).inflate(R.layout.digital_clock_design1, this)
                this.hourOne = findViewById<View>(R.id.d1hour) as TextView
                this.minuteOne = findViewById<View>(R.id.d1minute) as TextView
                this.dayNameView = findViewById<View>(R.id.d1day_name) as TextView
                this.monthView = findViewById<View>(R.id.d1month) as TextView
                this.dayNumView = findViewById<View>(R.id.d1day_num) as TextView
                this.dotView = findViewById<View>(R.id.d1dot) as TextView
                this.amPmView = findViewById<View>(R.id.ampm) as TextView

                // Design 2 gets no size or color here; it keeps what its layout XML sets until the
                // setters are called.
                setFontSize(fontSize)
                setColor(fontColor)

            }

            2 -> {
                findViewById<RelativeLayout>(R.id.d5main)
                LayoutInflater.from(context).inflate(R.layout.digital_clock_design5, this)
                this.hourFive = findViewById<View>(R.id.hour5) as TextView
                this.minuteFive = findViewById<View>(R.id.minute5) as TextView
                this.contentLayout = findViewById<View>(R.id.d5Layout) as LinearLayout
                this.topLayout = findViewById<View>(R.id.d5topLayout) as FrameLayout
            }

            else -> return
        }

        // Reached only for designs 1 and 2; any other number returns early and leaves the view
        // empty.
        updateTime()
    }

    /**
     * Sets the calendar to the current instant and writes the bound design's texts. Example: at
     * 14:05 on a Monday, design 1 shows 02, 05, PM and MONDAY, since hh is the zero-padded 12-hour
     * hour and every string is uppercased. Day and month names follow the default locale.
     */
    fun updateTime() {
        calendar?.timeInMillis = System.currentTimeMillis()
        when (designNum) {
            1 -> {
                hourOne?.text = DateFormat.format("hh", calendar).toString().uppercase()
                minuteOne?.text =
                    DateFormat.format("mm", calendar).toString().uppercase()
                dayNameView?.text =
                    DateFormat.format("EEEE", calendar).toString().uppercase()
                monthView?.text = DateFormat.format("MMM", calendar).toString().uppercase()
                dayNumView?.text =
                    DateFormat.format("dd", calendar).toString().uppercase()
                amPmView?.text = DateFormat.format("a", calendar).toString().uppercase()
            }

            2 -> {
                hourFive?.text = DateFormat.format("hh", calendar).toString().uppercase()
                minuteFive?.text =
                    DateFormat.format("mm", calendar).toString().uppercase()
            }
        }
    }

    /**
     * Draws exactly as RelativeLayout does; the override adds no behavior.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
    }

    /**
     * Both arguments are color resource ids, not color values. A lookup failure is caught and
     * ignored, leaving both tints unchanged; designs other than 2 change nothing.
     */
    fun setBackgroundTints(topColor: Int, contentColor: Int) {
        try {
            val topLayoutTints = ContextCompat.getColorStateList(this.context, topColor)
            val contentLayoutTints = ContextCompat.getColorStateList(this.context, contentColor)

            when (designNum) {
                2 -> {
                    topLayout?.backgroundTintList = topLayoutTints
                    contentLayout?.backgroundTintList = contentLayoutTints
                }
            }
        } catch (ex: Exception) {
        }
    }

    fun clearBackgroundTint() {
        // Only the content layout is cleared; the top layout keeps its tint.
        val tint = ContextCompat.getColorStateList(context, R.color.transparent)
        when (designNum) {
            2 -> {
                contentLayout?.backgroundTintList = tint
            }
        }
    }

    /**
     * Takes drawable resource ids for the two design 2 containers; other designs do nothing.
     */
    fun setBackgroundResources(topLayoutRes: Int, contentLayoutRes: Int) {
        when (designNum) {
            2 -> {
                topLayout?.setBackgroundResource(topLayoutRes)
                contentLayout?.setBackgroundResource(contentLayoutRes)
            }
        }
    }

    fun setDigitalBg(resId: Int) {
        // The drawable is resolved before the design check, so an id that is not a drawable throws
        // even when the design is not 2.
        val backgroundDrawable = ContextCompat.getDrawable(context, resId)
        when (designNum) {
            2 -> topLayout?.background = backgroundDrawable
        }
    }

    // The ticker stops while the view is detached; coming back starts it again.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // windowAttachCount is 1 on the first attach, which the ticker posted in init already
        // covers. Only re-attachments, counts of 2 and up, post a new one through the view's own
        // handler, which exists once the view is attached.
        if (autoRefresh && windowAttachCount > 1) handler.postDelayed(UpdateTicker(this), 1000)
    }

    /**
     * onLayout and onMeasure, like dispatchDraw above, only call the RelativeLayout versions.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
