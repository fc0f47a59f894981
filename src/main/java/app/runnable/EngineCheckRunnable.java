/*
 * Its only branch, kind 1, casts the target to the engine type and passes it to
 * Intrinsics.checkNotNullParameter, which throws NullPointerException for null. Any other kind
 * returns without doing anything.
 */
package app.runnable;

import com.example.liveclockwallpaper.clockwallpaperservice.ClockWallpaperService2;

import kotlin.jvm.internal.Intrinsics;

public final class EngineCheckRunnable implements Runnable {

    public final int kind;
    public final Object target;


    public EngineCheckRunnable(Object target , int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                ClockWallpaperService2.ClockEngine clockEngine = (ClockWallpaperService2.ClockEngine) target;
                Intrinsics.checkNotNullParameter(clockEngine, "this$0");
                return;
            }

        }
    }
}
