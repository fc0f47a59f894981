/*
 * Runs a live wallpaper whose engine renders clock faces by inflating a layout, configuring one
 * custom clock view, measuring and laying it out, drawing it into an offscreen bitmap and copying
 * that bitmap onto the wallpaper canvas over a solid background. A WallpaperRenderTask built with
 * the engine itself is posted to a main-looper handler at construction and again whenever the
 * wallpaper becomes visible, and removed when it is hidden or its surface is destroyed. Taps
 * arrive through onCommand, where a second quick tap can speak the current time through a
 * TextToSpeech instance that lives until onDestroy. The global ClockSettings and ClockDefaults
 * objects supply the category, wallpaper tag, sizes and visibility flags that steer drawing and
 * tapping.
 */
package com.example.liveclockwallpaper.clockwallpaperservice

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Movie
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.speech.tts.TextToSpeech
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View

import com.alwayson.amoled.screen.alwayson.display.R
import com.example.liveclockwallpaperapp.customviews.analogclockview.CustomAnalogClock
import com.example.liveclockwallpaperapp.customviews.animationclockview.AnimationClockView
import com.example.liveclockwallpaperapp.customviews.digitalclockview.DigitalClockCustomView
import com.example.liveclockwallpaperapp.customviews.edgeclockview.EdgeClockView
import com.example.liveclockwallpaperapp.customviews.emojiclockview.EmojiClockView
import com.example.liveclockwallpaperapp.customviews.pictureclocks.PictureClockView

import app.runnable.EngineCheckRunnable
import app.clock.ClockDefaults
import app.clock.ClockSettings

