package app.clock

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.example.liveclockwallpaperapp.services.ClockWallpaperService

/**
 * Opens the system live-wallpaper picker preset to this app's clock wallpaper service. Started from
 * the activity, so the result reaches MainActivity.onActivityResult. ActivityNotFoundException is
 * left to the caller, which shows the "device not supported" message.
 */
class ClockWidgetHelper {
    companion object {
        @JvmStatic
        fun applyWallpaper(context: Context, activity: FragmentActivity) {
            // context only builds the component name, and the activity starts the picker. The
            // extra preselects ClockWallpaperService, so the user only has to confirm.
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(context, ClockWallpaperService::class.java)
            )
            // 319 is the request code the set screens use for the picker.
            activity.startActivityForResult(intent, 319)
        }
    }
}
