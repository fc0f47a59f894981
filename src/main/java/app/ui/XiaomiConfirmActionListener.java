/*
 * Same behavior as ConfirmActionListener: it dismisses the dialog and then runs the stored action;
 * DialogHelper uses it for its second overlay dialog's OK button.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class XiaomiConfirmActionListener implements DialogInterface.OnClickListener {
    public final Function0 action;

    public XiaomiConfirmActionListener(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The action null check runs first, so a null action fails before the dialog is dismissed.
        Intrinsics.checkNotNullParameter(action, "$action");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        action.invoke();
    }
}
