/*
 * Builds an edge clock from an inflated layout with three text views, showing the current time,
 * the date and the battery percentage, and lets callers restyle, resize and move it. Construction
 * reads styled attributes and uses the category to decide which text slot holds the time and which
 * holds the date. It then fills the texts through updateTimeAndDate and styles and sizes the boxes
 * through applyLayout, which reads the companion object's shared wallpaper and preview flags.
 * View-touching setters both restyle a text view and record the value, while the underscore-named
 * setters only record it, so a recorded value shows only once it is passed back into applyLayout
 * or a view-touching setter. A TimeTickRunnable is posted one second after construction and again
 * on reattachment, and a TextToSpeech engine follows the attach and detach cycle.
 */
package com.example.liveclockwallpaperapp.customviews.edgeclockview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.text.format.DateFormat
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import app.clock.ClockDefaults
import app.clock.ClockSettings
import edgeclock.BatteryManagerInit
import edgeclock.TimeTickRunnable
import com.example.liveclockwallpaperapp.services.TtsInitListener
import com.alwayson.amoled.screen.alwayson.display.R
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Passes a zero default style attribute to LinearLayout. All styling comes from the EdgeClockView
 * attributes read in init and from the layout inflated into this view as its children.
 */
class EdgeClockView(context: Context, attrs: AttributeSet?): LinearLayout(context,attrs,0) {
    /**
     * Starts false, so the first text set during construction is always in 12-hour form. Every
     * updateTimeAndDate call and set24 rewrite it.
     */
    private var is24Hour:Boolean=false
    /**
     * A value of 1 puts the time in textview1 and the full date with year in textview2. Any other
     * value swaps the slots and drops the year from the date.
     */
    private var category:Int=1

    //    time text settings
    private var timeTextview: TextView?=null
    /**
     * Zero counts as unset: applyLayout neither applies nor records a zero background color or
     * resource, so the previous value stays.
     */
    private var timeBackgroundColor:Int=0
    private var timeColor:Int=0
    private var timeFontFamily:Int=0
    /**
     * Held in units of _1sdp, not pixels. setTimeFontsize multiplies it by the pixel size of one
     * _1sdp to get the text size.
     */
    private var timeTextSize:Float=0F
    private var timeBackgroundResource:Int=0



    //    date text settings
    private var dateTextview: TextView?=null
    private var dateColor:Int=0
    private var dateFontFamily:Int=0
    /**
     * Same unit as timeTextSize: a count of _1sdp units, converted by setDateFontsize.
     */
    private var dateTextSize:Float=0F
    private var dateBackgroundResource:Int=0
    private var dateBackgroundColor:Int=0


    //battery text settings
    private var batteryTextview: TextView?=null
    private lateinit var mTime: Calendar
    /**
     * Records the last side chosen. alignLeftEdge and alignRightEdge set it after moving the
     * clock, while setLeftEdge only changes the flag.
     */
    private var leftEdge:Boolean=true
    private var batteryColor=Color.WHITE
    /**
     * These battery defaults only describe what the getters report. The battery text view gets
     * this font and size only if setBatteryFontname or setBatteryFontsize is called.
     */
    private var batteryFontFamily:Int=R.font.sansserif
    private var batteryTextSize=5F
    /**
     * Created lazily, but the batteryPercent initializer below reads batteryManager during
     * construction, so the manager is resolved as soon as the view is built.
     */
    private val batteryManagerLazy : Lazy<BatteryManager> = lazy(BatteryManagerInit(this))
    private val batteryManager:BatteryManager
        get() = batteryManagerLazy.value

    /**
     * Read once while the object is being constructed, so the stored percentage is a snapshot; it
     * only changes through setBatteryPercent and the displayed text only follows on the next
     * updateTimeAndDate call.
     */
    private var batteryPercent=batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

    /**
     * setBatteryVisible writes this together with the view's visibility; setShowBatteryPercentage
     * changes only the flag.
     */
    private var showBatteryPercentage=true

