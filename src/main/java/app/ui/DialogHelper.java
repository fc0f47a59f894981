package app.ui;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.alwayson.amoled.screen.alwayson.display.R;

import java.util.Arrays;

public final class DialogHelper {
    /**
     * Shows a one-button dialog. Tapping OK dismisses it and then runs the given action.
     */
    public static void showOverlayPermissionDialog(Context context, Function0<Unit> action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.permissions_required);
        String string = context.getString(R.string.rationale_overlay_1);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.rationale_overlay_1)");
        // The rationale string is used as a format pattern with the app name as its only argument,
        // so a literal '%' in it must be escaped.
        String format = String.format(string, Arrays.copyOf(new Object[]{context.getString(R.string.app_name)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        builder.setMessage(format);
        ConfirmActionListener confirmActionListener = new ConfirmActionListener(action);
        builder.setPositiveButton(R.string.ok, confirmActionListener);
        builder.create().show();
    }

    /**
     * Same one-button dialog as above, with a different rationale text and listener type.
     */
    public static void showXiaomiOverlayDialog(Context context, Function0<Unit> action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.permissions_required);
        String string = context.getString(R.string.rationale_overlay_xiaomi);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…rationale_overlay_xiaomi)");
        // The same format rule applies: the app name is the only argument, and any literal '%'
        // must be escaped.
        String format = String.format(string, Arrays.copyOf(new Object[]{context.getString(R.string.app_name)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        builder.setMessage(format);
        XiaomiConfirmActionListener xiaomiConfirmActionListener = new XiaomiConfirmActionListener(action);
        builder.setPositiveButton(R.string.ok, xiaomiConfirmActionListener);
        builder.create().show();
    }
}
