package wallpaper.render;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import bf.l_2;

import app.clock.ClockDefaults;
import app.clock.ClockSettings;

import com.applovin.exoplayer2.a.r_2;
import com.example.liveclockwallpaper.clockwallpaperservice.ClockWallpaperService2;
import com.yandex.mobile.ads.impl.d3_2;
import com.yandex.mobile.ads.impl.da0;
import com.yandex.mobile.ads.impl.fa_2;
import com.yandex.mobile.ads.impl.tt0;
import com.yandex.mobile.ads.impl.vt0;

import jf.j_2;

import s4.n;

/**
 * One Runnable serves several unrelated jobs: kind picks the branch, and target must be the type
 * that branch casts to, or run throws ClassCastException. Kind 7 and any unlisted value take the
 * default branch.
 */
public final class WallpaperRenderTask implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        String str = "";
        String str2 = "";
        switch (this.kind) {
            case 0:
                ClockWallpaperService2.ClockEngine engine = (ClockWallpaperService2.ClockEngine) this.target;
                l_2.f(engine, "this$0");
                SurfaceHolder surfaceHolder = engine.getSurfaceHolder();

                if (engine.visible) {
                    Log.i("servic2", "if viisble");
                    Canvas canvas = null;
                    try {
                        // lockCanvas can return null when the surface is not ready; then nothing
                        // is drawn, but the scheduling below still runs.
                        canvas = surfaceHolder.lockCanvas();
                        if (canvas != null) {
                            Log.i("servic2", "try");
                            // Clear to transparent first so the previous frame does not show
                            // through.
                            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                            Log.i("type", ClockSettings.wallpaperTag);
                            if (j_2.z("", "analog")) {
                                engine.drawAnalogClock(canvas);
                                throw null;
                            } else if (j_2.z(str, "digital")) {
                                engine.drawDigitalClock(canvas);
                                engine.timeFormat = "hh:mm a";
                                // Clearing hasShadow here makes the scheduling below use the
                                // slower 200 ms frame rate.
                                ClockDefaults.hasShadow = false;
                            } else if (j_2.z(str, "emoji")) {
                                engine.timeFormat = "hh:mm a";
                                engine.drawEmojiClock(canvas);
                                ClockWallpaperService2.ClockEngine.drawGif(canvas);
                                ClockDefaults.hasShadow = false;
                                str2 = "emoji wallpaper";
                                Log.i("type", str2);
                            } else if (j_2.z(str, "edge")) {
                                engine.timeFormat = "hh:mm a";
                                Log.i("type", "edge wallpaper");
                                Log.i("exception", "width=" + ClockDefaults.timeOffset + "height=" + ClockDefaults.viewCount);
                                Log.i("exception", "x=" + ClockDefaults.spacingScale + "y=" + ClockDefaults.tickSize);
                                engine.drawEdgeClock(canvas);
                                ClockDefaults.hasShadow = false;
                            } else if (j_2.z(str, "picture")) {
                                engine.timeFormat = "hh:mm a";
                                Log.i("type", "picture wallpaper");
                                Log.i("exception", "x=" + ClockDefaults.xScale + "height=" + ClockDefaults.yScale);
                                engine.drawPictureClock(canvas);
                                ClockDefaults.hasShadow = false;
                            } else if (j_2.z(ClockSettings.wallpaperTag, "animation")) {
                                Log.i("type", "animation wallpaper");

                                engine.drawAnimationClock(canvas);
                            } else {
                                Log.i("else", str2);
                            }
                        }
                    } catch (Exception e) {
                        if (canvas != null) {
                            surfaceHolder.unlockCanvasAndPost(surfaceHolder.lockCanvas());
                            Log.i("exception", "catch 1" + e);
                        }
                    } finally {
                        // Posting in finally releases the canvas lock even when drawing throws;
                        // errors from posting are only logged.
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

                Handler handlerr = engine.handler;
                WallpaperRenderTask wallpaperRenderTask = engine.frameRunnable;

                // Remove any pending frame first so at most one frameRunnable stays queued on this
                // handler.
                handlerr.removeCallbacks(wallpaperRenderTask);
                // While not visible nothing is rescheduled, so the frame loop stops until
                // frameRunnable is posted again.
                if (engine.visible) {
                    boolean hasShadow = ClockDefaults.hasShadow;
                    handlerr.postDelayed(engine.tickRunnable, 200L);
                    // With hasShadow set the next frame follows after 1 ms; otherwise frames come
                    // every 200 ms and idleRunnable runs after 1 ms.
                    if (hasShadow) {
                        handlerr.postDelayed(wallpaperRenderTask, 1L);
                        str = "true" + ClockDefaults.hasShadow;
                    } else {
                        handlerr.postDelayed(wallpaperRenderTask, 200L);
                        handlerr.postDelayed(engine.idleRunnable, 1L);
                        str = "false" + ClockDefaults.hasShadow;
                    }
                    Log.i("test", str);
                }

                return;
            case 1:
                n owner = (n) this.target;
                owner.getClass();
                r_2 task = new r_2(owner);
                owner.d.b(task);

                return;
            case 2:
                com.google.android.material.textfield.n iconDelegate = (com.google.android.material.textfield.n) this.target;
                // Read the popup state once so the icon update and the stored field m use the same
                // value.
                boolean isPopupShowing = iconDelegate.h.isPopupShowing();
                iconDelegate.t(isPopupShowing);
                iconDelegate.m = isPopupShowing;
                return;
            case 3:
                ((d3_2) this.target).a();
                return;
            case 4:
                da0.c((da0) this.target);
                return;
            case 5:
                fa_2.b((fa_2) this.target);
                return;
            case 6:
                tt0.e((tt0) this.target);
                return;
            default:
                vt0.e((vt0) this.target);
                return;
        }
    }

    /**
     * Arguments are target then kind, the reverse of the field order.
     */
    public WallpaperRenderTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