    /**
     * Root of the inflated layout, whose constraints the edge alignment methods clone and rewrite.
     */
    private var constraintLayout: ConstraintLayout?=null
    /**
     * The engine is bound while the view is attached and shut down when it is detached, so a view
     * that is only drawn off-screen binds none.
     */
    private lateinit var tts: TextToSpeech
    private var firstClickTime:Long=0L
    private var outerView: View? =null
    init {

        // TimeZone.getDefault() comes from Java, so its id is a platform type. The null check
        // keeps a fallback to Calendar.getInstance, which also uses the default zone.
        val timeZoneID : String? = TimeZone.getDefault().id

        mTime = if (timeZoneID!=null)
            Calendar.getInstance(TimeZone.getTimeZone(timeZoneID))
        else Calendar.getInstance()
        // Attributes missing from the XML fall back to the defaults given here: category 1, green
        // text on black, no background resource, a size of 5 and the digital7 font.
        val a = context.obtainStyledAttributes(attrs,
            R.styleable.EdgeClockView, 0, 0)
        category=a.getInteger(R.styleable.EdgeClockView_category,1)
        timeColor=a.getColor(R.styleable.EdgeClockView_edge_time_color,Color.GREEN)
        timeBackgroundColor=a.getColor(R.styleable.EdgeClockView_edge_time_background_color, Color.BLACK)
        timeBackgroundResource=a.getResourceId(R.styleable.EdgeClockView_edge_time_background_resource,0)
        // getDimension returns pixels already scaled for density; divided back to dp, the value is
        // what setTimeFontsize multiplies by the pixel size of one _1sdp unit.
        val density=resources.displayMetrics.density
        // For 10dp on a density of 3, getDimension returns 30 pixels and the stored value is 10. A
        // missing attribute yields 5.
        timeTextSize=a.getDimension(R.styleable.EdgeClockView_edge_time_textsize,5F*density)/density
        timeFontFamily=a.getResourceId(R.styleable.EdgeClockView_edge_time_font,R.font.digital7)
        dateColor=a.getColor(R.styleable.EdgeClockView_edge_date_color,Color.GREEN)
        dateBackgroundColor=a.getColor(R.styleable.EdgeClockView_edge_date_background_color, Color.BLACK)
        dateBackgroundResource=a.getResourceId(R.styleable.EdgeClockView_edge_date_background_resource,0)
        dateTextSize=a.getDimension(R.styleable.EdgeClockView_edge_date_textsize,5F*density)/density
        dateFontFamily=a.getResourceId(R.styleable.EdgeClockView_edge_date_font,R.font.digital7)

        // The TypedArray must be recycled after use; every value needed is copied into fields
        // before this point.
        a.recycle()

        var cate:Int=category
        // Inflating with this view as root attaches the layout as its children, so the
        // findViewById calls below search that tree.
        LayoutInflater.from(context).inflate(R.layout.edge_clock_design,this)
        constraintLayout=findViewById(R.id.clouter)
        outerView=findViewById(R.id.outerview)
        // Category 1 keeps the time in textview1 and the date in textview2. Other values swap them
        // and set fixed pixel widths of 280 and 270, which applyLayout below replaces with its own
        // sizes in every mode.
        if (cate==1)
        {
            timeTextview=findViewById(R.id.textview1)
            dateTextview=findViewById(R.id.textview2)
        }
        else {

            timeTextview=findViewById(R.id.textview2)
            (timeTextview?.layoutParams as LinearLayout.LayoutParams).run {
                width=280

                timeTextview?.layoutParams=this

            }

            dateTextview=findViewById(R.id.textview1)
            (dateTextview?.layoutParams as LinearLayout.LayoutParams).run {
                width=270

                dateTextview?.layoutParams=this
            }
        }
        batteryTextview=findViewById(R.id.batterytextview)
        this.category=cate
        // Runs before applyLayout, so the texts exist when sizes and fonts are applied. is24Hour
        // is still false at this point.
        updateTimeAndDate(cate,is24Hour)
        // The companion flags are read only here at construction, so changing them later affects
        // only later views or explicit applyLayout calls.
        applyLayout(this.category, timeColor, timeBackgroundColor, timeBackgroundResource,
            timeTextSize, timeFontFamily, dateColor, dateBackgroundColor, dateBackgroundResource, dateTextSize, dateFontFamily, isWallpaperMode, isPreviewMode)

        // The flag starts true, so the battery text is visible until a caller hides it.
        setBatteryVisible(showBatteryPercentage)
        val updateTimeTask= TimeTickRunnable(this)

        // A fresh main-looper Handler is used because the view's own handler is null before
        // attachment. The first tick runs one second after construction.
        Handler(Looper.getMainLooper()).postDelayed(updateTimeTask, 1000)

    }

