package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Starts a coroutine on the given scope from Java; a null context means the scope's own context.
 */
public final class CoroutineHelper {

    /**
     * Always starts with CoroutineStart.DEFAULT, so the block is scheduled at once. The returned
     * Job can cancel it.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext ctx, Function2 block, int mask) {
        return BuildersKt.launch(scope, ctx == null ? EmptyCoroutineContext.INSTANCE : ctx, CoroutineStart.DEFAULT, block);
    }
}
