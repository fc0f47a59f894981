// Stand-in for the third-party toast library MainActivity configures: keeps its style fields and
// shows a plain android.widget.Toast.
package me;

import android.content.Context;
import android.widget.Toast;

public final class a_2 {
    public static Object a;
    public static Object b;
    public static Object c;
    public static boolean d_3;
    /** Gravity of the toast (48 = TOP). */
    public static int e_4;
    /** x offset. */
    public static int f;
    /** y offset. */
    public static int g;
    public static boolean h;

    public static Toast b(Context context, CharSequence text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(e_4, f, g);
        return toast;
    }
}
