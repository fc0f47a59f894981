/*
 * Runnable holding a target, a selector and one argument. Each kind casts both values to its own
 * types in run before forwarding them. Kind 3 takes a map entry as its target and passes the
 * argument to the entry's key. Kinds 1, 2 and 4 and the default branch call static helpers with
 * the target and the argument.
 */
package app.runnable;

import android.graphics.SurfaceTexture;

import com.yandex.mobile.ads.impl.fa_2;
import com.yandex.mobile.ads.impl.pt0;
import com.yandex.mobile.ads.impl.w31;

import java.util.Map;

public final class DelegatingRunnable5 implements Runnable {

    /**
     * Kinds 0 through 4 have their own branches; any other value runs the default, which expects a
     * w31 target and a SurfaceTexture argument.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    public DelegatingRunnable5(Object target , int kind , Object arg) {

        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                QueryCallbackImpl queryCallback = (QueryCallbackImpl) target;
                java.lang.String str = (String) this.arg;
                bf.l_2.f(queryCallback, "this$0");

                bf.l_2.f(str, "$query");
                throw null;
            }

            case 1: {
                com.applovin.exoplayer2.b.g_2.a_2 receiver = (com.applovin.exoplayer2.b.g_2.a_2) target;

                com.applovin.exoplayer2.b.g_2.a_2.d(receiver, (Exception) arg);
                return;
            }
            case 2: {
                com.applovin.exoplayer2.m.n.a_2 receiver = (com.applovin.exoplayer2.m.n.a_2) target;
                com.applovin.exoplayer2.m.n.a_2.d(receiver, (com.applovin.exoplayer2.c.e_2) arg);
                return;
            }

            case 3: {
                // Only the entry's key is used: the value stored in the entry is ignored and
                // this.arg is passed instead.
                Map.Entry entry = (Map.Entry) target;
                r9.a_2 value = (r9.a_2) this.arg;
                r9.b_2 key = (r9.b_2) entry.getKey();

                key.a(value);
                return;
            }

            case 4: {
                pt0.b((pt0) target, (fa_2) arg);
                return;
            }

            default: {
                w31.b((w31) target, (SurfaceTexture) arg);
                return;
            }

        }
    }
}
