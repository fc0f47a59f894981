// Stand-in for the premium helper's interstitial preloading coroutine body: loads nothing and
// completes at once.
package app.premium;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import premium.PremiumManager;

public final class InterstitialPreloader implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final int delayMillis;
    public final PremiumManager premiumManager;
    public final AppCompatActivity activity;
    public final int flags;

    public InterstitialPreloader(int delayMillis, PremiumManager premiumManager, AppCompatActivity activity, int flags, Object listener, Continuation continuation) {
        this.delayMillis = delayMillis;
        this.premiumManager = premiumManager;
        this.activity = activity;
        this.flags = flags;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