import wallpaper.render.WallpaperRenderTask

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class ClockWallpaperService2 : WallpaperService() {

    /**
     * Each call builds a fresh ClockEngine with its own handler, speech engine, calendar and
     * runnables, so engines share nothing except the global settings objects and the class-wide
     * flags on the clock view types.
     */
    override fun onCreateEngine(): Engine {
        Log.i("myyservice", "ConstValuesWallpaperService2.emojiClockWidth= 1")
        Log.i("myyservice", "ConstValuesWallpaperService2.emojiBatteryColor= 0")
        // Return our custom engine
        return ClockEngine()
    }

    /**
     * Declared inner so it can reach the service's resources, system services and application
     * context through this@ClockWallpaperService2.
     */
    inner class ClockEngine : Engine() {

        /**
         * Ignores the init status, so nothing records whether the speech engine became ready;
         * later speak calls go ahead either way.
         */
        inner class TtsInitListener : TextToSpeech.OnInitListener {
            override fun onInit(status: Int) {

            }
        }

        /**
         * Epoch milliseconds of the last tap counted by onCommand; 0 means no tap yet, and the
         * double-tap check treats that as a first tap.
         */
        var lastTapTime: Long = 0
        /**
         * Bound to the main looper, so the posted runnables run on the main thread, and
         * removeCallbacks drops every pending post of the same Runnable instance.
         */
        @JvmField
        val handler = Handler(Looper.getMainLooper())
        /**
         * DateFormat pattern for the spoken time; at 19:05 it formats as 07:05 with the AM/PM
         * marker, which onCommand then uppercases, giving "07:05 PM".
         */
        @JvmField
        var timeFormat12Hours: String
        /**
         * Reused for every spoken time and reset to the current instant just before formatting, so
         * its earlier value never matters.
         */
        val calendar: Calendar
        @JvmField
        var visible: Boolean
        /**
         * Created with the engine and shut down in onDestroy, so it stays usable only between
         * those two points.
         */
        val tts: TextToSpeech
        /**
         * Holds a reference to this engine; the same instance is posted and removed by the
         * lifecycle callbacks, which is what lets removeCallbacks find it.
         */
        @JvmField
        val frameRunnable: WallpaperRenderTask
        @JvmField
        val engineCheck: EngineCheckRunnable
        /**
         * Posted and removed in step with frameRunnable in onVisibilityChanged, and removed again
         * in onSurfaceDestroyed.
         */
        @JvmField
        val idleRunnable: Runnable
        private lateinit var gif: Movie

        /**
         * The post comes last, so every field is assigned before the render task can run; because
         * the handler queues it, it runs only after the constructor returns and the main looper
         * reaches it.
         */
        init {
            val appContext = this@ClockWallpaperService2.applicationContext
            appContext.getSharedPreferences("LiveClockAPPdb", Context.MODE_PRIVATE)
            timeFormat12Hours = "hh:mm a"
            // Either branch yields a calendar in the device's default time zone as it was when the
            // engine was created; a Calendar keeps its zone, so a later zone change is not picked
            // up by this instance.
            calendar = if (TimeZone.getDefault().id != null) {
                Calendar.getInstance(TimeZone.getTimeZone(TimeZone.getDefault().id))
            } else {
                Calendar.getInstance()
            }
            visible = true
            // Initialisation is asynchronous and reports to TtsInitListener; the constructor does
            // not wait for it.
            tts = TextToSpeech(this@ClockWallpaperService2.applicationContext, TtsInitListener())
            frameRunnable = WallpaperRenderTask(this, 0)
            engineCheck = EngineCheckRunnable(this, 1)
            idleRunnable = Runnable { }
            handler.post(frameRunnable)
        }

        fun drawGif(canvas: Canvas) {
            // gif is lateinit and never assigned in this class, so reading it can throw; the catch
            // only logs, and the canvas.save is restored after it either way.
            try {
                canvas.save()
                // Category 1 pins the movie at its end time and any other category at 0; with a
                // 1200 ms movie, category 1 calls setTime(1200). setTime only selects the frame
                // and draws nothing.
                if (ClockSettings.category == 1) {
                    gif.setTime(gif.duration())
                } else {
                    gif.setTime(0)
                }
            } catch (e: Exception) {
                Log.i("gif", " Service 2 exception drawGif$e")
            }
            canvas.restore()

        }

        fun drawAnalogClock(canvas: Canvas) {
            // Every draw method fills the canvas first, so each frame starts from the same
            // backdrop before the clock bitmap is placed on it.
            drawBackground(canvas)
            val context: Context = this@ClockWallpaperService2
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val customAnalogClock = inflater.inflate(
                R.layout.fragment_set_wallpaper,
                null
            ).findViewById<CustomAnalogClock>(R.id.setAnalogClock)
            customAnalogClock.layoutLeft = 0
            customAnalogClock.layoutTop = 0
            customAnalogClock.layoutRight = 0
            customAnalogClock.layoutBottom = 0
            customAnalogClock.isWallpaperMode = true
            // A raw int passed as a MeasureSpec keeps its mode in the top two bits, so 1 means
            // mode UNSPECIFIED with size 1.
            customAnalogClock.measure(1, 1)
            context.applicationContext
            // No analog bitmap is ever produced on this path
            throw NullPointerException()
        }


        fun drawAnimationClock(canvas : Canvas){
            drawBackground(canvas)
            // Each call inflates a new layout, so no view is kept between frames and every frame
            // pays for inflation.
            val inflater = this@ClockWallpaperService2.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val animationClock = inflater.inflate(R.layout.fragment_animation_set, null).findViewById<AnimationClockView>(R.id.animationClock)

            animationClock.visibility = View.VISIBLE
            // The widths go in as raw MeasureSpecs; any value below 2^30, such as 500, reads as
            // UNSPECIFIED with that size.
            animationClock.measure(ClockDefaults.animationWidth,ClockDefaults.animationHeight)
            // Called before layout and draw, so whatever it updates appears in the captured frame.
            animationClock.refreshClock()
            animationClock.layout(ClockDefaults.animationLeft, ClockDefaults.animationTop, ClockDefaults.animationRight, ClockDefaults.animationBottom)
            // View.draw paints in the view's own coordinates, so animationLeft and animationTop do
            // not shift the picture inside this bitmap; its place on the wallpaper comes only from
            // animationX and animationY.
            val bitmap = Bitmap.createBitmap(ClockDefaults.animationWidth,
                ClockDefaults.animationHeight, Bitmap.Config.ARGB_8888)
            animationClock.draw(Canvas(bitmap))
            canvas.drawBitmap(bitmap,ClockDefaults.animationX,ClockDefaults.animationY, Paint())
            // Recycled right after the blit, so a new bitmap is allocated on every call and none
            // is held between frames.
            bitmap.recycle()

        }

        fun drawDigitalClock(canvas: Canvas) {
            drawBackground(canvas)
            val inflater = this@ClockWallpaperService2.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val inflatedView =inflater.inflate(R.layout.fragment_digital_clock_set, null)
            Log.d("DigitalTag", "Digital Clock Service Color: 1")
            // Time and date fonts
            val fontFamily = ClockSettings.edgeDateFontFamily

            val defaultSize = this@ClockWallpaperService2.resources.getDimension(R.dimen._3sdp)
            val timeSize = this@ClockWallpaperService2.resources.getDimension(R.dimen._3sdp)

            val bitmap = when  {
                "" == "1" -> {
                    // Each branch sets up the same view the same way: colours with a white
                    // fallback, visible, font size and family, measure, layout to an empty frame
                    // at the origin, then draw into a small bitmap that is blitted at (1, 1) and
                    // recycled.
                    inflatedView.findViewById<DigitalClockCustomView>(R.id.setDigitalClock).run{
                        //set Clock color
                        try {
                            this.setClockColor(1)
                        } catch (e: Exception) {
                            // A failing colour setter falls back to white; the date colour
                            // below does the same.
                            this.setClockColor(this@ClockWallpaperService2.resources.getColor(android.R.color.white))
                        }
                        //set date color
                        try {
                            this.setDateColor(1)
                        } catch (e: Exception) {
                            this.setDateColor(this@ClockWallpaperService2.resources.getColor(android.R.color.white))
                        }
                        this.visibility = View.VISIBLE
                        this.setFontSize(timeSize)
                        //set font family
                        this.setFontFamily(fontFamily)
                        this.measure(1, 1)
                        // layout(0,0,0,0) gives the view a 0 by 0 frame at the origin; draw still
                        // runs and only what lands inside the 1 by 1 bitmap is kept.
                        this.layout(0,0,0,0)
                        // clockBitmap is recycled before being returned, so the bitmap logged at the
                        // end of drawDigitalClock is always reported as recycled.
                        val clockBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                        this.draw(Canvas(clockBitmap))
                        canvas.drawBitmap(clockBitmap, 1f, 1f, Paint())
                        clockBitmap.recycle()
                        clockBitmap
                    }
                }
                "" == "2" -> {
                    inflatedView.findViewById<DigitalClockCustomView>(R.id.setDigitalClock).run{
                        //set Clock color
                        try {
                            this.setClockColor(1)
                        } catch (e: Exception) {
                            this.setClockColor(this@ClockWallpaperService2.resources.getColor(android.R.color.white))
                        }
                        //set date color
                        try {
                            this.setDateColor(1)
                        } catch (e: Exception) {
                            this.setDateColor(this@ClockWallpaperService2.resources.getColor(android.R.color.white))
                        }
                        this.visibility = View.VISIBLE
                        // This branch uses the smaller _1sdp dimension for the text size instead
                        // of timeSize.
                        val beforeAfterTimeSize = this@ClockWallpaperService2.resources.getDimension(R.dimen._1sdp)
                        this.setFontSize(beforeAfterTimeSize)
                        //set font family
                        this.setFontFamily(fontFamily)
                        // MeasureSpec.getSize(1) keeps the low 30 bits and returns 1, so this is
                        // the same call as measure(1, 1).
                        this.measure(View.MeasureSpec.getSize(1), View.MeasureSpec.getSize(1))
                        this.layout(0,0,0,0)
                        val clockBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                        this.draw(Canvas(clockBitmap))
                        canvas.drawBitmap(clockBitmap, 1f, 1f, Paint())
                        clockBitmap.recycle()
                        clockBitmap
                    }
                }
                "" == "3" -> {
                    inflatedView.findViewById<DigitalClockCustomView>(R.id.setDigitalClock).run{
                        //set Clock color
                        try {
                            this.setClockColor(1)
                        } catch (e: Exception) {
                            this.setClockColor(this@ClockWallpaperService2.resources.getColor(android.R.color.white))
                        }
                        //set date color
                        try {
                            this.setDateColor(1)
                        } catch (e: Exception) {
                            this.setDateColor(this@ClockWallpaperService2.resources.getColor(android.R.color.white))
                        }
                        this.visibility = View.VISIBLE
                        this.setFontSize(timeSize)
                        //set font family
                        this.setFontFamily(fontFamily)
                        this.measure(View.MeasureSpec.getSize(1), View.MeasureSpec.getSize(1))
                        this.layout(0,0,0,0)
                        // This branch allocates a 1 by 301 bitmap, taller than the other branches.
                        val clockBitmap = Bitmap.createBitmap(1, 301, Bitmap.Config.ARGB_8888)
                        this.draw(Canvas(clockBitmap))
                        canvas.drawBitmap(clockBitmap, 1f, 1f, Paint())
                        clockBitmap.recycle()
                        clockBitmap
                    }
                }
                else -> {
                    inflatedView.findViewById<DigitalClockCustomView>(R.id.setDigitalClock).run{
                        //set Clock color
                        try {
                            this.setClockColor(1)
                        } catch (e: Exception) {
                            this.setClockColor(this@ClockWallpaperService2.resources.getColor(android.R.color.white))
                        }
                        //set date color
                        try {
                            this.setDateColor(1)
                        } catch (e: Exception) {
                            this.setDateColor(this@ClockWallpaperService2.resources.getColor(android.R.color.white))
                        }
                        this.visibility = View.VISIBLE
                        this.setFontSize(timeSize)
                        //set font family
                        this.setFontFamily(fontFamily)
                        this.measure(View.MeasureSpec.getSize(1), View.MeasureSpec.getSize(1))
                        this.layout(0,0,0,0)
                        val clockBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                        this.draw(Canvas(clockBitmap))
                        canvas.drawBitmap(clockBitmap, 1f, 1f, Paint())
                        clockBitmap.recycle()
                        clockBitmap
                    }
                }
            }
            Log.i("bitmap", "bitmap recycled " + bitmap.isRecycled)

        }

        fun drawEdgeClock(canvas: Canvas) {
            drawBackground(canvas)
            val inflater = this@ClockWallpaperService2.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val inflatedView =inflater.inflate(R.layout.fragment_edge_set, null)

            // apply returns the view itself, so the block only configures, draws and recycles;
            // nothing from it is used afterwards.
            inflatedView.findViewById<EdgeClockView>(R.id.edgeClock).apply {
                this.alignLeftEdge()
                this.setVisibility(View.VISIBLE)
                this.measure(1, 1)
                Log.i("edge2", " constwall width=100")
                // These flags live on the EdgeClockView class, not this instance, so they stay set
                // for every EdgeClockView in the process after this call; the measure just above
                // ran under whatever values were left from before.
                EdgeClockView.isPreviewMode = true
                EdgeClockView.isWallpaperMode = false
                this.applyLayout(
                    1,
                    1,
                    1,
                    1,
                    1f,
                    R.font.digital7,
                    1,
                    1,
                    1,
                    1f,
                    R.font.digital7,
                    false,
                    true)
                Log.i("edgefont", "width100")

                // Set after applyLayout, so these battery font, size and colour values are the
                // last ones applied.
                this.setBatteryFontname(R.font.sansserif)
                this.setBatteryFontsize(7f)
                this.setBatteryColor(Color.WHITE)

                ClockDefaults.timeFlag
                // The view passes its own category back in, so the time and date follow whatever
                // category the view already holds.
                this.updateTimeAndDate(this.getCategory(),false)
                // Battery visibility comes from the shared defaults each frame, so a change there
                // shows on the next draw.
                this.setBatteryVisible(ClockDefaults.edgeBatteryVisible)
                this.layout(0,0,0,0)
                val bitmap = Bitmap.createBitmap(1,1,Bitmap.Config.ARGB_8888)
                this.draw(Canvas(bitmap))
                canvas.drawBitmap(bitmap,1f,1f, Paint())
                bitmap.recycle()
            }


        }

        fun drawEmojiClock(canvas: Canvas) {
            drawBackground(canvas)
            val inflater = this@ClockWallpaperService2.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val inflatedView = inflater.inflate(R.layout.fragment_emoji_clock_set, null)
            val emojiClock = inflatedView.findViewById<EmojiClockView>(R.id.emojiclock)
            emojiClock.visibility = View.VISIBLE
            // Attributes are applied right after inflation, before the font and size setters
            // below, which run later and so take precedence where they overlap.
            emojiClock.applyAttributes(
                R.drawable.new2giphy,
                0,
                0,
                0,
                false
                )
            Log.i(
                "iccirslde",
                "ConstValuesWallpaperService2.emojiIsCircle=false"
            )
            val emojiImage = emojiClock.getEmojiAnimation()
            // The animation view may be absent; when present it is made INVISIBLE, which hides it
            // but still reserves its space in layout.
            if (emojiImage != null) {
                emojiImage.visibility = View.INVISIBLE
            }
            emojiClock.setTimeFontname(1)
            emojiClock.setDateFontname(1)

            emojiClock.setTimeFontsize(13f)
            Log.i("emojiFont", "time=13.0date=10.0battery=6.0")
            emojiClock.setDateFontsize(10f)
            emojiClock.setDateColor(Color.WHITE)
            emojiClock.setBoxesSize(59f)
            emojiClock.setBatteryFontname(R.font.sansserif)
            emojiClock.setBatteryFontsize(6f)
            emojiClock.setBatteryColor(0)
            emojiClock.setCornerRadius( 3f)
            emojiClock.setOuterBoxCorners(0f)
            emojiClock.setOuterStroke(12f)
            // Measured after all the size and font setters, so the measurement sees the final
            // sizes.
            emojiClock.measure(1,1)
            Log.i("emoji","chnagecalled")
            // Refreshed after measuring and before layout and draw, so the captured frame shows
            // the current time.
            emojiClock.refreshTime()
            emojiClock.setBatteryVisibility(ClockDefaults.emojiBatteryVisible)
            emojiClock.layout(0,0,0,0)
            Log.i("emoji","${ClockDefaults.gapSize} ${ClockDefaults.emojiImage} ${ClockDefaults.emojiTimeBackgroundColor} ${ClockDefaults.emojiTimeColor} ${ClockDefaults.emojiCircle} ${ClockDefaults.emojiCircleColor} ${ClockDefaults.marginStart} ${ClockDefaults.marginEnd} ${ClockDefaults.paddingScale} ${ClockDefaults.emojiDateColor}")
            Log.i("emoji","width=${ClockDefaults.dividerCount}height=${ClockDefaults.edgeWidth}")
            Log.i("emoji","X=${ClockDefaults.scaleStart}Y=${ClockDefaults.scaleEnd}")
            Log.i("emoji","margins left=${0} top=${0} right=${0} bottom=${0}")
            Log.i("emoji"," anima X=${emojiClock.getEmojiAnimation()?.x}Y=${emojiClock.getEmojiAnimation()?.y}")

            val bitmap = Bitmap.createBitmap(1,1,Bitmap.Config.ARGB_8888)
            emojiClock.draw(Canvas(bitmap))
            canvas.drawBitmap(bitmap,1f,1f,Paint())
            bitmap.recycle()
        }


        fun drawPictureClock(canvas: Canvas) {
            drawBackground(canvas)
            // Class-wide layout flags are set before inflation so the new view starts out in
            // the alternative large layout; the later layout calls pass isAltLargeLayout through.
            PictureClockView.isAltLargeLayout = true
            PictureClockView.isLargeLayout = false

            val inflatedView = (this@ClockWallpaperService2.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.fragment_picture_clock_set, null)
            val pictureClock =
                inflatedView.findViewById<PictureClockView>(R.id.pictureclcock)

            // Both raw values read as MeasureSpecs with mode UNSPECIFIED and size 200.
            pictureClock.measure(200,200)

            // Laid out to its 200 by 200 size before attributes are applied; the drawing below
            // goes to a bitmap of the same size.
            pictureClock.layout(0, 0, 200, 200)

            // Attributes are applied after the view is already laid out, and the setters below
            // then adjust fonts, sizes and layout on top of them.
            pictureClock.applyAttributes(
                1,
                1,
                R.font.digital7,
                1,
                R.font.digital7,
                1,
                1
                )
            pictureClock.setDateFont(R.font.digital7)
            pictureClock.setBatteryColor(Color.WHITE)
            pictureClock.setTimeSize(25.0f)
            pictureClock.setBatteryFontsize(12.0f)
            pictureClock.setDateFontsize(15.0f)
            pictureClock.setDayFontsize(25.0f)
            pictureClock.setBatteryFont(R.font.sansserif)
            pictureClock.adjustPictureSize(500f, false,true)
            pictureClock.setOuterBoxCorners(0f)
            pictureClock.setOuterStroke(20f)
            pictureClock.adjustDateLayout(false, true)
            pictureClock.adjustTimeLayout(true, PictureClockView.isAltLargeLayout)
            pictureClock.adjustDayLayout(true, PictureClockView.isAltLargeLayout)
            pictureClock.adjustBatteryLayout(true, PictureClockView.isAltLargeLayout)
            Log.i("sizezpicuture"," consst day=25.0 time= 25.0batteyr=  12.0 date= 15.0")
            Log.i("prob"," service 2width= 200 hieght= 200")
            Log.i("sizezpicuture"," clock day=${pictureClock.getDay_textview_textsize()} time= ${pictureClock.getTime_textview_textsize()}batteyr=  ${pictureClock.getBattery_textview_textsize()} date= ${pictureClock.getDate_textview_textsize()}")

            ClockDefaults.timeFlag
            // Called after all size and layout adjustments, just before drawing, so the captured
            // frame shows the latest time.
            pictureClock.setTime(false)
            // Battery visibility is read from the shared defaults on every frame.
            pictureClock.updateBatteryVisibility(ClockDefaults.pictureBatteryVisible)


            Log.i("piccorner","0.5")

            Log.i("piccorner","clock${pictureClock.picCorners}")

            // Matches the 200 by 200 layout; blitted at (1, 1), it covers wallpaper pixels 1
            // through 200 on each axis.
            val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
            pictureClock.draw(Canvas(bitmap))
            canvas.drawBitmap(bitmap, 1f, 1f, Paint())
            bitmap.recycle()


        }

        /**
         * Handles wallpaper commands delivered to this engine; it returns null in every case, so a
         * caller that requested a result receives none.
         */
        override fun onCommand(
            action: String?,
            x: Int,
            y: Int,
            z: Int,
            extras: Bundle?,
            resultRequested: Boolean
        ): Bundle? {

            // The subject is the tap command constant and the branch compares it with action, so
            // only a tap action enters; a null action or any other command skips straight to the
            // log.
            when (android.app.WallpaperManager.COMMAND_TAP) {
                action -> {
                    Log.i("speak","speak")
                    ClockSettings.wallpaperTag.equals("digital")
                    // Speaking is only possible for the emoji tag with speechEnabled set; the later
                    // checks for edge, picture and analog can only clear a flag that is already
                    // false for those tags.
                    var speakEnabled = ClockSettings.wallpaperTag.equals("emoji") && ClockSettings.speechEnabled
                    if (ClockSettings.wallpaperTag.equals("edge")) speakEnabled = false
                    if (ClockSettings.wallpaperTag.equals("picture")) speakEnabled = false
                    if (ClockSettings.wallpaperTag.equals("analog")) speakEnabled = false
                    if (speakEnabled) {
                        // A second tap within a second speaks the current time
                        if (TimeUnit.MILLISECONDS.toSeconds(
                                System.currentTimeMillis() - lastTapTime
                            ) < 1 && lastTapTime != 0L
                        ) {
                            // A fresh reading, so the spoken time is taken at the second tap
                            // rather than when the check began.
                            val currentTimeMillis = System.currentTimeMillis()
                            calendar.timeInMillis = currentTimeMillis
                            val formattedTime =
                                DateFormat.format(timeFormat12Hours, calendar).toString().uppercase(
                                    Locale.ROOT
                                )
                            // QUEUE_FLUSH drops any speech still playing, so a new request
                            // replaces the previous one rather than queuing behind it.
                            tts.speak(
                                "Its" + formattedTime, TextToSpeech.QUEUE_FLUSH, null, ""
                            )
                            Log.i("speak", "x=$x" + "y=$y")

                        }
                        // Updated only after the check, so each tap is compared against the one
                        // before it; a third quick tap compares with the second and speaks again.
                        lastTapTime = System.currentTimeMillis()
                    }
                }
            }
            Log.i("actionWALL", action.toString())
            return null
        }

        /**
         * The base engine is torn down first and the speech engine released after it; tts must not
         * be used once shutdown has run.
         */
        override fun onDestroy() {
            Log.i("myyservice", " serice2 ondestroy")
            Log.i("myyservice", "ConstValuesWallpaperService2.clockType= ")
            Log.i("myyservice", "ConstValuesWallpapeService2.emojiClockWidth= 1")
            super.onDestroy()
            tts.shutdown()
        }

        /**
         * Fills the whole canvas with the app's primary colour and is called at the start of every
         * draw method in this engine.
         */
        fun drawBackground(canvas: Canvas) {
            canvas.drawColor(
                this@ClockWallpaperService2.resources
                    .getColor(R.color.primary)
            )
        }

        override fun onCreate(surfaceHolder: SurfaceHolder?) {
            super.onCreate(surfaceHolder)
            Log.i("myyservice", "service2 onCreate")
        }

        override fun onSurfaceChanged(
            holder: SurfaceHolder, format: Int, width: Int,
            height: Int
        ) {
            Log.v("widthSer", "$width heightSer : $height")
            // The new size is only logged; nothing in this engine stores width or height, and the
            // draw methods use fixed or default sizes.
            super.onSurfaceChanged(holder, format, width, height)
            Log.i("myyservice", "service 2 onSurfaceChanged")
        }

        /**
         * Clears visible and drops pending posts so no queued frame task from this engine runs
         * once the surface is gone; a task already running is not interrupted.
         */
        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            visible = false
            handler.removeCallbacks(frameRunnable)
            handler.removeCallbacks(idleRunnable)
            Log.i("myyservice", "service 2 onSurfaceDestroyed")
        }

        /**
         * The parameter shadows the field, so this.visible is needed to store it.
         */
        override fun onVisibilityChanged(visible: Boolean) {
            this.visible = visible
            if (visible) {
                // Posting again while a copy is already queued adds a second copy; the
                // removeCallbacks calls in the else branch remove all queued copies at once.
                handler.post(frameRunnable)
                handler.post(idleRunnable)
            } else {
                handler.removeCallbacks(frameRunnable)
                handler.removeCallbacks(idleRunnable)
            }
        }

    }


}
