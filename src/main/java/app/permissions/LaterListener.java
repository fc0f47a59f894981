package app.permissions;

import android.content.DialogInterface;

/**
 * "Later" button of the permission settings dialog: closes the dialog.
 */
public final class LaterListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Dismisses the dialog whatever the button index i is, with no other action.
        dialogInterface.dismiss();
    }
}
