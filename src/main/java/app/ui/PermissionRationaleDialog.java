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

/**
 * Three-argument callback that shows a settings dialog only when its boolean argument is true.
 */
public final class PermissionRationaleDialog extends Lambda implements Function3 {
    public static final PermissionRationaleDialog instance = new PermissionRationaleDialog();

    public PermissionRationaleDialog() {
        super(3);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        BasePermissionRequester requester = (MultiplePermissionsRequester) o;
        Map map = (Map) o1;
        // The third argument is unboxed, so a null there throws before any other check.
        boolean booleanValue = (Boolean) o2;
        Intrinsics.checkNotNullParameter(requester, "requester");
        Intrinsics.checkNotNullParameter(map, "<anonymous parameter 1>");
        // When the flag is false, nothing is shown and Unit is still returned.
        if (booleanValue) {
            AppCompatActivity appCompatActivity2 = requester.activity;
            Intrinsics.checkNotNullParameter(appCompatActivity2, "context");
            String string = appCompatActivity2.getString(R.string.permissions_required);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(titleResId)");
            String string2 = appCompatActivity2.getString(R.string.permission_settings_message);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(messageResId)");
            String string3 = appCompatActivity2.getString(R.string.go_to_settings);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(positiveTextResId)");
            String string4 = appCompatActivity2.getString(R.string.later);
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(negativeTextResId)");
            AlertDialog.Builder builder = new AlertDialog.Builder(appCompatActivity2);
            builder.setTitle(string);
            builder.setMessage(string2);
            // The positive button opens settings on this activity, and the negative button gets a
            // LaterListener.
            builder.setPositiveButton(string3, new OpenSettingsListener(appCompatActivity2));
            builder.setNegativeButton(string4, new LaterListener());
            builder.create().show();
        }
        return Unit.INSTANCE;
    }
}
