/*
 * A LinearLayout that inflates a clock design with hour, minute and second boxes, a date line, an
 * emoji image, a battery label and a background image, and keeps that content current.
 * Construction reads styled XML attributes, inflates the layout and finds the child views. It then
 * passes the colors, the emoji and the circle flag to applyAttributes, which calls the individual
 * styling setters. Each styling setter changes a child view and stores the value in a matching
 * field, while the plain get/set pairs only read or write those fields, so a stored value reaches
 * the screen only through a styling setter or refreshTime. refreshTime writes the time, date and
 * battery text from mTime, scheduleTick repeats it once a second through Handler posts, and
 * attaching the view creates a TextToSpeech instance that detaching shuts down.
 */
package com.example.liveclockwallpaperapp.customviews.emojiclockview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat

import com.alwayson.amoled.screen.alwayson.display.R
import com.bumptech.glide.Glide

import app.ui.AppPrefs

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class EmojiClockView(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs, 0){
/**
 * Set up in init as an anti-aliased blue stroke paint; dispatchDraw here only calls super, so this
 * paint is exposed through getPaint and setPaint but never drawn by this class.
 */
private lateinit var paint: Paint

    private var hourText: TextView? = null
    private var minutesText: TextView? = null
    private var secondsText: TextView? = null
    private var dateText: TextView? = null
    private var emojiImage: ImageView? = null
    private var batteryText: TextView? = null
    /**
     * Chooses between the circle drawable and the rectangle drawable in applyAttributes and in
     * setFillColor when the fill is turned off.
     */
    @JvmField var circleMode: Boolean = false
    /**
     * Starts at 1; only the value 2 makes setCategoryEmoji rearrange the layout.
     */
    private  var category: Int = 1
    private var emoji:Int=R.drawable.e1
    /**
     * Only stored and returned; nothing in this class reads it.
     */
    private  var firstClickTime: Long=0
    private var timeColor: Int = 0
    private var timeBackgroundColor:Int=0
    private var circleColor:Int=0
    private var backgroundImage: ImageView? = null
    /**
     * Holds 0 until init replaces it with the emojiTextFont attribute or the sansserif font.
     */
    private var timeFontFamily:  Int=0
    private var batteryFontFamily:  Int=R.font.sansserif
    private var dateFontFamily:  Int=R.font.sansserif
    private var timeTextSize:  Float=20f
    private var dateTextSize:  Float=15f
    private var batteryTextSize:  Float=10f
    /**
     * Measured in _1sdp units; setBoxesSize turns it into pixels.
     */
    private var boxesSize:  Float=59f
    private var timeCorners:  Float=3f

    /**
     * Stroke width in pixels that setOuterBoxCorners reuses when it rebuilds the outline drawable.
     */
    private var outerBoxStroke:  Int=12
    /**
     * Multiplied by the _1sdp pixel size in setOuterStroke to give the outline's corner radius.
     */
    private var outerBoxCorner=0f
    private   var dateColor: Int =0
    /**
     * -1 is the int value of opaque white; the label keeps its layout color until setBatteryColor
     * runs.
     */
    private var batteryColor:  Int=-1
    @JvmField var speechEnabled:Boolean=false
    @JvmField var filled:Boolean=false
    /**
     * A constant true, so every scheduleTick call posts a tick.
     */
    private  val tickEnabled: Boolean = true
    private var showBatteryPercentage:Boolean =true
    private var mainLayout: ConstraintLayout? = null




    /**
     * Declared above batteryPercent so the lazy delegate exists when that initializer reads it.
     */
    private val batteryManager by lazy {
        context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    }
    /**
     * Read once when the view is built, through the lazy BatteryManager; later changes reach the
     * text only through setBatteryPercent followed by a refresh.
     */
    private var batteryPercent =batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

    /**
     * Assigned in onAttachedToWindow or setTts; calling getTts before either throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tts: TextToSpeech


    /**
     * Must be assigned before refreshTime runs, which init does just below.
     */
    private lateinit var mTime: Calendar
    init {
        paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.color = Color.parseColor("#0068FF")




        // The id comes back as a platform String, so the null check covers that case; both
        // branches end up with a calendar in the default zone.
        val timeZone = TimeZone.getDefault().id
        if (timeZone != null) {
            mTime = Calendar.getInstance(TimeZone.getTimeZone(timeZone))
        } else {
            mTime = Calendar.getInstance()
        }

        // Initialize attributes from XML
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmojiClockView, 0, 0)
        try {

            category=typedArray.getInteger(R.styleable.EmojiClockView_emojiLayoutCategory,1)
            circleMode = typedArray.getBoolean(R.styleable.EmojiClockView_emojiUseCircle, false)
            emoji=typedArray.getResourceId(R.styleable.EmojiClockView_emojiDrawable,R.drawable.e1)
            timeColor=typedArray.getColor(R.styleable.EmojiClockView_emojiWatchColor,Color.GREEN)
            timeBackgroundColor=typedArray.getColor(R.styleable.EmojiClockView_emojiWatchFill,Color.WHITE)
            circleColor=typedArray.getColor(R.styleable.EmojiClockView_emojiCircleColor,Color.GREEN)

            timeFontFamily=(typedArray.getResourceId(R.styleable.EmojiClockView_emojiTextFont,R.font.sansserif))
            // Both time and date fonts come from the same emojiTextFont attribute.
            dateFontFamily=(typedArray.getResourceId(R.styleable.EmojiClockView_emojiTextFont,R.font.sansserif))
        } finally {
            typedArray.recycle()
        }

        // Inflating with this as the root adds the design's children to this LinearLayout, so
        // every findViewById below must come after it.
        LayoutInflater.from(getContext()).inflate(R.layout.emoji_clock_design, this)
        mainLayout=findViewById(R.id.mainlayout_emoji)

        backgroundImage=findViewById(R.id.background)
        hourText = findViewById<View>(R.id.hour) as TextView
        minutesText = findViewById<View>(R.id.minutes) as TextView
        secondsText = findViewById<View>(R.id.seconds) as TextView
        dateText = findViewById<View>(R.id.date) as TextView
        emojiImage = findViewById<View>(R.id.emoji) as ImageView
        batteryText = findViewById<View>(R.id.battery) as TextView

        // Only the field is set; the date TextView keeps its layout color until setDateColor runs.
        dateColor=Color.WHITE
        invalidate()
        scheduleTick()
        // Fills the text at once, so the views are not blank for the first second before the tick
        // fires.
        refreshTime()

        // Goes through the same setters a caller would use, so the XML colors, emoji and shape are
        // applied before the view is shown.
        applyAttributes(emoji,timeBackgroundColor, timeColor,circleColor,circleMode)


       scheduleTick()
        // showBatteryPercentage is still true here, so the battery label starts visible.
        setBatteryVisibility(showBatteryPercentage)
        invalidate()



    }
    /**
     * Only 2 changes constraints, and a later call with another value stores it without undoing
     * that change. Connect margins are pixels: inner_layout ends up 55 px below the parent's top,
     * emoji 20 px below inner_layout, and date is pinned to the parent's bottom.
     */
    fun setCategoryEmoji(newCategory:Int)
    {  if (newCategory==2)
        {
            val constraintSet = ConstraintSet()

            // Clone the current state of the ConstraintLayout
            constraintSet.clone(mainLayout)

            // Clear the existing constraints to prepare for a new layout
            constraintSet.clear(R.id.emoji,ConstraintSet.TOP)
            constraintSet.clear(R.id.emoji,ConstraintSet.BOTTOM)
            constraintSet.clear(R.id.inner_layout,ConstraintSet.TOP)
            constraintSet.clear(R.id.inner_layout,ConstraintSet.BOTTOM)
            constraintSet.clear(R.id.date,ConstraintSet.TOP)
            constraintSet.clear(R.id.date,ConstraintSet.BOTTOM)

            // Define the new layout constraints
            constraintSet.connect(R.id.inner_layout, ConstraintSet.TOP,R.id.mainlayout_emoji, ConstraintSet.TOP,55)
            // inner_layout and emoji are tied to each other in both directions, and emoji and date
            // likewise, which forms a vertical chain between the parent's top and bottom.
            constraintSet.connect(R.id.inner_layout, ConstraintSet.BOTTOM, R.id.emoji, ConstraintSet.TOP,2) // Constrain inner_layout above emoji
            constraintSet.connect(R.id.emoji, ConstraintSet.TOP,  R.id.inner_layout, ConstraintSet.BOTTOM,20)
            constraintSet.connect(R.id.emoji, ConstraintSet.BOTTOM,  R.id.date, ConstraintSet.TOP,3) // Set emoji position
            constraintSet.connect(R.id.date, ConstraintSet.TOP,  R.id.emoji, ConstraintSet.BOTTOM,0) // Constrain date below emoji
            constraintSet.connect(R.id.date, ConstraintSet.BOTTOM, R.id.mainlayout_emoji, ConstraintSet.BOTTOM,0) // Pin date to the bottom of the parent

            // Apply the modified constraints to the ConstraintLayout
            constraintSet.applyTo(mainLayout)
            invalidate()
        }


        category=newCategory
        invalidate()


        scheduleTick()
    }
    fun getPaint(): Paint {
        return paint
    }

    fun setPaint(paint: Paint) {
        this.paint = paint
    }

    fun getTime_textview_textsize(): Float {
        return timeTextSize
    }

    fun setTime_textview_textsize(value: Float) {
        timeTextSize=value
    }

    fun getTime_textview_fontfamily(): Int {
        return timeFontFamily
    }
    fun getTime_textview_backgroundcolor(): Int {
        return timeBackgroundColor
    }
    /**
     * Returns the ImageView that setEmojiPath loads into; replacing it through setEmojiAnimation
     * redirects later loads to the new view.
     */
    fun getEmojiAnimation(): ImageView? {
        return emojiImage
    }

    fun setEmojiAnimation(view: ImageView?) {
        emojiImage=view
    }


    fun getDate_textview_fontfamily(): Int {
        return dateFontFamily
    }
    fun getDate_textview_textsize(): Float {
        return dateTextSize
    }


    fun getBattery_textview_textsize(): Float {
        return batteryTextSize
    }


    fun getBattery_textview_fontfamily(): Int {
        return batteryFontFamily
    }


    fun getEmoji(): Int {
        return emoji
    }

    /**
     * Returns the stored value, not a new reading from BatteryManager.
     */
    fun getBatteryPercent(): Int {
        return batteryPercent
    }

    fun getTts(): TextToSpeech {
        return tts
    }

    fun setTts(speech: TextToSpeech) {
        tts=speech
    }



    fun getFirstClickTime(): Long {
        return firstClickTime
    }

    fun getDate_color(): Int {
        return dateColor
    }

    fun getBattery_color(): Int {
        return batteryColor
    }



    fun setTimeSpeech(timeSpeech: Boolean) {
        speechEnabled = timeSpeech
    }

    fun setFilled(filled: Boolean) {
        this.filled = filled
    }





    /**
     * fontFamily must be a font resource id, because ResourcesCompat.getFont resolves it before
     * the field is stored.
     */
    fun setBatteryFontname(fontFamily: Int) {
        val typeface = ResourcesCompat.getFont(context, fontFamily)
        batteryText?.typeface = typeface
        batteryFontFamily=fontFamily
        invalidate()
        scheduleTick()
    }

    fun setDateFontname(fontFamily: Int) {
        val typeface = ResourcesCompat.getFont(context, fontFamily)
        dateText?.typeface = typeface
        dateFontFamily=fontFamily
        invalidate()
        scheduleTick()
    }

    /**
     * TextView.textSize takes scaled sp units, so size 20 shows as 20 sp in all three boxes.
     */
    fun setTimeFontsize(size: Float) {
        hourText?.textSize = size
        minutesText?.textSize = size
        secondsText?.textSize = size
        timeTextSize=size
        invalidate()
        scheduleTick()
    }

    fun setDateFontsize(size: Float) {
        dateText?.textSize = size
        dateTextSize=size
        invalidate()
        scheduleTick()
    }

    fun setBatteryFontsize(size: Float) {
        batteryText?.textSize = size
        batteryTextSize=size
        invalidate()
        scheduleTick()
    }

    fun setTimeFontname(fontFamily: Int) {
        val typeface = ResourcesCompat.getFont(context, fontFamily)
        hourText?.typeface = typeface
        minutesText?.typeface = typeface
        secondsText?.typeface = typeface
        timeFontFamily=fontFamily
        invalidate()
        scheduleTick()
    }




    /**
     * Replaces whatever drawable the background holds, such as an outline from setOuterStroke,
     * with the circle.
     */
    fun setCircleBackground(color: Int) {
        backgroundImage?.setImageResource(R.drawable.circle)
        // MULTIPLY keeps the drawable's shape and shading while taking its hue from color.
        backgroundImage?.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        circleColor=color
        invalidate()
        scheduleTick()
    }


    /**
     * Only stores the value; setCornerRadius is the method that reshapes the boxes.
     */
    fun setTimeCorners(tcorners:Float)
    {
        timeCorners=tcorners

    }

    fun getTimeCorners(): Float {
        return timeCorners
    }
    /**
     * Builds a new white rectangle outline that replaces the background drawable. The radius is
     * outerBoxCorner times the _1sdp pixel size, so corner 4 with _1sdp at 2 px gives 8 px.
     */
    fun setOuterStroke(width:Float)
    {
        val drawable = GradientDrawable()

        drawable.shape = GradientDrawable.RECTANGLE

        drawable.setCornerRadius(outerBoxCorner*resources.getDimensionPixelSize(R.dimen._1sdp))

// Stroke color + width
        drawable.setStroke(width.toInt(), Color.WHITE)











        backgroundImage?.setImageDrawable(drawable)
        outerBoxStroke=width.toInt()


    }
    /**
     * Mirrors setOuterStroke but takes the radius from the argument and the stroke from the stored
     * outerBoxStroke, which is 12 px by default.
     */
    fun setOuterBoxCorners(corners:Float)
    {

        val drawable = GradientDrawable()

        drawable.shape = GradientDrawable.RECTANGLE

        drawable.setCornerRadius(corners*resources.getDimensionPixelSize(R.dimen._1sdp))

// Stroke color + width
        drawable.setStroke(outerBoxStroke, Color.WHITE)
        backgroundImage?.setImageDrawable(drawable)
        outerBoxCorner=corners
    }

    /**
     * Only stores the flag; setBatteryVisibility is what shows or hides the label.
     */
    fun setShowBatteryPercentage(batteryPer:Boolean)
    {
        showBatteryPercentage=batteryPer
    }



    fun setBattery_textview_textsize(value: Float) {
        batteryTextSize=value
    }

    fun setDate_textview_textsize(value: Float) {
        dateTextSize=value
    }

    fun setBattery_textview_fontfamily(value: Int) {
        batteryFontFamily=value
    }

    fun setDate_textview_fontfamily(value: Int) {
        dateFontFamily=value
    }


    fun set_circle(value: Boolean) {
        circleMode=value
    }

    fun setTime_color(value: Int) {
        timeColor=value
    }

    fun setTime_textview_backgroundcolor(value: Int) {
        timeBackgroundColor=value
    }


    fun setEmoji(value: Int) {
        emoji=value
    }
    /**
     * The tint list also recolors the battery icon set as a compound drawable; batteryText!!
     * throws if the view was not found.
     */
    fun setBatteryColor(color: Int)
    {
        batteryText?.setTextColor(color)
        batteryColor=color
        val colorStateList = ColorStateList.valueOf(color)
        TextViewCompat.setCompoundDrawableTintList(batteryText!!, colorStateList)
        invalidate()
        scheduleTick()
    }
