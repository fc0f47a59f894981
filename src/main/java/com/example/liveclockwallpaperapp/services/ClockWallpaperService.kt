/*
 * Renders a live wallpaper that paints one clock style per call onto a black background. Each draw
 * method inflates a fresh layout, styles one clock view from the shared ClockSettings and
 * ClockDefaults, renders it into a temporary bitmap, copies that bitmap onto the wallpaper canvas
 * and recycles it. A main-looper handler queues drawTask when the engine is built. It queues
 * drawTask again, with tickTask, whenever the wallpaper turns visible, and drops both when the
 * wallpaper is hidden or its surface is destroyed. applyEmojiStyle stores emoji choices in
 * ClockDefaults for drawEmojiClock to read back, and double taps on the emoji clock can speak the
 * time.
 */
package com.example.liveclockwallpaperapp.services

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.service.wallpaper.WallpaperService
import android.speech.tts.TextToSpeech
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View

import androidx.core.content.ContextCompat

import app.clock.BuildFlags
import app.clock.ClockDefaults
import app.clock.ClockSettings
import app.runnable.DispatchRunnable

import com.alwayson.amoled.screen.alwayson.display.R
import com.example.liveclockwallpaperapp.customviews.analogclockview.CustomAnalogClock
import com.example.liveclockwallpaperapp.customviews.animationclockview.AnimationClockView
import com.example.liveclockwallpaperapp.customviews.digitalclockview.DigitalClockCustomView
import com.example.liveclockwallpaperapp.customviews.edgeclockview.EdgeClockView
import com.example.liveclockwallpaperapp.customviews.emojiclockview.EmojiClockView
import com.example.liveclockwallpaperapp.customviews.pictureclocks.PictureClockView

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The service itself only hands out ClockEngine instances; all drawing and input handling lives in
 * the inner engine class, which as an inner class calls the service's getSystemService, resources
 * and applicationContext directly.
 */
class ClockWallpaperService : WallpaperService() {
    companion object {
        /**
         * Passed as the sixth argument of CustomAnalogClock.configure in both analog paths,
         * drawAnalogClock and the fallback branch of drawNeonClock, so a change here alters both.
         */
        const val defaultHandAlpha = 0
    }


    /**
     * Returns a new engine on every call, so each wallpaper instance gets its own handler, tasks,
     * calendar, TextToSpeech and tap timing, while all of them read the same static clock
     * settings.
     */
    override fun onCreateEngine(): Engine {
        return ClockEngine()
    }

