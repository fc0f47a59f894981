/*
 * Shows a full-screen clock that can appear over the lock screen and keeps the display awake while
 * it is in front. onCreate does all the setup in order. It sets the window flags, applies the
 * optional rules (minute timeout, minimum battery level, charging state) that close the activity,
 * and fills the optional battery, time and date labels. It then reads the chosen clock style and
 * the ClockSettings values to show and style one clock view at the saved target position. Clock
 * views are dragged through this activity's onTouch, which records the horizontal position in the
 * shared touchX. Touches on the background either close the screen on a double tap or go to an
 * ActivityTouchListener.
 */
package com.example.liveclockwallpaperapp.alwaysOn

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.alwayson.amoled.screen.alwayson.display.R

import app.clock.ClockCatalog
import app.clock.ClockDefaults
import databinding.AlwaysOnBinding
import listeners.ActivityTouchListener
import app.ui.AppPrefs
import app.ui.ClockPreferences
import app.screenreceiver.ClockSettings

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The activity serves as its own View.OnTouchListener, so every clock view it wires up shares the
 * one drag handler in onTouch and the startX/startY state it keeps.
 */
class AlwaysOnDisplayActivity : AppCompatActivity() , View.OnTouchListener {
    /**
     * Assigned only in onCreate, just after the rule checks. showAnalogClock, applyEdgeDesign and
     * applyEdgeDesignWithColors read it, so calling them before that point throws an
     * uninitialized-property error.
     */
    lateinit var binding: AlwaysOnBinding
    /**
     * Read once in onCreate for the "alwaysonclockStyle" key that picks which clock view is shown.
     */
    private lateinit var saveValue: ClockPreferences
    /**
     * Offset between the dragged view's position and the raw finger position, captured on
     * ACTION_DOWN and added back on every ACTION_MOVE.
     */
    private var startX = 0f
    private var startY =0f
    private var lastDragX = 0f
    /**
     * Number of timer ticks seen so far. The first tick arrives at once, so when a tick reads the
     * value n, about n minutes have passed since the timer started.
     */
    private var minutesElapsed = 0
    /**
     * Kept only so onDestroy can cancel the timer. It stays null when the rules or the timeout are
     * not set.
     */
    private var timeoutTimer: CountDownTimer? = null

    /**
     * Looked up on first use, which is a rule check or the battery label, so the service is not
     * fetched when neither is needed.
     */
    private val batteryManager by lazy {
        getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    }

