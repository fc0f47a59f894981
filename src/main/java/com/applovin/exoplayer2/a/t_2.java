/*
 * Binds three objects and a kind. invoke casts the objects to the parameter types of the helper
 * picked by the kind and forwards them with the target. onClick forwards the same three objects to
 * a debugger click handler without reading the kind. The stored objects must match the types of
 * whichever path is called, or the cast throws ClassCastException.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.impl.mediation.debugger.ui.d.d;
import com.applovin.impl.sdk.o_2;
import com.yandex.mobile.ads.impl.cn;
import com.yandex.mobile.ads.impl.dc0;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.v80;
import com.yandex.mobile.ads.impl.x8_2;
import com.yandex.mobile.ads.impl.yv;

public final class t_2 implements com.applovin.exoplayer2.l.p_2.a_2, d.a_2, r80.a_2 {

    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    /**
     * The kind comes last among the parameters but is stored in c.
     */
    public t_2(final Object first, final Object second, final Object third, final int kind) {
        super();
        this.c = kind;
        this.d = first;
        this.e = second;
        this.f = third;
    }

    @Override
    public final void invoke(final Object target) {
        // Kinds 0 and 2 are matched explicitly. Kind 1, and any other value, reaches the default
        // helper kn.G.
        switch (c) {
            case 0: {
                a_2.r((b_2.a_2) d, (j_2) e, (m_2) f, (b_2) target);
                return;
            }
            case 2: {
                kn.v((x8_2.a_2) d, (yv) e, (cn) f, (x8_2) target);
                return;
            }
            default: {
                kn.G((x8_2.a_2) d, (v80) e, (dc0) f, (x8_2) target);
                return;
            }
        }
    }

    @Override
    public final void onClick(final com.applovin.impl.mediation.debugger.ui.d.a_2 source,
            final com.applovin.impl.mediation.debugger.ui.d.c_2 item) {
        // No kind check is made here, so d, e and f must hold the debugger types whenever this
        // listener is used.
        com.applovin.impl.mediation.debugger.ui.a.c_2.a((com.applovin.impl.mediation.debugger.ui.a.c_2) d, (o_2) e,
                (com.applovin.impl.mediation.debugger.b.a.a_2) f, source, item);
    }
}
