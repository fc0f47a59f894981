/*
 * Three-argument callback taking a requester, a map and a flag. When the flag is true, it builds a
 * dialog on the requester's activity with a go-to-settings button and a later button, and shows
 * it; when the flag is false, it does nothing. Either way it returns Unit.
 */
package app.ui;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.permissions.LaterListener;
import app.permissions.OpenSettingsListener;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.zipoapps.permissions.BasePermissionRequester;
import com.zipoapps.permissions.MultiplePermissionsRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class PermissionRationaleDialog extends Lambda implements Function3 {
    public static final PermissionRationaleDialog instance = new PermissionRationaleDialog();

    public PermissionRationaleDialog() {
        super(3);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // Arguments of the wrong type throw ClassCastException, and a null flag throws
        // NullPointerException on unboxing, before any null check runs.
        BasePermissionRequester requester = (MultiplePermissionsRequester) o;
        Map map = (Map) o1;
        boolean booleanValue = (Boolean) o2;
        Intrinsics.checkNotNullParameter(requester, "requester");
        // The map is only null-checked; its contents do not affect the outcome.
        Intrinsics.checkNotNullParameter(map, "<anonymous parameter 1>");
        if (booleanValue) {
            AppCompatActivity activity = requester.activity;
            Intrinsics.checkNotNullParameter(activity, "context");
            // All texts are read from the activity's resources up front; the message is the same
            // one PermissionSettingsDialog uses.
            String title = activity.getString(R.string.permissions_required);
            Intrinsics.checkNotNullExpressionValue(title, "context.getString(titleResId)");
            String message = activity.getString(R.string.permission_settings_message);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(messageResId)");
            String positiveText = activity.getString(R.string.go_to_settings);
            Intrinsics.checkNotNullExpressionValue(positiveText, "context.getString(positiveTextResId)");
            String negativeText = activity.getString(R.string.later);
            Intrinsics.checkNotNullExpressionValue(negativeText, "context.getString(negativeTextResId)");
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(title);
            builder.setMessage(message);
            // The positive button's listener is built from the activity, while the negative
            // button's listener takes no arguments.
            builder.setPositiveButton(positiveText, new OpenSettingsListener(activity));
            builder.setNegativeButton(negativeText, new LaterListener());
            builder.create().show();
        }
        return Unit.INSTANCE;
    }
}
