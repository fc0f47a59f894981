package app.ui;

import android.content.Context;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import app.internal.Intrinsics;

import com.alwayson.amoled.screen.alwayson.display.R;

import java.util.Arrays;

public final class DialogHelper {
    /**
     * Shows a one-button dialog. Tapping OK dismisses it and then runs the given action.
     */
    public static void showOverlayPermissionDialog(Context context, OverlayPermissionAction action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertController.AlertParams alertParams = builder.a;
        alertParams.d = alertParams.a.getText(R.string.permissions_required);
        String string = context.getString(R.string.rationale_overlay_1);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.rationale_overlay_1)");
        // The rationale string is used as a format pattern with the app name as its only argument,
        // so a literal '%' in it must be escaped.
        String format = String.format(string, Arrays.copyOf(new Object[]{context.getString(R.string.app_name)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        alertParams.f = format;
        ConfirmActionListener confirmActionListener = new ConfirmActionListener(action);
        alertParams.g = alertParams.a.getText(R.string.ok);
        alertParams.h = confirmActionListener;
        builder.create().show();
    }

    /**
     * Same one-button dialog as above, with a different rationale text and listener type.
     */
    public static void showXiaomiOverlayDialog(Context context, XiaomiOverlayPermissionAction action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertController.AlertParams alertParams = builder.a;
        alertParams.d = alertParams.a.getText(R.string.permissions_required);
        String string = context.getString(R.string.rationale_overlay_xiaomi);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…rationale_overlay_xiaomi)");
        // The same format rule applies: the app name is the only argument, and any literal '%'
        // must be escaped.
        String format = String.format(string, Arrays.copyOf(new Object[]{context.getString(R.string.app_name)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        alertParams.f = format;
        XiaomiConfirmActionListener xiaomiConfirmActionListener = new XiaomiConfirmActionListener(action);
        alertParams.g = alertParams.a.getText(R.string.ok);
        alertParams.h = xiaomiConfirmActionListener;
        builder.create().show();
    }
}