    /**
     * Looks up the time and date views again for the given category, sizes the three boxes by
     * mode, then applies backgrounds, colors, sizes and fonts and records them. Wallpaper mode is
     * checked first and wins over preview mode. In wallpaper mode each box takes its width and
     * height from ClockSettings unless that width is zero. Preview mode pins the date box to 100
     * by 100 pixels, and otherwise every box wraps its content. Because views are looked up again
     * by id, text views given to the setTextview setters are replaced here.
     */
    fun applyLayout(category: Int, timeColor:Int, timeBackgroundColor:Int, timeBackgroundResource:Int, timeTextSize:Float, timeFontFamily:Int, dateColor:Int,
                    dateBackgroundColor:Int, dateBackgroundResource:Int, dateTextSize:Float, dateFontFamily:Int, isWallpaperMode: Boolean, isPreviewMode: Boolean) {
        if (category == 1) {
            timeTextview = findViewById(R.id.textview1)
            dateTextview= findViewById(R.id.textview2)
            batteryTextview=findViewById(R.id.batterytextview)

            this.category=category
            if(isWallpaperMode) {
                // edgeDateWidth and edgeDateHeight act as width and height of the date box; a
                // width of zero switches back to wrap content even when the height is set.
                if(ClockSettings.edgeDateWidth!=0) {
                    (dateTextview?.layoutParams as LinearLayout.LayoutParams).run {
                        this.width = ClockSettings.edgeDateWidth
                        this.height = ClockSettings.edgeDateHeight
                        dateTextview?.layoutParams = this
                    }
                    Log.i("edge2","inner if edgdatewidth="+ClockSettings.edgeDateWidth)
                    Log.i("edge2"," inner if edgeclcok view width="+ dateTextview!!.width)
                } else {
                    (dateTextview?.layoutParams as LinearLayout.LayoutParams).run {
                        this.width = LayoutParams.WRAP_CONTENT
                        this.height = LayoutParams.WRAP_CONTENT
                        dateTextview?.layoutParams = this
                    }
                    Log.i("edge2","inner else")
                }
                // edgeTimeWidth and edgeTimeHeight size the time box; only the width is checked
                // against zero.
                if(ClockSettings.edgeTimeWidth!=0) {
                    (timeTextview?.layoutParams as LinearLayout.LayoutParams).run {
                                this.width = ClockSettings.edgeTimeWidth
                                this.height = ClockSettings.edgeTimeHeight
                                timeTextview?.layoutParams = this
                                }
                }
                else {
                    (timeTextview?.layoutParams as LinearLayout.LayoutParams).run {
                        this.width = LayoutParams.WRAP_CONTENT
                        this.height = LayoutParams.WRAP_CONTENT
                        timeTextview?.layoutParams = this
                    }
                }
                // edgeBatteryWidth and edgeBatteryHeight size the battery box, with the same zero
                // rule applied to the width.
                if(ClockSettings.edgeBatteryWidth!=0) {
                    (batteryTextview?.layoutParams as LinearLayout.LayoutParams).run {
                                this.width = ClockSettings.edgeBatteryWidth
                                this.height = ClockSettings.edgeBatteryHeight
                        batteryTextview?.layoutParams = this
                }
                }
                else {
                    (batteryTextview?.layoutParams as LinearLayout.LayoutParams).run {
                        this.width = LayoutParams.WRAP_CONTENT
                        this.height = LayoutParams.WRAP_CONTENT
                        batteryTextview?.layoutParams = this
                    }
                }

            }
            else {
                if(isPreviewMode){
                    (dateTextview?.layoutParams as LinearLayout.LayoutParams).run {
                        // Layout params are in pixels, so this date box is 100 by 100 pixels
                        // whatever the density or text size.
                        this.width = 100
                        this.height = 100
                        dateTextview?.layoutParams = this
                    }
                    Log.i("edge2","inner if edgdatewidth="+100)
                    Log.i("edge2"," inner if edgeclcok view width="+ dateTextview!!.width)

                    (timeTextview?.layoutParams as LinearLayout.LayoutParams).run {
                        this.width = LayoutParams.WRAP_CONTENT
                        this.height = LayoutParams.WRAP_CONTENT
                        timeTextview?.layoutParams=this
                    }
                    (batteryTextview?.layoutParams as LinearLayout.LayoutParams).run {
                        this.width = LayoutParams.WRAP_CONTENT
                        this.height = LayoutParams.WRAP_CONTENT
                        batteryTextview?.layoutParams=this
                    }
                }
                else {
                    (dateTextview?.layoutParams as LinearLayout.LayoutParams).run {
                        this.width = LayoutParams.WRAP_CONTENT
                        this.height = LayoutParams.WRAP_CONTENT
                        dateTextview?.layoutParams=this
                    }
                    Log.i("edge2","else not for wallpaer")

                    (timeTextview?.layoutParams as LinearLayout.LayoutParams).run {
                        this.width = LayoutParams.WRAP_CONTENT
                        this.height = LayoutParams.WRAP_CONTENT
                        timeTextview?.layoutParams=this
                    }
                    (batteryTextview?.layoutParams as LinearLayout.LayoutParams).run {
                        this.width = LayoutParams.WRAP_CONTENT
                        this.height = LayoutParams.WRAP_CONTENT
                        batteryTextview?.layoutParams=this
                    }
                }
            }
            Log.i("edgetest","width="+ dateTextview!!.width+" heigth="+ dateTextview!!.height)
            Log.i("edgetest","width="+ dateTextview!!.width+" heigth="+ dateTextview!!.height)
            if (ClockDefaults.hasShadow) {
            }
            Log.i("edgetest","const values width=0 heigth=0")
        } else {
            // Same slot swap as in init: textview2 holds the time and textview1 the date for every
            // category other than 1.
            timeTextview = findViewById(R.id.textview2)

            dateTextview = findViewById(R.id.textview1)
            if(isWallpaperMode) {
                // The sizing rules match the category 1 branch: ClockSettings sizes apply unless
                // the width is zero, which falls back to wrap content.
                if(ClockSettings.edgeDateWidth!=0) {
                    (dateTextview?.layoutParams as LinearLayout.LayoutParams).run {
                        this.width = ClockSettings.edgeDateWidth
                        this.height = ClockSettings.edgeDateHeight
                        dateTextview?.layoutParams = this
                    }
                    Log.i("edge2","inner if edgdatewidth="+ClockSettings.edgeDateWidth)
                    Log.i("edge2"," inner if edgeclcok view width="+ dateTextview!!.width)
                } else {
                    (dateTextview?.layoutParams as LinearLayout.LayoutParams).run {
                        this.width = LayoutParams.WRAP_CONTENT
                        this.height = LayoutParams.WRAP_CONTENT
                        dateTextview?.layoutParams = this
                    }
                    Log.i("edge2","inner else")
                }

                if(ClockSettings.edgeTimeWidth!=0) {
                    (timeTextview?.layoutParams as LinearLayout.LayoutParams).run {
                        this.width = ClockSettings.edgeTimeWidth
                        this.height = ClockSettings.edgeTimeHeight
                        timeTextview?.layoutParams = this
                    }
                }
                else {
                    (timeTextview?.layoutParams as LinearLayout.LayoutParams).run {
                        this.width = LayoutParams.WRAP_CONTENT
                        this.height = LayoutParams.WRAP_CONTENT
                        timeTextview?.layoutParams = this
                    }
                }
                if(ClockSettings.edgeBatteryWidth!=0) {
                    (batteryTextview?.layoutParams as LinearLayout.LayoutParams).run {
                        this.width = ClockSettings.edgeBatteryWidth
                        this.height = ClockSettings.edgeBatteryHeight
                        batteryTextview?.layoutParams = this
                    }
                }
                else {
                    (batteryTextview?.layoutParams as LinearLayout.LayoutParams).run {
                        this.width = LayoutParams.WRAP_CONTENT
                        this.height = LayoutParams.WRAP_CONTENT
                        batteryTextview?.layoutParams = this
                    }
                }

            }
            else {
                if (isPreviewMode) {
                    (dateTextview?.layoutParams as LinearLayout.LayoutParams).run {
                        this.width = 100
                        this.height = 100
                        dateTextview?.layoutParams = this
                    }
                    Log.i("edge2", "inner if edgdatewidth=" + 100)
                    Log.i("edge2", " inner if edgeclcok view width=" + dateTextview!!.width)

                    (timeTextview?.layoutParams as LinearLayout.LayoutParams).run {
                        this.width = LayoutParams.WRAP_CONTENT
                        this.height = LayoutParams.WRAP_CONTENT
                        timeTextview?.layoutParams = this
                    }

                    (batteryTextview?.layoutParams as LinearLayout.LayoutParams).run {
                        this.width = LayoutParams.WRAP_CONTENT
                        this.height = LayoutParams.WRAP_CONTENT
                        batteryTextview?.layoutParams = this
                    }
                }
                else {
                        (timeTextview?.layoutParams as LinearLayout.LayoutParams).run {
                            this.width = LayoutParams.WRAP_CONTENT
                            this.height = LayoutParams.WRAP_CONTENT
                            timeTextview?.layoutParams = this
                        }


                        (dateTextview?.layoutParams as LinearLayout.LayoutParams).run {
                            this.width = LayoutParams.WRAP_CONTENT
                            this.height = LayoutParams.WRAP_CONTENT
                            dateTextview?.layoutParams = this
                        }

                    batteryTextview = findViewById(R.id.batterytextview)
                }
            }

        }
        // Set after both branches so that either path leaves the category field equal to the
        // argument.
        this.category=category
        Log.i("dscdscdcdscds", "setTimeBackground: ")
        // Passing Color.BLACK paints and records black, while passing 0 keeps the current
        // background and field. A fully transparent color, whose value is 0, therefore cannot be
        // set through this method.
        if (timeBackgroundColor!=0){
            timeTextview?.setBackgroundColor(timeBackgroundColor)
            this.timeBackgroundColor=timeBackgroundColor
        }
        // Applied after the color, as for the date, so a background resource replaces the color.
        if (timeBackgroundResource != 0) {
            timeTextview?.setBackgroundResource(timeBackgroundResource)
            this.timeBackgroundResource = timeBackgroundResource
        }
        // These setters both restyle the chosen view and store the value, so afterwards the time
        // getters report what is shown.
        setTimeColor(timeColor)
        setTimeFontsize(timeTextSize)
        setTimeFontname(timeFontFamily)
        if (dateBackgroundColor!=0){
            dateTextview?.setBackgroundColor(dateBackgroundColor)
            this.dateBackgroundColor=dateBackgroundColor
        }

        if (dateBackgroundResource!=0) {
            dateTextview?.setBackgroundResource(dateBackgroundResource)
            this.dateBackgroundResource=dateBackgroundResource
        }
        setDateColor(dateColor)
        setDateFontsize(dateTextSize)
        setDateFontname(dateFontFamily)

        invalidate()
    }
    /**
     * Sets mTime to the current wall-clock time and rewrites all three texts from it and from the
     * stored batteryPercent; the battery is not queried here. The is24Hour argument replaces the
     * stored flag. category only picks the date pattern and changes neither the category field nor
     * which views hold what.
     */
    fun updateTimeAndDate(category: Int, is24Hour:Boolean) {

        Log.i("settime","time")
        mTime.timeInMillis= System.currentTimeMillis()
        // At 14:05 the 24-hour pattern gives "14:05" and the 12-hour pattern gives "02:05 PM". The
        // AM/PM marker is uppercased with root-locale rules.
        if(is24Hour){
            timeTextview?.apply{
                text=DateFormat.format("HH:mm", mTime).toString().uppercase(Locale.ROOT)
            }
            this.is24Hour=true
        }
        else {
            timeTextview?.apply{
                text=DateFormat.format("hh:mm a",mTime).toString().uppercase(Locale.ROOT)
            }
            this.is24Hour=false
        }
        dateTextview?.apply {
            // Category 1 shows day, abbreviated month and four-digit year, joined by commas with
            // no spaces; any other category shows only day and month. The day has no leading zero,
            // and the month text comes from the default locale before being uppercased.
            when(category){
                1 -> {text=DateFormat.format("d,MMM,yyyy",mTime).toString().uppercase(Locale.ROOT)}

                else -> {
                    text=DateFormat.format("d,MMM",mTime).toString().uppercase(Locale.ROOT)
                }
            }

        }
        batteryTextview?.apply {
            // A stored value of 87 shows as "87%".
            text=batteryPercent.toString()+"%"
        }
        // Puts the battery drawable to the right of the text at its intrinsic size, on every
        // update.
        batteryTextview?.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.test_battery,0)
        Log.i("settime"," datetextview ++> "+ dateTextview?.currentTextColor+ "  datetextview background ====> "+dateTextview?.background+"    time  ")
        invalidate()
    }

    /**
     * Uses one color for both the battery text and the tint of its compound drawable, so the icon
     * follows the text. The non-null assertion throws if the battery view was never found or was
     * cleared through setBatteryTextview(null).
     */
    fun setBatteryColor(color: Int) {
        batteryTextview?.setTextColor(color)
        batteryColor=color
        val colorStateList: ColorStateList = ColorStateList.valueOf(color)
        TextViewCompat.setCompoundDrawableTintList(batteryTextview!!, colorStateList)
    }

    /**
     * Copies the root's current constraints, drops the outer view's end anchor, pins its start to
     * the root's start with a 10-pixel margin, then writes the set back. Clearing the opposite
     * side first matters: with both anchors set, ConstraintLayout would center the view between
     * them rather than hold it against one edge.
     */
    fun alignLeftEdge() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.clear(R.id.outerview, ConstraintSet.END)
        constraintSet.connect(R.id.outerview, ConstraintSet.START,
            R.id.clouter, ConstraintSet.START, 10)
        constraintSet.applyTo(constraintLayout)
        leftEdge=true
        invalidate()
    }

    /**
     * Mirror of alignLeftEdge: anchors the outer view to the root's end with the same 10-pixel
     * margin after clearing its start.
     */
    fun alignRightEdge() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.clear(R.id.outerview, ConstraintSet.START)
        constraintSet.connect(R.id.outerview,ConstraintSet.END,
            R.id.clouter,ConstraintSet.END,10)
        constraintSet.applyTo(constraintLayout)
        leftEdge=false
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
    }
    /**
     * Uses GONE rather than INVISIBLE, so a hidden battery text takes no space in the layout.
     */
    fun setBatteryVisible(visible:Boolean){
        if(visible) {
            batteryTextview?.visibility=View.VISIBLE
            showBatteryPercentage=true
        }else {
            batteryTextview?.visibility=View.GONE
            showBatteryPercentage=false
        }
        invalidate()
    }
    fun getBatteryTextview(): TextView? {
        return batteryTextview
    }

    /**
     * Getters return the recorded fields. After applyLayout these match the views, but after the
     * field-only setters they can differ from what is drawn.
     */
    fun getBattery_color(): Int {
        return batteryColor
    }

    fun getBattery_textview_fontfamily(): Int {
        return batteryFontFamily
    }

    fun getBattery_textview_textsize(): Float {
        return batteryTextSize
    }


    /**
     * Returns the value read at construction or last passed to setBatteryPercent, not a fresh
     * reading.
     */
    fun getBatteryPercent(): Int {
        return batteryPercent
    }

    fun getCategory(): Int {
        return category
    }

    fun getDateTextview(): TextView? {
        return dateTextview
    }

    fun getDate_color(): Int {
        return dateColor
    }

    fun getDate_textview_backgroundcolor(): Int {
        return dateBackgroundColor
    }

    fun getDate_textview_backgroundresource(): Int {
        return dateBackgroundResource
    }

    fun getDate_textview_fontfamily(): Int {
        return dateFontFamily
    }

    fun getDate_textview_textsize(): Float {
        return dateTextSize
    }

    fun getFirstClickTime(): Long {
        return firstClickTime
    }

    /**
     * Returns the same Calendar the view formats from. A caller who changes its time zone changes
     * the next displayed text, but each update resets its instant to now.
     */
    fun getMTime(): Calendar {
        return mTime
    }
    fun getShowBatteryPercentage():Boolean {
        return showBatteryPercentage
    }

    fun getTimeTextview(): TextView? {
        return timeTextview
    }

    fun getTime_color(): Int {
        return timeColor
    }

    fun getTime_textview_backgroundcolor(): Int {
        return timeBackgroundColor
    }

    fun getTime_textview_backgroundresource(): Int {
        return timeBackgroundResource
    }

    fun getTime_textview_fontfamily(): Int {
        return timeFontFamily
    }

    fun getTime_textview_textsize(): Float {
        return timeTextSize
    }

    /**
     * Throws UninitializedPropertyAccessException if called before the first attach, because the
     * engine is first created in onAttachedToWindow.
     */
    fun getTts(): TextToSpeech {
        return tts
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach creates a new engine with a fresh TtsInitListener; the engine from the
        // previous attach was shut down on detach.
        tts=TextToSpeech(context,TtsInitListener())
        // The tick stops while the view is detached; coming back starts it again.
        if (windowAttachCount>1) handler.postDelayed(TimeTickRunnable(this), 1000)
    }

    override fun onDetachedFromWindow() {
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
     * Only stores the flag. The shown format changes at the next updateTimeAndDate, whose own
     * is24Hour argument then overwrites this value.
     */
    fun set24(use24Hour: Boolean) {
        is24Hour=use24Hour
    }

    /**
     * Records the font id even when no battery view is set, so the getter still reports it.
     */
    fun setBatteryFontname(fontFamily: Int) {
        val font: Typeface? = ResourcesCompat.getFont(context,fontFamily)
        batteryTextview?.apply {
            typeface=font
        }
        batteryFontFamily=fontFamily
        invalidate()
    }
    fun setBatteryFontsize(fontSize: Float) {
        // The size is a count of _1sdp units. With _1sdp at 3 pixels, a value of 5 gives
        // setTextSize(15f), and setTextSize without a unit reads that as 15 sp, so it is scaled
        // again by the font scale.
        val oneSdpPx: Int = resources.getDimensionPixelSize(R.dimen._1sdp)
        batteryTextview?.apply {
            setTextSize(fontSize*oneSdpPx)
        }
        batteryTextSize=fontSize
        invalidate()
    }

    /**
     * Replaces only the reference. The next applyLayout with category 1 looks the battery view up
     * again by id.
     */
    fun setBatteryTextview(batteryTextview: TextView?) {
        this.batteryTextview = batteryTextview
    }

    fun setBattery_color(color: Int) {
        batteryColor=color
    }

    fun setBattery_textview_fontfamily(fontFamily: Int) {
        batteryFontFamily=fontFamily
    }

    fun setBattery_textview_textsize(size: Float) {
        batteryTextSize=size
    }

    /**
     * Only the stored value changes; the text follows at the next updateTimeAndDate.
     */
    fun setBatteryPercent(percent: Int) {
        batteryPercent=percent
    }
    /**
     * Changes the field only. The slot swap and date pattern follow when a category is passed to
     * applyLayout and updateTimeAndDate.
     */
    fun setCategory(cate:Int){
        category=cate
    }
    fun setDateColor(color: Int) {
        dateTextview?.setTextColor(color)
        dateColor=color
    }
    fun setDateFontname(fontFamily: Int) {
        val font:Typeface?=ResourcesCompat.getFont(context,fontFamily)
        dateTextview?.apply{
            typeface=font
        }
        dateFontFamily=fontFamily
    }

    /**
     * Same unit rule as setBatteryFontsize: fontSize times the pixel size of _1sdp, read by
     * setTextSize as sp.
     */
    fun setDateFontsize(fontSize:Float) {
        val oneSdpPx: Int = resources.getDimensionPixelSize(R.dimen._1sdp)
        Log.i("edgefont", fontSize.toString())
        dateTextview?.apply {
            setTextSize(fontSize * oneSdpPx)
        }

        dateTextSize=fontSize
        invalidate()
    }

    fun setDateTextview(dateTextview: TextView?) {
        this.dateTextview = dateTextview
    }

    fun setDate_color(color: Int) {
        dateColor=color
    }

    fun setDate_textview_backgroundcolor(color: Int) {
        dateBackgroundColor=color
    }

    fun setDate_textview_backgroundresource(resId: Int) {
        dateBackgroundResource=resId
    }

    fun setDate_textview_fontfamily(fontFamily: Int) {
        dateFontFamily=fontFamily
    }

    fun setDate_textview_textsize(size: Float) {
        dateTextSize=size
    }


    fun setFirstClickTime(time: Long) {
        firstClickTime=time
    }
    fun setLeftEdge(onLeft: Boolean) {
        leftEdge=onLeft
    }

    fun setMTime(mTime: Calendar) {
        this.mTime=mTime
    }

    fun setShowBatteryPercentage(show: Boolean) {
        showBatteryPercentage=show
    }
    fun setTimeColor(color: Int) {
        timeTextview?.setTextColor(color)
        timeColor=color
    }
    fun setTimeFontname(fontFamily: Int) {
        val font:Typeface?=ResourcesCompat.getFont(context,fontFamily)
        timeTextview?.apply {
            typeface=font
        }
        timeFontFamily=fontFamily
    }

    fun setTimeFontsize(fontSize: Float) {
        val oneSdpPx: Int = resources.getDimensionPixelSize(R.dimen._1sdp)
        timeTextview?.apply {
            setTextSize(fontSize*oneSdpPx)
        }
        timeTextSize=fontSize
        invalidate()
    }
    fun setTimeSpeech(speech:Boolean) {
    }

    fun setTimeTextview(timeTextview: TextView?) {
        this.timeTextview = timeTextview
    }

    fun setTime_color(color: Int) {
        timeColor=color
    }

    fun setTime_textview_backgroundcolor(color: Int) {
        timeBackgroundColor=color
    }

    fun setTime_textview_backgroundresource(resId: Int) {
        timeBackgroundResource=resId
    }

    fun setTime_textview_fontfamily(fontFamily: Int) {
        timeFontFamily=fontFamily
    }

    fun setTime_textview_textsize(size: Float) {
        timeTextSize=size
    }

    /**
     * Replaces the stored engine; the engine stored here is the one the next detach shuts down and
     * the next attach replaces.
     */
    fun setTts(speech: TextToSpeech) {
        tts=speech
    }

    /**
     * Shared by every EdgeClockView instance as static JVM fields. init passes both to
     * applyLayout, where wallpaper mode takes precedence when both are true.
     */
    companion object {
        @JvmField var isWallpaperMode = false
        @JvmField var isPreviewMode = false
    }
}
