/*
 * Binds two objects and a kind, and exposes them through five callbacks. Only the one-argument
 * invoke reads the kind, choosing one of two helpers. The other callbacks forward the same two
 * objects, cast to their own types, together with their argument.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.impl.mediation.debugger.ui.a.d;
import com.applovin.impl.sdk.o_2;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.yandex.mobile.ads.impl.h01;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r10;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.t10;
import com.yandex.mobile.ads.impl.x8_2;

public final class y implements com.applovin.exoplayer2.l.p_2.b_2, com.applovin.exoplayer2.l.p_2.a_2,
        com.applovin.impl.sdk.utils.b_2.a_2, t10.a_2, r80.a_2 {

    public final int c;
    public final Object d_3;
    public final Object e;

    /**
     * The kind is the middle parameter, and the objects on either side become d_3 and e.
     */
    public y(final Object first, final int kind, final Object second) {
        super();
        this.c = kind;
        this.d_3 = first;
        this.e = second;
    }

    @Override
    public final void a(final r10 result) {
        h01.d((h01) d_3, (h01.a_2) e, result);
    }

    @Override
    public final void invoke(final Object target) {
        // Kind 1 goes to the first helper. Every other kind, 0 included, goes to kn.q, and both
        // read e as an Exception.
        switch (c) {
            case 1: {
                a_2.x((b_2.a_2) d_3, (Exception) e, (b_2) target);
                return;
            }
            default: {
                kn.q((x8_2.a_2) d_3, (Exception) e, (x8_2) target);
                return;
            }
        }
    }

    @Override
    public final void invoke(final Object target, final m_2 events) {
        a_2.M((a_2) d_3, (an) e, (b_2) target, events);
    }

    @Override
    public final void onActivityCreated(final Activity activity) {
        d.d((com.applovin.impl.mediation.debugger.b.a.a_2) d_3, (o_2) e,
                (MaxDebuggerAdUnitWaterfallsListActivity) activity);
    }
}
