/*
 * Holds a fixed catalog of analog clock face settings in six public lists, and finds entries by
 * name for callers. Each ClockConfig pairs a dial drawable with hour, minute and second hand
 * drawables plus display flags. Any option an entry leaves out takes ClockConfig's own default.
 * The lists are built once, when the ClockCatalog object is first touched, and the nested
 * ClockLookup finders only read them afterwards. Each finder scans just one list, so a caller must
 * already know which group a name belongs to. A separate helper asks the system ActivityManager
 * whether AlwaysOnService appears among the running services.
 */
package app.clock

import android.app.ActivityManager
import android.content.Context

import model.ClockConfig

import com.alwayson.amoled.screen.alwayson.display.R
import com.alwayson.amoled.screen.alwayson.display.R.drawable.clock11_needle_hour
import com.alwayson.amoled.screen.alwayson.display.R.drawable.clock11_needle_minute
import com.alwayson.amoled.screen.alwayson.display.R.drawable.clock11_needle_second
import com.alwayson.amoled.screen.alwayson.display.R.drawable.clock1_needle_hour
import com.alwayson.amoled.screen.alwayson.display.R.drawable.clock1_needle_minute
import com.alwayson.amoled.screen.alwayson.display.R.drawable.clock1_needle_second
import com.alwayson.amoled.screen.alwayson.display.R.drawable.clock3_needle_hour
import com.alwayson.amoled.screen.alwayson.display.R.drawable.clock3_needle_minute
import com.alwayson.amoled.screen.alwayson.display.R.drawable.clock3_needle_second
import com.alwayson.amoled.screen.alwayson.display.R.drawable.clock4_needle_hour
import com.alwayson.amoled.screen.alwayson.display.R.drawable.clock4_needle_minute
import com.alwayson.amoled.screen.alwayson.display.R.drawable.clock4_needle_second
import com.alwayson.amoled.screen.alwayson.display.R.drawable.clock5_needle_hour
import com.alwayson.amoled.screen.alwayson.display.R.drawable.clock5_needle_minute
import com.alwayson.amoled.screen.alwayson.display.R.drawable.clock6_needle_hour
import com.alwayson.amoled.screen.alwayson.display.R.drawable.clock6_needle_minute
import com.alwayson.amoled.screen.alwayson.display.R.drawable.clock_36_hour_needle
import com.alwayson.amoled.screen.alwayson.display.R.drawable.clock_36_min_needle
import com.alwayson.amoled.screen.alwayson.display.R.drawable.seconds_arrow_clock_18
import com.alwayson.amoled.screen.alwayson.display.R.drawable.seconds_arrow_clock_25
import com.example.liveclockwallpaperapp.alwaysOn.AlwaysOnService


/**
 * As a Kotlin object, its six lists are built in the object's initializer, which runs once on
 * first access. Reading any list from inside ClockLookup also triggers it, so the finders always
 * see fully built lists. The lists are public ArrayLists, so code anywhere can add or remove
 * entries, and later lookups see those changes because they read the live lists.
 */
object ClockCatalog {

