/*
 * Copies an EmojiClockView's layout bounds, position, size and style into the static fields of
 * ClockSettings, so other code can rebuild the clock from those fields without the view. The copy
 * is one-way and unsynchronized. It should run after the view has been laid out, since bounds and
 * size read as 0 before layout, and it then writes three info log lines under one tag.
 */
package app.clock;

import android.util.Log;

import com.example.liveclockwallpaperapp.customviews.emojiclockview.EmojiClockView;

public final class ClockViewSync {

    /**
     * offsetY is added to the view's y position; x always gets a fixed 40 instead, so x=100,
     * offsetY=20, y=50 gives emojiX=140, emojiY=70.
     */
    public static void copyViewState(EmojiClockView view, int offsetY) {
        // getLeft, getRight, getTop and getBottom are relative to the view's parent, not the
        // screen.
        ClockSettings.emojiLeft = view.getLeft();
        ClockSettings.emojiRight = view.getRight();
        ClockSettings.emojiTop = view.getTop();
        ClockSettings.emojiBottom = view.getBottom();
        ClockSettings.emojiX = view.getX() + 40;
        ClockSettings.emojiY = view.getY() + offsetY;
        ClockSettings.emojiWidth = view.getWidth();
        ClockSettings.emojiHeight = view.getHeight();
        ClockSettings.category = view.getCategory();
        ClockSettings.timeBackgroundColor = view.getTime_textview_backgroundcolor();
        ClockSettings.emoji = view.getEmoji();
        ClockSettings.timeColor = view.getTime_color();
        // circleMode, speechEnabled and filled are read as public fields of the view rather than
        // through getters.
        ClockSettings.circleMode = view.circleMode;
        ClockSettings.circleColor = view.getCircle_color();
        ClockSettings.timeFontFamily = view.getTime_textview_fontfamily();
        ClockSettings.dateFontFamily = view.getDate_textview_fontfamily();
        ClockSettings.timeTextSize = view.getTime_textview_textsize();
        ClockSettings.dateTextSize = view.getDate_textview_textsize();
        ClockSettings.dateColor = view.getDate_color();
        ClockSettings.speechEnabled = view.speechEnabled;
        view.getShowBatteryPercentage();
        ClockSettings.batteryFontFamily = view.getBattery_textview_fontfamily();
        ClockSettings.batteryTextSize = view.getBattery_textview_textsize();
        ClockSettings.batteryColor = view.getBattery_color();
        ClockSettings.boxesSize = view.getBoxes_size();
        ClockSettings.timeCorners = view.getTimeCorners();
        ClockSettings.outerBoxStroke = view.getOuterBoxStroke();
        // The cast drops any fraction, so a corner of 7.9 is stored as 7.
        ClockSettings.outerBoxCorner = (int) view.getOuterBoxCorner();
        ClockSettings.filled = view.filled;

        Log.i("myyservice", "ConstValuesWallpaperService2= ");
        // Only this line carries live data; wallpaperTag is empty unless some other code has set
        // it.
        Log.i("myyservice", "ConstValuesWallpaper= " + ClockSettings.wallpaperTag);
        Log.i("myyservice", "part2 service 1runingseice1= false runingseice2= false");
    }
}
