// Stand-in for the permissions library's multiple-permissions requester: a working requester over
// ActivityResultContracts.RequestMultiplePermissions that calls its callbacks for real.
// f: asked before a request (requester, rationale due, launch); g: denied with a rationale due
// (requester, launch); h: all granted; i: denied for good.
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
    public final String[] e;
    public Function3<MultiplePermissionsRequester, Boolean, Function0<Unit>, Unit> f;
    public Function2<MultiplePermissionsRequester, Function0<Unit>, Unit> g;
    public Function1<MultiplePermissionsRequester, Unit> h;
    public Function1<MultiplePermissionsRequester, Unit> i;

    private final ActivityResultLauncher<String[]> launcher;
    private final Function0<Unit> launch;

    public MultiplePermissionsRequester(AppCompatActivity activity, String[] permissions) {
        super(activity);
        this.e = permissions;
        this.launcher = activity.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
        this.launch = () -> {
            launcher.launch(e);
            return Unit.INSTANCE;
        };
    }

    /** Requests the permissions: all granted → h; otherwise f decides whether to launch. */
    public void f() {
        if (allGranted()) {
            if (h != null) {
                h.invoke(this);
            }
            return;
        }
        if (f != null) {
            f.invoke(this, rationaleDue(), launch);
        } else {
            launch.invoke();
        }
    }

    private void onResult(Map<String, Boolean> result) {
        if (allGranted()) {
            if (h != null) {
                h.invoke(this);
            }
        } else if (rationaleDue()) {
            if (g != null) {
                g.invoke(this, launch);
            }
        } else if (i != null) {
            i.invoke(this);
        }
    }

    private boolean allGranted() {
        for (String permission : e) {
            if (ContextCompat.checkSelfPermission(c, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private boolean rationaleDue() {
        for (String permission : e) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(c, permission)) {
                return true;
            }
        }
        return false;
    }
}
