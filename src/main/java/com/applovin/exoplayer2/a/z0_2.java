/*
 * Wraps one object that each interface method reads as a different type. The kind matters only in
 * onSuccess, where kind 2 runs a sync check and every other kind forwards the result to a stored
 * callback.
 */
package com.applovin.exoplayer2.a;

import bf.l_2;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import za.j_2;

import zb.d;

public final class z0_2 implements com.applovin.exoplayer2.l.p_2.a_2, b9.b_2, OnSuccessListener, ac.n, o8.c_2 {

    public final int c;
    public final Object d;

    public z0_2(final Object source, final int kind) {
        super();
        this.c = kind;
        this.d = source;
    }

    @Override
    public final void b(final b9.a_2 listener) {
        final y8.b_2 holder = (y8.b_2) d;
        // The lock is held on the holder across both steps. The listener is also kept in holder.c
        // only when holder.b is a b9.c_2, but it is passed to holder.b in every case.
        synchronized (holder) {
            if (holder.b instanceof b9.c_2) {
                holder.c.add(listener);
            }
            holder.b.b(listener);
        }
    }

    @Override
    public final Object get(final String variableName) {
        final j_2 variableController = (j_2) d;
        l_2.f(variableController, "$variableController");
        l_2.f(variableName, "variableName");
        final d variable = variableController.b(variableName);
        return variable == null ? null : variable.b();
    }

    @Override
    public final void invoke(final Object target) {
        a_2.q((b_2.a_2) d, (b_2) target);
    }

    @Override
    public final void onSuccess(final Object result) {
        switch (c) {
            case 2: {
                final FirebaseMessaging firebaseMessaging = (FirebaseMessaging) d;
                final aa.o0_2 syncTarget = (aa.o0_2) result;
                final com.google.firebase.messaging.a_2 staticInstance = FirebaseMessaging.n;
                final FirebaseMessaging.a_2 config = firebaseMessaging.g;
                boolean enabled;
                // config.a() runs under the lock before c is read. A null c falls back to
                // config.this$0.a.h().
                synchronized (config) {
                    config.a();
                    final Boolean value = config.c;
                    enabled = value != null ? value.booleanValue() : config.this$0.a.h();
                }
                // f(0L) runs only when sync is enabled, syncTarget.h.a() is non-null and the g
                // flag, read under syncTarget's lock, is false.
                if (enabled && syncTarget.h.a() != null) {
                    boolean busy;
                    synchronized (syncTarget) {
                        busy = syncTarget.g;
                    }
                    if (!busy) {
                        syncTarget.f(0L);
                    }
                }
                return;
            }
            default: {
                final af.l_2 callback = (af.l_2) d;
                l_2.f(callback, "$tmp0");
                // The result is passed through unchanged. For kinds other than 2, d must be an
                // af.l_2, or the cast throws ClassCastException.
                callback.invoke(result);
                return;
            }
        }
    }
}
