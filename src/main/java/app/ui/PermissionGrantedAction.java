package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.zipoapps.permissions.MultiplePermissionsRequester;

import helpers.AppPermissions;

/**
 * Callback for granted permissions. It ignores the requester and runs the shared
 * AppPermissions.pendingAction.
 */
public final class PermissionGrantedAction extends Lambda implements Function1 {
    public static final PermissionGrantedAction instance = new PermissionGrantedAction();

    public PermissionGrantedAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((MultiplePermissionsRequester) o, "it");
        Function0 pendingAction = AppPermissions.pendingAction;
        if (pendingAction != null) {
            pendingAction.invoke();
            return Unit.INSTANCE;
        }
        // Throws when AppPermissions.pendingAction was never set. The following throw is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("action");
        throw null;
    }
}