    /**
     * Each step below must run before the activity is shown. Window flags are applied before the
     * content view is set, the rule checks run before the layout is inflated, and the clock view
     * is configured after the optional labels are filled.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 27 the activity methods replace the window flags used on older versions for
        // showing over the lock screen and turning the screen on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            getScreenSize(true)
            getScreenSize(false)
            val keyguardManager =
                getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this@AlwaysOnDisplayActivity, null)
        } else {
            // Older devices get the same lock-screen behaviour through window flags, with
            // keep-screen-on included in the same call.
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            )
        }
        // Added on every API level, because the newer branch above does not set keep-screen-on
        // itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The "rules" switch gates the timeout timer, the minimum battery check and the charging
        // check further down. With it off, none of them can close the screen.
        if (AppPrefs.getBoolean("rules", false)) {
            // A stored timeout of -1 is treated as "no timeout", so no timer is created.
            if (AppPrefs.getInt(-1, "timeout") != -1) {
                // Counts one tick per minute, the first at once (minute 0), over the 1 to 1000
                // minutes the rules screen stores, and closes the screen when the stored timeout
                // is reached
                val countDownTimer = object : CountDownTimer(1001 * 60000L, 60000) {
                    override fun onTick(millisUntilFinished: Long) {
                        val prefs = AppPrefs.sharedPreferences
                        // The preference is read again on every tick rather than captured once.
                        // With timeout 5 the ticks see 0,1,2,3,4,5, and the screen closes on the
                        // sixth tick, about five minutes after start.
                        if (prefs.getInt("timeout", -1) == minutesElapsed) {
                            finish()
                            finishAffinity()
                        }
                        minutesElapsed++
                    }

                    override fun onFinish() {
                    }
                }
                countDownTimer.start()
                timeoutTimer = countDownTimer
            }
            // Closes the screen when the charge percentage is below the stored minimum. A stored
            // -1 can never be undercut by a capacity between 0 and 100, so it leaves the screen
            // open.
            if (batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) < AppPrefs.getInt(
                    -1,
                    "batteryLevel"
                )
            ) {
                finish()
                finishAffinity()
            }
        }

        // The binding must exist before the content view is set and before any clock or label
        // below is touched.
        binding = AlwaysOnBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val decorView: View = window.decorView
        // Hides the navigation bar. With the sticky immersive flag, a swipe shows the bars only
        // briefly before they hide again. FLAG_FULLSCREEN above hides the status bar.
        val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.systemUiVisibility = uiOptions

        saveValue = ClockPreferences(this)
        // The preference defaults to true, so the system brightness is kept unless the user has
        // turned it off.
        val brightnessOn = AppPrefs.sharedPreferences.getBoolean("brightnessOn", true)
        if (!brightnessOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            val lp: WindowManager.LayoutParams = window.attributes
            // A window brightness of 0f sets this window to the lowest backlight level while it is
            // in front, without changing the system brightness setting.
            lp.screenBrightness = 0f
            window.attributes = lp
        }


        // With chargeState true the screen is only allowed while charging. With chargeState false
        // it is only allowed while not charging, so each state closes the screen in the other
        // case.
        if( AppPrefs.getBoolean("rules",false)) {
            if (AppPrefs.getBoolean("chargeState",false)) {
                if (!batteryManager.isCharging) {
                    finish()
                    finishAffinity()
                }
            } else {
                if (batteryManager.isCharging) {
                    finish()
                    finishAffinity()
                }
            }

        }
        if( AppPrefs.getBoolean("showBattery",false)) {
            // The label shows the capacity read once here, for example "87 %". Nothing in this
            // class refreshes it afterwards.
            val battery = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toString() + " %"
            binding.battery.text = battery
            binding.battery.visibility = View.VISIBLE
        }

        if( AppPrefs.getBoolean("showTime",false)) {
            // The 12-hour pattern gives text like "09:05:PM" and the 24-hour one "21:05". The
            // preference defaults to 12-hour, and the label is set only once, here.
            var sdf =
                if (AppPrefs.getBoolean("show12Hour", true)) {
                    SimpleDateFormat("hh:mm:a", Locale.getDefault())
                }else {
                    SimpleDateFormat("HH:mm", Locale.getDefault())
                }

            var currentTime = sdf.format(Date())
            binding.time.text = currentTime
            binding.time.visibility = View.VISIBLE
        }

        if( AppPrefs.getBoolean("showDate",false)) {
            // Day-month-year with dashes, also written once in onCreate only.
            val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

            val currentTime = sdf.format(Date())
            binding.date.text = currentTime
            binding.date.visibility = View.VISIBLE
        }
        // An empty or unknown style string matches no branch, so no clock view is made visible.
        // Most branches attach the shared drag handler and move the view to
        // ClockSettings.targetX/targetY.
        when (saveValue.preferences.getString("alwaysonclockStyle", "")) {
            "analog" ->{
                with(binding) {
                    analogClock.setOnTouchListener(this@AlwaysOnDisplayActivity)
                    analogClock.setAutoUpdate(true)
                    // The number chooses which catalog lookup showAnalogClock uses: the other
                    // analog-face branches below pass 2 (love), 3 (nature), 4 (picture) and 5
                    // (emoji). The 1 used here falls to the default findClock lookup.
                    showAnalogClock(1)
                    // animate() with no duration set runs the platform's default short animation,
                    // so the clock slides from its layout position to the saved target.
                    analogClock.animate().x(ClockSettings.targetX).y(ClockSettings.targetY)
                }
            }

            "digital" -> {
                with(binding) {
                    digitalClock.setOnTouchListener(this@AlwaysOnDisplayActivity)
                    digitalClock.visibility = View.VISIBLE
                    // Designs 0 to 3 use layout 1 with a dimension, color and font, while 4 to 13
                    // use layout 2 with backgrounds. A value outside 0 to 13 leaves the view with
                    // only its layout defaults.
                    when(ClockSettings.digitalDesign){
                        0 -> {
                            digitalClock.setDesignNum(1)
                            val textSize = this@AlwaysOnDisplayActivity.resources.getDimension(R.dimen._2sdp)
                            digitalClock.setFontSize(textSize)
                            val digitalTextColor = ContextCompat.getColor(this@AlwaysOnDisplayActivity, R.color.digital_clock_01)
                            digitalClock.setColor(digitalTextColor)
                            digitalClock.setFontFamily(R.font.lexend_bold)
                            digitalClock.invalidate()
                        }
                        1 -> {
                            // Unlike designs 0, 2 and 3, this one sets separate clock and date
                            // colors instead of a single color.
                            digitalClock.setDesignNum(1)
                            val textSize = this@AlwaysOnDisplayActivity.resources.getDimension(R.dimen._2sdp)
                            digitalClock.setFontSize(textSize)
                            digitalClock.setFontFamily(R.font.faster_one)
                            val textColor = ContextCompat.getColor(this@AlwaysOnDisplayActivity, R.color.digital_clock_02)
                            digitalClock.setClockColor(textColor)
                            val dateColor = ContextCompat.getColor(this@AlwaysOnDisplayActivity, R.color.digital_clock_02_date)
                            digitalClock.setDateColor(dateColor)
                            digitalClock.invalidate()
                        }

                        2 -> {
                            digitalClock.setDesignNum(1)
                            val textSize = this@AlwaysOnDisplayActivity.resources.getDimension(R.dimen._3sdp)
                            digitalClock.setFontSize(textSize)
                            val digitalTextColor = ContextCompat.getColor(this@AlwaysOnDisplayActivity, R.color.digital_clock_03)
                            digitalClock.setColor(digitalTextColor)
                            digitalClock.setFontFamily(R.font.fontdiner_swanky)
                            digitalClock.invalidate()
                        }

                        3 -> {
                            digitalClock.setDesignNum(1)
                            val textSize = this@AlwaysOnDisplayActivity.resources.getDimension(R.dimen._3sdp)
                            digitalClock.setFontSize(textSize)
                            val digitalTextColor = ContextCompat.getColor(this@AlwaysOnDisplayActivity, R.color.digital_clock_05)
                            digitalClock.setColor(digitalTextColor)
                            digitalClock.setFontFamily(R.font.digital7)
                            digitalClock.invalidate()
                        }

                        // Designs 4 to 7 set the tints before the backgrounds, and 8 to 10 set
                        // them in the reverse order. Both groups take all four values from
                        // ClockSettings.
                        4,5,6,7-> {
                            digitalClock.setDesignNum(2)
                            digitalClock.setBackgroundTints(ClockSettings.tintStart, ClockSettings.tintEnd)
                            digitalClock.setBackgroundResources(ClockSettings.resStart, ClockSettings.resEnd)
                            digitalClock.invalidate()
                        }

                        8,9,10 -> {
                            digitalClock.setDesignNum(2)
                            digitalClock.setBackgroundResources(ClockSettings.resStart, ClockSettings.resEnd)
                            digitalClock.setBackgroundTints(ClockSettings.tintStart, ClockSettings.tintEnd)
                            digitalClock.invalidate()
                        }

                        // Designs 11 to 13 drop any tint and use the single background stored in
                        // ClockSettings.digitalBackground.
                        11,12,13 -> {
                            digitalClock.setDesignNum(2)
                            digitalClock.clearBackgroundTint()
                            digitalClock.setDigitalBg(ClockSettings.digitalBackground)
                            digitalClock.invalidate()
                        }
                    }
                    digitalClock.animate().x(ClockSettings.targetX).y(ClockSettings.targetY)
                }
            }

            "huge" -> {
                with(binding){
                    // The huge clock gets no drag handler and no animate call, so it stays at its
                    // layout position. Styles outside 1 to 10 keep the view's default background
                    // and font.
                    hugeClock.visibility = View.VISIBLE

                    // Styles 1 and 4 keep the clock's own text color
                    when(ClockSettings.hugeStyle) {
                        1 -> {
                            hugeClock.setBackground(R.drawable.hd_bg_1)
                            hugeClock.setTypeFace(R.font.lexend_bold)
                        }

                        2-> {
                            hugeClock.setBackground(R.drawable.hd_bg_2)
                            hugeClock.setTypeFace(R.font.faster_one)
                            hugeClock.setColor(Color.WHITE)
                        }

                        3 -> {
                            hugeClock.setBackground(R.drawable.hd_bg_3)
                            hugeClock.setTypeFace(R.font.fontdiner_swanky)
                            hugeClock.setColor(Color.WHITE)
                        }

                        4 -> {
                            hugeClock.setBackground(R.drawable.hd_bg_4)
                            hugeClock.setTypeFace(R.font.dotmatri)
                        }

                        5 -> {
                            hugeClock.setBackground(R.drawable.hc5)
                            hugeClock.setTypeFace(R.font.lexend_bold)
                            hugeClock.setColor(Color.WHITE)
                        }

                        6 -> {
                            hugeClock.setBackground(R.drawable.hc6)
                            hugeClock.setTypeFace(R.font.faster_one)
                            hugeClock.setColor(Color.WHITE)
                        }

                        7 -> {
                            hugeClock.setBackground(R.drawable.hc7)
                            hugeClock.setTypeFace(R.font.fontdiner_swanky)
                            hugeClock.setColor(Color.WHITE)
                        }

                        8 -> {
                            hugeClock.setBackground(R.drawable.hc8)
                            hugeClock.setTypeFace(R.font.dotmatri)
                            hugeClock.setColor(Color.WHITE)
                        }

                        9 -> {
                            hugeClock.setBackground(R.drawable.hc9)
                            hugeClock.setTypeFace(R.font.lexend_bold)
                            hugeClock.setColor(Color.WHITE)
                        }

                        10 -> {
                            hugeClock.setBackground(R.drawable.hc10)
                            hugeClock.setTypeFace(R.font.fontdiner_swanky)
                            hugeClock.setColor(Color.WHITE)
                        }

                    }
                }
            }

            "love" -> {
                with(binding) {
                    analogClock.setOnTouchListener(this@AlwaysOnDisplayActivity)
                    analogClock.setAutoUpdate(true)
                    showAnalogClock(2)
                    analogClock.animate().x(ClockSettings.targetX).y(ClockSettings.targetY)
                }
            }

            "nature" -> {
                with(binding) {
                    analogClock.setOnTouchListener(this@AlwaysOnDisplayActivity)
                    analogClock.setAutoUpdate(true)
                    showAnalogClock(3)
                    analogClock.animate().x(ClockSettings.targetX).y(ClockSettings.targetY)
                }
            }

            "emoji" -> {
                with(binding) {
                    analogClock.setOnTouchListener(this@AlwaysOnDisplayActivity)
                    analogClock.setAutoUpdate(true)
                    showAnalogClock(5)
                    analogClock.animate().x(ClockSettings.targetX).y(ClockSettings.targetY)
                }
            }

            "picture" -> {
                with(binding) {
                    analogClock.setOnTouchListener(this@AlwaysOnDisplayActivity)
                    analogClock.setAutoUpdate(true)
                    showAnalogClock(4)
                    analogClock.animate().x(ClockSettings.targetX).y(ClockSettings.targetY)
                }
            }

            "animation" -> {
                with(binding){
                    Log.i("adknfdaknf", "animClockSetting: "+  ClockSettings.animDesign)
                // Designs 0 to 4 show the animated dial with a progress color. Designs 5 to 10
                // hide it and show the emoji clock instead, with the same colors and only the
                // image changed.
                when(ClockSettings.animDesign){
                    0 -> {
                        // Every dial design here uses the same hour, minute and second needles and
                        // differs only in dial drawable and progress color.
                        animationClock.visibility = View.VISIBLE
                        emojiClock.visibility = View.GONE
                        animationClock.setProgressBarColor(ContextCompat.getColor(this@AlwaysOnDisplayActivity,R.color.red))
                        animationClock.apply {
                            setClockDrawables(
                                false,
                                R.drawable.anim1dial,
                                R.drawable.clock12_needle_hour,
                                R.drawable.clock12_needle_minute,
                                R.drawable.clock_1_needle_2ttsec
                            )
                        }
                    }

                    1 -> {
                        animationClock.visibility = View.VISIBLE
                        emojiClock.visibility = View.GONE
                        animationClock.setProgressBarColor(ContextCompat.getColor(this@AlwaysOnDisplayActivity,R.color.pink))

                        animationClock.apply {   setClockDrawables(
                            false,
                            R.drawable.anim2dial,
                            R.drawable.clock12_needle_hour,
                            R.drawable.clock12_needle_minute,
                            R.drawable.clock_1_needle_2ttsec
                        )}
                    }
                    2 -> {
                        animationClock.visibility = View.VISIBLE
                        emojiClock.visibility = View.GONE
                        animationClock.setProgressBarColor(ContextCompat.getColor(this@AlwaysOnDisplayActivity,R.color.green))

                        animationClock.apply {    setClockDrawables(
                            false,
                            R.drawable.anim3dial,
                            R.drawable.clock12_needle_hour,
                            R.drawable.clock12_needle_minute,
                            R.drawable.clock_1_needle_2ttsec
                        )}
                    }
                    3 -> {
                        animationClock.visibility = View.VISIBLE
                        emojiClock.visibility = View.GONE
                        animationClock.setProgressBarColor(ContextCompat.getColor(this@AlwaysOnDisplayActivity,R.color.black))

                        animationClock.apply {  setClockDrawables(
                            false,
                            R.drawable.anim4dial,
                            R.drawable.clock12_needle_hour,
                            R.drawable.clock12_needle_minute,
                            R.drawable.clock_1_needle_2ttsec
                        ) }
                    }

                    4-> {
                        animationClock.visibility = View.VISIBLE
                        emojiClock.visibility = View.GONE
                        animationClock.setProgressBarColor(ContextCompat.getColor(this@AlwaysOnDisplayActivity,R.color.pink))

                        animationClock.apply {    setClockDrawables(
                            false,
                            R.drawable.ac7dial,
                            R.drawable.clock12_needle_hour,
                            R.drawable.clock12_needle_minute,
                            R.drawable.clock_1_needle_2ttsec
                        )}
                    }
                    5 -> {
                        animationClock.visibility = View.GONE
                        emojiClock.visibility = View.VISIBLE
                        // The colors and flag passed here are the same ones written into
                        // ClockDefaults just below, so the view and the shared defaults hold
                        // matching values.
                        emojiClock.applyAttributes(R.drawable.baloon1,
                            Color.YELLOW,
                            Color.BLACK,
                            Color.YELLOW,
                            false)
                        // ClockDefaults is shared state outside this activity. Writing it here
                        // lets other code that reads ClockDefaults see the same emoji settings
                        // that are shown on this screen.
                        ClockDefaults.gapSize = 2
                        ClockDefaults.emojiTimeBackgroundColor = Color.YELLOW
                        ClockDefaults.emojiImage = R.drawable.baloon1
                        ClockDefaults.emojiTimeColor = Color.BLACK
                        ClockDefaults.emojiCircle = false
                        ClockDefaults.emojiCircleColor = Color.YELLOW
                        // The date color is read back from the view rather than set, so
                        // ClockDefaults takes whatever the emoji clock currently uses.
                        ClockDefaults.emojiDateColor = emojiClock.getDate_color()
                        emojiClock.setDateFontsize(ClockDefaults.emojiDateTextSize)
                        emojiClock.setBoxesSize(ClockDefaults.emojiBoxesSize)
                    }

                    6 -> {
                        animationClock.visibility = View.GONE
                        emojiClock.visibility = View.VISIBLE
                        emojiClock.applyAttributes(R.drawable.heart,
                            Color.YELLOW,
                            Color.BLACK,
                            Color.YELLOW,
                            false)
                        ClockDefaults.gapSize = 2
                        ClockDefaults.emojiTimeBackgroundColor = Color.YELLOW
                        ClockDefaults.emojiImage = R.drawable.heart
                        ClockDefaults.emojiTimeColor = Color.BLACK
                        ClockDefaults.emojiCircle = false
                        ClockDefaults.emojiCircleColor = Color.YELLOW
                        ClockDefaults.emojiDateColor = emojiClock.getDate_color()
                        emojiClock.setDateFontsize(ClockDefaults.emojiDateTextSize)
                        emojiClock.setBoxesSize(ClockDefaults.emojiBoxesSize)
                    }

                    7 -> {
                        animationClock.visibility = View.GONE
                        emojiClock.visibility = View.VISIBLE
                        emojiClock.applyAttributes(R.drawable.birdie,
                            Color.YELLOW,
                            Color.BLACK,
                            Color.YELLOW,
                            false)
                        ClockDefaults.gapSize = 2
                        ClockDefaults.emojiTimeBackgroundColor = Color.YELLOW
                        ClockDefaults.emojiImage = R.drawable.birdie
                        ClockDefaults.emojiTimeColor = Color.BLACK
                        ClockDefaults.emojiCircle = false
                        ClockDefaults.emojiCircleColor = Color.YELLOW
                        ClockDefaults.emojiDateColor = emojiClock.getDate_color()
                        emojiClock.setDateFontsize(ClockDefaults.emojiDateTextSize)
                        emojiClock.setBoxesSize(ClockDefaults.emojiBoxesSize)
                    }

                    8 -> {
                        animationClock.visibility = View.GONE
                        emojiClock.visibility = View.VISIBLE
                        emojiClock.applyAttributes(R.drawable.astronaut,
                            Color.YELLOW,
                            Color.BLACK,
                            Color.YELLOW,
                            false)
                        ClockDefaults.gapSize = 2
                        ClockDefaults.emojiTimeBackgroundColor = Color.YELLOW
                        ClockDefaults.emojiImage = R.drawable.astronaut
                        ClockDefaults.emojiTimeColor = Color.BLACK
                        ClockDefaults.emojiCircle = false
                        ClockDefaults.emojiCircleColor = Color.YELLOW
                        ClockDefaults.emojiDateColor = emojiClock.getDate_color()
                        emojiClock.setDateFontsize(ClockDefaults.emojiDateTextSize)
                        emojiClock.setBoxesSize(ClockDefaults.emojiBoxesSize)
                    }

                    9 -> {
                        animationClock.visibility = View.GONE
                        emojiClock.visibility = View.VISIBLE
                        emojiClock.applyAttributes(R.drawable.guitar,
                            Color.YELLOW,
                            Color.BLACK,
                            Color.YELLOW,
                            false)
                        ClockDefaults.gapSize = 2
                        ClockDefaults.emojiTimeBackgroundColor = Color.YELLOW
                        ClockDefaults.emojiImage = R.drawable.guitar
                        ClockDefaults.emojiTimeColor = Color.BLACK
                        ClockDefaults.emojiCircle = false
                        ClockDefaults.emojiCircleColor = Color.YELLOW
                        ClockDefaults.emojiDateColor = emojiClock.getDate_color()
                        emojiClock.setDateFontsize(ClockDefaults.emojiDateTextSize)
                        emojiClock.setBoxesSize(ClockDefaults.emojiBoxesSize)
                    }

                    10->{
                        animationClock.visibility = View.GONE
                        emojiClock.visibility = View.VISIBLE
                        emojiClock.applyAttributes(R.drawable.tongue,
                            Color.YELLOW,
                            Color.BLACK,
                            Color.YELLOW,
                            false)
                        ClockDefaults.gapSize = 2
                        ClockDefaults.emojiTimeBackgroundColor = Color.YELLOW
                        ClockDefaults.emojiImage = R.drawable.tongue
                        ClockDefaults.emojiTimeColor = Color.BLACK
                        ClockDefaults.emojiCircle = false
                        ClockDefaults.emojiCircleColor = Color.YELLOW
                        ClockDefaults.emojiDateColor = emojiClock.getDate_color()
                        emojiClock.setDateFontsize(ClockDefaults.emojiDateTextSize)
                        emojiClock.setBoxesSize(ClockDefaults.emojiBoxesSize)
                    }
                }

                    // Which view gets dragging and positioning is chosen by
                    // ClockSettings.useEmojiView, not by animDesign. The two settings must agree
                    // for the visible view to be the one that moves.
                    if (!ClockSettings.useEmojiView) {
                        animationClock.setOnTouchListener(this@AlwaysOnDisplayActivity)
                        animationClock.animate().x(ClockSettings.targetX).y(ClockSettings.targetY)
                    }else {
                        emojiClock.setOnTouchListener(this@AlwaysOnDisplayActivity)
                        emojiClock.animate().x(ClockSettings.targetX).y(ClockSettings.targetY)
                    }
                }
            }

            "edge" -> {
                with(binding) {
                    edgeClock.setOnTouchListener(this@AlwaysOnDisplayActivity)
                    edgeClock.visibility = View.VISIBLE
                    // Designs 0 and 1 pass their own time and date colors. Designs 2 to 4 pass
                    // only a time color to the simpler helper. A value outside 0 to 4 leaves the
                    // edge clock unstyled but still visible and draggable.
                    when (ClockSettings.edgeDesign) {
                        0 -> {
                            applyEdgeDesignWithColors(
                                "design1", "1", Color.YELLOW, Color.BLUE, Color.YELLOW, 0)
                        }

                        1 -> {
                            applyEdgeDesignWithColors(
                                "design2", "2", Color.GRAY, Color.WHITE, 0, R.color.primary)
                        }

                        2 -> {
                            applyEdgeDesign(
                                "design3", "3", Color.WHITE
                            )
                        }

                        3 -> {
                            applyEdgeDesign(
                                "design4", "4", Color.RED
                            )
                        }

                        4 -> {
                            applyEdgeDesign(
                                "design5", "5", Color.GREEN
                            )
                        }
                    }
                    edgeClock.animate().x(ClockSettings.targetX).y(ClockSettings.targetY)
                }
            }

            "neon" -> {
                // Styles up to 4 use the dedicated neon view with colors and font from
                // ClockSettings. Higher styles reuse the analog clock with a face looked up by
                // necClockName.
                if (ClockSettings.neonStyle <= 4) {
                    with(binding.neonClock) {
                        visibility = View.VISIBLE
                        setOnTouchListener(this@AlwaysOnDisplayActivity)
                        animate().x(ClockSettings.targetX).y(ClockSettings.targetY)
                        setPrimaryColor(ClockSettings.primaryColor)
                        setSecondaryColor(ClockSettings.secondaryColor)
                        setShadowColor(ClockSettings.shadowColor)
                        setAccentColor(ClockSettings.accentColor)
                        setTypeface(ClockSettings.font)
                    }
                } else {
                    with(binding) {
                        analogClock.visibility = View.VISIBLE
                        analogClock.setOnTouchListener(this@AlwaysOnDisplayActivity)
                        analogClock.animate().x(ClockSettings.targetX).y(ClockSettings.targetY)
                        // The clock is found by the name stored in ClockSettings.necClockName,
                        // independent of the isConfigured path that showAnalogClock uses.
                        val clock = ClockCatalog.ClockLookup.findNecClock(ClockSettings.necClockName)
                        analogClock.configure(
                            this@AlwaysOnDisplayActivity,
                            clock.background,
                            clock.frontHour,
                            clock.frontMinute,
                            clock.frontSecond,
                            Color.TRANSPARENT,
                            false,
                            clock.showSeconds,
                            clock.showShadow,
                            clock.showDate,
                            false
                        )
                        // Auto-update is switched on after configure, so the first update draws
                        // the face that was just configured.
                        analogClock.setAutoUpdate(true)
                    }
                }
            }

        }
        // The preference defaults to true, so double-tap-to-close is active unless the user has
        // turned it off.
        val gestureListener: View.OnTouchListener = if (AppPrefs.getBoolean("doubleTap", true)) {
            object : View.OnTouchListener {
                val gestureDetector: GestureDetector = GestureDetector(
                    this@AlwaysOnDisplayActivity,
                    object : GestureDetector.SimpleOnGestureListener() {
                        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
                            return false
                        }

                        // Closes the activity and removes its task, then clears keep-screen-on
                        // from this window.
                        override fun onDoubleTap(e: MotionEvent): Boolean {
                            finishAndRemoveTask()
                            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                            return super.onDoubleTap(e)
                        }
                    })
                /**
                 * Returning true consumes every event, including ACTION_DOWN. That keeps the rest
                 * of the gesture coming to this listener, so the detector can see both taps of a
                 * double tap.
                 */
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    Log.i("alwaysOn", "onTouch: click")
                    gestureDetector.onTouchEvent(event)
                    return true
                }

            }
        } else {
            // With double tap disabled, background touches go to an ActivityTouchListener built
            // with this activity.
            object : ActivityTouchListener(this@AlwaysOnDisplayActivity) {}
        }
        // The listener is set on the root layout, so it gets touches that land outside a clock
        // view. Clock views with their own listener take their touches first.
        binding.layout.setOnTouchListener(gestureListener)
    }
    /**
     * Returns the full physical display size from getRealSize, which includes areas used by system
     * bars: the width when the argument is true, the height otherwise.
     */
    fun getScreenSize(width: Boolean): Int {
        val wm = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getRealSize(size)
        return if (width) {
            size.x
        } else {
            size.y
        }
    }

    /**
     * Applies edge layout 1. Only the time background, time color, date background and date color
     * vary between designs, while the red color, transparent background, 5.0f sizes and digital7
     * fonts are fixed here.
     */
    fun applyEdgeDesignWithColors(
        designName: String,
        designNumber: String,
        timeBackgroundColor: Int,
        timeColor: Int,
        dateBackgroundColor: Int,
        dateColor: Int
    ) {

        with(binding){
            edgeClock.applyLayout(
                1,
                Color.RED,
                timeBackgroundColor,
                Color.TRANSPARENT,
                5.0f,
                R.font.digital7,
                timeColor,
                dateBackgroundColor,
                dateColor,
                5.0f,
                R.font.digital7,
                false,
                false,
            )

        }
    }

    /**
     * Applies edge layout 2 with fixed cyan, gray and transparent colors. Only the time color
     * comes from the caller.
     */
    fun applyEdgeDesign(
        designName: String,
        designNumber: String,
        timeColor: Int,
    ) {
        with(binding){
            edgeClock.applyLayout(
                2,
                Color.CYAN,
                Color.GRAY,
                Color.TRANSPARENT,
                5.0f,
                R.font.digital7,
                timeColor,
                Color.TRANSPARENT,
                R.color.primary,
                5.0f,
                R.font.digital7,
                false,
                false,
            )
        }
    }

    /**
     * When ClockSettings.isConfigured is true, the stored config is used and the argument is
     * ignored. Otherwise the argument picks the catalog lookup by ClockSettings.clockName. For
     * example, showAnalogClock(3) with no stored config draws findNcClock(clockName).
     */
    fun showAnalogClock(faceResId: Int) {
        binding.analogClock.visibility = View.VISIBLE

        // A stored config takes precedence over every style, so "love", "nature" and the other
        // analog branches all draw the same face once a config exists.
        val clock = if (ClockSettings.isConfigured) {
            ClockSettings.config
        } else {
            Log.i("zdhgdi", "onCreate: $faceResId")
            when (faceResId) {
                2 -> ClockCatalog.ClockLookup.findLoveClock(ClockSettings.clockName)
                3 -> ClockCatalog.ClockLookup.findNcClock(ClockSettings.clockName)
                4 -> ClockCatalog.ClockLookup.findPcClock(ClockSettings.clockName)
                5 -> ClockCatalog.ClockLookup.findEcClock(ClockSettings.clockName)
                else -> ClockCatalog.ClockLookup.findClock(ClockSettings.clockName)
            }
        }

        // The background, hands and seconds, shadow and date flags come from the chosen clock. The
        // transparent color and both false flags are fixed for every face.
        binding.analogClock.configure(
            this,
            clock.background,
            clock.frontHour,
            clock.frontMinute,
            clock.frontSecond,
            Color.TRANSPARENT,
            false,
            clock.showSeconds,
            clock.showShadow,
            clock.showDate,
            false,
        )

        binding.analogClock.setAutoUpdate(true)
    }
    /**
     * Only logs the stop and defers to the platform. Closing on leave is handled in
     * onUserLeaveHint.
     */
    override fun onStop() {
        Log.i("alwaysOn", " On stop activity close")
        super.onStop()
    }

    /**
     * Cancelling stops further ticks. Without it the timer would keep calling back into this
     * finished activity for up to 1001 minutes.
     */
    override fun onDestroy() {
        timeoutTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Lives outside any single instance, so the last drag position in touchX is still there after
     * this activity finishes and can be read by other code.
     */
    companion object {
        var touchX =0f
    }

    /**
     * Runs when the user leaves by their own action, for example the home button. The screen is
     * closed and its task removed rather than left running in the background.
     */
    override fun onUserLeaveHint() {
        finishAndRemoveTask()
    }

    /**
     * Drag handler shared by every clock view. On ACTION_DOWN it stores the offset between the
     * view's position and the raw finger position, so ACTION_MOVE can rebuild the position by
     * adding that offset back. For example, a view at x=100 touched at rawX=130 gives startX=-30,
     * and a move to rawX=200 gives newX=170; the view is moved there at once. The function
     * always returns true, so the view keeps receiving the rest of the gesture.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Masking drops the pointer-index bits, so events from a second finger do not match these
        // cases and only the first finger moves the view.
        when(event.action and MotionEvent.ACTION_MASK){
            MotionEvent.ACTION_DOWN->{
                startX = view.x - event.rawX
                startY = view.y - event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val newX = event.rawX + startX
                // During a drag touchX holds the computed left position. The ACTION_UP case below
                // replaces it with the on-screen value.
                touchX = newX
                val newY = event.rawY + startY
                lastDragX = touchX
                Log.i("askjfbasj", "onTouch: move $lastDragX")
                view.animate().x(newX).y(newY).setDuration(0).start()
            }
            // On release, touchX is replaced by the on-screen left edge of the dragged clock.
            // It is not taken from the computed drag position.
            MotionEvent.ACTION_UP -> {
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                touchX = location[0].toFloat()
            }
        }
        return true
    }
}
