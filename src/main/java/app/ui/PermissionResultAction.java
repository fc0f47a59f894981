package app.ui;

import app.core.AppCore;
import app.functions.Function0;
import app.functions.Function2;
import app.internal.FunctionBase;
import app.internal.Intrinsics;
import app.lang.Unit;

import com.zipoapps.permissions.MultiplePermissionsRequester;

import java.util.Map;

/**
 * Callback for permission results. It ignores the requester and the result map, and runs
 * AppCore.action whatever the map holds.
 */
public final class PermissionResultAction extends FunctionBase implements Function2 {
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
        Function0 function0 = AppCore.action;
        if (function0 != null) {
            function0.invoke();
            return Unit.INSTANCE;
        }
        // AppCore.action must be set before any result arrives, or this throws.
        Intrinsics.throwUninitializedPropertyAccessException("action");
        throw null;
    }
}