/**
 * The show12Hour preference is read on every call, so a change shows up on the next tick. "hh"
 * gives 12-hour with a leading zero and no AM/PM marker, and "HH" gives 24-hour, so 14:05:09 shows
 * as 02 or 14, then 05 and 09.
 */
fun refreshTime() {
    mTime.timeInMillis = System.currentTimeMillis()
    hourText?.text = DateFormat.format(
        if (AppPrefs.sharedPreferences.getBoolean("show12Hour", true)) "hh" else "HH",
        mTime).toString().uppercase(Locale.ROOT)



    minutesText?.text = DateFormat.format("mm", mTime).toString().uppercase(Locale.ROOT)
    secondsText?.text = DateFormat.format("ss", mTime).toString().uppercase(Locale.ROOT)
    // Gives day of month, short weekday name, month number and four-digit year separated by
    // commas; uppercasing changes only the weekday letters.
    dateText?.text = DateFormat.format("d,E,M,yyyy",  mTime).toString().uppercase(Locale.ROOT)
    batteryText?.text = "$batteryPercent%"
    // Sets the battery icon again on every call, at the right end of the label.
    batteryText?.setCompoundDrawablesWithIntrinsicBounds(
        0, 0, R.drawable.test_battery, 0
    )

    invalidate()

}


    fun setBoxesSize(size: Float) {

        // Each box becomes a square whose side is size _1sdp units; with the default 59 and _1sdp
        // at 2 px that is 118 px.
        val side = resources.getDimensionPixelSize(R.dimen._1sdp) * size

        // The cast requires these TextViews to sit in a LinearLayout parent, and assigning
        // layoutParams triggers a new layout pass.
        secondsText!!.layoutParams = (secondsText!!.layoutParams as LinearLayout.LayoutParams).apply {
            width = side.toInt()
            height =side.toInt()
        }
        hourText!!.layoutParams = (hourText!!.layoutParams as LinearLayout.LayoutParams).apply {
            width = side.toInt()
            height =side.toInt()
        }
        minutesText!!.layoutParams = (minutesText!!.layoutParams as LinearLayout.LayoutParams).apply {
            width = side.toInt()
            height =side.toInt()
        }

        boxesSize = size
        invalidate()
        scheduleTick()
    }




    /**
     * Only stores the width; the next setOuterBoxCorners call uses it.
     */
    fun setOuterBoxStroke(stroke: Int)
    {
        outerBoxStroke=stroke
    }

    fun setBoxes_size(size: Float) {
        boxesSize=size
    }

    /**
     * Tints whichever background each box already has; a box with no background is skipped by the
     * safe call.
     */
    fun setTimeBackground(color: Int) {

        hourText?.background?.setTint(color)

        minutesText?.background?.setTint(color)
        secondsText?.background?.setTint(color)


        timeBackgroundColor=color
        invalidate()
        scheduleTick()
    }

     /**
      * refreshTime overwrites the calendar's time with the current clock, so only settings such as
      * its time zone take effect.
      */
     fun setMTime(mTime: Calendar) {
        this.mTime = mTime
    }
    // Refreshes the displayed time every second while the view is attached

    fun scheduleTick() {
        if (tickEnabled) {
            // The first run goes through a new Handler on the main looper, which works before the
            // view is attached, as in the constructor. Later runs are posted through the view's
            // own handler.
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable{
                override fun run() {

                    refreshTime()
                    // handler here is the View's getHandler, since the Runnable has no such
                    // member; it is null while the view is detached, which ends the chain.
                    if (handler != null) {
                        handler.postDelayed(this, 1000)
                    }
                }
            }, 1000)

        }
    }
    fun setTime_textview_fontfamily(value: Int) {

        timeFontFamily=value
    }

    fun setFirstClickTime(value: Long) {
        firstClickTime=value
    }

    fun setBattery_color(value: Int) {
        batteryColor=value
    }

    fun getTime_color(): Int {
        return timeColor
    }

    fun getCategory(): Int {
        return category
    }

    fun setCategory(value: Int) {
        category=value
    }

    fun getOuterBoxStroke(): Int {
        return outerBoxStroke
    }



    fun getOuterBoxCorner(): Float {
        return outerBoxCorner
    }

    fun setOuterBoxCorner(value: Float) {
        outerBoxCorner=value
    }

    fun set24(value: Boolean) {

    }
    /**
     * The new value reaches the label on the next refreshTime.
     */
    fun setBatteryPercent(value: Int) {
        batteryPercent=value
    }

    fun getBoxes_size(): Float {
        return boxesSize
    }

    fun getCircle_color(): Int {
        return circleColor
    }

    fun setCircle_color(value: Int) {
        circleColor=value
    }
    fun getMTime(): Calendar {
        return mTime
    }


    fun setDate_color(dateColor: Int)
    {
        this.dateColor=dateColor
    }
    fun getShowBatteryPercentage(): Boolean {
        return showBatteryPercentage
    }



    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)


    }


    /**
     * GONE also frees the label's space in the layout, unlike INVISIBLE.
     */
    fun setBatteryVisibility(visible:Boolean)
    {
        if (visible) {
            batteryText?.visibility=View.VISIBLE
            showBatteryPercentage=true
        }
        else {
            batteryText?.visibility=View.GONE
            showBatteryPercentage=false
        }
        invalidate()
    }
    fun setDateColor(dateColor: Int)
    {
        dateText?.setTextColor(dateColor)
        this.dateColor=dateColor
        invalidate()
        scheduleTick()
    }
    /**
     * Glide loads asynchronously and ties the request to this view's lifecycle; emojiImage!!
     * throws if the view is missing.
     */
    fun setEmojiPath(emojiRes: Int) {
        val imageView = emojiImage



        Glide.with(this).load(emojiRes).into(imageView!!)

        emoji=emojiRes
        invalidate()
        scheduleTick()
    }





    /**
     * One drawable filled with timeBackgroundColor is shared by all three boxes, so a later
     * setTint from setTimeBackground acts on that one drawable. Value 3 with _1sdp at 2 px gives a
     * 6 px radius.
     */
    fun setCornerRadius(value:Float)
    {
        val drawable = GradientDrawable()
        val pixels =resources.getDimensionPixelSize(R.dimen._1sdp)
        drawable.shape = GradientDrawable.RECTANGLE

        drawable.setCornerRadius(value*pixels)

// Fill(Background) color
        drawable.setColor(timeBackgroundColor);
        // Set the Drawable as the background of your View
        hourText!!.setBackgroundDrawable(drawable);
        minutesText!!.setBackgroundDrawable(drawable);
        secondsText!!.setBackgroundDrawable(drawable);
        timeCorners=value
        scheduleTick()
    }

    /**
     * The emoji and the box colors are set first; the background is then either the circle or the
     * rectangle, tinted with circleBg through MULTIPLY.
     */
    fun applyAttributes(emojiImageId: Int, timeBgColor: Int, timeTextColor: Int, circleBg: Int, circle:Boolean) {
        setEmojiPath(emojiImageId)
        setTimeBackground( timeBgColor)
        setTimeColor(timeTextColor)


        if (circle) {
            setCircleBackground(circleBg)

        }
else
        {  backgroundImage?.setImageResource(R.drawable.rectangle)
            backgroundImage?.setColorFilter(circleBg, PorterDuff.Mode.MULTIPLY);
            this.circleColor=circleBg
            invalidate()
            scheduleTick()

        }

        // Stored after the drawables are set, so setFillColor can later rebuild the same shape
        // with the same color.
        this.circleMode=circle
        circleColor=circleBg
        invalidate()
        scheduleTick()

    }

    fun setFillColor(isFill: Boolean)
    {  val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE

        // SRC_ATOP paints circleColor over every opaque pixel of the current drawable, which turns
        // it into a solid shape; the else branch rebuilds the shape with MULTIPLY, which keeps its
        // shading.
        if (isFill)
        {

            backgroundImage?.setColorFilter( circleColor);
            backgroundImage?.setColorFilter(circleColor, PorterDuff.Mode.SRC_ATOP)
        }
        else
        {
            if (circleMode)
            {  setCircleBackground(circleColor)

            }
            else {

                val color = circleColor
                backgroundImage?.setImageResource(R.drawable.rectangle)
                backgroundImage?.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                circleColor=color
                invalidate()
                scheduleTick()


            }

        }
        filled=isFill
    }
    /**
     * Applies one color to all three time boxes and keeps it for getTime_color.
     */
    fun setTimeColor(timeColor: Int) {
        // Update the views with the new timeColor value
        hourText?.setTextColor(timeColor)
        minutesText?.setTextColor(timeColor)
        secondsText?.setTextColor(timeColor)
        this.timeColor=timeColor
        invalidate()
        scheduleTick()

    }




    // The speech engine is bound while attached, and the tick loop, which stops while the view is
    // detached, starts again.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        tts=TextToSpeech(context) { }
        scheduleTick()
    }

    /**
     * The engine is released here, and onAttachedToWindow creates a new one on the next attach.
     */
    override fun onDetachedFromWindow() {
        tts.shutdown()
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }




}
