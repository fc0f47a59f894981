/*
 * Wraps one object and exposes it through three callback interfaces. Each method casts the object
 * to a different type, so only calls matching the type that was stored succeed.
 */
package com.applovin.exoplayer2.a;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.yandex.mobile.ads.impl.sg;

public final class w0 implements com.applovin.exoplayer2.l.p_2.a_2, SuccessContinuation, sg.a_2 {

    public final Object c;

    public w0(final Object source) {
        super();
        this.c = source;
    }

    @Override
    public void a(final long first, final long second, final long third) {
        com.yandex.mobile.ads.exo.offline.e_2.a((com.yandex.mobile.ads.exo.offline.e_2) c, first, second, third);
    }

    @Override
    public void invoke(final Object target) {
        a_2.h((b_2.a_2) c, (b_2) target);
    }

    /**
     * Ignores result and returns a Task that has already completed with the stored object.
     */
    @Override
    public Task then(final Object result) {
        return Tasks.forResult((com.google.firebase.remoteconfig.internal.a_2.a_3) c);
    }
}
