/*
 * Draws one frame of a clock wallpaper and schedules the next frame on the engine's handler. For
 * kind 0 it locks the engine's surface canvas, clears it and draws the clock style named by the
 * shared ClockSettings.wallpaperTag. It then releases any canvas it locked. Finally it reposts
 * itself with a delay chosen from the shared ClockDefaults.hasShadow flag, forming a render loop
 * that keeps going only while the engine stays visible.
 */
package wallpaper.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import kotlin.jvm.internal.Intrinsics;

import app.clock.ClockDefaults;
import app.clock.ClockSettings;

import com.example.liveclockwallpaper.clockwallpaperservice.ClockWallpaperService2;

/**
 * One Runnable serves several unrelated jobs: kind picks the branch, and target must be the type
 * that branch casts to, or run throws ClassCastException.
 */
public final class WallpaperRenderTask implements Runnable {
    /**
     * Only 0 has a branch; any other value makes run do nothing.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        String frameRateLog = "";
        String typeLog = "";
        switch (this.kind) {
            case 0:
                ClockWallpaperService2.ClockEngine engine = (ClockWallpaperService2.ClockEngine) this.target;
                Intrinsics.checkNotNullParameter(engine, "this$0");
                SurfaceHolder surfaceHolder = engine.getSurfaceHolder();

                // Drawing happens only while the engine is visible, and the rescheduling below
                // checks visibility again.
                if (engine.visible) {
                    Log.i("servic2", "if viisble");
                    Canvas canvas = null;
                    try {
                        // lockCanvas may return null, for example when the surface is not ready.
                        // In that case nothing is drawn, but rescheduling still happens.
                        canvas = surfaceHolder.lockCanvas();
                        if (canvas != null) {
                            Log.i("servic2", "try");
                            // Clearing to transparent stops the previous frame from showing under
                            // the new one.
                            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            Log.i("type", ClockSettings.wallpaperTag);
                            if (Intrinsics.areEqual(ClockSettings.wallpaperTag, "analog")) {
                                engine.drawAnalogClock(canvas);
                                throw null;
                            } else if (Intrinsics.areEqual(ClockSettings.wallpaperTag, "digital")) {
                                engine.drawDigitalClock(canvas);
                                // The digital, emoji, edge and picture branches set hasShadow to
                                // false, which selects the 200 ms cadence below. The animation
                                // branch and unknown tags leave the flag as it was.
                                engine.timeFormat12Hours = "hh:mm a";
                                ClockDefaults.hasShadow = false;
                            } else if (Intrinsics.areEqual(ClockSettings.wallpaperTag, "emoji")) {
                                engine.timeFormat12Hours = "hh:mm a";
                                engine.drawEmojiClock(canvas);
                                engine.drawGif(canvas);
                                ClockDefaults.hasShadow = false;
                                typeLog = "emoji wallpaper";
                                Log.i("type", typeLog);
                            } else if (Intrinsics.areEqual(ClockSettings.wallpaperTag, "edge")) {
                                engine.timeFormat12Hours = "hh:mm a";
                                Log.i("type", "edge wallpaper");
                                Log.i("exception", "width=" + ClockDefaults.edgePreviewWidth + "height=" + ClockDefaults.edgePreviewHeight);
                                Log.i("exception", "x=" + ClockDefaults.edgePreviewX + "y=" + ClockDefaults.edgePreviewY);
                                engine.drawEdgeClock(canvas);
                                ClockDefaults.hasShadow = false;
                            } else if (Intrinsics.areEqual(ClockSettings.wallpaperTag, "picture")) {
                                engine.timeFormat12Hours = "hh:mm a";
                                Log.i("type", "picture wallpaper");
                                Log.i("exception", "x=" + ClockDefaults.xScale + "height=" + ClockDefaults.yScale);
                                engine.drawPictureClock(canvas);
                                ClockDefaults.hasShadow = false;
                            } else if (Intrinsics.areEqual(ClockSettings.wallpaperTag, "animation")) {
                                Log.i("type", "animation wallpaper");

                                engine.drawAnimationClock(canvas);
                            } else {
                                Log.i("else", typeLog);
                            }
                        }
                    } catch (Exception e) {
                        if (canvas != null) {
                            Log.i("exception", "catch 1" + e);
                        }
                    } finally {
                        // Posting in finally releases a locked canvas even after a drawing error,
                        // so the surface is not left locked.
                        if (canvas != null) {
                            try {
                                surfaceHolder.unlockCanvasAndPost(canvas);
                            } catch (IllegalStateException e) {
                                Log.i("exception", "catch 3" + e);
                            } catch (Exception e) {
                                Log.i("exception", "catch 4" + e);
                            }
                        }
                    }
                }

                Handler handler = engine.handler;
                WallpaperRenderTask wallpaperRenderTask = engine.frameRunnable;

                // Pending copies of this task are removed first, so repeated runs do not stack up
                // extra scheduled frames.
                handler.removeCallbacks(wallpaperRenderTask);
                // When the engine is not visible nothing is posted, and the loop stops here.
                if (engine.visible) {
                    boolean hasShadow = ClockDefaults.hasShadow;
                    // engineCheck is posted to run 200 ms later on every visible frame.
                    handler.postDelayed(engine.engineCheck, 200L);
                    // When hasShadow is true, the next frame comes after 1 ms. When it is false,
                    // the next frame comes after 200 ms, about 5 frames per second (1000 / 200),
                    // and idleRunnable is also posted after 1 ms.
                    if (hasShadow) {
                        handler.postDelayed(wallpaperRenderTask, 1L);
                        frameRateLog = "true" + ClockDefaults.hasShadow;
                    } else {
                        handler.postDelayed(wallpaperRenderTask, 200L);
                        handler.postDelayed(engine.idleRunnable, 1L);
                        frameRateLog = "false" + ClockDefaults.hasShadow;
                    }
                    Log.i("test", frameRateLog);
                }

                return;
        }
    }

    public WallpaperRenderTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
