// Stand-in for the permissions library's multiple-permissions requester: a working requester over
// ActivityResultContracts.RequestMultiplePermissions that calls its callbacks for real.
// onBeforeRequest: asked before a request (requester, rationale due, launch); onRationale: denied
// with a rationale due (requester, launch); onGranted: all granted; onPermanentlyDenied: denied for
// good.
package com.zipoapps.permissions;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import android.content.pm.PackageManager;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public class MultiplePermissionsRequester extends BasePermissionRequester {
    public final String[] permissions;
    public Function3<MultiplePermissionsRequester, Boolean, Function0<Unit>, Unit> onBeforeRequest;
    public Function2<MultiplePermissionsRequester, Function0<Unit>, Unit> onRationale;
    public Function1<MultiplePermissionsRequester, Unit> onGranted;
    public Function1<MultiplePermissionsRequester, Unit> onPermanentlyDenied;

    private final ActivityResultLauncher<String[]> launcher;
    private final Function0<Unit> launch;

    public MultiplePermissionsRequester(AppCompatActivity activity, String[] permissions) {
        super(activity);
        this.permissions = permissions;
        this.launcher = activity.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
        this.launch = () -> {
            launcher.launch(permissions);
            return Unit.INSTANCE;
        };
    }

    /**
     * Requests the permissions: all granted → onGranted; otherwise onBeforeRequest decides whether
     * to launch.
     */
    public void request() {
        if (allGranted()) {
            if (onGranted != null) {
                onGranted.invoke(this);
            }
            return;
        }
        if (onBeforeRequest != null) {
            onBeforeRequest.invoke(this, rationaleDue(), launch);
        } else {
            launch.invoke();
        }
    }

    private void onResult(Map<String, Boolean> result) {
        if (allGranted()) {
            if (onGranted != null) {
                onGranted.invoke(this);
            }
        } else if (rationaleDue()) {
            if (onRationale != null) {
                onRationale.invoke(this, launch);
            }
        } else if (onPermanentlyDenied != null) {
            onPermanentlyDenied.invoke(this);
        }
    }

    private boolean allGranted() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private boolean rationaleDue() {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
