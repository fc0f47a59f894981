package app.runnable;

import com.example.liveclockwallpaper.clockwallpaperservice.ClockWallpaperService2;
import com.yandex.mobile.ads.impl.d3_2;
import com.yandex.mobile.ads.impl.n50;
import com.yandex.mobile.ads.impl.tt0;

/**
 * Runs one of several actions chosen by kind; target must be the type that kind casts to.
 */
public final class DelegatingRunnable2 implements Runnable {

    public final int kind;
    public final Object target;


    public DelegatingRunnable2(Object target , int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // This path always ends by throwing after the null check.
            case 0:
                QueryCallbackImpl queryCallback = (QueryCallbackImpl) target;

                bf.l_2.f(queryCallback, "this$0");
                throw null;

            // Only checks the engine for null; nothing is drawn here.
            case 1: {
                ClockWallpaperService2.ClockEngine clockEngine = (ClockWallpaperService2.ClockEngine) target;
                bf.l_2.f(clockEngine, "this$0");
                return;
            }
            case 2:
                ((d3_2) target).a();
                return;
            case 3:
                n50.a((n50) target);
                return;
            default: {
                tt0.f((tt0) target);
                return;
            }

        }
    }
}
