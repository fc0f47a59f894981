/*
 * Packs a target object, a selector and one argument into a Runnable, so the work can be queued
 * and later done on whatever thread runs it. The constructor only stores the three values. run
 * switches on kind, casts target and arg to the types that branch expects, and hands them on. Kind
 * 0 copies a table-name array and passes it to the wrappers held in a tracker's map. Kinds 1 and 2
 * and the default branch forward to static helpers.
 */
package app.runnable;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.impl.n50;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public final class DelegatingRunnable implements Runnable {

    /**
     * Any value other than 0, 1 or 2 takes the default branch, which casts target to n50 and arg
     * to String, so a mismatched pair fails there with a ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    public DelegatingRunnable(Object target , int kind , Object arg) {

        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                i1.n multiInstanceTracker = (i1.n) target;

                String[] tables = (String[]) this.arg;
                bf.l_2.f(multiInstanceTracker, "this$0");
                bf.l_2.f(tables, "$tables");

                i1.k_2 invalidationTracker = multiInstanceTracker.b;
                // Arrays.copyOf gives the wrappers a separate array, so later changes to the
                // caller's tables array do not reach them.
                String[] strings = Arrays.copyOf(tables, tables.length);

                invalidationTracker.getClass();
                bf.l_2.f(strings, "tables");

                // Iterating while holding the lock on j means another thread that locks the same
                // object cannot add or remove entries during the walk.
                synchronized (invalidationTracker.j) {
                    Iterator it = invalidationTracker.j.iterator();
                    while(true) {
                        k.b_2.e_2 mapIterator = (k.b_2.e_2) it;
                        if(!mapIterator.hasNext())
                            break;

                        Map.Entry entry = (Map.Entry) mapIterator.next();

                        bf.l_2.e(entry, "(observer, wrapper)");
                        i1.k_2.c_2 invalidationObserver = (i1.k_2.c_2) entry.getKey();
                        i1.k_2.d observerWrapper = (i1.k_2.d) entry.getValue();

                        invalidationObserver.getClass();

                        // Entries whose key is an i1.n.a are skipped; every other wrapper gets the
                        // copied names through b.
                        if (!(invalidationObserver instanceof i1.n.a)) {
                            observerWrapper.b(strings);
                        }
                    }
                    oe.s_2 unit = oe.s_2.a;


                    return;
                }
            }

            case 1: {
                com.applovin.exoplayer2.m.n.a_2 receiver = (com.applovin.exoplayer2.m.n.a_2) target;
                com.applovin.exoplayer2.m.o_2 data = (com.applovin.exoplayer2.m.o_2) this.arg;
                com.applovin.exoplayer2.m.n.a_2.h(receiver, data);
                return;
            }

            case 2: {
                com.yandex.mobile.ads.banner.g_2.a((com.yandex.mobile.ads.banner.g_2) target, (AdRequest) this.arg);
                return;
            }

            default: {
                n50.c((n50) target, (String) this.arg);
                return;
            }

        }
    }
}