    /**
     * Holds 16 entries, clock1 to clock16, all with type analog and themeName design. Most reuse
     * the clock1 hand set. The exceptions are clock6 (clock6 hour and minute hands with
     * seconds_arrow_clock_18), clock14 (clock3 set), clock15 (clock4 set) and clock16 (clock5 hour
     * and minute hands with the clock3 second hand). Only clock5 sets showDate to true. showShadow
     * is set to true on clock1 and clock6 and explicitly to false on clock16. showSeconds is true
     * on every entry except clock16.
     */
    val designClocks = arrayListOf(
        ClockConfig(
            name = "clock1",
            type = "analog",
            themeName = "design",
            background = R.drawable.ac1dial,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showShadow = true,
            showSeconds = true
            ),
        ClockConfig(
            name = "clock2",
            type = "analog",
            themeName = "design",
            background = R.drawable.ac2dial,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true
        ),
        ClockConfig(
            name = "clock3",
            type = "analog",
            themeName = "design",
            background = R.drawable.ac3dial,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true
        ),
        ClockConfig(
            name = "clock4",
            type = "analog",
            themeName = "design",
            background = R.drawable.ac4dial,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true
        ),
        ClockConfig(
            name = "clock5",
            type = "analog",
            themeName = "design",
            background = R.drawable.ac5dial,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showDate = true,
            showSeconds = true,),
        ClockConfig(
            name = "clock6",
            type = "analog",
            themeName = "design",
            background = R.drawable.ac6dial,
            frontHour = clock6_needle_hour,
            frontMinute = clock6_needle_minute,
            frontSecond = seconds_arrow_clock_18,
            showShadow = true,
            showSeconds = true
        ),
        ClockConfig(
            name = "clock7",
            type = "analog",
            themeName = "design",
            background = R.drawable.ac7dial,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true,
        ),
        ClockConfig(
            name = "clock8",
            type = "analog",
            themeName = "design",
            background = R.drawable.ac8dial,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true

        ),
        ClockConfig(
            name = "clock9",
            type = "analog",
            themeName = "design",
            background = R.drawable.ac9dial,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true

        ),
        ClockConfig(
            name = "clock10",
            type = "analog",
            themeName = "design",
            background = R.drawable.ac10dial,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true

        ),
        ClockConfig(
            name = "clock11",
            type = "analog",
            themeName = "design",
            background = R.drawable.ac11dial,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true
        ),
        ClockConfig(
            name = "clock12",
            type = "analog",
            themeName = "design",
            background = R.drawable.ac12dial,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true
        ),
        ClockConfig(
            name = "clock13",
            type = "analog",
            themeName = "design",
            background = R.drawable.ac13dial,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true
        ),
        ClockConfig(
            name = "clock14",
            type = "analog",
            themeName = "design",
            background = R.drawable.clock3_dialer,
            frontHour = clock3_needle_hour,
            frontMinute = clock3_needle_minute,
            frontSecond = clock3_needle_second,
            showSeconds = true
        ),
        ClockConfig(
            name = "clock15",
            type = "analog",
            themeName = "design",
            background = R.drawable.clock4_dialer,
            frontHour = clock4_needle_hour,
            frontMinute = clock4_needle_minute,
            frontSecond = clock4_needle_second,
            showSeconds = true
        ),
        ClockConfig(
            name = "clock16",
            type = "analog",
            themeName = "design",
            showShadow = false,
            background = R.drawable.clock5_dialer,
            frontHour = clock5_needle_hour,
            frontMinute = clock5_needle_minute,
            frontSecond = clock3_needle_second,
            showSeconds = false
        ),
    )
    /**
     * Every nec entry turns on showShadow and showSeconds and sets showDate to false explicitly.
     * Some entries take the seconds_arrow_clock_25 second hand instead of the clock11 one, so the
     * needles are not uniform across the group.
     */
    val necClocks = arrayListOf(
        ClockConfig(
            name = "nec6",
            type = "analog",
            themeName = "design",
            background = R.drawable.nec6,
            frontHour = clock11_needle_hour,
            frontMinute = clock11_needle_minute,
            frontSecond = seconds_arrow_clock_25,
            showSeconds = true,
            showDate = false,
            showShadow = true,
        ),
        ClockConfig(
            name = "nec7",
            type = "analog",
            themeName = "design",
            background = R.drawable.nec7,
            frontHour = clock11_needle_hour,
            frontMinute = clock11_needle_minute,
            frontSecond = clock11_needle_second,
            showSeconds = true,
            showDate = false,
            showShadow = true,
        ),
        ClockConfig(
            name = "nec8",
            type = "analog",
            themeName = "design",
            background = R.drawable.nec8,
            frontHour = clock11_needle_hour,
            frontMinute = clock11_needle_minute,
            frontSecond = seconds_arrow_clock_25,
            showSeconds = true,
            showDate = false,
            showShadow = true,
        ),
        ClockConfig(
            name = "nec9",
            type = "analog",
            themeName = "design",
            background = R.drawable.nec9,
            frontHour = clock11_needle_hour,
            frontMinute = clock11_needle_minute,
            frontSecond = clock11_needle_second,
            showSeconds = true,
            showDate = false,
            showShadow = true,
        ),
        ClockConfig(
            name = "nec10",
            type = "analog",
            themeName = "design",
            background = R.drawable.nec10,
            frontHour = clock11_needle_hour,
            frontMinute = clock11_needle_minute,
            frontSecond = seconds_arrow_clock_25,
            showSeconds = true,
            showDate = false,
            showShadow = true,
        ),
        ClockConfig(
            name = "nec11",
            type = "analog",
            themeName = "design",
            background = R.drawable.nec11,
            frontHour = clock11_needle_hour,
            frontMinute = clock11_needle_minute,
            frontSecond = clock11_needle_second,
            showSeconds = true,
            showDate = false,
            showShadow = true,
        ),
        ClockConfig(
            name = "nec12",
            type = "analog",
            themeName = "design",
            background = R.drawable.nec12,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false,
            showShadow = true,
        ),
    )

