/*
 * Binds a kind, an object and an int, then on invoke forwards the object, the int and the target
 * to one of two static helpers picked by the kind.
 */
package com.applovin.exoplayer2.a;

import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

public final class t0_2 implements com.applovin.exoplayer2.l.p_2.a_2, r80.a_2 {

    public final int c;
    public final Object e;
    public final int d;

    /**
     * The parameter order differs from the field order: the first argument goes to d and the
     * second to c.
     */
    public t0_2(final int value, final int kind, final Object source) {
        super();
        this.c = kind;
        this.e = source;
        this.d = value;
    }

    @Override
    public final void invoke(final Object target) {
        // Only kind 0 takes the first helper. Every other kind takes the second.
        switch (c) {
            case 0: {
                a_2.Z((b_2.a_2) e, d, (b_2) target);
                return;
            }
            default: {
                kn.p((x8_2.a_2) e, d, (x8_2) target);
                return;
            }
        }
    }
}