    /**
     * Property initializers and the two init blocks run top to bottom, so handler, tts and
     * drawTask already exist when the second init block posts drawTask; moving that block above
     * drawTask's declaration would post a field that is not yet set.
     */
    inner class ClockEngine : Engine() {
        /**
         * Bound to the main looper, so drawTask and tickTask run on the main thread;
         * removeCallbacks in the lifecycle methods cancels only runs that are still queued, not
         * one already executing.
         */
        @JvmField
        val handler: Handler = Handler(Looper.getMainLooper())
        /**
         * Uptime in milliseconds that tickTask records when it restarts timing.
         */
        var tickStartTime: Long = 0
        /**
         * Starts at 0; tickTask treats only the value -1 as a request to restart, setting it back
         * to 0 and taking a new tickStartTime.
         */
        var tickWhen = 0
        /**
         * Wall-clock milliseconds of the last tap that onCommand counted for speech; 0 means no
         * such tap yet.
         */
        var lastTapTime: Long = 0

        init {
            applicationContext.getSharedPreferences("LiveClockAPPdb", Context.MODE_PRIVATE)
        }

        /**
         * DateFormat pattern for the spoken time: a 12-hour clock with an AM/PM marker, so in an
         * English locale 14:05 formats as 02:05 PM and onCommand speaks Its02:05 PM.
         */
        @JvmField
        var timeFormat = "hh:mm a"
        /**
         * The time zone is the default one at engine construction and stays fixed; onCommand only
         * resets the instant before formatting.
         */
        val calendar: Calendar =
            if (TimeZone.getDefault().id != null) Calendar.getInstance(TimeZone.getTimeZone(TimeZone.getDefault().id)) else Calendar.getInstance()
        /**
         * Follows the last onVisibilityChanged value and is cleared in onSurfaceDestroyed.
         */
        @JvmField
        var visible = true
        /**
         * One speech engine per ClockEngine, created at construction with TtsInitListener and shut
         * down in onDestroy.
         */
        val tts: TextToSpeech = TextToSpeech(
            applicationContext,
            TtsInitListener()
        )

        /**
         * Queued from the second init block and again on each change to visible; both
         * onVisibilityChanged(false) and onSurfaceDestroyed remove it.
         */
        @JvmField
        val drawTask: DispatchRunnable = DispatchRunnable(this, 1)

        /**
         * Posted only from onVisibilityChanged and never reposts itself, so it runs once each time
         * the wallpaper becomes visible.
         */
        @JvmField
        val tickTask = Runnable {
            try {
                // Restarts the elapsed-time base: tickWhen goes back to 0 and tickStartTime takes
                // the current uptime, which does not count deep sleep.
                if (tickWhen == -1) {
                    tickWhen = 0
                    tickStartTime = SystemClock.uptimeMillis()
                } else {
                    tickWhen = ((SystemClock.uptimeMillis() - tickStartTime) % 0).toInt()

                    Log.i("gif", "mwhen=" + tickWhen)
                    Log.i("gif", "mgifDuration=0")
                }
            } catch (ex: Exception) {
                Log.i("gif", " Service 1 exception tick$ex")
            }
        }


        /**
         * Queues the first draw as soon as the engine is constructed, regardless of visibility.
         */
        init {
            handler.post(drawTask)
        }


        // Shows the given emoji on the emoji clock with the default colors and stores that selection
        fun applyEmojiStyle(view: EmojiClockView, emojiRes: Int) {
            // Argument order matches drawEmojiClock's call: emoji, time background, time color,
            // circle color, circle mode. The fixed yellow, black, yellow and false here equal the
            // values written to ClockDefaults below, so the view and the stored defaults agree.
            view.applyAttributes(emojiRes, Color.YELLOW, Color.BLACK, Color.YELLOW, false)
            ClockDefaults.gapSize = 2
            ClockDefaults.emojiTimeBackgroundColor = Color.YELLOW
            // This field holds the drawable resource id. drawEmojiClock later reads it back as
            // emojiPath.
            ClockDefaults.emojiImage = emojiRes
            ClockDefaults.emojiTimeColor = Color.BLACK
            ClockDefaults.emojiCircle = false
            ClockDefaults.emojiCircleColor = Color.YELLOW
            // Copies whatever date color the view already has, since this method never sets one.
            ClockDefaults.emojiDateColor = view.getDate_color()
            // Size values flow the other way: the view takes them from ClockDefaults instead of
            // writing them there.
            view.setDateFontsize(ClockDefaults.emojiDateTextSize)
            view.setBoxesSize(ClockDefaults.emojiBoxesSize)
        }

        /**
         * The view's size and position come entirely from ClockSettings: the bitmap is analogWidth
         * by analogHeight and is drawn at (analogX, analogY).
         */
        fun drawAnalogClock(canvas: Canvas) {
            // Each draw method starts by painting the whole canvas black, so nothing from the
            // previous frame or another clock style remains outside the new bitmap.
            clearBackground(canvas)
            // A fresh layout is inflated on every draw, so no view state carries over between
            // frames and every setting below must be applied again each time; with a null parent,
            // the layout's root parameters are not applied.
            val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val root =
                layoutInflater.inflate(R.layout.fragment_set_wallpaper, null)
            val analogClock = root.findViewById<CustomAnalogClock>(R.id.setAnalogClock)
            // Bounds go into the view's own layoutLeft to layoutBottom fields; this path never
            // calls View.layout.
            analogClock.layoutRight = ClockSettings.analogRight
            analogClock.layoutLeft = ClockSettings.analogLeft
            analogClock.layoutTop = ClockSettings.analogTop
            analogClock.layoutBottom = ClockSettings.analogBottom
            analogClock.faceChanged = true
            // The raw settings values are passed as measure specs. An int with no mode bits set
            // reads as MeasureSpec.UNSPECIFIED with that size, so 500 gives UNSPECIFIED with size
            // 500. The other draw methods pass sizes the same way.
            analogClock.measure(ClockSettings.analogWidth, ClockSettings.analogHeight)
            // Every clock property comes from getCurrentClock(), called once per argument; the
            // date flag comes from ClockSettings.analogShowDate instead.
            analogClock.configure(
                applicationContext,
                ClockSettings.CurrentClockHolder.getCurrentClock().background,
                ClockSettings.CurrentClockHolder.getCurrentClock().frontHour,
                ClockSettings.CurrentClockHolder.getCurrentClock().frontMinute,
                ClockSettings.CurrentClockHolder.getCurrentClock().frontSecond,
                defaultHandAlpha,
                false,
                ClockSettings.CurrentClockHolder.getCurrentClock().showSeconds,
                ClockSettings.CurrentClockHolder.getCurrentClock().showShadow,
                ClockSettings.analogShowDate,
                false
            )
            Log.i("ConstValuesWallpaper.showDate", ClockSettings.analogShowDate.toString())
            // ARGB_8888 uses 4 bytes per pixel, so a 400 by 400 clock allocates 640,000 bytes per
            // frame, freed by recycle at the end.
            val analogClockBitmap = Bitmap.createBitmap(
                ClockSettings.analogWidth,
                ClockSettings.analogHeight,
                Bitmap.Config.ARGB_8888
            ) // Create a new bitmap with the view dimensions
            // View.draw renders from the view's own origin and ignores its left and top, so the
            // clock lands at the bitmap's top-left corner and its place on the wallpaper comes
            // only from the drawBitmap offsets.
            analogClock.draw(
                Canvas(
                    analogClockBitmap
                )
            ) // Draw the view onto the canvas associated with the bitmap
            canvas.drawBitmap(
                analogClockBitmap,
                ClockSettings.analogX,
                ClockSettings.analogY,
                Paint()
            )
            Log.i(
                "position",
                "in service " + ClockSettings.analogX + " , " + ClockSettings.analogY
            )
            // Recycled only after drawBitmap has copied it; drawing a recycled bitmap throws, so
            // this call must stay last.
            analogClockBitmap.recycle() // Clean up the bitmap
            Log.i("bitmap", "bitmap recycled " + analogClockBitmap.isRecycled)
        }

        /**
         * animationDesign 0–4 selects an animated dial with its progress color. 5–10 select an
         * emoji through applyEmojiStyle. Any other value leaves drawable null, so no dial drawables
         * are set.
         */
        fun drawAnimationClock(canvas: Canvas) {
            Log.i("skjfjas", "draw " + ClockSettings.animationDesign)
            clearBackground(canvas)
            val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val root =
                layoutInflater.inflate(R.layout.fragment_animation_set, null)
            val animationClock = root.findViewById<AnimationClockView>(R.id.animationClock)
            val emojiClockView = root.findViewById<EmojiClockView>(R.id.emojiclock)
            // Set only by dial cases 0–4; read after the when to decide whether setClockDrawables
            // runs.
            var drawable: Int? = null
            when (ClockSettings.animationDesign) {
                0 -> {
                    animationClock.visibility = View.VISIBLE
                    emojiClockView.visibility = View.GONE
                    // The dial cases differ only in color and dial: 0 is red with anim1dial, 1
                    // pink with anim2dial, 2 green with anim3dial, 3 black with anim4dial and 4
                    // pink with ac13dial.
                    animationClock.progressBarColor = ContextCompat.getColor(
                        animationClock.getContext(),
                        R.color.red
                    )
                    drawable = R.drawable.anim1dial
                }

                1 -> {
                    animationClock.visibility = View.VISIBLE
                    emojiClockView.visibility = View.GONE
                    animationClock.progressBarColor =
                        ContextCompat.getColor(animationClock.getContext(), R.color.pink)
                    drawable = R.drawable.anim2dial
                }

                2 -> {
                    animationClock.visibility = View.VISIBLE
                    emojiClockView.visibility = View.GONE
                    animationClock.progressBarColor =
                        ContextCompat.getColor(animationClock.getContext(), R.color.green)
                    drawable = R.drawable.anim3dial
                }

                3 -> {
                    animationClock.visibility = View.VISIBLE
                    emojiClockView.visibility = View.GONE
                    animationClock.progressBarColor =
                        ContextCompat.getColor(animationClock.getContext(), R.color.black)
                    drawable = R.drawable.anim4dial
                }

                4 -> {
                    animationClock.visibility = View.VISIBLE
                    emojiClockView.visibility = View.GONE
                    animationClock.progressBarColor =
                        ContextCompat.getColor(animationClock.getContext(), R.color.pink)
                    drawable = R.drawable.ac13dial
                }

                5 -> {
                    animationClock.visibility = View.GONE
                    emojiClockView.visibility = View.VISIBLE
                    // Besides styling the view, applyEmojiStyle overwrites several ClockDefaults
                    // fields, including emojiImage, which drawEmojiClock later uses.
                    applyEmojiStyle(emojiClockView, R.drawable.baloon1)
                }

                6 -> {
                    animationClock.visibility = View.GONE
                    emojiClockView.visibility = View.VISIBLE
                    applyEmojiStyle(emojiClockView, R.drawable.heart)
                }

                7 -> {
                    animationClock.visibility = View.GONE
                    emojiClockView.visibility = View.VISIBLE
                    applyEmojiStyle(emojiClockView, R.drawable.birdie)
                }

                8 -> {
                    animationClock.visibility = View.GONE
                    emojiClockView.visibility = View.VISIBLE
                    applyEmojiStyle(emojiClockView, R.drawable.astronaut)
                }

                9 -> {
                    animationClock.visibility = View.GONE
                    emojiClockView.visibility = View.VISIBLE
                    applyEmojiStyle(emojiClockView, R.drawable.guitar)
                }

                10 -> {
                    animationClock.visibility = View.GONE
                    emojiClockView.visibility = View.VISIBLE
                    applyEmojiStyle(emojiClockView, R.drawable.tongue)
                }
            }
            // Only the dial changes with the design; the hour, minute and second hands are the
            // same drawables for cases 0–4.
            if (drawable != null) animationClock.setClockDrawables(
                false,
                drawable,
                R.drawable.clock12_needle_hour,
                R.drawable.clock12_needle_minute,
                R.drawable.clock_1_needle_2ttsec
            )
            // Runs for every design, so emojiClockView's visibility alone decides which view is
            // measured, laid out and drawn.
            animationClock.visibility = View.VISIBLE
            // The emoji cases draw the emoji view they made visible, in place of the dial.
            val clockView: View = if (emojiClockView.visibility == View.VISIBLE) emojiClockView else animationClock
            // Unlike the analog and digital paths, size and bounds here come from ClockDefaults,
            // not ClockSettings.
            clockView.measure(ClockDefaults.animationWidth, ClockDefaults.animationHeight)
            // Refreshes the dial view even when the emoji view is the one drawn.
            animationClock.refreshClock()
            clockView.layout(
                ClockDefaults.animationLeft,
                ClockDefaults.animationTop,
                ClockDefaults.animationRight,
                ClockDefaults.animationBottom
            )


            // Same width and height as the measure call above.
            val animationClockBitmap = Bitmap.createBitmap(
                ClockDefaults.animationWidth, ClockDefaults.animationHeight,
                Bitmap.Config.ARGB_8888
            ) // Create a new bitmap with the view dimensions
            clockView.draw(Canvas(animationClockBitmap))
            canvas.drawBitmap(
                animationClockBitmap,
                ClockDefaults.animationX,
                ClockDefaults.animationY,
                Paint()
            )
            animationClockBitmap.recycle() // Clean up the bitmap
        }

        /**
         * digitalDesign chooses the design: 1 applies user colors, font size and font family; 2 uses
         * faster_one with either a flip background or tinted date backgrounds.
         */
        fun drawDigitalClock(canvas: Canvas) {
            clearBackground(canvas)
            val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val root =
                layoutInflater.inflate(R.layout.fragment_set_wallpaper, null)
            // All four style values are read once at the start; fontSize is then derived
            // separately from a dimension resource.
            val clockColor = ClockSettings.digitalTimeColor
            val dateColor = ClockSettings.digitalDateColor
            val textSize = ClockSettings.digitalTextSize
            val fontFamily = ClockSettings.digitalFont
            var fontSize = 0f
            if (textSize == 1f) {
                fontSize = resources.getDimension(R.dimen._3sdp)
            }
            // This assignment runs unconditionally, so fontSize ends as _3sdp whatever textSize
            // holds.
            fontSize = resources.getDimension(R.dimen._3sdp)
            val digitalClock = root.findViewById<DigitalClockCustomView>(R.id.setDigitalClock)
            // The design number is passed before any styling and is also what the when below
            // branches on.
            digitalClock.setDesignNum(ClockSettings.digitalDesign)
            // Any design other than 1 or 2, for example 0 or 3, skips both branches and gets only
            // setDesignNum.
            when (ClockSettings.digitalDesign) {
                1 -> {
                    // A color of 0, Color.TRANSPARENT, counts as not set and leaves the view's
                    // layout color in place.
                    if (clockColor != 0) {
                        try {
                            digitalClock.setClockColor(clockColor)
                        } catch (e: Exception) {
                            digitalClock.setClockColor(
                                resources.getColor(android.R.color.white))
                        }
                    }
                    if (dateColor != 0) {
                        try {
                            digitalClock.setDateColor(dateColor)
                        } catch (e: Exception) {
                            digitalClock.setDateColor(
                                resources.getColor(android.R.color.white))
                        }
                    }
                    digitalClock.setFontSize(fontSize)
                    digitalClock.setFontFamily(fontFamily)
                }

                2 -> {
                    // Design 2 always uses the faster_one font and ignores digitalFont and
                    // fontSize.
                    digitalClock.setFontFamily(R.font.faster_one)
                    if (ClockSettings.digitalDesignSelected) {
                        // Clears any tint before applying digitalBackground; the else branch
                        // applies tints instead.
                        digitalClock.clearBackgroundTint()
                        digitalClock.setDigitalBg(ClockSettings.digitalBackground)
                    } else {
                        digitalClock.setBackgroundTints(
                            ClockSettings.defaultBlue,
                            ClockSettings.cyanColor
                        )
                        digitalClock.setBackgroundResources(
                            ClockSettings.dateSelectedBg2,
                            ClockSettings.dateSelectedBackground
                        )
                    }
                }
            }
            digitalClock.visibility = View.VISIBLE
            // Measured as digitalWidth by digitalHeight, matching the bitmap size below.
            digitalClock.measure(ClockSettings.digitalWidth, ClockSettings.digitalHeight)
            // Layout bounds come from ClockSettings, but placement on the wallpaper comes from
            // digitalX and digitalY in drawBitmap below.
            digitalClock.layout(
                ClockSettings.digitalLeft,
                ClockSettings.digitalTop,
                ClockSettings.digitalRight,
                ClockSettings.digitalBottom
            )
            val digitalClockBitmap = Bitmap.createBitmap(
                ClockSettings.digitalWidth, ClockSettings.digitalHeight,
                Bitmap.Config.ARGB_8888
            ) // Create a new bitmap with the view dimensions
            digitalClock.draw(Canvas(digitalClockBitmap))
            canvas.drawBitmap(
                digitalClockBitmap,
                ClockSettings.digitalX,
                ClockSettings.digitalY,
                Paint()
            )
            digitalClockBitmap.recycle() // Clean up the bitmap
            Log.i("bitmap", "bitmap recycled " + digitalClockBitmap.isRecycled)
        }

        /**
         * edgeCategory == 1 picks edgeClock, and any other value picks edgeClockCategory2.
         * edgeAlignLeft then chooses left or right alignment.
         */
        fun drawEdgeClock(canvas: Canvas) {
            clearBackground(canvas)
            val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val root =
                layoutInflater.inflate(R.layout.fragment_edge_set, null)
            val edgeView: EdgeClockView = if (ClockSettings.edgeCategory == 1) {
                root.findViewById<EdgeClockView>(R.id.edgeClock)
            } else {
                root.findViewById<EdgeClockView>(R.id.edgeClockCategory2)
            }
            if (ClockSettings.edgeAlignLeft) {
                edgeView.alignLeftEdge()
            } else {
                edgeView.alignRightEdge()
            }
            edgeView.visibility = View.VISIBLE
            edgeView.measure(ClockSettings.edgeWidth, ClockSettings.edgeHeight)
            // Accessed through the class, so these flags apply to every EdgeClockView in the
            // process, not just edgeView; they are set on each frame before applyLayout.
            EdgeClockView.isWallpaperMode = true
            EdgeClockView.isPreviewMode = false

            // Category, time style and date style all come from ClockSettings; the two trailing
            // booleans are fixed literals.
            edgeView.applyLayout(
                ClockSettings.edgeCategory,
                ClockSettings.edgeTimeColor,
                ClockSettings.edgeTimeBackgroundColor,
                ClockSettings.edgeTimeBackgroundResource,
                ClockSettings.edgeTimeTextSize,
                ClockSettings.edgeTimeFontFamily,
                ClockSettings.edgeDateColor,
                ClockSettings.edgeDateBackgroundColor,
                ClockSettings.edgeDateBackgroundResource,
                ClockSettings.edgeDateTextSize,
                ClockSettings.edgeDateFontFamily,
                true,
                false
            )
            // Battery styling is applied before updateTimeAndDate, which receives the category the
            // view reports after applyLayout.
            edgeView.setBatteryFontname(ClockSettings.edgeBatteryFontFamily)
            edgeView.setBatteryFontsize(ClockSettings.edgeBatteryTextSize)
            edgeView.setBatteryColor(ClockSettings.edgeBatteryColor)
            edgeView.updateTimeAndDate(edgeView.getCategory(), false)
            // Battery visibility is read from ClockDefaults, while the battery style above comes
            // from ClockSettings.
            edgeView.setBatteryVisible(ClockDefaults.edgeBatteryVisible)
            edgeView.layout(
                ClockSettings.edgeLeft,
                ClockSettings.edgeTop,
                ClockSettings.edgeRight,
                ClockSettings.edgeBottom
            )

            val edgeClockBitmap = Bitmap.createBitmap(
                ClockSettings.edgeWidth, ClockSettings.edgeHeight,
                Bitmap.Config.ARGB_8888
            ) // Create a new bitmap with the view dimensions
            edgeView.draw(Canvas(edgeClockBitmap))
            canvas.drawBitmap(
                edgeClockBitmap,
                ClockSettings.edgeX,
                ClockSettings.edgeY,
                Paint()
            )
            edgeClockBitmap.recycle() // Clean up the bitmap
        }

        /**
         * Every attribute comes from ClockSettings except emojiPath, which comes from the resource
         * id that applyEmojiStyle stored in ClockDefaults.emojiImage.
         */
        fun drawEmojiClock(canvas: Canvas) {
            clearBackground(canvas)
            val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val root =
                layoutInflater.inflate(R.layout.fragment_emoji_clock_set, null)
            val emojiClockView = root.findViewById<EmojiClockView>(R.id.emojiclock)
            emojiClockView.visibility = View.VISIBLE
            // Same argument order as in applyEmojiStyle, but here every value comes from
            // ClockSettings.
            emojiClockView.applyAttributes(
                ClockSettings.emoji,
                ClockSettings.timeBackgroundColor,
                ClockSettings.timeColor,
                ClockSettings.circleColor,
                ClockSettings.circleMode
            )

            // Types and fonts for text views
            emojiClockView.setTimeFontname(ClockSettings.timeFontFamily)
            emojiClockView.setDateFontname(ClockSettings.dateFontFamily)
            emojiClockView.setTimeFontsize(ClockSettings.timeTextSize)
            emojiClockView.setDateFontsize(ClockSettings.dateTextSize)
            emojiClockView.setDateColor(ClockSettings.dateColor)
            emojiClockView.setBoxesSize(ClockSettings.boxesSize)

            // Types and fonts for battery view
            emojiClockView.setBatteryFontname(ClockSettings.batteryFontFamily)
            emojiClockView.setBatteryFontsize(ClockSettings.batteryTextSize)
            emojiClockView.setBatteryColor(ClockSettings.batteryColor)

            // Corners of views
            emojiClockView.setCornerRadius(ClockSettings.timeCorners)
            // Corner and stroke settings are converted to Float here for the view's setters.
            emojiClockView.setOuterBoxCorners(ClockSettings.outerBoxCorner.toFloat())
            emojiClockView.setOuterStroke(ClockSettings.outerBoxStroke.toFloat())
            emojiClockView.setEmojiPath(ClockDefaults.emojiImage)
            // fillColor is set only when filled is true; otherwise the view keeps its default.
            if (ClockSettings.filled) emojiClockView.setFillColor(ClockSettings.filled)
            emojiClockView.measure(ClockSettings.emojiWidth, ClockSettings.emojiHeight)
            Log.i("emoji", "chnagecalled")
            emojiClockView.refreshTime()
            // Battery visibility comes from ClockDefaults, not from ClockSettings like the other
            // battery values.
            emojiClockView.setBatteryVisibility(ClockDefaults.emojiBatteryVisible)
            // circleMode was already passed to applyAttributes; the circle background color is
            // applied again only when circleMode is true.
            if (ClockSettings.circleMode) emojiClockView.setCircleBackground(ClockSettings.circleColor)
            emojiClockView.layout(
                ClockSettings.emojiLeft,
                ClockSettings.emojiTop,
                ClockSettings.emojiRight,
                ClockSettings.emojiBottom
            )

            val emojiClockBitmap = Bitmap.createBitmap(
                ClockSettings.emojiWidth, ClockSettings.emojiHeight,
                Bitmap.Config.ARGB_8888
            ) // Create a new bitmap with the view dimensions
            emojiClockView.draw(Canvas(emojiClockBitmap))
            canvas.drawBitmap(
                emojiClockBitmap,
                ClockSettings.emojiX,
                ClockSettings.emojiY,
                Paint()
            )
            emojiClockBitmap.recycle() // Clean up the bitmap

        }

        /**
         * neonPosition 0–4 (or negative) draws the neon clock. Larger values draw the analog clock
         * exactly as drawAnalogClock does.
         */
        fun drawNeonClock(canvas: Canvas) {
            Log.i("skjfjas", "drawAnimation: animation ran")
            clearBackground(canvas)
            // Read once so both branches act on the same value.
            val neonPosition = ClockDefaults.neonPosition
            val clockBitmap: Bitmap
            if (neonPosition <= 4) {
                val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val root =
                    layoutInflater.inflate(R.layout.fragment_neon_clock_set, null)
                val neonClock = root.findViewById<NeonClockView>(R.id.neonClock)
                neonClock.visibility = View.VISIBLE
                // neonWidth and neonHeight are used here as width and height, both for measure
                // and for the bitmap below.
                neonClock.measure(ClockDefaults.neonWidth, ClockDefaults.neonHeight)
                // Here layout runs before the color and font setters, the reverse of the emoji and
                // edge paths, where styling comes before layout.
                neonClock.layout(
                    ClockDefaults.neonLeft,
                    ClockDefaults.neonTop,
                    ClockDefaults.neonRight,
                    ClockDefaults.neonBottom
                )
                // Setter names and ClockDefaults names do not line up: the hands color goes to
                // setShadowColor, the text color to setSecondaryColor and the main text color to
                // setAccentColor.
                neonClock.setPrimaryColor(ClockDefaults.neonDialColor)
                neonClock.setShadowColor(ClockDefaults.neonHandsColor)
                neonClock.setSecondaryColor(ClockDefaults.neonTextColor)
                neonClock.setTypeface(ClockDefaults.neonTextFont)
                neonClock.setAccentColor(ClockDefaults.neonMainTextColor)
                val neonClockBitmap = Bitmap.createBitmap(
                    ClockDefaults.neonWidth,
                    ClockDefaults.neonHeight,
                    Bitmap.Config.ARGB_8888
                ) // Create a new nitmap with the view dimensions
                neonClock.draw(Canvas(neonClockBitmap))
                // clockBitmap is a val with no initializer; each branch assigns it exactly once,
                // which Kotlin requires before use.
                clockBitmap = neonClockBitmap
                canvas.drawBitmap(
                    clockBitmap,
                    ClockDefaults.neonX,
                    ClockDefaults.neonY,
                    Paint()
                )
                neonClockBitmap.recycle() // Clean up the bitmap


            } else {
                // Repeats drawAnalogClock without its clearBackground, which already ran above; an
                // edit to either copy is not picked up by the other.
                val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val root =
                    layoutInflater.inflate(R.layout.fragment_set_wallpaper, null)
                val analogClock = root.findViewById<CustomAnalogClock>(R.id.setAnalogClock)
                analogClock.layoutRight = ClockSettings.analogRight
                analogClock.layoutLeft = ClockSettings.analogLeft
                analogClock.layoutTop = ClockSettings.analogTop
                analogClock.layoutBottom = ClockSettings.analogBottom
                analogClock.faceChanged = true
                analogClock.measure(ClockSettings.analogWidth, ClockSettings.analogHeight)
                analogClock.configure(
                    applicationContext,
                    ClockSettings.CurrentClockHolder.getCurrentClock().background,
                    ClockSettings.CurrentClockHolder.getCurrentClock().frontHour,
                    ClockSettings.CurrentClockHolder.getCurrentClock().frontMinute,
                    ClockSettings.CurrentClockHolder.getCurrentClock().frontSecond,
                    defaultHandAlpha,
                    false,
                    ClockSettings.CurrentClockHolder.getCurrentClock().showSeconds,
                    ClockSettings.CurrentClockHolder.getCurrentClock().showShadow,
                    ClockSettings.analogShowDate,
                    false
                )
                Log.i("ConstValuesWallpaper.showDate", ClockSettings.analogShowDate.toString())
                val analogClockBitmap = Bitmap.createBitmap(
                    ClockSettings.analogWidth,
                    ClockSettings.analogHeight,
                    Bitmap.Config.ARGB_8888
                ) // Create a new bitmap with the view dimensions
                analogClock.draw(Canvas(analogClockBitmap)) // Draw the view onto the canvas associated with the bitmap
                clockBitmap = analogClockBitmap
                canvas.drawBitmap(
                    clockBitmap,
                    ClockSettings.analogX,
                    ClockSettings.analogY,
                    Paint()
                )
                analogClockBitmap.recycle() // Clean up the bitmap
            }
        }

        /**
         * Every size and position here is a constant: the view and its bitmap are 200 by 200, drawn
         * at (1, 1).
         */
        fun drawPictureClock(canvas: Canvas){
            clearBackground(canvas)
            // These are flags on PictureClockView itself, not on this instance. isAltLargeLayout is
            // then passed to the time, day and battery layout calls below.
            PictureClockView.isLargeLayout = true
            PictureClockView.isAltLargeLayout = false
            val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val root =
                layoutInflater.inflate(R.layout.fragment_picture_clock_set, null)
            val pictureView =
                root.findViewById<PictureClockView>(R.id.pictureclcock)
            pictureView.measure(
                200,
                200
            )
            pictureView.layout(
                0,
                0,
                200,
                200
            )

            // All seven arguments are literals; together with the setters below, nothing in this
            // method reads ClockSettings, and only battery visibility comes from ClockDefaults.
            pictureView.applyAttributes(
                1,
                1,
                R.font.digital7,
                1,
                R.font.digital7,
                1,
                1
            )

            // Types and fonts for text views
            pictureView.setDateFont(R.font.digital7)
            pictureView.setBatteryColor(Color.WHITE)
            // These sizes, 25 for time and day, 12 for battery and 15 for date, are the values
            // echoed in the sizezpicuture log below.
            pictureView.setTimeSize(25f)
            pictureView.setBatteryFontsize(12f)
            pictureView.setDateFontsize(15f)
            pictureView.setDayFontsize(25f)
            pictureView.setBatteryFont(R.font.sansserif)
            pictureView.adjustPictureSize(
                500f,
                true,
                false
            )

            // Corners of views
            pictureView.setOuterBoxCorners(0f)
            pictureView.setOuterStroke(20f)
            // Date passes a fixed false as its second argument, while time, day and battery pass
            // isAltLargeLayout, which is also false after the assignment above.
            pictureView.adjustDateLayout(true, false)
            pictureView.adjustTimeLayout(true, PictureClockView.isAltLargeLayout)
            pictureView.adjustDayLayout(true, PictureClockView.isAltLargeLayout)
            pictureView.adjustBatteryLayout(true, PictureClockView.isAltLargeLayout)
            Log.i("sizezpicuture", " consst day=25.0 time= 25.0batteyr=  12.0 date= 15.0")
            Log.i("prob", " service 1width= 200 hieght= 200")
            Log.i("sizezpicuture", " clock day=" + pictureView.getDay_textview_textsize() + " time= " + pictureView.getTime_textview_textsize() + "batteyr=  " + pictureView.getBattery_textview_textsize() + " date= " + pictureView.getDate_textview_textsize())

            pictureView.setTime(false)
            pictureView.updateBatteryVisibility(ClockDefaults.pictureBatteryVisible)
            Log.i("piccorner", 0.5f.toString())
            Log.i("piccorner", "clock" + pictureView.picCorners)


            val pictureClockBitmap = Bitmap.createBitmap(
                200, 200,
                Bitmap.Config.ARGB_8888
            ) // Create a new bitmap with the view dimensions
            pictureView.draw(Canvas(pictureClockBitmap))
            // Drawn 1 pixel in from the canvas's top-left corner.
            canvas.drawBitmap(
                pictureClockBitmap,
                1f,
                1f,
                Paint()
            )
            pictureClockBitmap.recycle() // Clean up the bitmap
        }


        /**
         * Only logs and calls super; the new width and height are not stored or used, since every
         * draw method sizes itself from stored settings.
         */
        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            Log.v("widthSer", "" + width + " heightSer : " + height)
            super.onSurfaceChanged(holder, format, width, height)
            Log.i("myyservice", "service 1 onSurfaceChanged")
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            // Clears visible and cancels both queued tasks once the surface is gone.
            visible = false
            handler.removeCallbacks(drawTask)
            handler.removeCallbacks(tickTask)
            Log.i("myyservice", "service 1 onSurfaceDestroyed")
        }