    /**
     * Holds 20 entries, all sharing themeName lc1, the clock1 hand set and showSeconds true.
     * showShadow and showDate are left to ClockConfig's defaults. Names run lc1 to lc11 and then
     * lc13 to lc21, with no lc12. A request for lc12 therefore matches nothing and gets the
     * default config. Dial drawables follow two naming styles (love_clock_N_dial, lcNdial, lcN),
     * so the drawable name can't be derived from the entry name.
     */
    val loveClocks = arrayListOf(
         ClockConfig(
            name = "lc1",
            type = "analog",
            themeName = "lc1",
            background = R.drawable.love_clock_1_dial,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true
        ),
        ClockConfig(
            name = "lc2",
            type = "analog",
            themeName = "lc1",
            background = R.drawable.love_clock_2_dial,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true,
        ),
        ClockConfig(
            name = "lc3",
            type = "analog",
            themeName = "lc1",
            background = R.drawable.lc3dial,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true
        ),
        ClockConfig(
            name = "lc4",
            type = "analog",
            themeName = "lc1",
            background = R.drawable.lc4dial,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true
        ),
        ClockConfig(
            name = "lc5",
            type = "analog",
            themeName = "lc1",
            background = R.drawable.lc5dial,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true
        ),
        ClockConfig(
            name = "lc6",
            type = "analog",
            themeName = "lc1",
            background = R.drawable.lc6dial,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true
        ),
        ClockConfig(
            name = "lc7",
            type = "analog",
            themeName = "lc1",
            background = R.drawable.lc7,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true
        ),
        ClockConfig(
            name = "lc8",
            type = "analog",
            themeName = "lc1",
            background = R.drawable.lc8,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true
        ),
        ClockConfig(
            name = "lc9",
            type = "analog",
            themeName = "lc1",
            background = R.drawable.lc9,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true,
        ),
        ClockConfig(
            name = "lc10",
            type = "analog",
            themeName = "lc1",
            background = R.drawable.lc10,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true,
        ),
        ClockConfig(
            name = "lc11",
            type = "analog",
            themeName = "lc1",
            background = R.drawable.lc11,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true
        ),
        ClockConfig(
            name = "lc13",
            type = "analog",
            themeName = "lc1",
            background = R.drawable.lc13,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true,
        ),
        ClockConfig(
            name = "lc14",
            type = "analog",
            themeName = "lc1",
            background = R.drawable.lc14,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true,
        ),
        ClockConfig(
            name = "lc15",
            type = "analog",
            themeName = "lc1",
            background = R.drawable.lc15,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true,
        ),
        ClockConfig(
            name = "lc16",
            type = "analog",
            themeName = "lc1",
            background = R.drawable.lc16,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true,
        ),
        ClockConfig(
            name = "lc17",
            type = "analog",
            themeName = "lc1",
            background = R.drawable.lc17,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true,
        ),
        ClockConfig(
            name = "lc18",
            type = "analog",
            themeName = "lc1",
            background = R.drawable.lc18,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true,
        ),
        ClockConfig(
            name = "lc19",
            type = "analog",
            themeName = "lc1",
            background = R.drawable.lc19,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true,
        ),
        ClockConfig(
            name = "lc20",
            type = "analog",
            themeName = "lc1",
            background = R.drawable.lc20,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true,
        ),
        ClockConfig(
            name = "lc21",
            type = "analog",
            themeName = "lc1",
            background = R.drawable.lc21,
            frontHour = clock1_needle_hour,
            frontMinute = clock1_needle_minute,
            frontSecond = clock1_needle_second,
            showSeconds = true,
        ),
    )
    /**
     * Holds 19 entries. Every one uses the clock_36 hour and minute hands with the clock1 second
     * hand, shows seconds and sets showDate to false. Theme names group them: nc1 to nc5 share
     * nc1, nc6, nc7 and nc8 carry their own, and nc9 to nc17 share nc9. The last three entries all
     * carry the name nc17, the nc17 dial and the same field values.
     */
    val ncClocks = arrayListOf(
        ClockConfig(
            name = "nc1",
            type = "analog",
            themeName = "nc1",
            background = R.drawable.nc1dial,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
            ),
        ClockConfig(
            name = "nc2",
            type = "analog",
            themeName = "nc1",
            background = R.drawable.nc2dial,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "nc3",
            type = "analog",
            themeName = "nc1",
            background = R.drawable.nc3dial,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "nc4",
            type = "analog",
            themeName = "nc1",
            background = R.drawable.nc4dial,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "nc5",
            type = "analog",
            themeName = "nc1",
            background = R.drawable.nc5dial,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "nc6",
            type = "analog",
            themeName = "nc6",
            background = R.drawable.nc6dial,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "nc7",
            type = "analog",
            themeName = "nc7",
            background = R.drawable.nc7dial,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "nc8",
            type = "analog",
            themeName = "nc8",
            background = R.drawable.nc8dial,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "nc9",
            type = "analog",
            themeName = "nc9",
            background = R.drawable.nc9dial,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "nc10",
            type = "analog",
            themeName = "nc9",
            background = R.drawable.nc10,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "nc11",
            type = "analog",
            themeName = "nc9",
            background = R.drawable.nc11,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "nc12",
            type = "analog",
            themeName = "nc9",
            background = R.drawable.nc12,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "nc13",
            type = "analog",
            themeName = "nc9",
            background = R.drawable.nc13,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "nc14",
            type = "analog",
            themeName = "nc9",
            background = R.drawable.nc14,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "nc15",
            type = "analog",
            themeName = "nc9",
            background = R.drawable.nc15,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "nc16",
            type = "analog",
            themeName = "nc9",
            background = R.drawable.nc16,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "nc17",
            type = "analog",
            themeName = "nc9",
            background = R.drawable.nc17,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "nc17",
            type = "analog",
            themeName = "nc9",
            background = R.drawable.nc17,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "nc17",
            type = "analog",
            themeName = "nc9",
            background = R.drawable.nc17,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
    )

    /**
     * Holds 17 entries, pc1 to pc17, using the same hand set and flags as ncClocks: clock_36 hour
     * and minute hands, clock1 second hand, seconds shown, date off. Themes: pc1 to pc5 share pc1,
     * pc6 and pc7 have their own, and pc8 to pc17 share pc8. From pc9 on, the dial drawable drops
     * the dial suffix (pc9, pc10, and so on).
     */
    val pcClocks = arrayListOf(
        ClockConfig(
            name = "pc1",
            type = "analog",
            themeName = "pc1",
            background = R.drawable.pc1dial,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "pc2",
            type = "analog",
            themeName = "pc1",
            background = R.drawable.pc2dial,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "pc3",
            type = "analog",
            themeName = "pc1",
            background = R.drawable.pc3dial,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "pc4",
            type = "analog",
            themeName = "pc1",
            background = R.drawable.pc4dial,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "pc5",
            type = "analog",
            themeName = "pc1",
            background = R.drawable.pc5dial,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "pc6",
            type = "analog",
            themeName = "pc6",
            background = R.drawable.pc6dial,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "pc7",
            type = "analog",
            themeName = "pc7",
            background = R.drawable.pc7dial,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "pc8",
            type = "analog",
            themeName = "pc8",
            background = R.drawable.pc8dial,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "pc9",
            type = "analog",
            themeName = "pc8",
            background = R.drawable.pc9,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "pc10",
            type = "analog",
            themeName = "pc8",
            background = R.drawable.pc10,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "pc11",
            type = "analog",
            themeName = "pc8",
            background = R.drawable.pc11,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "pc12",
            type = "analog",
            themeName = "pc8",
            background = R.drawable.pc12,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "pc13",
            type = "analog",
            themeName = "pc8",
            background = R.drawable.pc13,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "pc14",
            type = "analog",
            themeName = "pc8",
            background = R.drawable.pc14,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "pc15",
            type = "analog",
            themeName = "pc8",
            background = R.drawable.pc15,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "pc16",
            type = "analog",
            themeName = "pc8",
            background = R.drawable.pc16,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "pc17",
            type = "analog",
            themeName = "pc8",
            background = R.drawable.pc17,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
    )

    /**
     * Holds 14 entries, ec1 to ec14. Each uses the clock_36 hour and minute hands, the clock1
     * second hand, showSeconds true and showDate false. Among the later entries, ec2 to ec5 share
     * themeName ec1, ec6 and ec7 carry their own, and ec8 to ec14 share ec8. Each dial drawable
     * has the same name as its entry.
     */
    val ecClocks = arrayListOf(
        ClockConfig(
            name = "ec1",
            type = "analog",
            themeName = "pc1",
            background = R.drawable.ec1,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
            ),
        ClockConfig(
            name = "ec2",
            type = "analog",
            themeName = "ec1",
            background = R.drawable.ec2,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "ec3",
            type = "analog",
            themeName = "ec1",
            background = R.drawable.ec3,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "ec4",
            type = "analog",
            themeName = "ec1",
            background = R.drawable.ec4,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "ec5",
            type = "analog",
            themeName = "ec1",
            background = R.drawable.ec5,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "ec6",
            type = "analog",
            themeName = "ec6",
            background = R.drawable.ec6,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "ec7",
            type = "analog",
            themeName = "ec7",
            background = R.drawable.ec7,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "ec8",
            type = "analog",
            themeName = "ec8",
            background = R.drawable.ec8,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "ec9",
            type = "analog",
            themeName = "ec8",
            background = R.drawable.ec9,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "ec10",
            type = "analog",
            themeName = "ec8",
            background = R.drawable.ec10,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "ec11",
            type = "analog",
            themeName = "ec8",
            background = R.drawable.ec11,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "ec12",
            type = "analog",
            themeName = "ec8",
            background = R.drawable.ec12,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "ec13",
            type = "analog",
            themeName = "ec8",
            background = R.drawable.ec13,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
        ClockConfig(
            name = "ec14",
            type = "analog",
            themeName = "ec8",
            background = R.drawable.ec14,
            frontHour = clock_36_hour_needle,
            frontMinute = clock_36_min_needle,
            frontSecond = clock1_needle_second,
            showSeconds = true,
            showDate = false
        ),
    )

    object ClockLookup {

        // Each lookup returns the last matching entry, or an empty config when no name matches.
        @JvmStatic
        fun findClock(name: String): ClockConfig {

            // A new ClockConfig() is built from its default arguments on every call, whether or
            // not a match follows. So a miss never hands back a shared instance that callers could
            // change.
            var cc = ClockConfig()
            // forEach has no early exit, so all 16 design entries are visited even after a hit,
            // and a later match would overwrite an earlier one. Only designClocks is searched:
            // findClock("nec6") returns the default even though nec6 exists in necClocks.
            designClocks.forEach { clock ->
                if(clock.name == name) {
                    // == on Strings is exact, case-sensitive equality, so "Clock1" or "clock1 "
                    // never matches. The list's own object is kept, not a copy, so the caller
                    // receives the same instance the catalog holds.
                    cc =clock
                }
            }
            // Example: findClock("clock6") returns the entry with dial ac6dial, the clock6 hour
            // and minute hands, seconds_arrow_clock_18 and showShadow true. findClock("clock17")
            // finds nothing among the 16 names and returns the default built at the start.
            return cc
        }
        // Same default-then-scan lookup as findClock, limited to the seven nec entries. A design
        // or love name passed here always yields the default config.
        @JvmStatic
        fun findNecClock(name:String): ClockConfig {
            // Fallback result, kept only when no nec name matches. A fresh instance is made per
            // call.
            var cc = ClockConfig()
            // Names here run nec6 to nec12, so nec1 to nec5 and any other name fall through to the
            // default. The loop still visits all seven entries after a hit.
            necClocks.forEach { clock ->
                if(clock.name == name) {
                    // Holds the catalog's own instance. With unique nec names, at most one
                    // assignment happens per call.
                    cc = clock
                }
            }
            // Example: findNecClock("nec8") returns the nec8 dial with clock11 hour and minute
            // hands and seconds_arrow_clock_25, while findNecClock("nec9") gets
            // clock11_needle_second. The second hand alternates across the group, so callers can't
            // assume one hand set for every nec name.
            return cc
        }
        // Searches only the 20 love entries, using the same exact-name, last-match rule as the
        // other finders.
        @JvmStatic
        fun findLoveClock(name: String): ClockConfig {
            // Returned unchanged when the name is absent, such as lc12, which the list skips
            // between lc11 and lc21.
            var cc = ClockConfig()
            // Scans the whole list. Each entry's themeName is lc1, so matching is by name alone
            // and never by theme.
            loveClocks.forEach { clock ->
                if(clock.name == name) {
                    // Keeps the matching list element itself. No copying takes place.
                    cc = clock
                }
            }
            // Example: findLoveClock("lc3") returns the lc3dial entry with clock1 hands and
            // showSeconds true. Its showShadow and showDate come from ClockConfig's defaults,
            // because the entry doesn't set them. findLoveClock("lc12") returns the default
            // config.
            return cc
        }

        // Looks up a name among the 19 nc entries. It is the one finder whose list holds more than
        // one entry with the same name.
        @JvmStatic
        fun findNcClock(name: String): ClockConfig {
            // Default result, built fresh each call and replaced on the first match.
            var cc = ClockConfig()
            // For "nc17", three entries match in turn. Each assignment replaces the previous one,
            // so the third is returned. All three carry the nc17 dial, theme nc9 and the same
            // hands and flags, so the fields a caller reads are the same whichever one is kept.
            ncClocks.forEach { clock ->
                if(clock.name == name) {
                    // Overwrites any earlier match. The last matching position in the list wins.
                    cc = clock
                }
            }
            // Example: findNcClock("nc9") returns dial nc9dial with themeName nc9, clock_36 hour
            // and minute hands and the clock1 second hand. findNcClock("nc18") finds nothing and
            // returns the default.
            return cc
        }

        // Name lookup over the 17 pc entries only, with the same default-then-scan pattern.
        @JvmStatic
        fun findPcClock(name: String): ClockConfig {
            // Used as the result when none of pc1 to pc17 matches. A new instance is made per
            // call.
            var cc = ClockConfig()
            // Visits every pc entry without stopping early. The cost is one string comparison per
            // entry.
            pcClocks.forEach { clock ->
                if(clock.name == name) {
                    // Stores the matched entry by reference. pc names are unique, so at most one
                    // hit occurs.
                    cc = clock
                }
            }
            // Example: findPcClock("pc12") returns the entry with dial pc12, themeName pc8 and the
            // clock_36 hour and minute hands. findPcClock("PC12") misses because the comparison is
            // case-sensitive.
            return cc
        }

        // Name lookup over the 14 ec entries only. An nc or pc name passed here returns the
        // default even where the dial looks related.
        @JvmStatic
        fun findEcClock(name: String): ClockConfig {
            // Fallback result for names outside ec1 to ec14.
            var cc = ClockConfig()
            // Full pass over ecClocks. A later entry with the same name would replace an earlier
            // match.
            ecClocks.forEach { clock ->
                if(clock.name == name) {
                    // Keeps the catalog's own ClockConfig object rather than a copy.
                    cc = clock
                }
            }
            // Example: findEcClock("ec10") returns dial ec10 with themeName ec8, showSeconds true
            // and showDate false. An empty string matches no entry and returns the default.
            return cc
        }

        // Answers from live system state rather than from any catalog list. It returns true as
        // soon as the ActivityManager reports a running service whose class name equals
        // AlwaysOnService's fully qualified JVM name.
        @JvmStatic
        fun isAlwaysOnRunning(context: Context): Boolean {
            // getSystemService returns a plain Object. The cast gives typed access to
            // getRunningServices, and a result that isn't an ActivityManager makes the cast throw
            // rather than return false.
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Int.MAX_VALUE is the cap on how many entries come back, so the list is not cut short
            // by the caller. The platform decides which services it reports to this caller. An
            // empty list skips the loop and ends in false.
            for (service in activityManager.getRunningServices(Int.MAX_VALUE)) {
                // Compares only ComponentName.className with AlwaysOnService::class.java.name. The
                // service's package is not checked, so any reported service with that class name
                // counts.
                if (AlwaysOnService::class.java.name == service.service.className) {
                    // Stops at the first match, and the remaining entries are not examined.
                    return true
                }
            }
            // Reached when the list is empty or no reported service has the AlwaysOnService class
            // name.
            return false
        }
    }
}
