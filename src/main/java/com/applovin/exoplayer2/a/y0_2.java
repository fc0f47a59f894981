/*
 * Holds a side-sheet behavior and a requested state, and applies that state when a(View) runs. The
 * transient states 1 and 2 are rejected. When no sheet view is held, the state goes straight to
 * behavior.s. Otherwise a c8.d task carries out the change, either right away or posted to the
 * view. The separate invoke method ignores all of this and forwards the same fields to a helper.
 */
package com.applovin.exoplayer2.a;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import l0.f0_2;
import l0.r0;

import m0.k_2;

public final class y0_2 implements com.applovin.exoplayer2.l.p_2.a_2, k_2 {

    public final Object d;
    public final int c;

    public y0_2(final Object source, final int value) {
        super();
        this.d = source;
        this.c = value;
    }

    @Override
    public final boolean a(final View view) {
        final SideSheetBehavior behavior = (SideSheetBehavior) d;
        final int state = this.c;
        // State 1 produces the message "STATE_DRAGGING should not be set externally." and state 2
        // produces "STATE_SETTLING should not be set externally."
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(androidx.activity.e_2.b(new StringBuilder("STATE_"),
                    state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        final Reference viewRef = behavior.o;
        // A null reference and a cleared reference both take the else path to behavior.s(state).
        if (viewRef != null && viewRef.get() != null) {
            final View sheetView = (View) behavior.o.get();
            final c8.d settleTask = new c8.d(behavior, state);
            final ViewParent parent = sheetView.getParent();
            // Post the state change when a layout pass is pending and the view is laid out.
            int postLater;
            // postLater becomes 1 only when the parent exists, the parent has a layout requested
            // and f0_2.g_2.b accepts the view. Any other combination gives 0.
            if (parent != null && parent.isLayoutRequested()) {
                final WeakHashMap<View, r0> viewMap = f0_2.a;
                if (f0_2.g_2.b(sheetView)) {
                    postLater = 1;
                } else {
                    postLater = 0;
                }
            } else {
                postLater = 0;
            }
            if (postLater != 0) {
                // Posting defers the task until the view's queue runs it. The other path runs it
                // synchronously on the calling thread.
                sheetView.post(settleTask);
            } else {
                settleTask.run();
            }
        } else {
            behavior.s(state);
        }
        // Returns true on every path that does not throw.
        return true;
    }

    @Override
    public final void invoke(final Object target) {
        // Reuses d and c as a different pair of types, with no link to the sheet logic.
        a_2.w((b_2.a_2) d, c, (b_2) target);
    }
}
