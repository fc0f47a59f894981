package app.ui;

import android.content.Context;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import app.functions.Function2;
import app.internal.FunctionBase;
import app.internal.Intrinsics;
import app.lang.Unit;
import app.permissions.RetryPermissionListener;

import com.alwayson.amoled.screen.alwayson.display.R;
import com.zipoapps.permissions.BasePermissionRequester;
import com.zipoapps.permissions.MultiplePermissionsRequester;

import java.util.List;

/**
 * Shows a dialog pointing the user to permission settings. The list argument is only checked for
 * null.
 */
public final class PermissionSettingsDialog extends FunctionBase implements Function2 {
    public static final PermissionSettingsDialog instance = new PermissionSettingsDialog();

    public PermissionSettingsDialog() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        BasePermissionRequester requester = (MultiplePermissionsRequester) o;
        List list = (List) o1;
        Intrinsics.checkNotNullParameter(requester, "requester");
        Intrinsics.checkNotNullParameter(list, "<anonymous parameter 1>");
        // The dialog is built on the requester's context, which must be non-null and able to show
        // a dialog.
        Context context = requester.c;
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(R.string.permissions_required);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(titleResId)");
        String string2 = context.getString(R.string.permission_settings_message);
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(messageResId)");
        String string3 = context.getString(R.string.ok);
        Intrinsics.checkNotNullExpressionValue(string3, "context.getString(positiveTextResId)");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertController.AlertParams alertParams = builder.a;
        alertParams.d = string;
        alertParams.f = string2;
        // The only button is OK, bound to a RetryPermissionListener for this requester. There is
        // no negative button.
        RetryPermissionListener retryPermissionListener = new RetryPermissionListener(requester);
        alertParams.g = string3;
        alertParams.h = retryPermissionListener;
        builder.create().show();
        return Unit.INSTANCE;
    }
}
