/*
 * A ConstraintLayout that inflates a picture-clock layout and fills its text views with the day,
 * time, date and a battery percentage, shown beside a picture and inside a background frame. The
 * constructor first reads styled XML attributes and inflates R.layout.picture_clock_design, then
 * finds the child views, writes the first time text and applies colours, fonts and the picture. It
 * then sizes the children from the companion layout flags and posts a PictureClockRunnable to the
 * main looper one second later. Most visual setters change a child view and record the value,
 * while the underscore-named setters only record it for the getters. The font, picture and corner
 * setters multiply their sizes by the pixel size of R.dimen._1sdp.
 */
package com.example.liveclockwallpaperapp.customviews.pictureclocks

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.text.format.DateFormat
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.widget.TextViewCompat

import app.clock.BuildFlags

import com.alwayson.amoled.screen.alwayson.display.R

import pictureclock.PictureClockRunnable
import com.example.liveclockwallpaperapp.services.TtsInitListener

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Custom view for picture clock
 *
 */
class PictureClockView : ConstraintLayout {

    /**
     * batteryFont starts as R.font.sansserif, but no constructor step applies it to
     * batteryTextview; only setBatteryFont puts a font on screen.
     */
    private var batteryFont: Int = R.font.sansserif
    /**
     * dateFont stays 0 until setDateFont or setDate_fontname runs, because the constructor reads
     * no date font attribute and applyAttributes does not set one.
     */
    private var dateFont: Int = 0
    /**
     * Text sizes are kept in units of R.dimen._1sdp. The size setters multiply them by that
     * dimension's pixel size before passing them to the view, and until one runs these defaults
     * are only reported by the getters.
     */
    private var timeTextSize = 15f
    private var dateTextSize = 8f
    private var dayTextSize = 15f
    private var batteryTextSize = 7f
    /**
     * outerBoxStroke is in pixels and goes straight to GradientDrawable.setStroke.
     * setOuterBoxCorners reuses it, so changing the corners keeps the current stroke width.
     */
    var outerBoxStroke = 20
    /**
     * picCorners holds the value last given to setPictureCorners, which divides it by 100 before
     * handing it to the image view.
     */
    var picCorners = 0.5f
    /**
     * picSize is in units of R.dimen._1sdp. In the normal layout adjustPictureSize makes the
     * picture square with side picSize times that pixel size, so 100 with a 3 px unit gives 300
     * px.
     */
    var picSize = 100f

    /**
     * Lazy so that the system service is only looked up the first time getBatteryManager() is called. The
     * context is already set by then, since the superclass constructor has run.
     */
    private val batteryManagerLazy: Lazy<BatteryManager> =
        lazy {
            context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        }

    /**
     * Read once while the view is built, so the battery text shows this value until batteryPercent
     * is reassigned. batteryManagerLazy must be declared above this line, because property
     * initializers run in declaration order.
     */
    var batteryPercent = getBatteryManager().getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    /**
     * mTime is assigned in the constructor before the first setTime call, which matters because
     * setTime reads it and reading an unassigned lateinit throws.
     */
    lateinit var mTime: Calendar

    lateinit var stringBitmap: String

    /**
     * Mirrors the visibility last chosen by updateBatteryVisibility. The constructor passes this
     * default true, so the battery text starts visible.
     */
    var showBatteryPercentage = true
    /**
     * Each view instance binds its own TextToSpeech engine while attached and shuts it down when
     * detached.
     */
    lateinit var tts: TextToSpeech
    var dateTextview: TextView? = null
    var firstClickTime: Long = 0

