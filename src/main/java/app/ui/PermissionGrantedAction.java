package app.ui;

import app.core.AppCore;
import app.functions.Function0;
import app.functions.Function1;
import app.internal.FunctionBase;
import app.internal.Intrinsics;
import app.lang.Unit;

import com.zipoapps.permissions.MultiplePermissionsRequester;

/**
 * Callback for granted permissions. It ignores the requester and runs the shared AppCore.action.
 */
public final class PermissionGrantedAction extends FunctionBase implements Function1 {
    public static final PermissionGrantedAction instance = new PermissionGrantedAction();

    public PermissionGrantedAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((MultiplePermissionsRequester) o, "it");
        Function0 function0 = AppCore.action;
        if (function0 != null) {
            function0.invoke();
            return Unit.INSTANCE;
        }
        // Throws when AppCore.action was never set. The following throw is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("action");
        throw null;
    }
}
