/*
 * Dialog button listener that repeats the permission request of the requester it holds.
 */
package app.permissions;

import android.content.DialogInterface;

import com.zipoapps.permissions.BasePermissionRequester;
import com.zipoapps.permissions.MultiplePermissionsRequester;

/**
 * Asks for the requester's permissions once more.
 */
public final class RetryPermissionListener implements DialogInterface.OnClickListener {
    /**
     * Must be a MultiplePermissionsRequester; the click casts to it and throws ClassCastException
     * otherwise.
     */
    public final BasePermissionRequester requester;

    public RetryPermissionListener(BasePermissionRequester requester) {
        this.requester = requester;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ((MultiplePermissionsRequester) requester).request();
    }
}
