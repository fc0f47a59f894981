package com.example.liveclockwallpaperapp.customviews.analogclockview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.BatteryManager
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.alwayson.amoled.screen.alwayson.display.R
import app.ui.ClockPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import overlays.ClockHands
import overlays.ClockOverlay

/**
 * Displays an analog clock face with hour, minute and second hands
 * and an optional date below the center.
 */
class CustomAnalogClock(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val scale = 1f
    var faceChanged = false
    var isWallpaperMode = false
    val overlays: ArrayList<ClockOverlay> = ArrayList()
    private var face: Drawable? = null
    var bitmapBattery: Bitmap
    var clockHands: ClockHands? = null
    var calendar: Calendar? = null

    lateinit var saveValue: ClockPreferences
    var faceHeight = 0
    var faceWidth = 0
    private var dateFormat: String? = "dd-MMM-yyyy"

    private val batteryManagerLazy: kotlin.Lazy<BatteryManager> = lazy {
        getContext().getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    }
    /**
     * Uses the default zone's id to build the instance; if that id is null it falls back to the
     * plain default Calendar.
     */
    var mTime: Calendar = if (TimeZone.getDefault().id != null) {
        Calendar.getInstance(TimeZone.getTimeZone(TimeZone.getDefault().id))
    } else {
        Calendar.getInstance()
    }
    var layoutBottom = 0
    var layoutLeft = 0
    var layoutRight = 0
    var layoutTop = 0

    @ColorInt
    private var batteryColor = Color.BLACK
    private var batteryFontId = R.font.sansserif
    private var batterySize = 20
    private var autoUpdate = false
    private var updateJob: Job? = null

    var batteryPercent : Int = 0
    var firstClickTime = 0L
    var listener : View.OnClickListener? = null

    @ColorInt
    private var dateColor = Color.RED
    private var dateFontID = R.font.sansserif
    private var dateSize = 20
    var showDate = false

    companion object {
        var showSeconds = false
        var smoothTicking = false
    }



    // Does not register any click handling.
    fun settingClickListener(shouldAnimate : Boolean){
    }

    /**
     * Each call with autoUpdate on launches a new coroutine that waits one second and then calls
     * setTime again. setAutoUpdate and a detach cancel the chain, so only one runs at a time.
     */
    private fun setTime(c: Calendar) {
        calendar = c
        invalidate()
        if (autoUpdate) {
            updateJob = CoroutineScope(Dispatchers.Main).launch {
                delay(1000)
                setTime(Calendar.getInstance())
            }
        }
    }

    /**
     * Runs after the property initializers above, so batteryManager is already backed by its lazy value
     * here; batteryPercent and bitmapBattery are read once and not refreshed afterwards.
     */
    init {
        batteryPercent = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        bitmapBattery =
            resources.getDrawable(R.drawable.test_battery).toBitmap()
        val a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomAnalogClock, 0, 0)
        // Configures with the defaults when analogConfigure is absent or true; only an explicit
        // false skips configure, which leaves face and clockHands null and makes onDraw throw.
        if (!a.hasValue(R.styleable.CustomAnalogClock_analogConfigure) || a.getBoolean(R.styleable.CustomAnalogClock_analogConfigure, true)) {
            // The result of analogShowBattery is discarded, so it has no effect on the view.
            a.getBoolean(R.styleable.CustomAnalogClock_analogShowBattery, false)
            configure(context)
        }
        a.recycle()
    }

    // Sets up the face, the hands and the date display of the clock.
    fun configure(
        context: Context,
        @DrawableRes faceId: Int = R.drawable.ac1dial,
        @DrawableRes hourHandId: Int = R.drawable.clock1_needle_hour,
        @DrawableRes minHandId: Int = R.drawable.clock1_needle_minute,
        @DrawableRes secHandId: Int = R.drawable.clock1_needle_second,
        alpha: Int = 0,
        smoothTicking: Boolean = false,
        showSeconds: Boolean = false,
        showShadow: Boolean = false,
        showDate : Boolean = false,
        showCentralDot: Boolean = false,

    ) {
        saveValue = ClockPreferences(context)
        // An empty result means no saved format; onDraw then uses "dd-MMM-yyyy" in place of the
        // empty pattern.
        dateFormat = saveValue.preferences.getString("dateformat", "")
        // These flags live in the companion object, so they are shared by every instance of this
        // view, and the last configure call wins.
        Companion.smoothTicking = smoothTicking
        Companion.showSeconds = showSeconds
        // If the face resource fails to load, setFace swallows the error and face keeps its
        // previous value, which is null on the first call.
        setFace(faceId)
        this.showDate = showDate

        var hourHand: Drawable? = null
        var minHand: Drawable? = null
        var secHand: Drawable? = null
        // A bad hand id falls back to a built-in drawable, so a missing resource still yields a
        // hand.
        try {
            hourHand = ContextCompat.getDrawable(context, hourHandId)
        } catch (e: Exception) {
            hourHand = ContextCompat.getDrawable(context, R.drawable.hourhand)
        }
        hourHand?.run {
            // Alpha 0 is the default and means "leave the drawable's own alpha", not "fully
            // transparent".
            if (alpha > 0) setAlpha(alpha)
        }
        try {
            minHand = ContextCompat.getDrawable(context, minHandId)
        } catch (e: Exception) {
            minHand = ContextCompat.getDrawable(context, R.drawable.minhand)
        }
        minHand?.run {
            if (alpha > 0) setAlpha(alpha)
        }
        try {
            secHand = ContextCompat.getDrawable(context, secHandId)
        } catch (e: Exception) {
            secHand = ContextCompat.getDrawable(context, R.drawable.sechandtest);
        }
        secHand?.run {
            if (alpha > 0) setAlpha(alpha)
        }
        calendar = Calendar.getInstance()
        // ClockHands is created only when a second hand loaded; with no second hand clockHands
        // stays null and onDraw throws.
        clockHands = secHand?.let {
            ClockHands(
                hourHand,
                minHand,
                it,
                showShadow,
                showCentralDot
            )
        }
        // scale is fixed at 1, so every (faceWidth * scale).toInt() in this view equals faceWidth.
        clockHands?.scale = scale
    }

    // Draws the content to the analog clock via the canvas
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Internal value to know if the face has changed
        val faceChangedBefore = faceChanged
        // The flag is consumed once per frame, so face bounds and overlay layout are recalculated
        // only on the frame after a change.
        faceChanged = false

        // Size of the view
        val dw = layoutRight - layoutLeft
        val dh = layoutBottom - layoutTop

        // Center of the view
        val cx = dw / 2
        val cy = dh / 2


        // Scales the canvas, if needed
        val widthTooSmall = (dw < (faceWidth * scale).toInt())
        val heightTooSmall = (dh < (faceHeight * scale).toInt())
        val needToRestore = widthTooSmall || heightTooSmall
        if (needToRestore) {
            // A zero face size makes these divisions produce infinity or NaN.
            val scaleWidth: Float = dw.toFloat() / (faceWidth * scale).toInt()
            val scaleHeight: Float = dh.toFloat() / (faceHeight * scale).toInt()
            val sRatio = if (scaleWidth > scaleHeight) scaleHeight else scaleWidth
            canvas.save()
            canvas.scale(sRatio, sRatio, cx.toFloat(), cy.toFloat())
        }

        // Draws the clockface, updating its bounds if the face has changed
        if (faceChangedBefore) {
            val centerWidth: Int = ((faceWidth * scale).toInt() / 2)
            val centerHeight: Int = ((faceHeight * scale).toInt() / 2)
            face!!.setBounds(
                cx - centerWidth,
                cy - centerHeight,
                cx + centerWidth,
                cy + centerHeight
            )
        }

        face!!.draw(canvas)

        // Draws the overlays.
        for (overlay in overlays) {
            overlay.draw(
                canvas,
                cx,
                cy,
                (faceWidth * scale).toInt(),
                (faceHeight * scale).toInt(),
                calendar,
                faceChangedBefore
            )
        }

        if (showDate) {
            // Writes date onto the Clock
            val textPaint: Paint = Paint()
            textPaint.textAlign = Paint.Align.CENTER
            textPaint.textSize = dateSize.toFloat() // Setting the size of the text size
            textPaint.color = dateColor
            textPaint.setTypeface(ResourcesCompat.getFont(context, dateFontID))

            val calendarTime = calendar!!.timeInMillis

            // A null dateFormat is also not equal to "", so it is passed to SimpleDateFormat.
            val date: String = if (dateFormat != "") {
                val simpleDate = SimpleDateFormat(dateFormat)
                simpleDate.format(calendarTime)
            } else {
                SimpleDateFormat("dd-MMM-yyyy").format(calendarTime)
            }

            // The date sits at a fixed 85 px below the center, inside the possibly scaled canvas.
            canvas.drawText(date, cx.toFloat(), cy.toFloat() + 85, textPaint);
        }


        // The hands are drawn after the face, overlays and date, so they stay on top.
        clockHands!!.draw(
            canvas,
            cx,
            cy,
            (faceWidth * scale).toInt(),
            (faceHeight * scale).toInt(),
            calendar,
            faceChangedBefore
        )
        // Restores the initial scale
        if (needToRestore) {
            canvas.restore()
        }
    }

    private val batteryManager: BatteryManager
        get() = batteryManagerLazy.value

    // Supports changing the face of the clock by using direct reference to the drawable resource
    private fun setFace(@DrawableRes resourceId: Int) {
        try {
            val d = resources.getDrawable(resourceId)
            setFace(d)
        } catch (ex: Exception) {
            // Do nothing.
        }
    }

    // Supports changing the face of the clock by using a drawable
    private fun setFace(d: Drawable?) {
        // A null drawable throws at the intrinsic size read below, and the resource overload
        // catches that, leaving face null but faceChanged set.
        face = d
        faceChanged = true
        faceHeight = face!!.intrinsicHeight
        faceWidth = face!!.intrinsicWidth
        invalidate()
    }

    fun getAnalogBatteryColor(): Int {
        return batteryColor
    }

    fun getAnalogBatterySize(): Int {
        return batterySize
    }

    fun getAnalogBatteryfont(): Int {
        return batteryFontId
    }

    fun getAnalogDateColor(): Int {
        return dateColor
    }

    fun getAnalogDateSize(): Int {
        return dateSize
    }

    fun getAnalogDatefont(): Int {
        return dateFontID
    }

    fun setAnalogBatteryColor(color: Int) {
        batteryColor = color
    }

    fun setAnalogBatterySize(size: Int) {
        batterySize = size
    }

    fun setAnalogBatteryfont(name: Int) {
        batteryFontId = name
    }

    fun setAnalogDateColor(color: Int) {
        dateColor = color
    }

    fun setAnalogDateSize(size: Int) {
        dateSize = size
    }

    fun setAnalogDatefont(name: Int) {
        dateFontID = name
    }

    override fun getSuggestedMinimumHeight(): Int {
        return (faceHeight * scale).toInt()
    }

    override fun getSuggestedMinimumWidth(): Int {
        return (faceWidth * scale).toInt();
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        layoutRight = right
        layoutLeft = left
        layoutTop = top
        layoutBottom = bottom
    }

    // Takes the face size, within the bounds the measure specs give
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(resolveSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(suggestedMinimumHeight, heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Forces new face bounds on the next draw, because the center depends on the view size.
        faceChanged = true;
    }

    fun setAutoUpdate(autoUpdate: Boolean) {
        this.autoUpdate = autoUpdate
        updateJob?.cancel()
        val now = Calendar.getInstance()
        setTime(now);
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoUpdate) setAutoUpdate(true)
    }

    override fun onDetachedFromWindow() {
        updateJob?.cancel()
        super.onDetachedFromWindow()
    }

    fun setBatteryColor(color: Int) {
        batteryColor = color
        invalidate()
    }

    fun setBatteryFontname(name: Int) {
        batteryFontId = name
        invalidate()
    }

    fun setBatterySize(size: Int) {
        batterySize = size
        invalidate()
    }

    fun setDateColor(color: Int) {
        dateColor = color
        invalidate()
    }

    fun setDateFontname(name: Int) {
        dateFontID = name
        invalidate()
    }

    fun setDateFormat(format: String?) {
        dateFormat = format
        invalidate()
    }

    fun setDateSize(size: Int) {
        dateSize = size
        invalidate()
    }
}
