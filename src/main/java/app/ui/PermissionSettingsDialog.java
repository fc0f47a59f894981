/*
 * Two-argument callback that always shows a dialog on the requester's activity and then returns
 * Unit. The dialog has the permissions-required title, the settings message and a single OK button
 * tied to a RetryPermissionListener built from the same requester.
 */
package app.ui;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.permissions.RetryPermissionListener;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.zipoapps.permissions.BasePermissionRequester;
import com.zipoapps.permissions.MultiplePermissionsRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class PermissionSettingsDialog extends Lambda implements Function2 {
    public static final PermissionSettingsDialog instance = new PermissionSettingsDialog();

    public PermissionSettingsDialog() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Arguments of the wrong type fail at these casts with ClassCastException.
        BasePermissionRequester requester = (MultiplePermissionsRequester) o;
        List list = (List) o1;
        Intrinsics.checkNotNullParameter(requester, "requester");
        // The list is only null-checked and never read, so an empty list shows the same dialog.
        Intrinsics.checkNotNullParameter(list, "<anonymous parameter 1>");
        Context context = requester.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        String title = context.getString(R.string.permissions_required);
        Intrinsics.checkNotNullExpressionValue(title, "context.getString(titleResId)");
        String message = context.getString(R.string.permission_settings_message);
        Intrinsics.checkNotNullExpressionValue(message, "context.getString(messageResId)");
        // Unlike PermissionRationaleDialog, there is no flag check and no negative button, and the
        // positive text is the plain OK string.
        String positiveText = context.getString(R.string.ok);
        Intrinsics.checkNotNullExpressionValue(positiveText, "context.getString(positiveTextResId)");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, new RetryPermissionListener(requester));
        builder.create().show();
        return Unit.INSTANCE;
    }
}
