/*
 * Draws one frame of the clock wallpaper for the engine passed as target, then reposts itself,
 * forming that engine's render loop. run locks the surface canvas, clears it, picks a drawing
 * method from the shared ClockSettings.wallpaperTag and posts the canvas back. It then reposts the
 * engine's drawTask on the engine's handler while the engine is visible. The shared flag
 * ClockDefaults.hasShadow sets the delay: 1 ms when true, otherwise 200 ms plus a tickTask after 1
 * ms. Only kind 1 does anything.
 */
package app.runnable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.SurfaceHolder;

import app.clock.ClockDefaults;
import app.clock.ClockSettings;

import com.example.liveclockwallpaperapp.services.ClockWallpaperService;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target , int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                ClockWallpaperService.ClockEngine clockEngine = (ClockWallpaperService.ClockEngine) target;

                Intrinsics.checkNotNullParameter(clockEngine, "this$0");

                SurfaceHolder holder = clockEngine.getSurfaceHolder();
                Canvas canvas = null;
                try {
                    // Nothing is drawn while the engine is hidden; lockCanvas can return null when
                    // the surface is not ready, and that frame is then skipped.
                    if (clockEngine.visible) {
                        canvas = holder.lockCanvas();
                        if (canvas != null) {
                            // CLEAR mode wipes the previous frame to transparent, so the new clock
                            // is not painted over the old one.
                            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            Log.i("type", ClockSettings.wallpaperTag);

                            // areEqual accepts a null tag, which falls through to the last else
                            // and only logs.
                            if (Intrinsics.areEqual(ClockSettings.wallpaperTag, "analog")) {
                                clockEngine.drawAnalogClock(canvas);
                            } else if (Intrinsics.areEqual(ClockSettings.wallpaperTag, "digital")) {
                                clockEngine.drawDigitalClock(canvas);
                                // The digital, emoji, edge and picture styles set a 12-hour format
                                // with AM/PM and turn hasShadow off, which picks the 200 ms repost
                                // below; analog, animation and neon leave both as they are.
                                clockEngine.timeFormat = "hh:mm a";
                                ClockDefaults.hasShadow = false;
                            } else if (Intrinsics.areEqual(ClockSettings.wallpaperTag, "emoji")) {
                                clockEngine.timeFormat = "hh:mm a";
                                Log.i("iccirslde", "emoji ran");
                                clockEngine.drawEmojiClock(canvas);
                                ClockDefaults.hasShadow = false;
                            } else if (Intrinsics.areEqual(ClockSettings.wallpaperTag, "edge")) {
                                clockEngine.timeFormat = "hh:mm a";
                                clockEngine.drawEdgeClock(canvas);
                                ClockDefaults.hasShadow = false;
                            } else if (Intrinsics.areEqual(ClockSettings.wallpaperTag, "picture")) {
                                clockEngine.timeFormat = "hh:mm a";
                                clockEngine.drawPictureClock(canvas);
                                ClockDefaults.hasShadow = false;
                            } else if (Intrinsics.areEqual(ClockSettings.wallpaperTag, "animation")) {
                                Log.i("iccirslde", "anim ran");
                                clockEngine.drawAnimationClock(canvas);
                            } else if (Intrinsics.areEqual(ClockSettings.wallpaperTag, "neon")) {
                                clockEngine.drawNeonClock(canvas);
                            } else {
                                Log.i("else", "");
                            }
                        }
                    }
                } catch (Exception e) {
                    // drawing errors are dropped; the canvas is still released below
                } finally {
                    // Posting in finally means a drawing exception still releases the surface
                    // lock; a null canvas means nothing was locked, so nothing is posted.
                    if (canvas != null) {
                        try {
                            holder.unlockCanvasAndPost(canvas);
                        } catch (IllegalStateException e2) {
                            Log.i("exception", "catch 3" + e2);
                        } catch (Exception e3) {
                            Log.i("exception", "catch 4" + e3);
                        }
                    }
                }

                // Removing pending drawTask callbacks first leaves at most one queued frame, so
                // repeated runs do not pile up redraws.
                clockEngine.handler.removeCallbacks(clockEngine.drawTask);

                // When the engine is not visible nothing is reposted, so the loop stays stopped
                // until drawTask is posted again.
                if (clockEngine.visible) {
                    if (ClockDefaults.hasShadow) {
                        clockEngine.handler.postDelayed(clockEngine.drawTask, 1);
                        Log.i("test", "true" + ClockDefaults.hasShadow);

                    } else {
                        // With hasShadow off, frames come about five times per second, and
                        // tickTask runs separately after 1 ms.
                        clockEngine.handler.postDelayed(clockEngine.drawTask, 200);
                        clockEngine.handler.postDelayed(clockEngine.tickTask, 1);
                        Log.i("test", "false" + ClockDefaults.hasShadow);
                    }
                }
                return;
            }

        }
    }
}
