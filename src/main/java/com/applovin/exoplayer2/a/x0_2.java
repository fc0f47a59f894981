package com.applovin.exoplayer2.a;

/**
 * Pairs two objects. As an event listener it fans each event out to both of them, and as an invoke
 * callback it casts them to a listener owner and an exception.
 */
public final class x0_2 implements com.applovin.exoplayer2.l.p_2.a_2, u9.a_2.a_3 {

    public final Object c;
    public final Object d;

    public x0_2(final Object first, final Object second) {
        super();
        this.c = first;
        this.d = second;
    }

    @Override
    public final void b(final u9.b_2 event) {
        ((u9.a_2.a_3) c).b(event);
        ((u9.a_2.a_3) d).b(event);
    }

    @Override
    public final void invoke(final Object target) {
        a_2.o((b_2.a_2) c, (Exception) d, (b_2) target);
    }
}