    /**
     * setTime writes this flag to match the format it used, and set24 also writes it. The
     * constructor passes its initial false, so the first time text is in 12-hour form.
     */
    private var is24Hour = false
    private var backgroundImage: ImageView? = null
    /**
     * pictureUri and pictureBitmap record the last image put into picView. Setting one does not
     * clear the other.
     */
    private var pictureUri: Uri? = null
    var pictureBitmap: Bitmap? = null
    /**
     * This default is replaced in the constructor by the picture attribute, or by
     * R.drawable._ic_six when that attribute is absent.
     */
    private var picturePath = R.drawable.clock9_image
    private var timeColor: Int = 0
    private var batteryColor: Int = Color.WHITE
    private var dateColor: Int = 0
    /**
     * Holds a drawable resource id, taken from the outer_box_picture attribute (default
     * R.drawable.rectangle) or from setBackgroundRectanglePicture.
     */
    var backgroundRectangle: Int = 0
    private var dayColor: Int = 0
    private var dayFont: Int = 0
    private var timeFont: Int = 0
    /**
     * outerBoxCorner is in units of R.dimen._1sdp. setOuterStroke multiplies it by that pixel
     * size, so changing the stroke keeps the current corner radius.
     */
    var outerBoxCorner: Float = 0.0f
    var batteryTextview: TextView? = null
    var dayTextview: TextView? = null
    var timeTextview: TextView? = null
    private var picView: ImageFilterView? = null

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs, 0
    ) {
        // The default zone's id is turned back into a TimeZone. If the id were null, the calendar
        // would fall back to Calendar.getInstance().
        val timeZone: String? = TimeZone.getDefault().id
        mTime = if (timeZone != null) {
            Calendar.getInstance(TimeZone.getTimeZone(timeZone))
        } else {
            Calendar.getInstance()
        }

        //getting values from xml to set values on view
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs, R.styleable.PictureClockView, 0,
            0
        )
        // The finally block recycles the TypedArray even if a read throws. Each read supplies its
        // own default for a missing attribute, such as white time text and cyan day text.
        try {
            backgroundRectangle =
                typedArray.getResourceId(R.styleable.PictureClockView_outer_box_picture, R.drawable.rectangle)
            timeColor = typedArray.getColor(R.styleable.PictureClockView_time_color, Color.WHITE)
            dayColor = typedArray.getColor(R.styleable.PictureClockView_day_colour, Color.CYAN)
            dateColor = typedArray.getColor(R.styleable.PictureClockView_date_colour, Color.WHITE)

            dayFont = typedArray.getResourceId(R.styleable.PictureClockView_day_font, R.font.digital7)
            timeFont = typedArray.getResourceId(R.styleable.PictureClockView_time_font, R.font.digital7)
            picturePath = typedArray.getResourceId(R.styleable.PictureClockView_picture, R.drawable._ic_six)
        } finally {
            typedArray.recycle()
        }
        // Inflating with this view as root attaches the layout's children to it. Every
        // findViewById below depends on this step having run first.
        LayoutInflater.from(getContext()).inflate(R.layout.picture_clock_design, this)

        //getting views clock text and picture from layout
        // This cast throws if the layout has no R.id.date view. The other lookups are nullable and
        // stay null instead.
        dateTextview = findViewById<View>(R.id.date) as TextView
        batteryTextview = findViewById(R.id.battery)
        dayTextview = findViewById(R.id.day)
        timeTextview = findViewById(R.id.time)
        picView = findViewById(R.id.pic)
        backgroundImage = findViewById(R.id.imagebackground)

        // setTime must follow the view lookups, because it writes into those text views and skips
        // any that are still null.
        setTime(is24Hour)

        //setting preset values for clock
        applyAttributes(
            picturePath,
            dayColor,
            dayFont,
            timeColor,
            timeFont,
            backgroundRectangle,
            dateColor,
        )

        // setting layout depending on the large layout flags
        adjustDateLayout(isLargeLayout, isAltLargeLayout)
        // applyAttributes has already run all four adjust calls with the same companion flags, so
        // these calls repeat that sizing.
        adjustTimeLayout(isLargeLayout, isAltLargeLayout)
        adjustDayLayout(isLargeLayout, isAltLargeLayout)
        adjustBatteryLayout(isLargeLayout, isAltLargeLayout)


        // The first PictureClockRunnable tick is posted one second after construction.
        // onAttachedToWindow posts another one only from the second attachment onward.
        Handler(Looper.getMainLooper()).postDelayed(
            PictureClockRunnable(this@PictureClockView),
            1000L
        )
        // Applies the showBatteryPercentage default, so the battery view starts visible.
        updateBatteryVisibility(showBatteryPercentage)
        // Runs with picSize's default of 100, so outside the large layouts the picture becomes 100
        // units of R.dimen._1sdp square.
        adjustPictureSize(picSize, isLargeLayout, isAltLargeLayout)
    }

    /**
     * The large flag is checked before the alternate one, so when both are true only the large
     * branch runs. Each branch also needs its BuildFlags switch; if that switch is off, the
     * battery view keeps its current params.
     */
    fun adjustBatteryLayout(largeLayout: Boolean, altLargeLayout: Boolean) {
        var params: ViewGroup.MarginLayoutParams? = null
        when {
            largeLayout == true -> {
                if (BuildFlags.resizeInLargeLayout) {
                    // These sizes are raw pixels, 100 by 100, and are not scaled by R.dimen._1sdp.
                    params = batteryTextview?.layoutParams as ConstraintLayout.LayoutParams
                    params.width = 100
                    params.height = 100
                    batteryTextview?.layoutParams = params
                    invalidate()
                    Log.i("prob", " if 1 called pictuerlockviedw  datewidth= "+"100 height= 100")
                }
            }

            altLargeLayout == true -> {
                if (BuildFlags.resizeInAltLargeLayout) {
                    params = batteryTextview?.layoutParams as ConstraintLayout.LayoutParams
                    params.width = 100
                    params.height = 100
                    batteryTextview?.layoutParams = params
                    invalidate()
                    Log.i("prob", " else if1 :  2 called pictuerlockviedw  datewidth= "+"100 height= 100")
                }
            }

            else -> {
                // LinearLayout.LayoutParams.WRAP_CONTENT is the constant inherited from
                // ViewGroup.LayoutParams, so it is valid for ConstraintLayout params too.
                params = batteryTextview?.layoutParams as ConstraintLayout.LayoutParams
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT
                batteryTextview?.layoutParams = params
                invalidate()
            }
        }

    }

    /**
     * Uses the same branch order and BuildFlags gating as adjustBatteryLayout, but the date view
     * gets 200 by 200 px in a large layout and wrap_content otherwise.
     */
    fun adjustDateLayout(largeLayout:Boolean,altLargeLayout:Boolean){
        var params: ViewGroup.MarginLayoutParams? = null
        when{
            largeLayout==true ->{ if (BuildFlags.resizeInLargeLayout) {
                params = dateTextview?.layoutParams as ConstraintLayout.LayoutParams
                params.width = 200
                params.height = 200
                dateTextview?.layoutParams = params
                invalidate()
               Log.i("prob", " if 1 called pictuerlockviedw  datewidth= "+"200 height= 200")
            }
            }

            altLargeLayout==true ->{
                if (BuildFlags.resizeInAltLargeLayout) {
                    params = dateTextview?.layoutParams as ConstraintLayout.LayoutParams
                    params.width = 200
                    params.height = 200
                    dateTextview?.layoutParams = params
                    invalidate()
                    Log.i("prob", " else if1 :  2 called pictuerlockviedw  datewidth= "+"200 height= 200")
                }

            }

            else ->{params = dateTextview?.layoutParams as ConstraintLayout.LayoutParams
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT
                dateTextview?.layoutParams = params
                invalidate()
            }
        }


    }

    /**
     * Same pattern as adjustDateLayout, but the day view gets 150 by 150 px in either large layout
     * when the matching BuildFlags switch allows it.
     */
    fun adjustDayLayout(largeLayout:Boolean,altLargeLayout:Boolean){
        var params: ViewGroup.MarginLayoutParams? = null
        when{
            largeLayout==true ->{ if (BuildFlags.resizeInLargeLayout) {
                params = dayTextview?.layoutParams as ConstraintLayout.LayoutParams
                params.width = 150
                params.height = 150
                dayTextview?.layoutParams = params
                invalidate()
                Log.i("prob", " if 1 called pictuerlockviedw  datewidth= "+"150 height= 150")
            }
            }

            altLargeLayout==true ->{
                if (BuildFlags.resizeInAltLargeLayout) {
                    params = dayTextview?.layoutParams as ConstraintLayout.LayoutParams
                    params.width = 150
                    params.height = 150
                    dayTextview?.layoutParams = params
                    invalidate()
                    Log.i("prob", " else if1 :  2 called pictuerlockviedw  datewidth= "+"150 height= 150")
                }

            }

            else ->{params = dayTextview?.layoutParams as ConstraintLayout.LayoutParams
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT
                dayTextview?.layoutParams = params
                invalidate()
            }
        }


    }

    /**
     * Same pattern as adjustDateLayout, with the time view sized 200 by 200 px in a large layout.
     */
    fun adjustTimeLayout(largeLayout:Boolean,altLargeLayout:Boolean){
        var params: ViewGroup.MarginLayoutParams? = null
        when{
            largeLayout==true ->{ if (BuildFlags.resizeInLargeLayout) {
                params = timeTextview?.layoutParams as ConstraintLayout.LayoutParams
                params.width = 200
                params.height = 200
                timeTextview?.layoutParams = params
                invalidate()
                Log.i("prob", " if 1 called pictuerlockviedw  datewidth= "+"200 height= 200")
            }
            }

            altLargeLayout==true ->{
                if (BuildFlags.resizeInAltLargeLayout) {
                    params = timeTextview?.layoutParams as ConstraintLayout.LayoutParams
                    params.width = 200
                    params.height = 200
                    timeTextview?.layoutParams = params
                    invalidate()
                    Log.i("prob", " else if1 :  2 called pictuerlockviedw  datewidth= "+"200 height= 200")
                }

            }

            else ->{params = timeTextview?.layoutParams as ConstraintLayout.LayoutParams
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT
                timeTextview?.layoutParams = params
                invalidate()
            }
        }


    }
    /**
     * Tints both the text and the compound drawables, so the battery icon that setTime places at
     * the end of the text takes the same colour.
     */
    fun setBatteryColor(color: Int) {
        batteryTextview?.setTextColor(color)
        batteryColor = color
        TextViewCompat.setCompoundDrawableTintList(
            batteryTextview!!,
            ColorStateList.valueOf(color)
        )
    }

    //setting the time
    // when time changed days ,battery percentage will also update
    fun setTime(use24HourFormat: Boolean) {
        if (mTime != null) {
            // The calendar is moved to the current instant, so each call formats the moment at
            // which it runs.
            mTime.setTimeInMillis(System.currentTimeMillis())
        }
        // "E," gives the short day name plus a comma, uppercased. On a Monday in an English locale
        // it reads "MON,".
        if (dayTextview != null) dayTextview?.text = DateFormat.format("E,", mTime).toString().uppercase(
            Locale.ROOT
        )

        // At 14:05 the 24-hour branch shows "14:05", while the 12-hour branch shows "02:05 PM",
        // with the marker uppercased.
        if (use24HourFormat) {
            if (timeTextview != null) timeTextview!!.text =
                DateFormat.format("HH:mm", mTime).toString().uppercase(Locale.ROOT)
            is24Hour = true
        } else {
            if (timeTextview != null) timeTextview!!.text =
                DateFormat.format("hh:mm a", mTime).toString().uppercase(Locale.ROOT)
            is24Hour = false
        }
        // The date has no leading zero on the day, two digits for the month and four for the year,
        // joined by hyphens.
        if (dateTextview != null) dateTextview!!.text =
            DateFormat.format("d-MM-yyyy", mTime).toString()
                .uppercase(Locale.ROOT)
        // The text shows batteryPercent as read at construction, for example "57%".
        if (batteryTextview != null) batteryTextview?.text = "$batteryPercent%"
        batteryTextview?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.test_battery, 0)
        invalidate()
    }

    /**
     * Reads through the lazy, so the first call, made while batteryPercent is initialised, is the
     * one that looks up the system service.
     */
    private fun getBatteryManager(): BatteryManager {


        return batteryManagerLazy.value
    }

    /**
     * Only delegates to ConstraintLayout and adds no drawing of its own.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
    }

    /**
     * The getters return stored fields, not values read back from the views. After an underscore
     * setter they can differ from what is on screen.
     */
    fun getBattery_color(): Int {
        return batteryColor
    }

    fun getBattery_fontname(): Int {
        return batteryFont
    }

    fun getBattery_textview_textsize(): Float {
        return batteryTextSize
    }

    fun getDate_color(): Int {
        return dateColor
    }

    fun getDate_fontname(): Int {
        return dateFont
    }

    fun getDate_textview_textsize(): Float {
        return dateTextSize
    }

    fun getDay_color(): Int {
        return dayColor
    }

    fun getDay_fontname(): Int {
        return dayFont
    }

    fun getDay_textview_textsize(): Float {
        return dayTextSize
    }

    fun getPicture_path(): Int {
        return picturePath
    }

    fun getPicture_uri(): Uri? {
        return pictureUri
    }

    fun getTime_color(): Int {
        return timeColor
    }

    fun getTime_fontname(): Int {
        return timeFont
    }

    fun getTime_textview_textsize(): Float {
        return timeTextSize
    }

    /**
     * The picture is set first, then the day and time styling, the background frame and the date
     * colour. All four children are then resized with the current companion flags, so calling this
     * after changing those flags also reapplies the sizes.
     */
    fun applyAttributes(
        picturepath: Int,
        day_colour: Int,
        dayFont: Int,
        time_colour: Int,
        timeFont: Int,
        outerRect: Int,
        dateColour: Int,
    ) {
        setPicture(picturepath)
        setDayColor(day_colour)
        setDayFont(dayFont)
        setTimeColor(time_colour)
        setTimeFont(timeFont)
        setBackgroundRectanglePicture(outerRect)
        setDateColor(dateColour)
        adjustDateLayout(isLargeLayout, isAltLargeLayout)
        adjustTimeLayout(isLargeLayout, isAltLargeLayout)
        adjustDayLayout(isLargeLayout, isAltLargeLayout)
        adjustBatteryLayout(isLargeLayout, isAltLargeLayout)

    }

    /**
     * A new TextToSpeech engine is created on each attach with a fresh TtsInitListener, and
     * onDetachedFromWindow shuts it down.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        tts = TextToSpeech(context, TtsInitListener())
        // The tick stops while the view is detached; coming back starts it again.
        if (windowAttachCount > 1) handler.postDelayed(PictureClockRunnable(this), 1000)
    }

    override fun onDetachedFromWindow() {
        // The engine is shut down before the superclass detach runs, which releases the engine
        // that the last attach created.
        tts.shutdown()
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * In either large layout the side is fixed at 500 units of R.dimen._1sdp and size is ignored
     * for the dimensions but still stored in picSize. With a 2 px unit that makes the picture 1000
     * px square. Otherwise the side is size times the unit, and height always equals width.
     */
    fun adjustPictureSize(size: Float, largeLayout: Boolean, altLargeLayout: Boolean) {
        var params: ViewGroup.MarginLayoutParams? = null
        when {
            largeLayout==true ->{
                val oneSdpPx =
                    resources.getDimensionPixelSize(R.dimen._1sdp)
                        .toFloat()
                params = picView?.layoutParams as ConstraintLayout.LayoutParams
                params.width = (500f * oneSdpPx).toInt()
                params.height = params.width
                picView?.layoutParams = params
                picView!!.requestLayout()
                picSize = size
                Log.i("size", "viewsize "+picSize)
                invalidate()
            }
            altLargeLayout== true->{
                val oneSdpPx =
                    resources.getDimensionPixelSize(R.dimen._1sdp)
                        .toFloat()
                params = picView?.layoutParams as ConstraintLayout.LayoutParams
                params.width = (500f * oneSdpPx).toInt()
                params.height = params.width
                picView?.layoutParams = params
                picView!!.requestLayout()
                picSize = size
                Log.i("size", "viewsize "+picSize)
                invalidate()
            }
            else ->{
                val oneSdpPx =
                    resources.getDimensionPixelSize(R.dimen._1sdp)
                        .toFloat()
                params = picView?.layoutParams as ConstraintLayout.LayoutParams
                params.width = (size * oneSdpPx).toInt()
                params.height = params.width
                picView?.layoutParams = params
                picView!!.requestLayout()
                picSize = size
                Log.i("size", "viewsize "+picSize)
                invalidate()
            }
        }
    }

    /**
     * Only records the flag. The text on screen changes only when setTime is next called with a
     * format.
     */
    fun set24(use24HourFormat: Boolean) {
        is24Hour = use24HourFormat
    }

    /**
     * The given drawable resource becomes the background image and is also stored as
     * backgroundRectangle.
     */
    fun setBackgroundRectanglePicture(path: Int) {
        // The resource id is stored as well, so getBackgroundRectangle reports the frame that was
        // last set this way.
        backgroundImage?.setImageResource(path)
        this.backgroundRectangle = path
    }

    fun setBatteryFont(fontName: Int) {
        // The font is loaded from its resource id and then applied. The id is stored so
        // getBattery_fontname can report it.
        val tf: Typeface? = ResourcesCompat.getFont(context,fontName)
        batteryTextview?.typeface = tf
        batteryFont = fontName
    }

    /**
     * TextView.textSize takes its value in sp, so the scaled product is applied as sp. For
     * example, size 7 with a 3 px unit gives 21.
     */
    fun setBatteryFontsize(size: Float) {
        val oneSdpPx =
            resources.getDimensionPixelSize(R.dimen._1sdp)
                .toFloat()
        this.batteryTextview?.textSize = oneSdpPx * size
        batteryTextSize = size
        invalidate()
    }

    /**
     * Records the colour without touching batteryTextview, unlike setBatteryColor.
     */
    fun setBattery_color(color: Int) {
        this.batteryColor = color
    }

    fun setBattery_fontname(fontname: Int) {
        this.batteryFont = fontname
    }

    fun setBattery_textview_textsize(size: Float) {
        batteryTextSize = size
    }

    fun setDateColor(color: Int) {
        this.dateTextview?.setTextColor(color)
        this.dateColor = color
    }

    fun setDateFont(fontName: Int) {
        val tf: Typeface? = ResourcesCompat.getFont(getContext(),fontName)
        this.dateTextview?.typeface = tf
        this.dateFont = fontName
    }

    fun setDateFontsize(size: Float) {
        val oneSdpPx =
            resources.getDimensionPixelSize(R.dimen._1sdp)
                .toFloat()
        this.dateTextview?.textSize = oneSdpPx * size
        this.dateTextSize = size
        invalidate()
    }

    fun setDate_color(color: Int) {
        dateColor = color
    }

    fun setDate_fontname(fontname: Int) {
        dateFont = fontname
    }

    fun setDate_textview_textsize(size: Float) {
        dateTextSize = size
    }

    fun setDayColor(color: Int) {
        this.dayTextview?.setTextColor(color)
        this.dayColor = color
    }

    fun setDayFont(fontName: Int) {
        val tf: Typeface? = ResourcesCompat.getFont(context,fontName)
        this.dayTextview?.typeface = tf
        this.dayFont = fontName
    }

    fun setDayFontsize(size: Float) {
        val oneSdpPx =
            resources.getDimensionPixelSize(R.dimen._1sdp)
                .toFloat()
        this.dayTextview?.textSize = oneSdpPx * size
        this.dayTextSize = size
        invalidate()
    }

    fun setDay_color(color: Int) {
        dayColor = color
    }

    fun setDay_fontname(fontname: Int) {
        dayFont = fontname
    }

    fun setDay_textview_textsize(size: Float) {
        dayTextSize = size
    }

    /**
     * Shows the bitmap and keeps it in pictureBitmap, and leaves pictureUri unchanged.
     */
    fun setImageBitmap(bitmap: Bitmap) {
        this.picView?.setImageBitmap(bitmap)
        this.pictureBitmap = bitmap
        invalidate()
    }

    /**
     * picView loads the content at the URI itself, and the URI is then kept in pictureUri.
     */
    fun setImageUri(uri: Uri) {
        this.picView?.setImageURI(uri)
        this.pictureUri = uri
        invalidate()
    }

    /**
     * Replaces the background image with a new white-stroked rectangle, so any drawable set by
     * setBackgroundRectanglePicture is no longer shown even though backgroundRectangle still holds
     * its id. A size of 10 with a 3 px unit gives a 30 px radius.
     */
    fun setOuterBoxCorners(size: Float) {
        val oneSdpPx =
            resources.getDimensionPixelSize(R.dimen._1sdp)
                .toFloat()
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setStroke(outerBoxStroke, Color.WHITE)
        drawable.cornerRadius = size * oneSdpPx
        backgroundImage?.setImageDrawable(drawable)
        this.outerBoxCorner = size
    }

    /**
     * The stroke width is truncated to whole pixels, so 4.7 becomes 4, and that truncated width is
     * what outerBoxStroke keeps.
     */
    fun setOuterStroke(size: Float) {
        val oneSdpPx =
            resources.getDimensionPixelSize(R.dimen._1sdp)
                .toFloat()
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = outerBoxCorner * oneSdpPx
        drawable.setStroke(size.toInt(), Color.WHITE)
        backgroundImage?.setImageDrawable(drawable)
        outerBoxStroke = size.toInt()
    }

    /**
     * The drawable is rasterised with toBitmap and then scaled without filtering to the fixed size
     * below. The scaled bitmap replaces pictureBitmap, and pictureUri is left as it was.
     */
    fun setPicture(path: Int) {
        picturePath = path
        val d: Drawable = resources.getDrawable(path)

        val scaled = Bitmap.createScaledBitmap(
            d.toBitmap(),
            1023,
            1024,
            false
        )
        picView?.setImageBitmap(scaled)
        pictureBitmap = scaled
    }

    /**
     * The radius is divided by 100 before being given to ImageFilterView.setRoundPercent, so 50
     * becomes 0.5.
     */
    fun setPictureCorners(radius: Float) {
        picView!!.setRoundPercent(radius / 100)
        picCorners = radius
        invalidate()
    }

    fun setPicture_path(path: Int) {
        this.picturePath = path
    }

    fun setPicture_uri(uri: Uri?) {
        this.pictureUri = uri
    }

    fun setTimeColor(color: Int) {
        this.timeTextview?.setTextColor(color)
        this.timeColor = color
    }

    fun setTimeFont(fontName: Int) {
        val tf: Typeface? = ResourcesCompat.getFont(context, fontName)
        this.timeTextview?.typeface = tf
        this.timeFont = fontName
    }

    fun setTimeSize(size: Float) {
        val oneSdpPx =
            resources.getDimensionPixelSize(R.dimen._1sdp)
                .toFloat()
        this.timeTextview?.textSize = oneSdpPx * size
        this.timeTextSize = size
        invalidate()
    }

    fun setTimeSpeech(on: Boolean) {
    }

    fun setTime_color(color: Int) {
        timeColor = color
    }

    fun setTime_fontname(fontname: Int) {
        timeFont = fontname
    }

    fun setTime_textview_textsize(size: Float) {
        timeTextSize = size
    }

    /**
     * GONE removes the battery view from layout as well as from sight, and the choice is kept in
     * showBatteryPercentage.
     */
    fun updateBatteryVisibility(visible: Boolean) {
        if (visible) {
            batteryTextview?.setVisibility(View.VISIBLE)
            showBatteryPercentage = true
        } else {
            batteryTextview?.setVisibility(View.GONE)
            showBatteryPercentage = false
        }
        invalidate()
    }

    /**
     * These flags belong to the companion, so every instance shares them. They are read by the
     * constructor and applyAttributes, so they must be set before either runs for the sizing to
     * follow them.
     */
    companion object {

        var isLargeLayout = false
        var isAltLargeLayout = false
    }
}
