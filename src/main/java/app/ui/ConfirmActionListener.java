/*
 * Button listener that dismisses the dialog and then runs the stored action; DialogHelper uses it
 * for the OK button of its first overlay permission dialog.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmActionListener implements DialogInterface.OnClickListener {
    public final Function0 action;

    public ConfirmActionListener(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(action, "$action");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        // Dismissing first means the dialog is already closing when the action runs.
        dialogInterface.dismiss();
        action.invoke();
    }
}
