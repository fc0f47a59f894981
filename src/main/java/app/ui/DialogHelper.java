/*
 * Shows overlay permission dialogs. Each method formats a rationale string with the app name, sets
 * a single OK button and shows the dialog at once. The two methods differ only in the rationale
 * text and the listener class; both listeners dismiss the dialog and then run the given action.
 */
package app.ui;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.alwayson.amoled.screen.alwayson.display.R;

public final class DialogHelper {
    public static void showOverlayPermissionDialog(Context context, Function0<Unit> action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.permissions_required);
        String rationale = context.getString(R.string.rationale_overlay_1);
        Intrinsics.checkNotNullExpressionValue(rationale, "context.getString(R.string.rationale_overlay_1)");
        // The app name fills the rationale's format specifier; if the rationale has none, the name
        // is unused, since String.format ignores extra arguments.
        String message = String.format(rationale, context.getString(R.string.app_name));
        Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, new ConfirmActionListener(action));
        // There is no negative button; closing the dialog another way, such as with Back, does not
        // run the action.
        builder.create().show();
    }

    public static void showXiaomiOverlayDialog(Context context, Function0<Unit> action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.permissions_required);
        String rationale = context.getString(R.string.rationale_overlay_xiaomi);
        Intrinsics.checkNotNullExpressionValue(rationale, "context.getString(R.stri…rationale_overlay_xiaomi)");
        String message = String.format(rationale, context.getString(R.string.app_name));
        Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, new XiaomiConfirmActionListener(action));
        builder.create().show();
    }
}