        override fun onVisibilityChanged(v: Boolean) {
            // Each becoming-visible call posts both tasks again without removing earlier posts, so
            // two visible calls in a row queue drawTask twice; becoming hidden removes every
            // pending post of both.
            visible = v
            if (visible) {
                handler.post(drawTask)
                handler.post(tickTask)
            } else {
                handler.removeCallbacks(drawTask)
                handler.removeCallbacks(tickTask)
            }
        }

        override fun onCreate(surfaceHolder: SurfaceHolder?) {
            super.onCreate(surfaceHolder)
            Log.i("myyservice", "service 1 onCreate")
            // When BuildFlags.disabled is set, the engine calls its own onDestroy right after
            // creation, which shuts down tts, and then removes any still-queued run of either
            // task.
            if(BuildFlags.disabled){
                onDestroy()
                handler.removeCallbacks(drawTask)
                handler.removeCallbacks(tickTask)
                Log.i("myyservice", "service 1 onCreate destroyed")

            }

        }

        override fun onDestroy() {
            super.onDestroy()
            // Shuts down this engine's TextToSpeech after super; the handler tasks are removed in
            // onSurfaceDestroyed and onVisibilityChanged, not here.
            tts.shutdown()
            Log.i("myyservice", " serice1 ondestroy")

            Log.i("myyservice", "ConstValuesWallpaper.clockType= " + ClockSettings.wallpaperTag)
            Log.i("myyservice", "ConstValuesWallpaper.emojiClockWidth= " + ClockSettings.emojiWidth)
        }


