/*
 * Dialog button listener that sends the user to the app details screen, then dismisses the dialog.
 */
package app.permissions;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens this app's details page in the system settings, where permissions can be granted.
 */
public final class OpenSettingsListener implements DialogInterface.OnClickListener {
    /**
     * The activity supplies the package name and starts the settings screen.
     */
    public final AppCompatActivity activity;

    public OpenSettingsListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The URI has the package scheme with this app's package name, the form
        // ACTION_APPLICATION_DETAILS_SETTINGS takes.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
        dialogInterface.dismiss();
    }
}
