/*
 * Deferred call holding a target, a selector and one argument; run switches on kind and forwards
 * the cast pair. Kind 1 passes an Intent to a static method of aa.p_2. Kinds 2 and 3 and the
 * default branch pass the target and argument to static helpers, and the default expects an
 * InterstitialAd with an AdRequest.
 */
package app.runnable;

import android.content.Intent;
import android.view.View;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.impl.a3_2;
import com.yandex.mobile.ads.impl.e3_2;
import com.yandex.mobile.ads.impl.ui0;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

public final class DelegatingRunnable6 implements Runnable {

    public final int kind;
    public final Object target;
    public final Object arg;

    public DelegatingRunnable6(Object target , int kind , Object arg) {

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
                bf.l_2.f(str, "$sql");

                throw null;
            }
            case 1: {
                aa.p_2 intentHandler = (aa.p_2) target;
                Intent intent = (Intent) this.arg;
                // getClass throws NullPointerException for a null target, so a null target fails
                // here even though the static call below is not given it.
                intentHandler.getClass();
                aa.p_2.a(intent);
                return;
            }
            case 2: {

                a3_2 receiver = (a3_2) target;
                e3_2 value = (e3_2) this.arg;
                a3_2.b(receiver, value);

                return;
            }

            case 3: {
                ui0.a((ui0) target, (View) this.arg);
                return;
            }

            default: {
                InterstitialAd.a((InterstitialAd) target, (AdRequest) this.arg);
                return;
            }

        }
    }
}