        fun clearBackground(canvas: Canvas) {
            // Fills the entire canvas, including areas outside the clock bitmap, with the app's
            // black color resource.
            val color = resources.getColor(R.color.black)
            canvas.drawColor(color)
        }


        override fun onCommand(
            action: String?,
            x: Int,
            y: Int,
            z: Int,
            extras: Bundle?,
            resultRequested: Boolean
        ): Bundle? {

            // Only tap commands are handled; any other action, or null, falls through to the log
            // and returns null.
            if (WallpaperManager.COMMAND_TAP == action) {
                Log.i("speak", "speak")

                // Only the emoji clock with speech enabled speaks the time
                val canSpeak = ClockSettings.wallpaperTag == "emoji" && ClockSettings.speechEnabled
                        && ClockSettings.wallpaperTag != "edge" && ClockSettings.wallpaperTag != "picture" && ClockSettings.wallpaperTag != "analog"
                // lastTapTime changes only inside this branch, so taps on other wallpaper types do
                // not count toward a double tap.
                if (canSpeak) {
                    // A second tap within a second speaks the current time
                    val deltaTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - lastTapTime)
                    if (deltaTime < 1) {
                        if (lastTapTime != 0L) {
                            calendar.timeInMillis = System.currentTimeMillis()
                            val date = DateFormat.format(this.timeFormat, calendar).toString()
                            val speakText = "Its" + date.uppercase(Locale.ROOT)
                            // QUEUE_FLUSH drops any speech still playing or queued on this engine,
                            // so rapid taps speak only the latest time.
                            tts.speak(speakText, TextToSpeech.QUEUE_FLUSH, null, "")
                            Log.i("speak", "x=$x" + "y=$y")
                        }
                    }
                    // Updated on every counted tap, including one that just spoke, so three taps
                    // each under a second apart speak twice.
                    lastTapTime = System.currentTimeMillis()
                }
            }
            Log.i("actionWALL", action.toString())
            // Always returns null, whatever resultRequested asks.
            return null
        }


    }

}
