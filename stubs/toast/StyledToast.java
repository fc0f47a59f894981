// Stand-in for the third-party toast library MainActivity configures: keeps its style fields and
// shows a plain android.widget.Toast.
package toast;

import android.content.Context;
import android.widget.Toast;

public final class StyledToast {
    public static Object a;
    public static Object b;
    public static Object c;
    public static boolean d;
    /** Gravity of the toast. */
    public static int gravity;
    public static int xOffset;
    public static int yOffset;
    public static boolean h;

    public static Toast makeText(Context context, CharSequence text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, xOffset, yOffset);
        return toast;
    }
}
