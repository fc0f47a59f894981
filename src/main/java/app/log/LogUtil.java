/*
 * Formats the message with String.format and logs it at debug level.
 */
package app.log;

import android.util.Log;

public final class LogUtil {

    public static void log(String fmt, Object... args) {
        Log.d("LogUtil", String.format(fmt, args));
    }
}
