package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.zipoapps.permissions.MultiplePermissionsRequester;

import helpers.AppPermissions;

import java.util.Map;

/**
 * Callback for permission results. It ignores the requester and the result map, and runs
 * AppPermissions.pendingAction whatever the map holds.
 */
public final class PermissionResultAction extends Lambda implements Function2 {
    public static final PermissionResultAction instance = new PermissionResultAction();

    public PermissionResultAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        MultiplePermissionsRequester multiplePermissionsRequester = (MultiplePermissionsRequester) o;
        Map map = (Map) o1;
        Intrinsics.checkNotNullParameter(multiplePermissionsRequester, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(map, "<anonymous parameter 1>");
        Function0 pendingAction = AppPermissions.pendingAction;
        if (pendingAction != null) {
            pendingAction.invoke();
            return Unit.INSTANCE;
        }
        // AppPermissions.pendingAction must be set before any result arrives, or this throws.
        Intrinsics.throwUninitializedPropertyAccessException("action");
        throw null;
    }
}
