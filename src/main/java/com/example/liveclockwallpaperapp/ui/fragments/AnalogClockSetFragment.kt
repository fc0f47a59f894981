/*
 * Previews an analog clock wallpaper that the user can drag around, and wires the button that
 * applies it. onCreateView reads the fragment arguments and looks the clock up in ClockCatalog by
 * its model name, or takes the customised one from AnalogClockCustomizeFragment. It then
 * configures the preview view from that clock. onTouch moves that same view with the finger, while
 * the apply button hands this fragment to ApplyClickListener. When a result with request code 319
 * comes back as RESULT_OK, onActivityResult preloads an interstitial and shows a success toast.
 */
package com.example.liveclockwallpaperapp.ui.fragments

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.clicks.ApplyClickListener
import app.clock.ClockCatalog
import com.alwayson.amoled.screen.alwayson.display.R
import com.example.liveclockwallpaperapp.MainActivity
import com.example.liveclockwallpaperapp.services.ClockWallpaperService
import databinding.FragmentSetWallpaperBinding
import model.ClockConfig
import toast.StyledToast
import app.ui.AppPrefs
import app.ui.ClockPreferences
import app.ui.WallpaperHelper
import viewmodels.ClockViewModel

class AnalogClockSetFragment : Fragment(), View.OnTouchListener {
    lateinit var binding: FragmentSetWallpaperBinding
    /**
     * Assigned only when arguments are present, either from the catalog lookup or from the
     * customise screen's shared config.
     */
    lateinit var clock: ClockConfig
    @JvmField
    var clockType = ""
    private var clockDesign = ""
    lateinit var clockPreferences: ClockPreferences


    companion object {
        /**
         * Shared by every instance of the fragment, so opening another one overwrites the value
         * seen here.
         */
        var clockName = ""
    }
    /**
     * Last absolute x and y the dragged clock was moved to.
     */
    private var positionX: Float = 0f
    private var positionY: Float = 0f

    override fun onResume() {
        super.onResume()
        val manager = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Looks for the running wallpaper service; the result is not used further.
        for (service: ActivityManager.RunningServiceInfo in manager.getRunningServices(Int.MAX_VALUE)) {
            if (ClockWallpaperService::class.java.name == service.service.className) {
                break
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Reads the trailing characters of the clock name without using them.
        if (clockName.length == 6) {
            when (clockName[5]) {
            }
        }
        else if (clockName.length == 7) {
            when (clockName[5]) {
            }
            when (clockName[6]) {
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding =FragmentSetWallpaperBinding.inflate(inflater, container, false)
        val view =binding.root
        activity?.let { ViewModelProvider(it).get(ClockViewModel::class.java) }
        var pos = arguments?.getInt("pos")!!
        // A missing string argument becomes the text "null" here, because toString is called on
        // the nullable result.
        clockName = arguments?.getString("clockName").toString()
        clockType = arguments?.getString("clockType").toString()
        clockDesign = arguments?.getString("clockDesign").toString()
        var clockFont = arguments?.getString("clockFont")
        var clockColor =
                arguments?.getInt("clockColor", ContextCompat.getColor(requireContext(), R.color.text_color_selected))!!

        clockPreferences = ClockPreferences(requireContext())

        if (arguments != null){
            // The model name, not the earlier clock name, is the key used for the catalog lookup.
            clockName = arguments?.getString("modelName").toString()
            clock=ClockCatalog.ClockLookup.findClock(clockName)
            // Coming from the customize screen, the customised clock replaces the catalog one and
            // gives the wallpaper its type.
            if (arguments?.getBoolean("fromCustomize") == true) {
                clock = AnalogClockCustomizeFragment.sharedClockConfig!!
                clockType = clock.type
            }
            // The preview takes its background, its hand images and its seconds, shadow and date
            // flags from whichever clock was chosen above.
            binding.setAnalogClock.configure(requireContext(),
                                                         clock.background, clock.frontHour, clock.frontMinute, clock.frontSecond,
                                                         0,false, clock.showSeconds, clock.showShadow , clock.showDate, false)
            binding.setAnalogClock.setAutoUpdate(true)
        }


        // First-run hint: the clock starts 120 pixels right and down and slides back over one
        // second, and the flag saved below stops this on later visits.
        if (!AppPrefs.sharedPreferences.getBoolean("swipeShow",false)){
            binding.setAnalogClock.translationX = 120f
            binding.setAnalogClock.translationY = 120f
            // Both calls go to the same ViewPropertyAnimator, so the vertical and horizontal
            // slides run together.
            binding.setAnalogClock.animate().translationYBy(-120f).duration = 1000
            binding.setAnalogClock.animate().translationXBy(-120f).duration = 1000

            StyledToast.makeText(
                    requireContext(),
                    getString(R.string.move_clock_to_change_position)
            ).show()
            AppPrefs.sharedPreferences.edit().putBoolean("swipeShow",true).apply()

        }


        // The label must match the branch taken in the click handler below, since both read
        // MainActivity.isAodMode.
        binding.setBtnTv.text = if(MainActivity.isAodMode){ getString(R.string.apply_aod_clock)} else { getString(R.string.apply_clock_wallpaper) }
        binding.btnSetWallpaper.setOnClickListener(ApplyClickListener(2, this))

        binding.btnBackArrow.setOnClickListener { requireActivity().onBackPressed() }
        binding.setAnalogClock.setOnTouchListener(this)
        return view
    }



    override fun onTouch(view: View, event: MotionEvent):Boolean {
        // Masking strips the pointer index so multi-touch actions match the constants below.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // Offset from finger to view corner: with the view at x 100 and the finger at rawX
                // 250 it is -150, so a move to 300 puts the view at 150 and keeps the same point
                // under the finger.
                touchOffsetX = view.x - event.rawX
                touchOffsetY = view.y - event.rawY
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
            }
            MotionEvent.ACTION_UP -> {
                val leftTop = IntArray(2)
                binding.setAnalogClock.getLocationOnScreen(leftTop)
            }
            MotionEvent.ACTION_MOVE -> {
                positionX = event.rawX + touchOffsetX
                positionY = event.rawY + touchOffsetY

                // A zero-duration animation places the view at once on each move event.
                view
                        .animate()
                        .x(positionX)
                        .y(positionY)
                        .setDuration(0)
                        .start()
            }
        }
        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true
    }

    private var touchOffsetX: Float = 0f
    private var touchOffsetY: Float = 0f

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 319 && resultCode == Activity.RESULT_OK) {
            WallpaperHelper.preloadInterstitial(requireActivity() as AppCompatActivity)
            StyledToast.makeText(
                    requireContext(),
                    getString(R.string.wallpaper_set_successfully)
            ).show()
        }
    }

}
